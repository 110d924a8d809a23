/*
 * Shows each region as its name in one text view and registers that view for child clicks, which
 * is the id the region picker's tap handler switches on.
 */
package com.welnora.purchase.ui.address.adatper;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.address.region.RegionListBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class RegionListAdapter extends BaseQuickAdapter<RegionListBean, RBaseViewHolder> {

    public RegionListAdapter(int layoutResId, @Nullable List<RegionListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, RegionListBean item) {
        helper.setText(R.id.tv_ares, StringUtils.isEmptyInit(item.getRegionName()));
        helper.addOnClickListener(R.id.tv_ares);//点击选择地区下一级别
    }
}
