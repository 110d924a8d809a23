/*
 * Connects WarrantyListActivity's annotated view fields to views found under a source view, and
 * sends clicks on the scan and no-warranty layouts to the activity's onViewClicked. The
 * constructor does all the binding. unbind reverses it and may be called only once.
 */
package com.welnora.purchase.ui.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WarrantyListActivity_ViewBinding<T extends WarrantyListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can remove their listeners after the
   * activity's fields have been nulled.
   */
  private View llScanWarrantyView;

  private View llNoWarrantyView;

  @UiThread
  public WarrantyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted field description names the field in the error raised when the view is missing or
    // has the wrong type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // The view is looked up once as a plain View. It is then cast for the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ll_scan_warranty, "field 'mLlScanWarranty' and method 'onViewClicked'");
    target.mLlScanWarranty = Utils.castView(view, R.id.ll_scan_warranty, "field 'mLlScanWarranty'", LinearLayout.class);
    llScanWarrantyView = view;
    // The debounced listener filters rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_warranty, "field 'mLlNoWarranty' and method 'onViewClicked'");
    target.mLlNoWarranty = Utils.castView(view, R.id.ll_no_warranty, "field 'mLlNoWarranty'", LinearLayout.class);
    llNoWarrantyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlScanWarranty = null;
    target.mLlNoWarranty = null;

    // Listeners are removed through the saved views, because the activity's fields were cleared
    // just above.
    llScanWarrantyView.setOnClickListener(null);
    llScanWarrantyView = null;
    llNoWarrantyView.setOnClickListener(null);
    llNoWarrantyView = null;

    this.target = null;
  }
}
