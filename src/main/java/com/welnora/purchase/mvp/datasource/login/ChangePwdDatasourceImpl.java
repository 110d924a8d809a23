/*
 * Supports changing a password in two steps over the login API service: doGetVerifyCode asks the
 * server to send a verification code, and doChangePwd submits the change request. The class keeps
 * no state between the two calls, so it does not check that a code was requested first.
 */
package com.welnora.purchase.mvp.datasource.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.ChangePwdReq;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.mvp.contract.login.ChangePwdContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 修改密码
 */
public class ChangePwdDatasourceImpl extends BaseDataSourceImpl
        implements ChangePwdContract.DataSource {
    private LoginApiService mLoginApiService;

    public ChangePwdDatasourceImpl(LifecycleProvider<ActivityEvent> eventProvider) {
        super(eventProvider);
        mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
    }

    /**
     * Uses the same sendVerifyCode endpoint as the register flow.
     */
    @Override
    public void doGetVerifyCode(GetVerifyCodeReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mLoginApiService.sendVerifyCode(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * The change goes to the service's findPwd endpoint and yields only a CommonRsp.
     */
    @Override
    public void doChangePwd(ChangePwdReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mLoginApiService.findPwd(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
