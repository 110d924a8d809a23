/*
 * Binds NoWarrantyDetailActivity's @BindView fields to the views under a given root and later
 * clears them. The constructor looks up each view by id, casts it to the field's type and assigns
 * it on the target. unbind sets each of those fields and the stored target back to null, and a
 * second unbind throws.
 */
package com.welnora.purchase.ui.warranty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.NoScrollGridView;

public class NoWarrantyDetailActivity_ViewBinding<T extends NoWarrantyDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NoWarrantyDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name only serves the error raised when the id is missing or the view has
    // another type.
    target.mTitlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitlebar'", Titlebar.class);
    target.mTvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'mTvGoodsBrand'", TextView.class);
    target.mTvGoodsModel = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'mTvGoodsModel'", TextView.class);
    target.mTvWarrantyStatus = Utils.findRequiredViewAsType(source, R.id.tv_warranty_status, "field 'mTvWarrantyStatus'", TextView.class);
    target.mTvWarrantyReason = Utils.findRequiredViewAsType(source, R.id.tv_warranty_reason, "field 'mTvWarrantyReason'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvDealTime = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'mTvDealTime'", TextView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", NoScrollGridView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitlebar = null;
    target.mTvGoodsBrand = null;
    target.mTvGoodsModel = null;
    target.mTvWarrantyStatus = null;
    target.mTvWarrantyReason = null;
    target.mTvCreateTime = null;
    target.mTvDealTime = null;
    target.mGvImage = null;

    // Dropping the target last releases the activity reference once all its view fields are
    // cleared.
    this.target = null;
  }
}
