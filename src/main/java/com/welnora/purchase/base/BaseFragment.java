/*
 * Base fragment for presenter-backed screens that run their setup in a fixed order inside
 * onViewCreated: bind views, onPreInit, initViews, create the spinner, create the presenter, then
 * load data. Data loading is lazy by default: initData runs once, only when the view exists and
 * setUserVisibleHint has reported the fragment visible, whichever of the two comes last. The
 * status bar styling follows the same visibility gate when a subclass enables it. A single
 * LoadingDialog, created against the attached activity, backs both the loading helpers and the
 * ProgressSpinner used by showSpinner and hideSpinner.
 */
package com.welnora.purchase.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.ui.LifecycleFragment;
import com.welnora.purchase.rrh.widget.ProgressSpinner;
import com.welnora.purchase.widiget.LoadingDialog;

public abstract class BaseFragment extends LifecycleFragment implements AbstractContract.ViewRenderer {

    /**
     * 懒加载可用，父类初始化之后调用，为fasle则子类中无懒加载
     */
    protected boolean needsLazyLoad;
    /**
     * 懒加载准备完成，为false则immersionBar在无懒加载时使用
     */
    protected boolean isLazyReady;
    /**
     * 是否可见
     */
    protected boolean isUserVisible;

    protected Activity activity;
    private View mContentView;
    private Unbinder unbinder;

    private LoadingDialog mDialog;
    private AbstractContract.Presenter mPresenter;
    protected ProgressSpinner spinner;
    protected ImmersionBar immersionBar;

    /**
     * Both flags start false and isUserVisible changes only in setUserVisibleHint, so in lazy mode
     * a fragment that never gets setUserVisibleHint(true) never runs initData. Clearing
     * needsLazyLoad first makes later visibility changes skip initData.
     */
    private void onLazyLoad() {
        if (isUserVisible && needsLazyLoad) {
            needsLazyLoad = false;
            initData();
        }

        if (isUserVisible && isLazyReady) {
            if (needsImmersionBar()) {
                initImmersionBar();
            }
        }
    }

    protected void onInvisible() {
    }

    /**
     * 懒加载子类可按需实现
     */
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected boolean needsImmersionBar() {
        return false;
    }

    /**
     * The null check makes repeated visible calls create and init the bar only once per fragment.
     */
    protected void initImmersionBar() {
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(com.welnora.purchase.R.color.colorPrimary)
                    .statusBarDarkFont(true);
            immersionBar.keyboardEnable(true).navigationBarWithKitkatEnable(false).init();
        }
    }

    /**
     * 子类可自行触发懒加载
     */
    protected void triggerLazyLoad() {
        onLazyLoad();
    }


    /**
     * Runs after initViews and before initData in onViewCreated, so initData can rely on the
     * presenter; a null presenter aborts view creation with an IllegalArgumentException.
     */
    @CallSuper
    protected final void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter == null) {
            throw new IllegalArgumentException("Presenter can not be null!");
        }
    }

    protected abstract AbstractContract.Presenter createPresenter();

    /**
     * 布局id
     */
    protected abstract int getLayoutId();


    protected ProgressSpinner createProgressSpinner() {
        return new ProgressSpinner() {

            @Override
            public void show() {
                showLoading("加载中");
            }

            @Override
            public void hide() {
                dismissLoading();
            }

            @Override
            public boolean isShowing() {
                return isLoadingShowing();
            }
        };
    }

    /**
     * 初始化UI
     */
    protected abstract void initViews();

    /**
     * 数据填充
     */
    protected abstract void initData();

    /**
     * 在初始化View之前
     */
    protected void onPreInit() {

    }

    protected boolean isLoadingShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * As in the activity base, a dialog that is no longer showing is kept and reused rather than
     * released.
     */
    protected void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    protected void showLoadingDialog(String bean, boolean flag) {
        if (mDialog == null) {
            // Uses the activity stored in onAttach, so this works only while the fragment is
            // attached.
            mDialog = LoadingDialog.createDialog(activity);
        }
        mDialog.setContent(bean);
        mDialog.setCancelable(flag);
        mDialog.show();
    }

    protected void showLoading(String str) {
        showLoadingDialog(str, true);
    }

    @Override
    public void goBack() {

    }

    @Override
    public void hideSpinner() {
        if (spinner != null) {
            spinner.hide();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is always attached to an Activity context.
        activity = (Activity) context;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mContentView = inflater.inflate(getLayoutId(), container, false);
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy rather than when the view is destroyed, and needs
        // onViewCreated to have run so that unbinder is set.
        unbinder.unbind();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    protected void onAfterViewCreated() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, mContentView);
        onPreInit();
        initViews();
        spinner = createProgressSpinner();
        initPresenter();
        // Both flags are set before the call so onLazyLoad can proceed; if the fragment is already
        // visible, data loads now, otherwise it waits for setUserVisibleHint(true).
        if (isLazyLoadEnabled()) {
            needsLazyLoad = true;
            isLazyReady = true;
            onLazyLoad();
        } else {
            // Eager mode ignores visibility and loads data as soon as the view is built.
            initData();
            if (needsImmersionBar()) {
                initImmersionBar();
            }
        }
        onAfterViewCreated();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A hint that arrives before the view exists only records visibility, because
        // needsLazyLoad and isLazyReady are still false; onViewCreated then performs the load.
        if (getUserVisibleHint()) {
            isUserVisible = true;
            triggerLazyLoad();
        } else {
            isUserVisible = false;
            onInvisible();
        }
    }

    @Override
    public void showSnackBar(String message) {
    }

    @Override
    public void showSpinner() {
        // Skips the call while the dialog is already up, so repeated showSpinner calls do not
        // reopen it.
        if (spinner != null && !spinner.isShowing()) {
            spinner.show();
        }
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
