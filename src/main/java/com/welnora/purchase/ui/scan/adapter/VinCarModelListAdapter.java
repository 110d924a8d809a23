/*
 * Renders each VIN-matched car model as one row whose tv_model text is the model's car info. That
 * text view is also registered for child clicks, so the screen's OnItemChildClickListener receives
 * taps on it.
 */
package com.welnora.purchase.ui.scan.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.scan.VinSearchRsp;

import java.util.List;

public class VinCarModelListAdapter extends BaseQuickAdapter<VinSearchRsp.DataBean.CarlistBean, RBaseViewHolder> {

  public VinCarModelListAdapter(int layoutResId,
      @Nullable List<VinSearchRsp.DataBean.CarlistBean> data) {
    super(layoutResId, data);
  }

  @Override protected void convert(RBaseViewHolder holder, VinSearchRsp.DataBean.CarlistBean item) {
    holder.setText(R.id.tv_model, item.getCarinfo());
    holder.addOnClickListener(R.id.tv_model);
  }
}
