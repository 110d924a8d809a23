/*
 * Declares the main-screen contract. The presenter asks for the app version and a login check. The
 * data source runs each as a call that reports to a HttpResultSubscriber, and the view gets the
 * version data or a login result.
 */
package com.welnora.purchase.mvp.contract;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.CheckLoginReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface MainContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void checkAppVersion();

        void checkLogin();
    }

    interface DataSource extends AbstractContract.DataSource {

        void getAppVersion(HttpResultSubscriber<AppVersionRsp> subscriber);

        void checkLogin(CheckLoginReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void updateAppVersion(AppVersionRsp.DataBean data);

        /**
         * The login result reaches the view as a bare int, and this interface does not fix what
         * each value means.
         */
        void onCheckLoginResult(int result);
    }
}
