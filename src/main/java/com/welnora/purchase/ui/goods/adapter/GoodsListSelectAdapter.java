/*
 * Binds each filter option's name into a BaseQuickAdapter row and registers the text view as a
 * child click target.
 */
package com.welnora.purchase.ui.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class GoodsListSelectAdapter extends BaseQuickAdapter<GoodListFilterBean, RBaseViewHolder>{

    public GoodsListSelectAdapter(int layoutResId, List<GoodListFilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, GoodListFilterBean item) {
        helper.setText(R.id.tv_filter_text, StringUtils.isEmptyInit(item.getFilterName()));
        // The text itself is the click target, so the owner's item child click listener handles
        // the selection.
        helper.addOnClickListener(R.id.tv_filter_text);
    }

}
