/*
 * Connects PointGoodDetailActivity's annotated fields to the views of its layout and forwards
 * clicks to its onViewClicked method. The constructor looks up each field's view in the source
 * view tree; for the four clickable views it also keeps the view in a field of its own and
 * attaches a click listener. unbind reverses both steps and may run at most once, because it
 * clears the target reference at its end and checks that reference at its start.
 */
package com.welnora.purchase.ui.pointshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.youth.banner.Banner;

/**
 * 积分商品详情
 */
public class PointGoodDetailActivity_ViewBinding<T extends PointGoodDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This and the three fields below keep the clickable views independently of the target's fields,
   * so unbind can still remove their listeners after those fields are nulled.
   */
  private View viewLlCoinBuy;

  private View viewTvCreditPlus;

  private View viewEtCreditNumber;

  private View viewTvCreditMinus;

  @UiThread
  public PointGoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent from source or the
    // view has the wrong type, so a layout missing any of these ids fails at bind time rather than
    // later.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_coin, "field 'mTvGoodsPriceCoin'", TextView.class);
    target.mGoodsDetailLayout = Utils.findRequiredViewAsType(source, R.id.goods_detail_layout, "field 'mGoodsDetailLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mTvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'mTvStockCount'", TextView.class);
    target.mTvFreeShipping = Utils.findRequiredViewAsType(source, R.id.tv_free_shipping, "field 'mTvFreeShipping'", TextView.class);
    target.mTvShowDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_tip, "field 'mTvShowDetailTip'", TextView.class);
    target.mTvChangeGoods = Utils.findRequiredViewAsType(source, R.id.tv_change_goods, "field 'mTvChangeGoods'", TextView.class);
    // Clickable views are first fetched as plain views so that one reference can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_coin_buy, "field 'mLlCoinBuy' and method 'onViewClicked'");
    target.mLlCoinBuy = Utils.castView(view, R.id.ll_coin_buy, "field 'mLlCoinBuy'", LinearLayout.class);
    viewLlCoinBuy = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, then
    // passes the view to onViewClicked, which dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_plus, "field 'mTvCreditPlus' and method 'onViewClicked'");
    target.mTvCreditPlus = Utils.castView(view, R.id.tv_credit_plus, "field 'mTvCreditPlus'", TextView.class);
    viewTvCreditPlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The quantity field also gets a forwarding listener, even though onViewClicked takes no
    // action for its id.
    view = Utils.findRequiredView(source, R.id.et_credit_number, "field 'mEtCreditNumber' and method 'onViewClicked'");
    target.mEtCreditNumber = Utils.castView(view, R.id.et_credit_number, "field 'mEtCreditNumber'", EditText.class);
    viewEtCreditNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_credit_minus, "field 'mTvCreditMinus' and method 'onViewClicked'");
    target.mTvCreditMinus = Utils.castView(view, R.id.tv_credit_minus, "field 'mTvCreditMinus'", TextView.class);
    viewTvCreditMinus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlNumber = Utils.findRequiredViewAsType(source, R.id.rl_number, "field 'mRlNumber'", RelativeLayout.class);
    target.mTvPriceCoin = Utils.findRequiredViewAsType(source, R.id.tv_price_coin, "field 'mTvPriceCoin'", TextView.class);
    target.mLlGoodsPriceCoin = Utils.findRequiredViewAsType(source, R.id.ll_goods_price_coin, "field 'mLlGoodsPriceCoin'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the activity's references to its layout's views once the
    // bindings are cleared.
    target.mTitlebar = null;
    target.mHomeBanner = null;
    target.mTvGoodsName = null;
    target.mTvGoodsPriceCoin = null;
    target.mGoodsDetailLayout = null;
    target.mContentLayout = null;
    target.mTvStockCount = null;
    target.mTvFreeShipping = null;
    target.mTvShowDetailTip = null;
    target.mTvChangeGoods = null;
    target.mLlCoinBuy = null;
    target.mTvCreditPlus = null;
    target.mEtCreditNumber = null;
    target.mTvCreditMinus = null;
    target.mRlNumber = null;
    target.mTvPriceCoin = null;
    target.mLlGoodsPriceCoin = null;
    target.mLlBottom = null;

    // Each listener captures target, so removing them keeps the views from holding on to the
    // activity after unbinding.
    viewLlCoinBuy.setOnClickListener(null);
    viewLlCoinBuy = null;
    viewTvCreditPlus.setOnClickListener(null);
    viewTvCreditPlus = null;
    viewEtCreditNumber.setOnClickListener(null);
    viewEtCreditNumber = null;
    viewTvCreditMinus.setOnClickListener(null);
    viewTvCreditMinus = null;

    // Cleared last so the guard at the top throws on any later call.
    this.target = null;
  }
}
