/*
 * Declares the registration contract with two requests: getting a verify code, answered with
 * CommonRsp, and registering, answered with RegisterRsp. The view gets one parameterless callback
 * for each, and the presenter takes a phone and a type string for the code request.
 */
package com.welnora.purchase.mvp.contract.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.model.login.RegisterReq;
import com.welnora.purchase.model.login.RegisterRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface RegisterContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void doRegister(RegisterReq req, HttpResultSubscriber<RegisterRsp> subscriber);

        void doGetVerifyCode(GetVerifyCodeReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshRegisterResult();

        void onGetVerifyCodeSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * The type string sits beside the phone here, while doGetVerifyCode takes a
         * GetVerifyCodeReq instead.
         */
        void getVerifyCode(String phone, String type);

        /**
         * The verify-code flag and the agreement consent travel beside the request, not inside it;
         * doRegister receives only the RegisterReq.
         */
        void register(RegisterReq req, boolean isGetVerifyCodeSuccess, boolean isUserAgreeProtocol);
    }
}
