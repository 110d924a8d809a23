/*
 * Base activity that wires the lifecycle hooks of AbstractBaseActivity to shared setup.
 * onBaseCreate registers the activity with ActivityManager, styles the status bar, sets the layout
 * and binds views with ButterKnife; onBaseDestroy reverses the binding and the bar. A single
 * lazily created LoadingDialog backs both the protected loading helpers and the ProgressSpinner
 * handed to the superclass.
 */
package com.welnora.purchase.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.welnora.purchase.R;
import com.welnora.purchase.manager.ActivityManager;
import com.welnora.purchase.rrh.ui.AbstractBaseActivity;
import com.welnora.purchase.rrh.widget.ProgressSpinner;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.widiget.LoadingDialog;

public abstract class BaseActivity extends AbstractBaseActivity {

    private Unbinder mBind;
    private LoadingDialog mDialog;
    protected ActivityManager activityManager = ActivityManager.getActivityManager(this);
    protected ImmersionBar immersionBar;

    /**
     * 加载过程中弹框的显示
     */
    protected void showLoading2(String bean) {
        showLoadingDialog(bean, true);
    }

    /**
     * Reuses the existing dialog when there is one, so a second call while showing only changes
     * its text and cancelable flag.
     */
    protected void showLoadingDialog(String bean, boolean flag) {
        if (mDialog == null) {
            mDialog = LoadingDialog.createDialog(this);
        }
        mDialog.setContent(bean);
        mDialog.setCancelable(flag);
        mDialog.show();
    }

    @Override
    protected ProgressSpinner createProgressSpinner() {
        // Adapts the superclass spinner calls onto this class's loading dialog, always with a
        // cancelable dialog and the text "加载中".
        return new ProgressSpinner() {
            @Override
            public void show() {
                showLoading2("加载中");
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

    protected boolean isLoadingShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * The dialog is dropped only after a dismiss; if the user already cancelled it, it is not
     * showing, so it stays and is reused by the next show.
     */
    protected void dismissLoading() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // mBind is set only at the end of onBaseCreate, so this relies on that method having
        // completed.
        mBind.unbind();
        if(immersionBar != null){
            immersionBar.destroy();
        }
    }

    @Override
    public void onBaseCreate(@Nullable Bundle savedInstanceState) {
        super.onBaseCreate(savedInstanceState);
        // MainActivity is the one activity kept out of the ActivityManager registry.
        if (!(this instanceof MainActivity)) {
            activityManager.putActivity(this);
        }
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorPrimary)
                .statusBarDarkFont(true);
        immersionBar.init();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the layout just set.
        mBind = ButterKnife.bind(this);
    }

}
