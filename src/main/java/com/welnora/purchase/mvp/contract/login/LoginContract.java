/*
 * Declares the login contract: the presenter takes phone and password, the data source takes the
 * same two strings with a subscriber for LoginRsp, and the view has separate callbacks for an
 * integer push tag and for success.
 */
package com.welnora.purchase.mvp.contract.login;

import com.welnora.purchase.model.login.LoginRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface LoginContract extends AbstractContract {

    interface DataSource extends AbstractContract.DataSource {
        void doLogin(String phone, String pwd, HttpResultSubscriber<LoginRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void setPushTag(int tag);

        void loginSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void doLogin(String phone, String pwd);
    }
}
