/*
 * Binds PointRuleActivity's title bar and WebView fields to views found in source. unbind nulls
 * both fields and its target, so a second call throws IllegalStateException. Each lookup goes
 * through findRequiredViewAsType, which throws at bind time when an id is missing or its view is
 * of another type.
 */
package com.welnora.purchase.ui.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

/**
 * <p>Describe:积分规则UI绑定</p> <br>
 */
public class PointRuleActivity_ViewBinding<T extends PointRuleActivity> implements Unbinder {
    protected T target;

    @UiThread
    public PointRuleActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitlebar = null;
        target.mWebView = null;

        this.target = null;
    }
}
