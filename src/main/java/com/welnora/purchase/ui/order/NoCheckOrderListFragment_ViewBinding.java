/*
 * Binds the fragment's three list views from its inflated layout and clears them again on unbind.
 * The constructor fails fast if any of the three ids is missing or of the wrong type, and unbind
 * must be called only once, since a second call finds the target already cleared and throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoCheckOrderListFragment_ViewBinding<T extends NoCheckOrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NoCheckOrderListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first lets a repeated unbind hit the check above.
    this.target = null;

    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
