/*
 * Supports registration over the login API service in two steps: doGetVerifyCode requests a
 * verification code and doRegister submits the registration. Both wrap their request with
 * RequestModel.create, compose getTransformer() and report to the caller's HttpResultSubscriber;
 * the class keeps no state between calls, so it does not enforce that order.
 */
package com.welnora.purchase.mvp.datasource.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.model.login.RegisterReq;
import com.welnora.purchase.model.login.RegisterRsp;
import com.welnora.purchase.mvp.contract.login.RegisterContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 注册仓库
 */

public class RegisterDatasourceImpl extends BaseDataSourceImpl implements RegisterContract.DataSource {

    /**
     * Fetched once in the constructor and shared by both calls.
     */
    private LoginApiService mApiService;

    public RegisterDatasourceImpl(
            LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    /**
     * Same sendVerifyCode endpoint and CommonRsp result as the change-password flow.
     */
    @Override
    public void doGetVerifyCode(GetVerifyCodeReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mApiService.sendVerifyCode(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * Unlike the verify-code call, this one yields a typed RegisterRsp.
     */
    @Override
    public void doRegister(RegisterReq req, HttpResultSubscriber<RegisterRsp> subscriber) {
        mApiService.register(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
