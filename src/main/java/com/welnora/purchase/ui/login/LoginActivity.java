/*
 * Login screen that checks that phone and password are filled in and requires the agreement
 * toggle. It then hands the credentials to the presenter, whose loginSuccess callback saves the
 * phone, opens MainActivity and closes this screen. Text watchers on both fields call checkInfo on
 * every edit to enable or gray out the login button. A long press on the logo opens a dialog that
 * switches the network base URL between two hosts and saves the choice. While App.isGetPhoneInfo
 * is false it may request phone-state permission to collect device info, and it refills the last
 * used phone number from preferences.
 */
package com.welnora.purchase.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.App;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.mvp.contract.login.LoginContract;
import com.welnora.purchase.mvp.datasource.LoginDatasourceImpl;
import com.welnora.purchase.mvp.presenter.LoginPresenterImpl;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.phone.PhoneUtils;
import com.welnora.purchase.widiget.dialog.SetTestDialog;

import java.util.List;

public class LoginActivity extends BaseActivity implements LoginContract.ViewRenderer {

    private static int mCount = 1;

    @BindView(R.id.tv_forget_pwd)
    TextView mTvForgetPwd;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.iv_phone_delete)
    ImageView mIvPhoneDelete;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.iv_pwd_show)
    ImageView mIvPwdShow;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.iv_agreement)
    ImageView mIvAgreement;
    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;

    private LoginContract.Presenter mPresenter;
    /**
     * Starts false, so login is refused until the agreement row has been tapped once; each tap
     * flips it.
     */
    private boolean isAgreementClick;

    private boolean mIsShowPwd;
    /**
     * Phone captured when login is sent, so loginSuccess stores the number used for the request
     * even if the field was edited afterwards.
     */
    private String mLoginPhone;
    @BindView(R.id.tv_user_protocol)
    TextView mTvUserProtocol;
    @BindView(R.id.tv_user_privacy_policy)
    TextView mTvUserPrivacyPolicy;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new LoginPresenterImpl(this, new LoginDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        immersionBar.statusBarColor(R.color.white)
                .init();

        //设置手机号输入框
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the clear icon only when there is text; INVISIBLE keeps its layout space,
                // so the field does not shift.
                if (charSequence.length() > 0) {
                    mIvPhoneDelete.setVisibility(View.VISIBLE);
                } else {
                    mIvPhoneDelete.setVisibility(View.INVISIBLE);
                }
                checkInfo();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //设置密码输入框
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                checkInfo();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //设置下划线
        mTvRegister.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvRegister.getPaint().setAntiAlias(true);

        mIvLogo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final SetTestDialog setTestDialog = new SetTestDialog(LoginActivity.this);
                setTestDialog.setDialogListener(new SetTestDialog.TestDialogListener() {
                    @Override
                    public void onApiChangeConfirm(int which) {
                        // The production host is the default, and only which == 1 picks the test
                        // host. The chosen URL goes into RetrofitManager's static field for this
                        // run and is also saved through SharedPreferencesUtils.
                        String url = "https://purchase-api.example";
                        if (which == 1) {
                            url = "http://purchase-api-test.example";
                            ToastUtils.shortToast(LoginActivity.this, "已设置为测试环境");
                        } else {
                            ToastUtils.shortToast(LoginActivity.this, "已设置为正式环境");
                        }
                        RetrofitManager.mCrrentUrl = url;
                        SharedPreferencesUtils.saveBaseUrl(url);
                    }
                });
                setTestDialog.show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

        mTvUserProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvUserPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flag is set before the request is made, so the prompt appears at most once while
            // App.isGetPhoneInfo stays true, whatever the user answers; a denial does nothing.
            if (!App.isGetPhoneInfo) {
                App.isGetPhoneInfo = true;
                XXPermissions.with(this).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean all) {
                        PhoneUtils.getPhoneInfo();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean never) {
                    }
                });
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so device info is read
            // directly.
            PhoneUtils.getPhoneInfo();
        }
    }

    @Override
    protected void initData() {
        String loginPhone = SharedPreferencesUtils.getLoginPhone();
        loginPhone = StringUtils.isEmptyInit(loginPhone);
        // If the phone watcher is already attached, this setText fires it and updates the clear
        // icon and the login button; the cursor then moves to the end of the restored number.
        mEtPhone.setText(loginPhone);
        mEtPhone.setSelection(loginPhone.length());
    }

    //判断是否输入完整
    private boolean checkInfo() {
        String phone = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        boolean isCanLogin = false;
        // Both trimmed values must be non-empty; for example, a password of only spaces trims to
        // empty and keeps the button gray and disabled.
        if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(pwd)) {
            isCanLogin = true;
        }
        if (isCanLogin) {
            mTvLogin.setBackgroundResource(R.drawable.btn_login_bg);
            mTvLogin.setEnabled(true);
        } else {
            mTvLogin.setBackgroundResource(R.drawable.btn_login_gray_shape);
            mTvLogin.setEnabled(false);
        }
        return isCanLogin;
    }

    //点击登录按钮
    private void doLogin() {
        // checkInfo can enable the button without agreement, so agreement is checked here on each
        // attempt.
        if (!isAgreementClick) {
            ToastUtils.shortToastCenter(LoginActivity.this, "登录需先同意用户协议和隐私政策");
            return;
        }
        String phone = mEtPhone.getText().toString().trim();
        mLoginPhone = phone;
        String pwd = mEtPwd.getText().toString().trim();
        mPresenter.doLogin(phone, pwd);
    }

    @OnClick({R.id.tv_register, R.id.tv_forget_pwd, R.id.tv_login, R.id.iv_phone_delete, R.id.iv_pwd_show
            , R.id.ll_agreement, R.id.tv_user_protocol, R.id.tv_user_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_forget_pwd:
                findPwd();
                break;
            case R.id.tv_login:
                doLogin();
                break;
            case R.id.iv_phone_delete:
                mEtPhone.setText("");
                break;
            case R.id.iv_pwd_show:
                mIsShowPwd = !mIsShowPwd;
                setPwdSee(mIsShowPwd);
                break;
            case R.id.ll_agreement:
                // The image is chosen from the value before the flip: if agreement was on, the
                // normal circle is shown and the flag becomes false, and the reverse when it was
                // off.
                mIvAgreement.setBackgroundResource(isAgreementClick ? R.drawable.circle_select_normal : R.drawable.circle_select_pressed);
                isAgreementClick = !isAgreementClick;
                break;
            case R.id.tv_user_protocol:
                showProcotol("https://www.mall.example/member/protocol?appType=3&appName=DemoApp");
                break;
            case R.id.tv_user_privacy_policy:
                showProcotolPoricy("https://www.mall.example/member/privacypolicy?appType=3&appName=DemoApp");
                break;
            default:
                break;
        }
    }

    //显示协议
    private void showProcotol(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //显示隐私政策
    private void showProcotolPoricy(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", url);
        startActivity(intent);
    }

    //找回密码
    private void findPwd() {
        startActivity(new Intent(this, ChangePwdActivity.class));
    }

    //注册账号
    private void register() {
        startActivity(new Intent(this, RegisterActivity.class));
    }

    //设置是否显示登录密码
    private void setPwdSee(boolean isSee) {
        if (isSee) {//显示密码
            // Visible mode sets only the visible-password variation, while hidden mode combines
            // the text class with the password variation so characters are masked.
            mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mIvPwdShow.setImageResource(R.drawable.ic_login_pwd_see);
        } else {
            mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mIvPwdShow.setImageResource(R.drawable.ic_login_pwd_air);
        }
        // Puts the cursor back at the end of the text after the input type change.
        mEtPwd.setSelection(mEtPwd.getText().toString().length());
    }

    @Override
    public void loginSuccess() {
        // After hiding the keyboard, saves the phone, opens MainActivity and finishes this screen
        // so Back does not return to login.
        hideInputSoft();
        SharedPreferencesUtils.saveLoginPhone(StringUtils.isEmptyInit(mLoginPhone));
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    //隐藏键盘
    private void hideInputSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both fields' window tokens are passed so the keyboard closes whichever field had focus.
        imm.hideSoftInputFromWindow(mEtPhone.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(mEtPwd.getWindowToken(), 0);
    }

    @Override
    public void setPushTag(int tag) {
    }
}
