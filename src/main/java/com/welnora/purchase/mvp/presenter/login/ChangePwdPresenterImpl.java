/*
 * Drives the change-password screen: it requests an SMS verification code for a phone number, then
 * checks the form locally and submits the change with that code. Both requests follow one pattern:
 * show a spinner, toast the exception message on failure and hide the spinner in onFinal. The
 * caller must track whether the code request succeeded, because changePwd takes that as a flag
 * instead of holding it here, and onGetVerifyCodeSuccess is the view's cue to set it.
 */
package com.welnora.purchase.mvp.presenter.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.ChangePwdReq;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.mvp.contract.login.ChangePwdContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.StringUtils;

public class ChangePwdPresenterImpl implements ChangePwdContract.Presenter {

    private ChangePwdContract.ViewRenderer viewRenderer;
    private ChangePwdContract.DataSource dataSource;

    public ChangePwdPresenterImpl(ChangePwdContract.ViewRenderer viewRenderer, ChangePwdContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getVerifyCode(String cellphone, String smsType) {
        // The request carries the phone number and SMS type as given, with no check here, so an
        // empty number still goes to the data source.
        GetVerifyCodeReq req = new GetVerifyCodeReq(cellphone, smsType);
        viewRenderer.showSpinner();
        dataSource.doGetVerifyCode(req, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp o) {
                viewRenderer.showToast("验证码发送成功");
                viewRenderer.onGetVerifyCodeSuccess();
            }
        });
    }

    @Override
    public void changePwd(String cellphone, String password, String confirmPassword, String smsCode, boolean isGetVerifyCodeSuccess) {
        // Checks run in form order and stop at the first failure with one toast. For example, an
        // empty code plus mismatched passwords reports only the missing code, and no request is
        // sent unless all six checks pass.
        if (StringUtils.isEmpty(cellphone)) {
            viewRenderer.showToast("请输入手机号");
            return;
        }
        if (!isGetVerifyCodeSuccess) {
            viewRenderer.showToast("请先获取手机验证码");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            viewRenderer.showToast("请输入手机验证码");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            viewRenderer.showToast("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(confirmPassword)) {
            viewRenderer.showToast("请输入确认密码");
            return;
        }
        // The comparison is exact and case-sensitive, and both values are then sent, so the server
        // receives the confirmation too.
        if (!password.equals(confirmPassword)) {
            viewRenderer.showToast("两个密码不一致");
            return;
        }
        ChangePwdReq req = new ChangePwdReq(cellphone, password, confirmPassword, smsCode);
        viewRenderer.showSpinner();
        dataSource.doChangePwd(req, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp o) {
                viewRenderer.showToast("找回密码成功！");
                viewRenderer.changePwdSuccess();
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
