/*
 * Looks up the warranty detail screen's views by id in a source view and assigns them to a
 * WarrantyDetailActivity's fields; unbind clears those fields again. No click handlers are
 * attached here, so binding and unbinding only touch field references.
 */
package com.welnora.purchase.ui.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.NonScrollListView;
import com.welnora.purchase.widiget.Titlebar;

public class WarrantyDetailActivity_ViewBinding<T extends WarrantyDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WarrantyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is absent or the view is of
    // another type, so the layout must contain all nine ids.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvWarrantyNum = Utils.findRequiredViewAsType(source, R.id.tv_warranty_num, "field 'mTvWarrantyNum'", TextView.class);
    target.mTvWarrantyDate = Utils.findRequiredViewAsType(source, R.id.tv_warranty_date, "field 'mTvWarrantyDate'", TextView.class);
    target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTvGoodsBrand'", TextView.class);
    target.mTvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'mTvGoodsModel'", TextView.class);
    target.mTvCarNo = Utils.findRequiredViewAsType(source, R.id.tv_car_no, "field 'mTvCarNo'", TextView.class);
    target.mTvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'mTvVin'", TextView.class);
    target.mTvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'mTvCarModel'", TextView.class);
    target.mLvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'mLvList'", NonScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvWarrantyNum = null;
    target.mTvWarrantyDate = null;
    target.mTvGoodsBrand = null;
    target.mTvGoodsModel = null;
    target.mTvCarNo = null;
    target.mTvVin = null;
    target.mTvCarModel = null;
    target.mLvList = null;

    // Dropping target is what lets a repeated unbind be detected.
    this.target = null;
  }
}
