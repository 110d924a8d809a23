/*
 * Wires a goods-detail activity to its layout by finding each required view in the source view and
 * storing it in the activity's fields. Eight of these views get click listeners, and each listener
 * forwards the clicked view to the activity's single onViewClicked method. The views that carry
 * listeners are also kept here so that unbind can detach them. The constructor must run first;
 * unbind then clears every field it set, removes each listener and marks the binding as cleared. A
 * second call to unbind throws.
 */
package com.welnora.purchase.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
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
import com.welnora.purchase.widiget.custom.CustomLinearLayout;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.welnora.purchase.widiget.scrollview.SlideLayout;
import com.youth.banner.Banner;

/**
 * The type parameter lets the same binding fill the fields of GoodDetailActivity or any subclass
 * of it.
 */
public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind nulls it, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Each click target is kept in its own field because unbind must reach the view itself to remove
   * its listener, even where no field of the activity points to it.
   */
  private View prodectSubClickView;
  private View prodectAddClickView;
  private View goodsSalesClickView;
  private View orderSalesClickView;
  private View addCarClickView;
  private View buyNowClickView;
  private View collectClickView;
  private View shareClickView;

  /**
   * Must run on the UI thread, since it touches views and sets listeners on them.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted description names the field in that error.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mHomeBanner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'mHomeBanner'", Banner.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsSupplierName = Utils.findRequiredViewAsType(source, R.id.tv_goods_supplier_name, "field 'mTvGoodsSupplierName'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    // For clickable views, the view is found once and then cast with castView, so the field and
    // the listener refer to the same instance.
    View view = Utils.findRequiredView(source, R.id.iv_prodect_sub, "field 'mIvProdectSub' and method 'onViewClicked'");
    target.mIvProdectSub = Utils.castView(view, R.id.iv_prodect_sub, "field 'mIvProdectSub'", ImageView.class);
    prodectSubClickView = view;
    // The debouncing listener suppresses rapid repeat clicks. onViewClicked receives the view, so
    // it has to tell the eight sources apart by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtProdectNum = Utils.findRequiredViewAsType(source, R.id.et_prodect_num, "field 'mEtProdectNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_prodect_add, "field 'mIvProdectAdd' and method 'onViewClicked'");
    target.mIvProdectAdd = Utils.castView(view, R.id.iv_prodect_add, "field 'mIvProdectAdd'", ImageView.class);
    prodectAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGoodsStandardsList = Utils.findRequiredViewAsType(source, R.id.goods_standards_list, "field 'mGoodsStandardsList'", NoScrollGridView.class);
    target.mLlGoodsStrandards = Utils.findRequiredViewAsType(source, R.id.ll_goods_strandards, "field 'mLlGoodsStrandards'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_goods_sales, "field 'mRlGoodsSales' and method 'onViewClicked'");
    target.mRlGoodsSales = Utils.castView(view, R.id.rl_goods_sales, "field 'mRlGoodsSales'", RelativeLayout.class);
    goodsSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.rl_order_sales, "field 'mRlOrderSales' and method 'onViewClicked'");
    target.mRlOrderSales = Utils.castView(view, R.id.rl_order_sales, "field 'mRlOrderSales'", RelativeLayout.class);
    orderSalesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mGoodsSalesLayout = Utils.findRequiredViewAsType(source, R.id.goods_sales_layout, "field 'mGoodsSalesLayout'", LinearLayout.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", LinearLayout.class);
    target.mTvStockCount = Utils.findRequiredViewAsType(source, R.id.tv_stock_count, "field 'mTvStockCount'", TextView.class);
    target.mTvGoodsUnit = Utils.findRequiredViewAsType(source, R.id.tv_goods_unit, "field 'mTvGoodsUnit'", TextView.class);
    target.mTvPacketSpec = Utils.findRequiredViewAsType(source, R.id.tv_packet_spec, "field 'mTvPacketSpec'", TextView.class);
    target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTvGoodsBrand'", TextView.class);
    target.mRlCarModel = Utils.findRequiredViewAsType(source, R.id.rl_car_model, "field 'mRlCarModel'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type under that id is accepted.
    target.mLine1 = Utils.findRequiredView(source, R.id.line1, "field 'mLine1'");
    target.mTvShowDetailTip = Utils.findRequiredViewAsType(source, R.id.tv_show_detail_tip, "field 'mTvShowDetailTip'", TextView.class);
    target.mIvToTop = Utils.findRequiredViewAsType(source, R.id.iv_to_top, "field 'mIvToTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onViewClicked'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRlCollectlayout = Utils.findRequiredViewAsType(source, R.id.rl_collectlayout, "field 'mRlCollectlayout'", RelativeLayout.class);
    view =
        Utils.findRequiredView(source, R.id.tv_add_car, "field 'mTvAddCar' and method 'onViewClicked'");
    target.mTvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'mTvAddCar'", TextView.class);
    addCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'mTvBuyNow' and method 'onViewClicked'");
    target.mTvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'mTvBuyNow'", TextView.class);
    buyNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    target.mRootview = Utils.findRequiredViewAsType(source, R.id.rootview, "field 'mRootview'", CustomLinearLayout.class);
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slide_details_layout, "field 'mSlideDetailsLayout'", SlideLayout.class);
    target.mProdectWebview = Utils.findRequiredViewAsType(source, R.id.prodect_webview, "field 'mProdectWebview'", WebView.class);
    target.mIvDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'mIvDefaultImage'", ImageView.class);
    // This view is bound only for its click; no field on the activity receives it, which is why
    // shareClickView alone keeps hold of it.
    view = Utils.findRequiredView(source, R.id.rl_share_goods, "method 'onViewClicked'");
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind a once-only call: after the first call target is null, so a second
    // call throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to the inflated views, and any later use
    // of them through the activity will hit null.
    target.mTitlebar = null;
    target.mHomeBanner = null;
    target.mTvGoodsName = null;
    target.mTvGoodsSupplierName = null;
    target.mTvGoodsPrice = null;
    target.mIvProdectSub = null;
    target.mEtProdectNum = null;
    target.mIvProdectAdd = null;
    target.mGoodsStandardsList = null;
    target.mLlGoodsStrandards = null;
    target.mRlGoodsSales = null;
    target.mRlOrderSales = null;
    target.mGoodsSalesLayout = null;
    target.mContentLayout = null;
    target.mTvStockCount = null;
    target.mTvGoodsUnit = null;
    target.mTvPacketSpec = null;
    target.mTvGoodsBrand = null;
    target.mRlCarModel = null;
    target.mLine1 = null;
    target.mTvShowDetailTip = null;
    target.mIvToTop = null;
    target.mIvCollect = null;
    target.mRlCollectlayout = null;
    target.mTvAddCar = null;
    target.mTvBuyNow = null;
    target.mLlBottom = null;
    target.mRootview = null;
    target.mSlideDetailsLayout = null;
    target.mProdectWebview = null;
    target.mIvDefaultImage = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // view reference is dropped. Otherwise the view would keep the activity reachable.
    prodectSubClickView.setOnClickListener(null);
    prodectSubClickView = null;
    prodectAddClickView.setOnClickListener(null);
    prodectAddClickView = null;
    goodsSalesClickView.setOnClickListener(null);
    goodsSalesClickView = null;
    orderSalesClickView.setOnClickListener(null);
    orderSalesClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    addCarClickView.setOnClickListener(null);
    addCarClickView = null;
    buyNowClickView.setOnClickListener(null);
    buyNowClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;

    // Clearing the target last lets the guard above reject any later call.
    this.target = null;
  }
}
