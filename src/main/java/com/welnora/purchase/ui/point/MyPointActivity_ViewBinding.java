/*
 * Binds MyPointActivity's views and its rule-row click from the inflated layout, and undoes both
 * on unbind. The constructor looks up each required view by id. For ll_rule it also attaches a
 * click listener that forwards to onViewClicked. llRuleView keeps that view so unbind can detach
 * the listener once the target's fields are cleared.
 */
package com.welnora.purchase.ui.point;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPointActivity_ViewBinding<T extends MyPointActivity> implements Unbinder {
  protected T target;

  private View llRuleView;

  @UiThread
  public MyPointActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvTotalPoint = Utils.findRequiredViewAsType(source, R.id.tv_total_point, "field 'mTvTotalPoint'", TextView.class);
    target.mTvComsumePoint = Utils.findRequiredViewAsType(source, R.id.tv_comsume_point, "field 'mTvComsumePoint'", TextView.class);
    target.mTvObtainPoint = Utils.findRequiredViewAsType(source, R.id.tv_obtain_point, "field 'mTvObtainPoint'", TextView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
    // The description names both the field and the method, for the error thrown when the id is
    // missing.
    View view = Utils.findRequiredView(source, R.id.ll_rule, "field 'mLlRule' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout.
    target.mLlRule = Utils.castView(view, R.id.ll_rule, "field 'mLlRule'", LinearLayout.class);
    llRuleView = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on, and onViewClicked switches on its id.
        target.onViewClicked(clicked);
      }
    });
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
    target.mTvTotalPoint = null;
    target.mTvComsumePoint = null;
    target.mTvObtainPoint = null;
    target.mTvEmptyMessage = null;
    target.mLlRule = null;

    // Removes the listener, which refers to target, so the view no longer reaches the activity.
    llRuleView.setOnClickListener(null);
    llRuleView = null;

    // Nulling target makes a second unbind throw.
    this.target = null;
  }
}
