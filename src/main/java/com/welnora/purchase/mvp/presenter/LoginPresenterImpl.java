/*
 * Signs a user in through the data source and shows the request's progress on the view. doLogin
 * shows a spinner, then passes the phone number and password to the data source along with a
 * callback, and that callback's onFinal hides the spinner. A failed request shows its message as a
 * toast. A successful one stores the returned user info in shared preferences, sets the push tag
 * from the user id and tells the view that login succeeded. start and detach do nothing.
 */
package com.welnora.purchase.mvp.presenter;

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
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void doLogin(String phoneNumber, String password) {
        // The spinner goes up before the request starts, and the onFinal override below takes it
        // down.
        viewRenderer.showSpinner();
        dataSource.doLogin(phoneNumber, password, new HttpResultSubscriber<LoginRsp>() {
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
                UserInfoBean userInfoBean = loginRsp.getData().getInfo();
                // When the response has no user info, nothing is saved and the view gets neither
                // the success toast nor loginSuccess.
                if (userInfoBean != null) {
                    // The user info is stored before setPushTag, the toast and loginSuccess are
                    // called on the view.
                    SharedPreferencesUtils.saveUserInfo(userInfoBean);
                    viewRenderer.setPushTag(userInfoBean.getId());
                    viewRenderer.showToast("登录成功");
                    viewRenderer.loginSuccess();
                }
            }
        });
    }
}
