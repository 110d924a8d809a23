/*
 * Sends the login request: doLogin puts the phone number and password into a LoginReq and wraps it
 * with RequestModel.create. It passes the call through the base class's transformer and hands the
 * outcome to the subscriber the caller supplies.
 */
package com.welnora.purchase.mvp.datasource;

import com.welnora.purchase.model.login.LoginRsp;
import com.welnora.purchase.mvp.contract.login.LoginContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.network.request.LoginReq;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LoginDatasourceImpl extends BaseDataSourceImpl implements LoginContract.DataSource {
    /**
     * Fetched from the RetrofitManager singleton once per instance, after the base constructor has
     * run.
     */
    private LoginApiService mApiService = RetrofitManager.getInstance().getLoginApiService();

    public LoginDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doLogin(String phoneNum, String password, HttpResultSubscriber<LoginRsp> httpResultSubscriber) {
        // The third argument is a fixed value sent with every login; callers cannot change it.
        LoginReq loginReq = new LoginReq(phoneNum, password, "730");
        // Nothing is returned; the request starts at subscribe and its result or error reaches
        // only the given subscriber.
        mApiService.login(RequestModel.create(loginReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
