/*
 * Connects the ticket list screen's four views to a TicketListActivity and sends clicks on the add
 * button to its no-argument onViewClicked(). unbind() nulls those fields, removes the button's
 * listener and clears the target, and a second call throws IllegalStateException.
 */
package com.welnora.purchase.ui.ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketListActivity_ViewBinding<T extends TicketListActivity> implements Unbinder {
  protected T target;

  /**
   * The add button has no field on the activity, so this reference is the only way unbind() can
   * reach it to remove the listener.
   */
  private View viewBtnAddTicket;

  @UiThread
  public TicketListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looked up only for its click handler, which is why the description mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_add_ticket, "method 'onViewClicked'");
    viewBtnAddTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    viewBtnAddTicket.setOnClickListener(null);
    viewBtnAddTicket = null;

    this.target = null;
  }
}
