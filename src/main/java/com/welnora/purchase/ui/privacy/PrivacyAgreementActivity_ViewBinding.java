/*
 * Looks up the title bar and web view by id in the inflated layout and assigns them to the privacy
 * activity's fields. unbind nulls both fields and drops its reference to the activity.
 */
package com.welnora.purchase.ui.privacy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class PrivacyAgreementActivity_ViewBinding<T extends PrivacyAgreementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PrivacyAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the target reference is cleared at the end of the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mWebView = null;

    this.target = null;
  }
}
