/*
 * Drives registration: it requests an SMS verification code, then validates a prepared RegisterReq
 * and submits it. The verification-code and agreement states live in the caller and arrive as
 * flags, with onGetVerifyCodeSuccess signalling the view to record the first. Each request shows a
 * spinner, toasts the exception message on error and hides the spinner in onFinal. On a successful
 * registration the view is told to refresh the register result.
 */
package com.welnora.purchase.mvp.presenter.login;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.login.GetVerifyCodeReq;
import com.welnora.purchase.model.login.RegisterReq;
import com.welnora.purchase.model.login.RegisterRsp;
import com.welnora.purchase.mvp.contract.login.RegisterContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.StringUtils;

public class RegisterPresenterImpl implements RegisterContract.Presenter {

    private RegisterContract.ViewRenderer viewRenderer;
    private RegisterContract.DataSource dataSource;

    public RegisterPresenterImpl(RegisterContract.ViewRenderer viewRenderer, RegisterContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void getVerifyCode(String cellphone, String smsType) {
        // Phone number and SMS type pass through unchecked, and the register check below depends
        // on the view recording onGetVerifyCodeSuccess.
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
    public void register(RegisterReq req, boolean isGetVerifyCodeSuccess, boolean isUserAgreeProtocol) {
        // Nine checks run in this order, and the first failure shows its toast and returns: phone,
        // code requested, code entered, password, confirmation, passwords equal, city chosen,
        // company name and agreement accepted. No request is sent unless every check passes.
        if (StringUtils.isEmpty(req.getCellphone())) {
            viewRenderer.showToast("请输入手机号");
            return;
        }
        if (!isGetVerifyCodeSuccess) {
            viewRenderer.showToast("请先获取手机验证码");
            return;
        }
        if (StringUtils.isEmpty(req.getSmsCode())) {
            viewRenderer.showToast("请输入手机验证码");
            return;
        }
        if (StringUtils.isEmpty(req.getPassword())) {
            viewRenderer.showToast("请输入密码");
            return;
        }
        if (StringUtils.isEmpty(req.getConfirmPassword())) {
            viewRenderer.showToast("请输入确认密码");
            return;
        }
        // The match test uses String.equals, so passwords that differ only in case are rejected.
        if (!req.getPassword().equals(req.getConfirmPassword())) {
            viewRenderer.showToast("两个密码不一致");
            return;
        }
        if (StringUtils.isEmpty(req.getCityId())) {
            viewRenderer.showToast("请选择所在区域");
            return;
        }
        if (StringUtils.isEmpty(req.getCompanyName())) {
            viewRenderer.showToast("请输入企业名称");
            return;
        }
        // The agreement flag is checked last, so its message appears only once every field check
        // has passed.
        if (!isUserAgreeProtocol) {
            viewRenderer.showToast("未同意汽配猫用户注册协议");
            return;
        }
        viewRenderer.showSpinner();
        dataSource.doRegister(req, new HttpResultSubscriber<RegisterRsp>() {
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
            public void onSuccess(RegisterRsp registerRsp) {
                viewRenderer.showToast("注册成功！");
                viewRenderer.refreshRegisterResult();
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
