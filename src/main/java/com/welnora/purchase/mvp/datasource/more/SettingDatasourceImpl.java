/*
 * Carries three account requests to the login service: deleting the user, logging out and fetching
 * the app version. All three use the one login service taken from the RetrofitManager instance in
 * the constructor. Each composes the base class's transformer and hands its result to the caller's
 * subscriber.
 */
package com.welnora.purchase.mvp.datasource.more;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.LogoutReq;
import com.welnora.purchase.model.login.LogoutRsp;
import com.welnora.purchase.model.user.DelUserReq;
import com.welnora.purchase.mvp.contract.more.SettingContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SettingDatasourceImpl extends BaseDataSourceImpl implements SettingContract.DataSource {

    private LoginApiService mLoginApiService;

    public SettingDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);

        this.mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    @Override
    public void doDelUser(DelUserReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        // The DelUserReq is passed through RequestModel.create, and the reply is read as a
        // CommonRsp.
        mLoginApiService.delUser(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void doLogout(LogoutReq req, HttpResultSubscriber<LogoutRsp> subscriber) {
        mLoginApiService.logout(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void getAppVersion(HttpResultSubscriber<AppVersionRsp> subscriber) {
        // getAppVersion takes no arguments, so no request model is built for it.
        mLoginApiService.getAppVersion().compose(getTransformer()).subscribe(subscriber);
    }
}
