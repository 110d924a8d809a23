/*
 * Binds SettingActivity's fields to the views of a layout through Butter Knife's helpers. Clicks
 * on eight rows and buttons, from feedback to logout, go to the target's one onViewClicked method,
 * which tells them apart by id. The titlebar, cache label, version label and root layout are found
 * and cast with no listener. The clickable views are also kept in private fields so unbind can
 * remove their listeners after the target's fields are nulled. Construction fails if any id is
 * missing, and unbind may run once.
 */
package com.welnora.purchase.ui.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  protected T target;

  /**
   * These eight references outlive the target's own fields in unbind, which nulls those first and
   * then uses these to detach listeners.
   */
  private View viewLlSuggest;

  private View viewLlCustomService;

  private View viewLlClearCache;

  private View viewLlCheckVersion;

  private View viewLlUserProtocol;

  private View viewLlUserPrivacyPolicy;

  private View viewLlDeluser;

  private View viewTvLoginOut;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    // Listeners capture the target parameter, not this field, so they keep calling the activity
    // until unbind removes them.
    this.target = target;

    View view;
    // The titlebar needs no click handler, so it is found and cast in one call; a wrong view type
    // fails here.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // The description names the field and method in the error raised if ll_suggest is missing from
    // source.
    view = Utils.findRequiredView(source, R.id.ll_suggest, "field 'mLlSuggest' and method 'onViewClicked'");
    target.mLlSuggest = Utils.castView(view, R.id.ll_suggest, "field 'mLlSuggest'", LinearLayout.class);
    viewLlSuggest = view;
    // Debouncing drops a click that comes right after another, so one double tap cannot start
    // SuggestActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_service, "field 'mLlCustomService' and method 'onViewClicked'");
    target.mLlCustomService = Utils.castView(view, R.id.ll_custom_service, "field 'mLlCustomService'", LinearLayout.class);
    viewLlCustomService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_cache sits between clickable rows but is bound only as a field; initData and the
    // clear-cache confirm write its text.
    target.mTvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'mTvCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'mLlClearCache' and method 'onViewClicked'");
    target.mLlClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'mLlClearCache'", LinearLayout.class);
    viewLlClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_check_version, "field 'mLlCheckVersion' and method 'onViewClicked'");
    target.mLlCheckVersion = Utils.castView(view, R.id.ll_check_version, "field 'mLlCheckVersion'", LinearLayout.class);
    viewLlCheckVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_protocol, "field 'mLlUserProtocol' and method 'onViewClicked'");
    target.mLlUserProtocol = Utils.castView(view, R.id.ll_user_protocol, "field 'mLlUserProtocol'", LinearLayout.class);
    viewLlUserProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_privacy_policy, "field 'mLlUserPrivacyPolicy' and method 'onViewClicked'");
    target.mLlUserPrivacyPolicy = Utils.castView(view, R.id.ll_user_privacy_policy, "field 'mLlUserPrivacyPolicy'", LinearLayout.class);
    viewLlUserPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_deluser, "field 'mLlDeluser' and method 'onViewClicked'");
    target.mLlDeluser = Utils.castView(view, R.id.ll_deluser, "field 'mLlDeluser'", LinearLayout.class);
    viewLlDeluser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'mTvLoginOut' and method 'onViewClicked'");
    target.mTvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'mTvLoginOut'", TextView.class);
    viewTvLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mLlRoot is the anchor the update popup is centred on.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of on the view references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first so the activity holds no views after unbind.
    target.mTitlebar = null;
    target.mLlSuggest = null;
    target.mLlCustomService = null;
    target.mTvCache = null;
    target.mLlClearCache = null;
    target.mLlCheckVersion = null;
    target.mLlUserProtocol = null;
    target.mLlUserPrivacyPolicy = null;
    target.mLlDeluser = null;
    target.mTvLoginOut = null;
    target.mTvVersion = null;
    target.mLlRoot = null;

    // Removing listeners stops the views calling onViewClicked on the activity.
    viewLlSuggest.setOnClickListener(null);
    viewLlSuggest = null;
    viewLlCustomService.setOnClickListener(null);
    viewLlCustomService = null;
    viewLlClearCache.setOnClickListener(null);
    viewLlClearCache = null;
    viewLlCheckVersion.setOnClickListener(null);
    viewLlCheckVersion = null;
    viewLlUserProtocol.setOnClickListener(null);
    viewLlUserProtocol = null;
    viewLlUserPrivacyPolicy.setOnClickListener(null);
    viewLlUserPrivacyPolicy = null;
    viewLlDeluser.setOnClickListener(null);
    viewLlDeluser = null;
    viewTvLoginOut.setOnClickListener(null);
    viewTvLoginOut = null;

    // Clearing the target last makes the check at the top reject any later call.
    this.target = null;
  }
}
