/*
 * Hosts five main pages in a pager and keeps the bottom tab row in step with it. Swipes, tab
 * clicks and tab-select bus events all go through changeTab, which moves the pager and marks the
 * matching tab. At startup it asks the presenter to check the app version, and to check the login
 * state when launched with type 1. Results come back through onCheckLoginResult and
 * updateAppVersion, which may open the update popup. The activity registers with the event bus in
 * initView and unregisters in onBaseDestroy.
 */
package com.welnora.purchase.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.App;
import com.welnora.purchase.R;
import com.welnora.purchase.adapter.TabFragmentPagerAdapter;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.mvp.contract.MainContract;
import com.welnora.purchase.mvp.datasource.MainDatasourceImpl;
import com.welnora.purchase.mvp.presenter.MainPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.CarModelFragment;
import com.welnora.purchase.ui.fragment.CategoryFragment;
import com.welnora.purchase.ui.fragment.HomeFragment;
import com.welnora.purchase.ui.fragment.PersonalFragment;
import com.welnora.purchase.ui.fragment.ShopCartFragment;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.phone.PhoneUtils;
import com.welnora.purchase.widiget.Mask;
import com.welnora.purchase.widiget.NoScrollViewAminPager;
import com.welnora.purchase.widiget.VersionPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements MainContract.ViewRenderer {

    @BindView(R.id.cb_home_page)
    CheckBox mCbHomePage;
    @BindView(R.id.tv_home_page)
    TextView mTvHomePage;
    @BindView(R.id.m_home_page)
    Mask mMHomePage;
    @BindView(R.id.rl_home_page)
    RelativeLayout mRlHomePage;
    @BindView(R.id.cb_shop_cart)
    CheckBox mCbShopCart;
    @BindView(R.id.tv_shop_cart)
    TextView mTvShopCart;
    @BindView(R.id.cb_personal)
    CheckBox mCbPersonal;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;
    @BindView(R.id.m_personal)
    Mask mMPersonal;
    @BindView(R.id.rl_personal)
    RelativeLayout mRlPersonal;
    @BindView(R.id.ll_buttons)
    LinearLayout mLlButtons;
    @BindView(R.id.view_pager)
    NoScrollViewAminPager mViewPager;
    @BindView(R.id.cb_category)
    CheckBox mCbCategory;
    @BindView(R.id.tv_category)
    TextView mTvCategory;
    @BindView(R.id.m_category)
    Mask mMCategory;
    @BindView(R.id.rl_category)
    RelativeLayout mRlCategory;
    @BindView(R.id.cb_car_model)
    CheckBox mCbCarModel;
    @BindView(R.id.tv_car_model)
    TextView mTvCarModel;
    @BindView(R.id.m_point_shop)
    Mask mMPointShop;
    @BindView(R.id.rl_car_model)
    RelativeLayout mRlCarModel;
    @BindView(R.id.m_shop_cart)
    Mask mMShopCart;
    @BindView(R.id.rl_shop_cart)
    RelativeLayout mRlShopCart;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRlRootView;

    /**
     * This is the same object that createPresenter hands to the base class. It is kept with its
     * MainContract type so checkLogin and checkAppVersion can be called on it.
     */
    private MainContract.Presenter mPresenter;
    private TabFragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * The order of this list fixes the page indices: 0 home, 1 category, 2 car model, 3 shop cart,
     * 4 personal. changeTab and onViewClicked use the same indices.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Stays 0 unless the launching intent carries the "type" extra; only the value 1 triggers a
     * login check.
     */
    private int mType;
    private String mLocalVersion, mServerVersion, mLinkStr, mContentStr;
    private int mIsForceUpdate = 0;
    private VersionPopupWindow mpopupWindow;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new MainPresenterImpl(this, new MainDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView() {
        // Paired with the unregister in onBaseDestroy; the two @Subscribe methods receive events
        // only between these calls.
        EventBus.getDefault().register(this);
        mFragmentList.add(new HomeFragment());
        mFragmentList.add(new CategoryFragment());
        mFragmentList.add(new CarModelFragment());
        mFragmentList.add(new ShopCartFragment());
        mFragmentList.add(new PersonalFragment());
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // A limit of 5 covers the other four pages, so every fragment stays alive once created and
        // is not rebuilt when tabs switch.
        mViewPager.setOffscreenPageLimit(5);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes also go through changeTab, so the tab marks follow the pager.
                changeTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Marks the first tab at startup, because the page-change listener does not fire for the
        // initial page.
        changeTab(0);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // The default is 0 when the extra is missing; with no intent at all, mType keeps its
            // initial 0.
            mType = intent.getIntExtra("type", 0);
        }
        if (mType == 1) {
            // The answer arrives through onCheckLoginResult.
            mPresenter.checkLogin();
        }

        // Requested every time initData runs, whatever mType is.
        mPresenter.checkAppVersion();

        // From Android 6.0 on, READ_PHONE_STATE must be granted at run time. Earlier versions
        // grant it at install, so the else branch reads the phone info directly each time initData
        // runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!App.isGetPhoneInfo) {
                // The flag is set before the request, so the prompt is not repeated while the flag
                // stays true, even after a denial.
                App.isGetPhoneInfo = true;
                XXPermissions.with(this)
                        .permission(Manifest.permission.READ_PHONE_STATE)
                        .request(new OnPermission() {
                            @Override
                            public void hasPermission(List<String> granted, boolean isAll) {
                                // Phone info is read only once the permission is granted.
                                PhoneUtils.getPhoneInfo();
                            }

                            @Override
                            public void noPermission(List<String> denied, boolean quick) {
                            }
                        });
            }
        } else {
            PhoneUtils.getPhoneInfo();
        }
    }

    @Override
    public void onCheckLoginResult(int loginResult) {
        // Results 2 and 3 clear the stored user and open the login screen; any other value leaves
        // this screen as it is.
        switch (loginResult) {
            case 2:
            case 3:
                SharedPreferencesUtils.clearUserInfo();
                startActivity(new Intent(this, LoginActivity.class));
                // finish removes this screen, so going back from the login screen does not return
                // here.
                finish();
                break;
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Without this, the bus would keep the destroyed activity and keep delivering events to
        // it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any MainUIEvent closes this screen. MAIN mode delivers events on the UI thread, which finish
     * and view updates need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainUIEvent(AllEvent.MainUIEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(AllEvent.MainTabSelectEvent event) {
        // Lets other screens switch tabs. A position outside 0 to 4 matches no case in changeTab,
        // so every tab is left unmarked.
        changeTab(event.getPosition());
    }

    @OnClick({R.id.rl_home_page, R.id.rl_car_model, R.id.rl_shop_cart, R.id.rl_personal, R.id.rl_category})
    public void onViewClicked(View view) {
        int position;
        // Maps each tab container to its page index in mFragmentList; an unknown id returns
        // without changing tabs.
        switch (view.getId()) {
            case R.id.rl_home_page:
                position = 0;
                break;
            case R.id.rl_category:
                position = 1;
                break;
            case R.id.rl_car_model:
                position = 2;
                break;
            case R.id.rl_shop_cart:
                position = 3;
                break;
            case R.id.rl_personal:
                position = 4;
                break;
            default:
                return;
        }
        changeTab(position);
    }

    private void changeTab(int position) {
        // The pager moves first. Then all five checkboxes and labels are cleared and only the one
        // for this position is marked, so no earlier mark remains. For example, position 2 leaves
        // only mCbCarModel checked and mTvCarModel selected.
        mViewPager.setCurrentItem(position);
        mCbHomePage.setChecked(false);
        mCbCategory.setChecked(false);
        mCbCarModel.setChecked(false);
        mCbShopCart.setChecked(false);
        mCbPersonal.setChecked(false);
        mTvHomePage.setSelected(false);
        mTvCategory.setSelected(false);
        mTvCarModel.setSelected(false);
        mTvShopCart.setSelected(false);
        mTvPersonal.setSelected(false);
        switch (position) {
            case 0:
                mCbHomePage.setChecked(true);
                mTvHomePage.setSelected(true);
                break;
            case 1:
                mCbCategory.setChecked(true);
                mTvCategory.setSelected(true);
                break;
            case 2:
                mCbCarModel.setChecked(true);
                mTvCarModel.setSelected(true);
                break;
            case 3:
                mCbShopCart.setChecked(true);
                mTvShopCart.setSelected(true);
                break;
            case 4:
                mCbPersonal.setChecked(true);
                mTvPersonal.setSelected(true);
                break;
        }

    }

    @Override
    public void updateAppVersion(AppVersionRsp.DataBean data) {
        // The local version name is read from the installed app; the other three strings come from
        // the server response.
        mLocalVersion = BaseUtils.getVersionName(MainActivity.this);
        mServerVersion = StringUtils.isEmptyInit(data.getVersionNo());
        mLinkStr = StringUtils.isEmptyInit(data.getLink());
        mContentStr = StringUtils.isEmptyInit(data.getUpdatedContent());
        mIsForceUpdate = data.getIsForceUpdate();

        // An empty version on either side, or an exact match such as 1.2.0 against 1.2.0, ends
        // here with no popup. 1.2 against 1.2.0 differs as strings, so it goes on to the part
        // comparison.
        if (StringUtils.isEmpty(mLocalVersion) || StringUtils.isEmpty(mServerVersion) ||
                mLocalVersion.equals(mServerVersion)) {
            return;
        }

        try {
            // Versions are compared part by part as numbers, using their dot-separated parts
            String[] localArray = mLocalVersion.split("\\.");
            String[] serverArray = mServerVersion.split("\\.");

            // The joined strings only feed the emptiness check below. For example, 1.2.3 joins to
            // 123, while a version made only of dots, such as ..., splits into no parts, joins to
            // empty and returns.
            String localVersion = "";
            for (int i = 0; i < localArray.length; i++) {
                String local = localArray[i];
                localVersion += local;
            }

            String serverVersion = "";
            for (int i = 0; i < serverArray.length; i++) {
                String server = serverArray[i];
                serverVersion += server;
            }

            if (StringUtils.isEmpty(localVersion) || StringUtils.isEmpty(serverVersion)) {
                return;
            }

            // Non-digit parts or values beyond int range make parseInt throw. The catch below then
            // skips the popup.
            // Only a strictly higher server version shows the popup; a lower one is ignored.
            if (BaseUtils.isNewerVersion(localArray, serverArray)) {
                // The popup gets the server version, the change notes, the link and the
                // force-update flag, and is centred over the root layout.
                mpopupWindow = new VersionPopupWindow(MainActivity.this, mServerVersion, mContentStr,
                        mLinkStr, mIsForceUpdate);
                mpopupWindow.showAtLocation(mRlRootView, Gravity.CENTER, 0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
