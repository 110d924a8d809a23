/*
 * Binds the order list screen's title bar, tab strip and view pager onto an OrderListActivity, and
 * nulls them again on unbind.
 */
package com.welnora.purchase.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

/**
 * @annotation 订单列表
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  /**
   * The bound activity; set to null by unbind so a second call is rejected.
   */
  protected T target;

  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'mSlidingTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A repeat unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mSlidingTab = null;
    target.mViewPager = null;

    this.target = null;
  }
}
