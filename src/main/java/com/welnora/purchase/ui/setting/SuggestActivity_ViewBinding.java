/*
 * Connects SuggestActivity's annotated view fields to the views found under a layout root, and
 * sends clicks on the commit and phone views to onViewClicked. unbind then clears every reference
 * and listener so the activity's views are no longer held after teardown.
 */
package com.welnora.purchase.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;

/**
 * T lets the same binding serve subclasses of the activity.
 */
public class SuggestActivity_ViewBinding<T extends SuggestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the commit view's click listener.
   */
  private View tvCommitView;

  private View tvPhoneView;

  @UiThread
  public SuggestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mEtMsgTitle = Utils.findRequiredViewAsType(source, R.id.et_msg_title, "field 'mEtMsgTitle'", EditText.class);
    target.mEtMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'mEtMessage'", EditText.class);
    target.mGvDetectImage = Utils.findRequiredViewAsType(source, R.id.gv_detect_image, "field 'mGvDetectImage'", NoScrollGridView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout. The same view then both fills
    // the field and receives the click handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
    target.mTvCommit = Utils.castView(view, R.id.tv_commit, "field 'mTvCommit'", TextView.class);
    tvCommitView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onViewClicked'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails fast instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mEtMsgTitle = null;
    target.mEtMessage = null;
    target.mGvDetectImage = null;
    target.mTvCommit = null;
    target.mEtPhone = null;
    target.mTvPhone = null;

    // Removing the listeners stops them from keeping a reference to the activity once it is
    // unbound.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;

    this.target = null;
  }
}
