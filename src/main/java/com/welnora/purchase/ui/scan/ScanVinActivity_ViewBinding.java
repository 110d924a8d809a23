/*
 * Links ScanVinActivity's fields and click handler to its layout. The constructor looks up each
 * view by id, stores the six display views in the activity's fields, and attaches a debounced
 * listener to four clickable views, all forwarding to onViewClicked. unbind reverses this by
 * clearing the fields and listeners; it may run once only.
 */
package com.welnora.purchase.ui.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;

/**
 * The type parameter lets the same binding serve subclasses of ScanVinActivity.
 */
public class ScanVinActivity_ViewBinding<T extends ScanVinActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four view fields keep the clickable views so that unbind can remove their listeners.
   */
  private View view2131231081;

  private View view2131231115;

  private View view2131231106;

  private View view2131230958;

  @UiThread
  public ScanVinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or has another type, so
    // a layout change fails at binding instead of leaving a null field.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
    target.mRlScanView = Utils.findRequiredViewAsType(source, R.id.rl_scan_view, "field 'mRlScanView'", RelativeLayout.class);
    target.mIvResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'mIvResult'", ImageView.class);
    target.mTvScanTip = Utils.findRequiredViewAsType(source, R.id.tv_scan_tip, "field 'mTvScanTip'", TextView.class);
    target.mIvLightIcon = Utils.findRequiredViewAsType(source, R.id.iv_light_icon, "field 'mIvLightIcon'", ImageView.class);
    target.mTvLightText = Utils.findRequiredViewAsType(source, R.id.tv_light_text, "field 'mTvLightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_light, "method 'onViewClicked'");
    view2131231081 = view;
    // A debounced listener ignores a click that arrives before clicks are enabled again on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_take_photo, "method 'onViewClicked'");
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230958 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vin_number, "method 'onViewClicked'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSurfaceView = null;
    target.mRlScanView = null;
    target.mIvResult = null;
    target.mTvScanTip = null;
    target.mIvLightIcon = null;
    target.mTvLightText = null;

    view2131231081.setOnClickListener(null);
    view2131231081 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131230958.setOnClickListener(null);
    view2131230958 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;

    // Clearing target last marks the binding as released.
    this.target = null;
  }
}
