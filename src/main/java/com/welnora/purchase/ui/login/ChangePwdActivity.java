/*
 * Screen for resetting a password with a phone number and an SMS verification code. Clicks reach
 * onViewClicked, which either checks the phone and asks the presenter for a code, or hands all
 * four fields to the presenter to change the password. The presenter answers through
 * onGetVerifyCodeSuccess, which marks the code as requested and starts a once-per-second countdown
 * on the code button, and through changePwdSuccess, which closes the screen. The Timer and its
 * task are shared fields, cancelled when a new countdown starts and on destroy.
 */
package com.welnora.purchase.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.mvp.contract.login.ChangePwdContract;
import com.welnora.purchase.mvp.datasource.login.ChangePwdDatasourceImpl;
import com.welnora.purchase.mvp.presenter.login.ChangePwdPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 修改密码
 */
public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.ViewRenderer {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.tv_get_verify_code)
    TextView mTvGetVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.btn_confirm)
    TextView mBtnConfirm;

    private ChangePwdContract.Presenter mPresenter;

    /**
     * Set only when a code request succeeds and never reset here, so it stays true for the rest of
     * this screen's life; confirmPwd passes it to the presenter.
     */
    private boolean mIsGetVerifyCodeSuccess;

    //倒计时
    private int count = 60;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Stops the countdown so no further ticks post UI updates once the screen is destroyed.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new ChangePwdPresenterImpl(this, new ChangePwdDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        immersionBar.statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {

    }

    //确认修改
    private void confirmPwd() {
        String phone = mEtPhone.getText().toString().trim();
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String confirmPwd = mEtConfirmPwd.getText().toString().trim();
        // This method checks nothing itself; the presenter receives the trimmed values together
        // with the code-request flag.
        mPresenter.changePwd(phone, pwd, confirmPwd, verifyCode, mIsGetVerifyCodeSuccess);
    }

    //获取验证码
    private void getVerifyCode() {
        String phone = mEtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.shortToast(this, "请输入手机号码");
            return;
        }
        // Only the length is checked, so any 11-character text passes, while a 10-digit number is
        // rejected with a toast.
        if (phone.length() != 11) {
            ToastUtils.shortToast(this, "请输入正确的手机号码");
            return;
        }
        mPresenter.getVerifyCode(phone, "findpwd");
    }

    @OnClick({R.id.tv_get_verify_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                getVerifyCode();
                break;
            case R.id.btn_confirm:
                confirmPwd();
                break;
            default:
                break;
        }
    }

    //修改密码成功
    @Override
    public void changePwdSuccess() {
        finish();
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        mIsGetVerifyCodeSuccess = true;
        startCount();
    }

    //倒计时
    public void startCount() {
        // Resets to 60 and cancels any running timer first, so a second successful request
        // restarts the countdown instead of running two tasks that both decrement count.
        count = 60;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so view changes go through runOnUiThread. With a 0 ms
                // delay and a 1000 ms period, tick 1 shows (60) at once and tick 60 shows (1).
                // Tick 61, with count at 0, re-enables the button, and later ticks keep
                // re-enabling it while count goes negative.
                if (count > 0) {
                    // Built here as a final local so each posted Runnable shows the value from
                    // this tick, not a later count.
                    final String countText = "(" + count + ")" + getString(R.string.is_get_code_again);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Skips the update once the activity is finishing, because a posted
                            // runnable may run after that.
                            if (!isFinishing()) {
                                mTvGetVerifyCode.setText(countText);
                                mTvGetVerifyCode.setEnabled(false);
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                mTvGetVerifyCode.setText(getString(R.string.is_get_auth_code_again));
                                mTvGetVerifyCode.setEnabled(true);
                            }
                        }
                    });
                }
                count--;
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }
}
