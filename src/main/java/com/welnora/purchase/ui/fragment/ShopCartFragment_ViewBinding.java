/*
 * Fills the shop-cart fragment's view fields from the inflated layout and routes clicks on the
 * check-all row and the buy button to the fragment's onViewClicked. The constructor does all
 * binding, and unbind later clears it. The two clickable views are kept in fields so that unbind
 * can detach their listeners. Every lookup is required, so a missing id or a view of the wrong
 * type fails during construction.
 */
package com.welnora.purchase.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartFragment_ViewBinding<T extends ShopCartFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the check-all row.
   */
  private View rlCheckAllView;

  private View btnBuyView;

  @UiThread
  public ShopCartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlListEmpty = Utils.findRequiredViewAsType(source, R.id.rl_list_empty, "field 'mRlListEmpty'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mFlCarPay = Utils.findRequiredViewAsType(source, R.id.fl_car_pay, "field 'mFlCarPay'", FrameLayout.class);
    View view;
    // The row is fetched as a plain View first because the same reference gets both a field cast
    // and a click listener.
    view = Utils.findRequiredView(source, R.id.rl_check_all, "field 'mRlCheckAll' and method 'onViewClicked'");
    target.mRlCheckAll = Utils.castView(view, R.id.rl_check_all, "field 'mRlCheckAll'", RelativeLayout.class);
    rlCheckAllView = view;
    // Both clickable views call the same onViewClicked, so the fragment tells them apart by the
    // View passed in. The debouncing listener drops repeat clicks that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvVipTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_total_price, "field 'mTvVipTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy, "field 'mBtnBuy' and method 'onViewClicked'");
    target.mBtnBuy = Utils.castView(view, R.id.btn_buy, "field 'mBtnBuy'", Button.class);
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'mIvCheckAll'", ImageView.class);
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_empty_message, "field 'mTvEmptyMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlListEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mTitlebar = null;
    target.mFlCarPay = null;
    target.mRlCheckAll = null;
    target.mTvVipTotalPrice = null;
    target.mBtnBuy = null;
    target.mIvCheckAll = null;
    target.mTvEmptyMessage = null;

    // Detaching the listeners stops the views from holding a reference to the fragment through the
    // anonymous classes after unbinding.
    rlCheckAllView.setOnClickListener(null);
    rlCheckAllView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;

    this.target = null;
  }
}
