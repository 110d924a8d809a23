/*
 * Declares the settings contract with three independent operations, version check, logout and
 * account deletion, each a parameterless presenter call paired with a data-source call and a view
 * callback.
 */
package com.welnora.purchase.mvp.contract.more;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.LogoutReq;
import com.welnora.purchase.model.login.LogoutRsp;
import com.welnora.purchase.model.user.DelUserReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface SettingContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void getAppVersion(HttpResultSubscriber<AppVersionRsp> subscriber);

        /**
         * Logout and deletion take request objects that the parameterless presenter calls do not
         * receive from the caller.
         */
        void doLogout(LogoutReq req, HttpResultSubscriber<LogoutRsp> subscriber);

        void doDelUser(DelUserReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void logoutSuccess();

        /**
         * Receives the inner DataBean rather than the whole AppVersionRsp.
         */
        void updateAppVersion(AppVersionRsp.DataBean data);

        void onDelUserSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void checkAppVersion();

        void logout();

        void delUser();
    }
}
