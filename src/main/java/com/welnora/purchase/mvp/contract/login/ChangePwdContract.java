/*
 * Declares the password-change contract: the data source sends a ChangePwdReq or a
 * GetVerifyCodeReq and reports a CommonRsp to a subscriber for each, while the presenter takes
 * plain strings and the view gets one parameterless success callback per step.
 */
package com.welnora.purchase.mvp.contract.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.ChangePwdReq;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface ChangePwdContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void doChangePwd(ChangePwdReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void doGetVerifyCode(GetVerifyCodeReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void changePwdSuccess();

        void onGetVerifyCodeSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Whether a verify code was obtained is passed as a separate boolean beside the phone,
         * both passwords and the SMS code.
         */
        void changePwd(String cellphone, String password, String confirmPassword, String smsCode,
                       boolean isGetVerifyCodeSuccess);

        void getVerifyCode(String phone, String type);
    }
}
