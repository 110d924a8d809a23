/*
 * Runs the registration screen. It collects phone, SMS code, passwords, company name and an area
 * picked in another activity into one RegisterReq, then hands that to the presenter built in
 * createPresenter. Code requests also go through the presenter, and the success callback records
 * that a code was obtained and starts a one-second countdown. The countdown runs on a Timer thread
 * and posts button updates to the UI thread. mRegisterReq is created in initData, and both
 * onActivityResult and register write into it, so they rely on initData having run.
 */
package com.welnora.purchase.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.login.RegisterReq;
import com.welnora.purchase.mvp.contract.login.RegisterContract;
import com.welnora.purchase.mvp.datasource.login.RegisterDatasourceImpl;
import com.welnora.purchase.mvp.presenter.login.RegisterPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.address.AddressRegionActivity;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;

import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements RegisterContract.ViewRenderer {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_verify_code)
    TextView mBtnVerifyCode;
    @BindView(R.id.et_verify_code)
    EditText mEtVerifyCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.et_company_name)
    EditText mEtCompanyName;
    @BindView(R.id.tv_select_area)
    TextView mTvSelectArea;
    @BindView(R.id.cb_agreement)
    CheckBox mCbAgreement;
    @BindView(R.id.btn_register)
    TextView mBtnRegister;
    @BindView(R.id.tv_login_now)
    TextView mTvLoginNow;
    @BindView(R.id.tv_user_privacy_policy)
    TextView mTvUserPrivacyPolicy;

    /**
     * Kept as the concrete contract type so this view can call getVerifyCode and register;
     * createPresenter assigns it.
     */
    private RegisterContract.Presenter mPresenter;
    /**
     * One request object is reused for every register attempt, so area ids from an earlier pick
     * stay until a new area is picked.
     */
    private RegisterReq mRegisterReq;

    /**
     * Matched in onActivityResult to recognise the reply from the area picker.
     */
    private final int REQUEST_SELECT_AREA = 1;
    /**
     * Set to true only by onGetVerifyCodeSuccess and never reset; register passes it to the
     * presenter together with the checkbox state.
     */
    private boolean mIsGetVerifyCodeSuccess;
    private Timer timer; //计时器
    /**
     * Both timer fields stay null until the first countdown, and startCount and onBaseDestroy
     * cancel and null them.
     */
    private TimerTask timerTask;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The datasource also receives this activity, so both presenter and datasource are tied to
        // this screen.
        mPresenter = new RegisterPresenterImpl(this, new RegisterDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // Colours the status bar with the primary colour and dark icons; init applies the chained
        // settings.
        immersionBar
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initData() {
        mRegisterReq = new RegisterReq();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled picks are ignored, which leaves the shown area and the
        // stored ids unchanged.
        if (requestCode == REQUEST_SELECT_AREA && resultCode == RESULT_OK) {
            String area = StringUtils.isEmptyInit(data.getStringExtra("area"));
            String provinceId = StringUtils.isEmptyInit(data.getStringExtra("provinceId"));
            String cityId = StringUtils.isEmptyInit(data.getStringExtra("cityId"));
            String districtId = StringUtils.isEmptyInit(data.getStringExtra("districtId"));
            mTvSelectArea.setText(area);

            // Only the ids go into the request; the area text is just displayed.
            mRegisterReq.setProvinceId(provinceId);
            mRegisterReq.setCityId(cityId);
            mRegisterReq.setDistrictId(districtId);
        }
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // The flag is set before counting starts, and a later success restarts the countdown from
        // 60.
        mIsGetVerifyCodeSuccess = true;
        startCount();
    }


    /**
     * tv_register_agreement has no field but is still listed, so its clicks reach this method too.
     */
    @OnClick({R.id.btn_verify_code, R.id.tv_select_area, R.id.cb_agreement, R.id.btn_register, R.id.tv_login_now, R.id.tv_user_privacy_policy, R.id.tv_register_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_verify_code:
                //获取验证码接口
                getVerifyCode();
                break;
            case R.id.tv_select_area: {
                Intent intent = new Intent(this, AddressRegionActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_AREA);
                break;
            }
            // Ticking the box needs no action here; register reads its checked state when it runs.
            case R.id.cb_agreement:
                break;
            case R.id.btn_register:
                register();
                break;
            case R.id.tv_login_now:
                // Closes this screen instead of opening a new login screen.
                finish();
                break;
            case R.id.tv_register_agreement: {
                // The two document links open the same PrivacyAgreementActivity, each with its own
                // title.
                String url = "https://www.mall.example/member/protocol?appType=3&appName=DemoApp";
                showProcotol(url);
                break;
            }
            case R.id.tv_user_privacy_policy: {
                String url = "https://www.mall.example/member/privacypolicy?appType=3&appName=DemoApp";
                showProcotolPoricy(url);
                break;
            }
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        // Trimmed, so surrounding spaces neither count toward the length nor reach the presenter.
        String phone = mEtPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.shortToast(this, "请输入手机号码");
            return;
        }
        // Only the length is checked. For example, " 1380013800 " trims to 10 characters and is
        // rejected.
        if (phone.length() != 11) {
            ToastUtils.shortToast(this, "请输入正确的手机号码");
            return;
        }
        mPresenter.getVerifyCode(phone, "register");
    }

    /**
     * 注册
     */
    private void register() {
        // This method checks none of the fields. The presenter receives the trimmed values plus
        // the code-obtained flag and the checkbox state.
        String phone = mEtPhone.getText().toString().trim();
        String verifyCode = mEtVerifyCode.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        String confirmPwd = mEtConfirmPwd.getText().toString().trim();
        String companyName = mEtCompanyName.getText().toString().trim();

        // userCategory 1 and overTime 730 are fixed for every request.
        mRegisterReq.setUserCategory(1);
        mRegisterReq.setOverTime(730);
        mRegisterReq.setCellphone(phone);
        mRegisterReq.setSmsCode(verifyCode);
        mRegisterReq.setPassword(pwd);
        mRegisterReq.setConfirmPassword(confirmPwd);
        mRegisterReq.setCompanyName(companyName);

        mPresenter.register(mRegisterReq, mIsGetVerifyCodeSuccess, mCbAgreement.isChecked());
    }

    /**
     * 查看用户协议内容
     */
    private void showProcotol(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void showProcotolPoricy(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void refreshRegisterResult() {
        showRegisterSuccess();
    }

    /**
     * 进入注册成功界面
     */
    private void showRegisterSuccess() {
        Intent intent = new Intent(this, RegisterSuccessActivity.class);
        // The phone is read again from the field, so the success screen shows whatever the field
        // holds at this moment.
        intent.putExtra("phone", mEtPhone.getText().toString().trim());
        startActivity(intent);
        // finish removes this screen, so leaving the success screen does not come back here.
        finish();
    }

    /**
     * Seconds left in the countdown; the Timer thread decrements it and startCount resets it.
     */
    private int count = 60;

    /**
     * Starts a fresh 60-second countdown. Any earlier timer is cancelled first; otherwise two
     * tasks would decrement the same count and it would run twice as fast.
     */
    public void startCount() {
        count = 60;
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // A new Timer is created each time, because a cancelled java.util.Timer cannot schedule
        // again.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (count > 0) {
                    // Built on the Timer thread from the current count, so count 60 gives "(60)"
                    // followed by the resource string. The final local lets the Runnable use it.
                    final String text = "(" + count + ")" + getString(R.string.is_get_code_again);
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // The isFinishing check stops posts from touching the button once the
                            // activity has begun closing, since ticks can arrive until the timer
                            // is cancelled.
                            if (!isFinishing()) {
                                mBtnVerifyCode.setText(text);
                                mBtnVerifyCode.setEnabled(false);
                            }
                        }

                    });
                } else {
                    // From count == 0 on, every tick lands here and count keeps going negative.
                    // The timer runs until startCount or onBaseDestroy cancels it.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (!isFinishing()) {
                                mBtnVerifyCode.setText(getString(R.string.is_get_auth_code_again));
                                mBtnVerifyCode.setEnabled(true);
                            }
                        }

                    });
                }
                // Decremented after the post is queued. Ticks at 0 to 59 s show 60 down to 1, and
                // the tick at 60 s, the 61st, re-enables the button.
                count--;
            }
        };
        // The first tick runs at once and then every 1000 ms, so the button is disabled without
        // waiting a second.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Cancelling here stops the Timer thread from posting updates after the screen is gone.
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
