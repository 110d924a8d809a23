/*
 * Runs two checks for the main screen: it fetches the latest app version and checks the login
 * state of the stored store. checkAppVersion passes the response data straight to the view's
 * updateAppVersion. checkLogin builds its request from the store id held in shared preferences.
 * When that request fails, it shows the error message and reports result 2 to onCheckLoginResult.
 * Neither method shows a spinner, and start and detach do nothing.
 */
package com.welnora.purchase.mvp.presenter;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.CheckLoginReq;
import com.welnora.purchase.mvp.contract.MainContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class MainPresenterImpl implements MainContract.Presenter {

    private MainContract.ViewRenderer viewRenderer;
    private MainContract.DataSource dataSource;

    public MainPresenterImpl(MainContract.ViewRenderer viewRenderer, MainContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void checkAppVersion() {
        dataSource.getAppVersion(new HttpResultSubscriber<AppVersionRsp>() {
            @Override
            public void onSuccess(AppVersionRsp appVersionRsp) {
                // The data object is passed on without a check, so the view gets whatever getData
                // returns.
                viewRenderer.updateAppVersion(appVersionRsp.getData());
            }
        });
    }

    @Override
    public void checkLogin() {
        // The store id is read from shared preferences at call time, so the check uses whichever
        // id was saved last.
        CheckLoginReq checkLoginReq = new CheckLoginReq(SharedPreferencesUtils.getStoreId());
        dataSource.checkLogin(checkLoginReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                // The toast comes first, and then the view gets the fixed code 2 for this failure
                // path.
                viewRenderer.onCheckLoginResult(2);
            }

            @Override
            public void onFinal() {
                // This override adds nothing beyond calling the parent's onFinal.
                super.onFinal();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
            }
        });
    }
}
