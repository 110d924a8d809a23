/*
 * Binds the order-confirm screen's views onto the fields of an OrderConfirmActivity and routes
 * taps on five of them to that activity's single onViewClicked method. The constructor does all
 * lookups at once against the inflated root, so every listed id must exist in the layout with the
 * stated type, or binding fails at the first lookup that does not match. Five clickable views are
 * also kept in this object's own fields. unbind can then detach their listeners after it has
 * nulled the activity's fields. unbind may be called once only.
 */
package com.welnora.purchase.ui.order;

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
import com.welnora.purchase.widiget.NonScrollListView;
import com.welnora.purchase.widiget.Titlebar;

/**
 * @annotation 订单确认
 */
public class OrderConfirmActivity_ViewBinding<T extends OrderConfirmActivity> implements Unbinder {
  /**
   * The activity being bound; stays set until unbind, and null afterwards is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Each of these five fields holds a view that has a click listener, independent of the
   * activity's field, so unbind can still reach the view to remove its listener after the
   * activity's field is nulled.
   */
  private View viewOrderPay;

  private View viewAddress;

  private View viewSelectTicket;

  private View viewSelectCredit;

  private View viewSelectFund;

  /**
   * Must run on the UI thread with the root view of the activity's layout; target is final because
   * the anonymous listeners below capture it.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws rather than returning null, and the quoted field name is what
    // appears in that error, so it should match the field it fills.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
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
    // Clickable views are looked up untyped first, because the same view is both stored and given
    // a listener; the message names both uses so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.rl_address_view, "field 'mRlAddressView' and method 'onViewClicked'");
    target.mRlAddressView = Utils.castView(view, R.id.rl_address_view, "field 'mRlAddressView'", RelativeLayout.class);
    // Remembered here so unbind can clear the listener set just below.
    viewAddress = view;
    // A debouncing listener, so a rapid double tap is not delivered to the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same activity method with the tapped view, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    target.mTvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'mTvPayTotal'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLlPayType'", LinearLayout.class);
    target.mEtLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'mEtLeaveMessage'", EditText.class);
    // The pay button follows the same pattern as the address row: stored, typed as Button,
    // remembered for unbind and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_order_pay, "field 'mBtnOrderPay' and method 'onViewClicked'");
    target.mBtnOrderPay = Utils.castView(view, R.id.btn_order_pay, "field 'mBtnOrderPay'", Button.class);
    viewOrderPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ticket, credit and fund selector icons are each wired the same way as the pay button.
    view = Utils.findRequiredView(source, R.id.iv_select_ticket, "field 'mIvSelectTicket' and method 'onViewClicked'");
    target.mIvSelectTicket = Utils.castView(view, R.id.iv_select_ticket, "field 'mIvSelectTicket'", ImageView.class);
    viewSelectTicket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_credit, "field 'mIvSelectCredit' and method 'onViewClicked'");
    target.mIvSelectCredit = Utils.castView(view, R.id.iv_select_credit, "field 'mIvSelectCredit'", ImageView.class);
    viewSelectCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSlvTicket = Utils.findRequiredViewAsType(source, R.id.slv_ticket, "field 'mSlvTicket'", NonScrollListView.class);
    target.mLvTicketList = Utils.findRequiredViewAsType(source, R.id.lv_ticket_list, "field 'mLvTicketList'", LinearLayout.class);
    target.mTvCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_credit_amount, "field 'mTvCreditAmount'", TextView.class);
    target.mEtUseCredit = Utils.findRequiredViewAsType(source, R.id.et_use_credit, "field 'mEtUseCredit'", EditText.class);
    target.mRlUseCredit = Utils.findRequiredViewAsType(source, R.id.rl_use_credit, "field 'mRlUseCredit'", RelativeLayout.class);
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
    target.mTvCreditFund = Utils.findRequiredViewAsType(source, R.id.tv_credit_fund, "field 'mTvCreditFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_fund, "field 'mIvSelectFund' and method 'onViewClicked'");
    target.mIvSelectFund = Utils.castView(view, R.id.iv_select_fund, "field 'mIvSelectFund'", ImageView.class);
    viewSelectFund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlCreditFund = Utils.findRequiredViewAsType(source, R.id.rl_credit_fund, "field 'mRlCreditFund'", RelativeLayout.class);
    target.mEtUseFund = Utils.findRequiredViewAsType(source, R.id.et_use_fund, "field 'mEtUseFund'", EditText.class);
    target.mRlUseFund = Utils.findRequiredViewAsType(source, R.id.rl_use_fund, "field 'mRlUseFund'", RelativeLayout.class);
    target.mLlOrderView = Utils.findRequiredViewAsType(source, R.id.ll_order_view, "field 'mLlOrderView'", LinearLayout.class);
  }

  /**
   * Subclasses that override this must call it; a second call throws instead of silently doing
   * nothing.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Reading the field into a local first lets the rest of the method work after this.target is
    // cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's hold on the view tree, so code in the
    // activity that touches these fields after unbind will get null.
    target.mTitlebar = null;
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
    target.mTvPayTotal = null;
    target.mLlPayType = null;
    target.mEtLeaveMessage = null;
    target.mBtnOrderPay = null;
    target.mIvSelectTicket = null;
    target.mIvSelectCredit = null;
    target.mSlvTicket = null;
    target.mLvTicketList = null;
    target.mTvCreditAmount = null;
    target.mEtUseCredit = null;
    target.mRlUseCredit = null;
    target.mLlRoot = null;
    target.mTvCreditFund = null;
    target.mIvSelectFund = null;
    target.mRlCreditFund = null;
    target.mEtUseFund = null;
    target.mRlUseFund = null;
    target.mLlOrderView = null;

    // The listeners are anonymous classes holding the activity, so removing them breaks the path
    // from a still-living view back to the activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewOrderPay.setOnClickListener(null);
    viewOrderPay = null;
    viewSelectTicket.setOnClickListener(null);
    viewSelectTicket = null;
    viewSelectCredit.setOnClickListener(null);
    viewSelectCredit = null;
    viewSelectFund.setOnClickListener(null);
    viewSelectFund = null;

    // Cleared last so a second unbind fails at the null check above, not partway through.
    this.target = null;
  }
}
