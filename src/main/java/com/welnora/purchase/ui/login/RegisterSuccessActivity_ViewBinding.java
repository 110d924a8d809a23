/*
 * Connects the register success layout to a RegisterSuccessActivity and routes taps on the commit
 * button to the activity's onViewClicked(). The constructor finds each required view in source by
 * id and assigns it to the matching field. It also keeps the button so that unbind() can later
 * null every field and detach the click listener. unbind() clears target at the end, so it can
 * succeed only once per binding.
 */
package com.welnora.purchase.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class RegisterSuccessActivity_ViewBinding<T extends RegisterSuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the button's View so unbind() can remove the listener even after
   * target.mBtnCommitSuccess has been nulled.
   */
  private View btnCommitSuccessView;

  @UiThread
  public RegisterSuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    target.mTvRegisterSuccessContent = Utils.findRequiredViewAsType(source, R.id.tv_register_success_content, "field 'mTvRegisterSuccessContent'", TextView.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_commit_success, "field 'mBtnCommitSuccess' and method 'onViewClicked'");
    target.mBtnCommitSuccess = Utils.castView(view, R.id.btn_commit_success, "field 'mBtnCommitSuccess'", Button.class);
    btnCommitSuccessView = view;
    // DebouncingOnClickListener ignores extra taps that arrive right after one it has just
    // handled, so a fast double tap calls onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() lands here, because the first one set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvAgreement = null;
    target.mLlAgreement = null;
    target.mTvRegisterSuccessContent = null;
    target.mBtnCommitSuccess = null;

    // The anonymous listener holds target, so detaching it stops the button from keeping the
    // activity alive.
    btnCommitSuccessView.setOnClickListener(null);
    btnCommitSuccessView = null;

    this.target = null;
  }
}
