/*
 * Shows the goods title of each model entry in its row and makes that title text the tap target,
 * reported through the adapter's child-click listener.
 */
package com.welnora.purchase.ui.warranty.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class WarrantyGoodModelListAdapter extends BaseQuickAdapter<WarrantyGoodModelRsp.DataBean.GoodsBeanX,RBaseViewHolder>{

    public WarrantyGoodModelListAdapter(int layoutResId, List<WarrantyGoodModelRsp.DataBean.GoodsBeanX> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, WarrantyGoodModelRsp.DataBean.GoodsBeanX item) {
        WarrantyGoodModelRsp.DataBean.GoodsBeanX.GoodsBean goods = item.getGoods();
        // An entry without goods writes an empty string rather than skipping, so a recycled row
        // never keeps an earlier entry's title.
        if (goods != null) {
            helper.setText(R.id.tv_good_model, StringUtils.isEmptyInit(goods.getTitle()));
        } else {
            helper.setText(R.id.tv_good_model, "");
        }
        // Registered on every bind, whether or not the entry had goods, so empty rows are tappable
        // too.
        helper.addOnClickListener(R.id.tv_good_model);
    }
}
