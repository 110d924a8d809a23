/*
 * Serves the main screen with two calls on the login API service: a login check that sends a
 * request built by the caller, and an app version lookup that sends no body. Each call goes
 * through the base class's transformer and reports to its own subscriber. The class holds no state
 * besides the service reference, so neither call depends on the other having run.
 */
package com.welnora.purchase.mvp.datasource;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.CheckLoginReq;
import com.welnora.purchase.mvp.contract.MainContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MainDatasourceImpl extends BaseDataSourceImpl implements MainContract.DataSource {

    /**
     * Taken from the RetrofitManager singleton when the instance is built; both methods share this
     * one reference.
     */
    private LoginApiService mLoginApiService = RetrofitManager.getInstance().getLoginApiService();

    public MainDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void checkLogin(CheckLoginReq loginReq, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // The caller builds the CheckLoginReq; it is only wrapped with RequestModel.create here
        // before the service call.
        mLoginApiService.checkLogin(RequestModel.create(loginReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void getAppVersion(HttpResultSubscriber<AppVersionRsp> httpResultSubscriber) {
        // Unlike checkLogin, no request body is built, since the service method takes no
        // arguments.
        mLoginApiService.getAppVersion().compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
