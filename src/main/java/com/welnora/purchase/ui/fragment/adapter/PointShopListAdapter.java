/*
 * Fills one row per points-shop item with its title, point cost, image and market price text. It
 * also registers the row's container as a child-click view, so taps reach the adapter's
 * item-child-click listener instead of being handled here.
 */
package com.welnora.purchase.ui.fragment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.pointshop.PointShopListBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class PointShopListAdapter extends BaseQuickAdapter<PointShopListBean, RBaseViewHolder> {
    public PointShopListAdapter(int layoutResId, List<PointShopListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder holder, PointShopListBean model) {

        holder.setText(R.id.tv_goods_name,model.getTitle());
        // The point value goes through StringUtils.isEmptyInitZero before display rather than
        // being shown raw.
        holder.setText(R.id.tv_goods_coin,StringUtils.isEmptyInitZero(model.getPoint()));
        holder.setHttpImage(R.id.iv_icon,model.getFileName(),R.drawable.image_loading);
        holder.setText(R.id.tv_market_price,"市场价："+model.getMarketPrice()+"元");
        // The tap is delivered through BaseQuickAdapter's child-click callback with this row's
        // position.
        holder.addOnClickListener(R.id.ll_point_shop);

    }

}
