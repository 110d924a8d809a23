/*
 * Binds PointOrderConfirmActivity's annotated fields and its click handler to views found under a
 * given root. The constructor looks up each field's view by id. Each lookup passes a description
 * string that appears in the error if a required view is absent or has the wrong type. The two
 * clickable views, the address row and the pay button, both forward clicks to onViewClicked. Those
 * two views are also kept in fields so unbind can detach their listeners. unbind clears every
 * target field and may be called only once.
 */
package com.welnora.purchase.ui.pointshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class PointOrderConfirmActivity_ViewBinding<T extends PointOrderConfirmActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the address row's click listener.
   */
  private View view2131231203;

  /**
   * Kept only so unbind can remove the pay button's click listener.
   */
  private View view2131230810;

  @UiThread
  public PointOrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a Titlebar, so a layout lacking any bound id fails here
    // rather than later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    // Bound as a plain View, so no type check is made.
    target.mAddressLine1 = Utils.findRequiredView(source, R.id.address_line1, "field 'mAddressLine1'");
    target.mRlArrowRight = Utils.findRequiredViewAsType(source, R.id.rl_arrow_right, "field 'mRlArrowRight'", RelativeLayout.class);
    target.mIvAddressIcon = Utils.findRequiredViewAsType(source, R.id.iv_address_icon, "field 'mIvAddressIcon'", ImageView.class);
    target.mTvAddrPersonName = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_name, "field 'mTvAddrPersonName'", TextView.class);
    target.mTvAddrPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_addr_person_phone, "field 'mTvAddrPersonPhone'", TextView.class);
    target.mLlNamePhone = Utils.findRequiredViewAsType(source, R.id.ll_name_phone, "field 'mLlNamePhone'", LinearLayout.class);
    target.mTvAddressArea = Utils.findRequiredViewAsType(source, R.id.tv_address_area, "field 'mTvAddressArea'", TextView.class);
    target.mTvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'mTvAddressDetail'", TextView.class);
    target.mRlAddressDefault = Utils.findRequiredViewAsType(source, R.id.rl_address_default, "field 'mRlAddressDefault'", RelativeLayout.class);
    target.mTvAddressNull = Utils.findRequiredViewAsType(source, R.id.tv_address_null, "field 'mTvAddressNull'", TextView.class);
    target.mRlAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_address_layout, "field 'mRlAddressLayout'", RelativeLayout.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both.
    view = Utils.findRequiredView(source, R.id.rl_address_view, "field 'mRlAddressView' and method 'onViewClicked'");
    // The view already found above is type-checked and cast instead of being looked up again.
    target.mRlAddressView = Utils.castView(view, R.id.rl_address_view, "field 'mRlAddressView'", RelativeLayout.class);
    view2131231203 = view;
    // The debouncing listener suppresses rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAddressLine2 = Utils.findRequiredView(source, R.id.address_line2, "field 'mAddressLine2'");
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", RelativeLayout.class);
    // Debouncing on the pay button works alongside the activity's mCanSumbit check before a submit
    // is sent.
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'mBtnOrderPay' and method 'onViewClicked'");
    target.mBtnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'mBtnOrderPay'", Button.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTotalLabel = Utils.findRequiredViewAsType(source, R.id.total_label, "field 'mTotalLabel'", TextView.class);
    target.mTvPaySums = Utils.findRequiredViewAsType(source, R.id.tv_pay_sums, "field 'mTvPaySums'", TextView.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.total_layout, "field 'mTotalLayout'", LinearLayout.class);
    target.mFeeLabel = Utils.findRequiredViewAsType(source, R.id.fee_label, "field 'mFeeLabel'", TextView.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'mFee'", TextView.class);
    target.mLlIncludeFreight = Utils.findRequiredViewAsType(source, R.id.ll_include_freight, "field 'mLlIncludeFreight'", LinearLayout.class);
    target.mRlSumbit = Utils.findRequiredViewAsType(source, R.id.rl_sumbit, "field 'mRlSumbit'", RelativeLayout.class);
    // The field name differs from the id here, so this id is the one to change if the layout is
    // edited.
    target.mIvCreditsPayIcon = Utils.findRequiredViewAsType(source, R.id.iv_credits_pay_select, "field 'mIvCreditsPayIcon'", ImageView.class);
    target.mTvOrderGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_name, "field 'mTvOrderGoodsName'", TextView.class);
    target.mTvOrderItemNum = Utils.findRequiredViewAsType(source, R.id.tv_order_item_num, "field 'mTvOrderItemNum'", TextView.class);
    target.mTvCarGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_goods_price, "field 'mTvCarGoodsPrice'", TextView.class);
    target.mTvCarGoodsSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_car_goods_sale_price, "field 'mTvCarGoodsSalePrice'", TextView.class);
    target.mIvOrderImg = Utils.findRequiredViewAsType(source, R.id.iv_order_img, "field 'mIvOrderImg'", ImageView.class);
    target.mTvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_total, "field 'mTvGoodsTotal'", TextView.class);
    target.mEtLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'mEtLeaveMessage'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitlebar = null;
    target.mAddressLine1 = null;
    target.mRlArrowRight = null;
    target.mIvAddressIcon = null;
    target.mTvAddrPersonName = null;
    target.mTvAddrPersonPhone = null;
    target.mLlNamePhone = null;
    target.mTvAddressArea = null;
    target.mTvAddressDetail = null;
    target.mRlAddressDefault = null;
    target.mTvAddressNull = null;
    target.mRlAddressLayout = null;
    target.mRlAddressView = null;
    target.mAddressLine2 = null;
    target.mAddress = null;
    target.mBtnOrderPay = null;
    target.mTotalLabel = null;
    target.mTvPaySums = null;
    target.mTotalLayout = null;
    target.mFeeLabel = null;
    target.mFee = null;
    target.mLlIncludeFreight = null;
    target.mRlSumbit = null;
    target.mIvCreditsPayIcon = null;
    target.mTvOrderGoodsName = null;
    target.mTvOrderItemNum = null;
    target.mTvCarGoodsPrice = null;
    target.mTvCarGoodsSalePrice = null;
    target.mIvOrderImg = null;
    target.mTvGoodsTotal = null;
    target.mEtLeaveMessage = null;

    // Detaching the listeners drops the last references from these views back to the activity.
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;

    // Clearing target last also makes any later unbind call fail at the check above.
    this.target = null;
  }
}
