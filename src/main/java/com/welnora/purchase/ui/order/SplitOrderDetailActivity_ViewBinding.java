/*
 * Looks up the split-order detail screen's empty-state layout, recycler view, refresh layout and
 * title bar by id and stores them in the activity's fields. Each lookup throws if its view is
 * missing or has another type. unbind clears these fields and may run only once; a second call
 * throws.
 */
package com.welnora.purchase.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SplitOrderDetailActivity_ViewBinding<T extends SplitOrderDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SplitOrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;

    // Clearing target last is what lets the null check above catch a second unbind.
    this.target = null;
  }
}
