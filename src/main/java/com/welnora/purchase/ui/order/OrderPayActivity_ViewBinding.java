/*
 * Binds the payment screen's views to the activity fields by id, and routes taps on the pay button
 * to onViewClicked. Each lookup fails if the view is absent or of another type. The button view is
 * kept in btnPayNowView so that unbind can detach its listener. unbind nulls every field and
 * target, so a second call throws IllegalStateException.
 */
package com.welnora.purchase.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;

public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener set on it.
   */
  private View btnPayNowView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'mTvOrderSn'", TextView.class);
    target.mTvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'mTvOrderPayType'", TextView.class);
    target.mIvPayType = Utils.findRequiredViewAsType(source, R.id.iv_pay_type, "field 'mIvPayType'", ImageView.class);
    target.mTvOrderPayprice = Utils.findRequiredViewAsType(source, R.id.tv_order_payprice, "field 'mTvOrderPayprice'", TextView.class);
    target.mTvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'mTvOrderAmount'", TextView.class);
    View view;
    // Looked up once as a plain View, then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_pay_now, "field 'mBtnPayNow' and method 'onViewClicked'");
    target.mBtnPayNow = Utils.castView(view, R.id.btn_pay_now, "field 'mBtnPayNow'", Button.class);
    btnPayNowView = view;
    // The debouncing listener ignores a second tap that arrives too soon after the first, so a
    // quick double tap does not call getOrderPayment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvOrderSn = null;
    target.mTvOrderPayType = null;
    target.mIvPayType = null;
    target.mTvOrderPayprice = null;
    target.mTvOrderAmount = null;
    target.mBtnPayNow = null;

    // Removing the listener drops the reference to target that the anonymous listener captured.
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;

    this.target = null;
  }
}
