/*
 * Stand-in for the ImmersionBar library's ImmersionBar: only the members this app calls.
 * init() sets the window's status bar colour and fitsSystemWindows on the content view's first
 * child; the other setters only store their values.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mFitsSystemWindows;
    private boolean mStatusBarDarkFont;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarWithKitkatEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColorRes = colorRes;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mStatusBarDarkFont = darkFont;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        mNavigationBarWithKitkatEnable = enable;
        return this;
    }

    /**
     * Applies the settings. When the content view is still empty (init before setContentView),
     * fitsSystemWindows is applied once the content has been set.
     */
    public void init() {
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mActivity.getWindow().setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        final ViewGroup content = mActivity.findViewById(android.R.id.content);
        Runnable applyFits = new Runnable() {
            @Override
            public void run() {
                View child = content.getChildAt(0);
                if (child != null) {
                    child.setFitsSystemWindows(mFitsSystemWindows);
                }
            }
        };
        if (content.getChildCount() > 0) {
            applyFits.run();
        } else {
            content.post(applyFits);
        }
    }

    /**
     * Nothing is held beyond this object, so there is nothing to release.
     */
    public void destroy() {
    }
}
