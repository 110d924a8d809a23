/*
 * Logs a user in: doLogin builds a LoginReq from the phone number and password, wraps it with
 * RequestModel.create, and sends it through the login API service, with the LoginRsp delivered to
 * the caller's HttpResultSubscriber.
 */
package com.welnora.purchase.mvp.datasource.login;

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

/**
 * 登录仓库
 */
public class LoginDatasourceImpl extends BaseDataSourceImpl implements LoginContract.DataSource {

    /**
     * Fetched once in the constructor and reused for every login attempt on this instance.
     */
    private LoginApiService mApiService;

    public LoginDatasourceImpl(
            LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    /**
     * Unlike the other data sources, the caller passes raw strings instead of a request object;
     * the request is built here, and phone and pwd are forwarded without any check.
     */
    @Override
    public void doLogin(String phone, String pwd,
                        HttpResultSubscriber<LoginRsp> subscriber) {
        // The third argument is a fixed string passed on every login.
        LoginReq req = new LoginReq(phone,pwd,
                "730");

        // The request only goes out when subscribe runs, after compose(getTransformer()) has been
        // applied.
        mApiService.login(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
