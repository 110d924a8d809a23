/*
 * Binds goods rows for a BaseQuickAdapter list: name, price or an out-of-stock text, image, an
 * optional minimum order note and the supplier name. Taps on the row and on the add-to-cart button
 * are registered as child clicks, so the owner tells them apart by view id in its item child click
 * listener.
 */
package com.welnora.purchase.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.good.GoodsListBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<GoodsListBean, RBaseViewHolder> {

    public GoodsListAdapter(int layoutResId, List<GoodsListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder holder, GoodsListBean item) {
        holder.setText(R.id.tv_goods_name, StringUtils.isEmptyInit(item.getTitle()));
        // The out-of-stock text is shown only when the price counts as empty and sku is 0; a
        // missing price with sku 3 still shows the price label with StringUtils.isEmptyInitZero's
        // output.
        String price = StringUtils.isPriceNull(item.getGoodsPrice()) && item.getSku() == 0?
                "暂无库存" : "价格：¥" + StringUtils.isEmptyInitZero(item.getGoodsPrice());
        holder.setText(R.id.tv_goods_price, price);
        holder.setHttpImage(R.id.iv_goods_image, item.getFileName());
        // The note is hidden on each bind so a recycled row does not keep an earlier item's note;
        // it is shown only above 1, e.g. 5 gives "（最小起订量5）".
        holder.setGone(R.id.tv_goods_least_number, false);
        if (item.getLeastOrderNumber() > 1) {
            holder.setText(R.id.tv_goods_least_number, "（最小起订量" + item.getLeastOrderNumber() + "）");
            holder.setGone(R.id.tv_goods_least_number, true);
        }
        holder.setText(R.id.tv_supplier_name, StringUtils.isEmptyInit(item.getSupplierName()));
        holder.addOnClickListener(R.id.rl_good_item);
        holder.addOnClickListener(R.id.btn_add_to_cart);
    }

}
