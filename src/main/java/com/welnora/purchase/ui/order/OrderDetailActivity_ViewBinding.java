/*
 * Binds the order-detail screen's fifteen views onto the matching package-private fields of an
 * OrderDetailActivity and clears them again on unbind; none of these views gets a click listener.
 */
package com.welnora.purchase.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

/**
 * @annotation 订单详情
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity; null after unbind, which is how a repeat call is detected.
   */
  protected T target;

  /**
   * Must run on the UI thread against the inflated root; every id listed must exist with the given
   * type or binding throws at that lookup.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'mTvOrderDate'", TextView.class);
    target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class);
    target.mIvAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'mIvAddressIcon'", ImageView.class);
    target.mTvAddrPersonName = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_name, "field 'mTvAddrPersonName'", TextView.class);
    target.mTvAddrPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_phone, "field 'mTvAddrPersonPhone'", TextView.class);
    target.mTvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'mTvAddressArea'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    target.mTvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_actual_pay, "field 'mTvActualPay'", TextView.class);
    target.mTvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'mTvPayType'", TextView.class);
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'mTvPoint'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mLlGoodsView = Utils.findRequiredViewAsType(source, R.id.ll_goods_view, "field 'mLlGoodsView'", LinearLayout.class);
    target.mLlOrderPromotion = Utils.findRequiredViewAsType(source, R.id.ll_order_promotion, "field 'mLlOrderPromotion'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call it; it may run only once per binding.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Thrown on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each bound field so the activity no longer holds the views after unbind.
    target.mTitlebar = null;
    target.mTvOrderNum = null;
    target.mTvOrderDate = null;
    target.mTvOrderStatus = null;
    target.mIvAddressIcon = null;
    target.mTvAddrPersonName = null;
    target.mTvAddrPersonPhone = null;
    target.mTvAddressArea = null;
    target.mTvOrderAmount = null;
    target.mTvActualPay = null;
    target.mTvPayType = null;
    target.mTvPoint = null;
    target.mTvCompanyName = null;
    target.mLlGoodsView = null;
    target.mLlOrderPromotion = null;

    // Cleared last so the check above catches any later call.
    this.target = null;
  }
}
