/*
 * Connects WxH5Activity's title bar and web view fields to views found by id under the given root
 * view, and clears them again on unbind.
 */
package com.welnora.purchase.ui.html5;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class WxH5Activity_ViewBinding<T extends WxH5Activity> implements Unbinder {
  protected T target;

  @UiThread
  public WxH5Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups must succeed, because a missing id or a view of another type stops construction
    // with an exception.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mWebView = null;

    this.target = null;
  }
}
