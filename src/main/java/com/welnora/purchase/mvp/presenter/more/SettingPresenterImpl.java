/*
 * Drives the settings screen: checking the app version, logging out and deleting the user, each as
 * one asynchronous call through the data source. Every call shows the view's spinner first and
 * hides it in the subscriber's onFinal, while onSuccess and onError decide what the view is told.
 * Request ids are read from SharedPreferencesUtils when each method runs, so they reflect whatever
 * is stored at that moment.
 */
package com.welnora.purchase.mvp.presenter.more;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.LogoutReq;
import com.welnora.purchase.model.login.LogoutRsp;
import com.welnora.purchase.model.user.DelUserReq;
import com.welnora.purchase.mvp.contract.more.SettingContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class SettingPresenterImpl implements SettingContract.Presenter {

    private SettingContract.ViewRenderer viewRenderer;
    private SettingContract.DataSource dataSource;

    public SettingPresenterImpl(SettingContract.ViewRenderer viewRenderer, SettingContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty, as is start; the presenter keeps no reference to the subscribers it creates, so there
     * is nothing to release here.
     */
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void checkAppVersion() {
        viewRenderer.showSpinner();
        dataSource.getAppVersion(new HttpResultSubscriber<AppVersionRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AppVersionRsp appVersionRsp) {
                //更新数据
                viewRenderer.updateAppVersion(appVersionRsp.getData());
            }
        });
    }

    @Override
    public void logout() {
        // The logout request carries the stored user id, read at the moment logout is called.
        LogoutReq logoutReq = new LogoutReq(SharedPreferencesUtils.getUserId());

        viewRenderer.showSpinner();
        dataSource.doLogout(logoutReq, new HttpResultSubscriber<LogoutRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // onError also calls logoutSuccess, so the view proceeds as logged out whether or
                // not the server call succeeds; only the spinner handling is shared with the other
                // methods.
                viewRenderer.logoutSuccess();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(LogoutRsp LogoutRsp) {
                viewRenderer.logoutSuccess();
            }
        });
    }

    @Override
    public void delUser() {
        // The delete request is keyed by the stored store id, not by the user id that logout
        // sends.
        DelUserReq delUserReq = new DelUserReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.doDelUser(delUserReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // A successful delete first runs the same logoutSuccess path as logout, then
                // onDelUserSuccess; an error only shows a toast and triggers neither.
                viewRenderer.logoutSuccess();
                viewRenderer.onDelUserSuccess();
            }
        });
    }
}
