/*
 * Runs the settings screen, which shows the app version and the cache size. Its click handler
 * opens feedback, dials customer service after a confirmation and a CALL_PHONE request, clears the
 * cache, checks for a newer version, opens the user agreement and privacy policy pages, deletes
 * the account or logs out. Network actions go through the presenter made in createPresenter. The
 * ViewRenderer methods logoutSuccess, onDelUserSuccess and updateAppVersion are this screen's
 * handlers for those results. Version results are held in fields so the update popup can be built
 * from them.
 */
package com.welnora.purchase.ui.setting;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.mvp.contract.more.SettingContract;
import com.welnora.purchase.mvp.datasource.more.SettingDatasourceImpl;
import com.welnora.purchase.mvp.presenter.more.SettingPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.DataCleanManager;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.VersionPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity implements SettingContract.ViewRenderer {


    /**
     * Filled by SettingActivity_ViewBinding from the layout and set back to null by its unbind.
     */
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_custom_service)
    LinearLayout mLlCustomService;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.ll_clear_cache)
    LinearLayout mLlClearCache;
    @BindView(R.id.ll_check_version)
    LinearLayout mLlCheckVersion;
    @BindView(R.id.ll_user_protocol)
    LinearLayout mLlUserProtocol;
    @BindView(R.id.ll_user_privacy_policy)
    LinearLayout mLlUserPrivacyPolicy;
    @BindView(R.id.ll_deluser)
    LinearLayout mLlDeluser;
    @BindView(R.id.tv_login_out)
    TextView mTvLoginOut;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;


    private Dialog mClearCacheDialog;
    /**
     * Default dial number, replaced in initData by a saved one when that is not empty.
     */
    private String mServicePhone = "4000000000";
    private Dialog mDlgSevicePhone;
    private Dialog mDelDialog;
    /**
     * Set only in createPresenter; every click that calls the presenter relies on that having run
     * first.
     */
    private SettingContract.Presenter mPresenter;
    private String mLocalVersion;
    private String mServerVersion;
    private String mLinkStr;
    /**
     * This and the other update fields are refreshed by each updateAppVersion call and read when
     * the popup is built.
     */
    private int mIsForceUpdate = 0;
    private String mContentStr;
    private VersionPopupWindow mpopupWindow;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new SettingPresenterImpl(this, new SettingDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("设置");

    }

    @Override
    protected void initData() {
        mTvVersion.setText("v" + BaseUtils.getVersionName(this));
        // The service number read from the server by the personal tab replaces the default.
        if (!StringUtils.isEmpty(SharedPreferencesUtils.getServicePhone())) {
            mServicePhone = SharedPreferencesUtils.getServicePhone();
        }

        try {
            // If measuring the cache throws, the label falls back to 0K instead of staying blank.
            String totalCacheSize = DataCleanManager.getTotalCacheSize(this);
            mTvCache.setText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
            mTvCache.setText("0K");
        }
    }

    @Override
    public void logoutSuccess() {
        // Saved user info is cleared before the login screen opens; this activity is not finished
        // here, and MainUIEvent is posted for any subscriber on the default bus.
        SharedPreferencesUtils.clearUserInfo();
        startActivity(new Intent(this, LoginActivity.class));

        EventBus.getDefault().post(new AllEvent.MainUIEvent());

    }

    @Override
    public void onDelUserSuccess() {
        ToastUtils.shortToast(this, "账户已经注销禁用，如有问题，请联系客服");

        // Account deletion ends the same way as a logout, after its own toast.
        logoutSuccess();
    }

    /**
     * 拨号
     */
    private void callPhone() {
        //拨号
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mServicePhone));
        // Starting ACTION_CALL without CALL_PHONE raises SecurityException, so a missing grant
        // makes the method return silently.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        startActivity(intent);

    }

    /**
     * 呼叫客服
     */
    private void callServicePhone() {
        // A new dialog is built on each tap and kept in the field so its own confirm listener can
        // dismiss it.
        mDlgSevicePhone = DialogView.getDeleteDialog(SettingActivity.this, "确定拨打客服电话吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runtime permission requests exist from API 23; below that CALL_PHONE is granted
                // at install, so the call goes straight through.
                if (Build.VERSION.SDK_INT >= 23) {
                    XXPermissions.with(SettingActivity.this)
                            .permission(Manifest.permission.CALL_PHONE)
                            .request(new OnPermission() {
                                @Override
                                public void hasPermission(List<String> granted, boolean isAll) {
                                    // callPhone checks the grant again, so this path dials only if
                                    // CALL_PHONE is actually held.
                                    callPhone();
                                }

                                @Override
                                public void noPermission(List<String> denied, boolean quick) {
                                    ToastUtils.shortToast(SettingActivity.this, "请前往设置开启拨打电话权限");

                                }
                            });
                } else {
                    callPhone();
                }
                // The dialog closes as soon as the request or call is started and does not wait
                // for the permission answer.
                mDlgSevicePhone.dismiss();
            }
        });

        mDlgSevicePhone.show();
    }

    /**
     * 清除缓存
     */
    private void clearCache() {

        mClearCacheDialog = DialogView.getCommonDialog(SettingActivity.this, "您确定清除缓存吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();

                // The label is set to 0K directly instead of measuring the cache again after
                // clearing.
                DataCleanManager.clearAllCache(SettingActivity.this);
                mTvCache.setText("0K");


            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearCacheDialog.dismiss();

            }
        }, true);
    }

    /**
     * 注销账户
     */
    private void delUser() {

        // Confirm closes the dialog before asking the presenter; success comes back through
        // onDelUserSuccess.
        mDelDialog = DialogView.getCommonDialog(SettingActivity.this, "账户注销后，您将无法再使用本账号，也将无法找回当前账号中及账号相关的任何信息，您确定注销账号吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
                mPresenter.delUser();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();

            }
        }, true);
    }

    /**
     * 用户协议
     */
    private void showProcotol(String url) {

        // Both document pages use PrivacyAgreementActivity and differ only in the title and url
        // extras.
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "用户协议");
        intent.putExtra("url", url);
        startActivity(intent);

    }

    /**
     * 隐私政策
     */
    private void showProcotolPoricy(String url) {
        Intent intent = new Intent(this, PrivacyAgreementActivity.class);
        intent.putExtra("title", "隐私政策");
        intent.putExtra("url", url);
        startActivity(intent);

    }

    @OnClick({R.id.ll_suggest, R.id.ll_custom_service, R.id.ll_clear_cache, R.id.ll_check_version, R.id.ll_user_protocol, R.id.ll_user_privacy_policy, R.id.ll_deluser, R.id.tv_login_out})
    public void onViewClicked(View view) {
        // All eight bound click views share this handler and are told apart by id; any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_suggest://意见反馈
            {
                Intent intent = new Intent(this, SuggestActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.ll_custom_service://客服
                callServicePhone();
                break;
            case R.id.ll_clear_cache://清除缓存
                clearCache();
                break;

            case R.id.ll_check_version://检查版本
                // The answer arrives in updateAppVersion.
                mPresenter.checkAppVersion();
                break;

            case R.id.ll_user_protocol://用户协议
                showProcotol("https://www.shop.example/member/protocol?appType=3&appName=示例应用");
                break;
            case R.id.ll_user_privacy_policy://隐私政策
                showProcotolPoricy("https://www.shop.example/member/privacypolicy?appType=3&appName=示例应用");
                break;
            case R.id.ll_deluser://注销
                delUser();

                break;
            case R.id.tv_login_out://退出登录
                mPresenter.logout();
                break;
        }
    }

    @Override
    public void updateAppVersion(AppVersionRsp.DataBean data) {
        // The local version is read again on each result rather than cached at start.
        mLocalVersion = BaseUtils.getVersionName(this);
        mServerVersion = StringUtils.isEmptyInit(data.getVersionNo());
        mLinkStr = StringUtils.isEmptyInit(data.getLink());
        mContentStr = StringUtils.isEmptyInit(data.getUpdatedContent());
        mIsForceUpdate = data.getIsForceUpdate();

        // If either version is empty, nothing is shown, not even the up-to-date toast.
        if (!StringUtils.isEmpty(mLocalVersion) && !StringUtils.isEmpty(mServerVersion)) {

            //相同不需要升级

            if (mLocalVersion.equals(mServerVersion)) {
                ToastUtils.shortToast(this, "已经是最新版本");
            } else {
                // Any textual difference, even 2.1 against 2.1.0, goes on to the numeric
                // comparison.
                compareAppVersion();
            }
        }
    }

    /**
     * 比较两个版本
     */
    private void compareAppVersion() {
        try {
            // Versions are compared part by part as numbers, so "2.1.10" is newer than "2.1.9". A
            // missing trailing part counts as 0.
            String[] oldVersion = mLocalVersion.split("\\.");//本地版本号
            String[] newVersion = mServerVersion.split("\\.");//服务器版本号

            // The parts are joined without dots only to check that the split left something: 1.2.3
            // becomes 123, while a version made only of dots splits to no parts and ends here
            // without a message.
            String oldVersionStr = "";
            for (int i = 0; i < oldVersion.length; i++) {
                // x = x += y leaves x equal to x + y, an ordinary append.
                oldVersionStr = oldVersionStr += oldVersion[i];
            }

            String newVersionStr = "";
            for (int i = 0; i < newVersion.length; i++) {
                newVersionStr = newVersionStr += newVersion[i];
            }
            if (!StringUtils.isEmpty(oldVersionStr) && !StringUtils.isEmpty(newVersionStr)) {
                // A part that is not digits, or too large for int, throws. The exception is
                // swallowed, so no message appears.
                if (BaseUtils.isNewerVersion(oldVersion, newVersion)) {//有新版本，升级
                    // Only a newer server version opens the update popup; every other result gives
                    // the same toast as equal versions.
                    showSelectPictureWindow();
                } else {
                    ToastUtils.shortToast(this, "已经是最新版本");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void showSelectPictureWindow() {
        // The popup gets the server version, notes, link and force flag from the last
        // updateAppVersion call and is centred over the root layout.
        mpopupWindow = new VersionPopupWindow(SettingActivity.this, mServerVersion, mContentStr, mLinkStr, mIsForceUpdate);
        mpopupWindow.showAtLocation(mLlRoot, Gravity.CENTER, 0, 0);

    }


}
