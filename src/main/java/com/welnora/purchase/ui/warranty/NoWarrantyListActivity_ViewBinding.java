/*
 * Binds the warranty list screen's views from a source view into a NoWarrantyListActivity and
 * later releases them. The constructor looks up each view by id and stores it in the target's
 * fields. Clicks on the scan-warranty and no-warranty rows are routed to the target's
 * onViewClicked. unbind undoes all of this and may run only once per binding.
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

public class NoWarrantyListActivity_ViewBinding<T extends NoWarrantyListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from this row; viewNoWarranty plays the same role
   * for the other row.
   */
  private View viewScanWarranty;

  private View viewNoWarranty;

  @UiThread
  public NoWarrantyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has another type, so the layout and the target's fields must stay in
    // step.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scan_warranty, "field 'mLlScanWarranty' and method 'onViewClicked'");
    target.mLlScanWarranty = Utils.castView(view, R.id.ll_scan_warranty, "field 'mLlScanWarranty'", LinearLayout.class);
    viewScanWarranty = view;
    // The debouncing listener drops a click that comes too soon after a previous one, so a fast
    // double tap calls onViewClicked once. Both rows share onViewClicked, and the view passed in
    // is the only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_warranty, "field 'mLlNoWarranty' and method 'onViewClicked'");
    target.mLlNoWarranty = Utils.castView(view, R.id.ll_no_warranty, "field 'mLlNoWarranty'", LinearLayout.class);
    viewNoWarranty = view;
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
    // A second unbind finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mIvEmpty = null;
    target.mTvEmptyMessage = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLlScanWarranty = null;
    target.mLlNoWarranty = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    viewScanWarranty.setOnClickListener(null);
    viewScanWarranty = null;
    viewNoWarranty.setOnClickListener(null);
    viewNoWarranty = null;

    this.target = null;
  }
}
