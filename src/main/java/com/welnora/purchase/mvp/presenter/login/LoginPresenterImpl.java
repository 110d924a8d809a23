/*
 * Signs a user in through the data source and, on success, stores the returned user info in shared
 * preferences before telling the view that login succeeded. A spinner covers the request and is
 * hidden in onFinal, and errors surface as a toast carrying the exception message. No input is
 * checked before the request is sent.
 */
package com.welnora.purchase.mvp.presenter.login;

import com.welnora.purchase.model.login.LoginRsp;
import com.welnora.purchase.model.user.UserInfoBean;
import com.welnora.purchase.mvp.contract.login.LoginContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class LoginPresenterImpl implements LoginContract.Presenter {

    private LoginContract.ViewRenderer viewRenderer;
    private LoginContract.DataSource dataSource;

    public LoginPresenterImpl(LoginContract.ViewRenderer viewRenderer, LoginContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void doLogin(String loginAccount, String password) {
        viewRenderer.showSpinner();
        dataSource.doLogin(loginAccount, password, new HttpResultSubscriber<LoginRsp>() {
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
            public void onSuccess(LoginRsp loginRsp) {
                // Saving the user info comes before the toast and loginSuccess, so the info is
                // already stored when the view's loginSuccess runs. If the response has no info
                // object, nothing is saved and the view gets neither a toast nor loginSuccess.
                UserInfoBean info = loginRsp.getData().getInfo();
                if (info != null) {
                    SharedPreferencesUtils.saveUserInfo(info);
                    viewRenderer.showToast("登录成功");
                    viewRenderer.loginSuccess();
                }
            }
        });
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

}
