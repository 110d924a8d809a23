/*
 * Binds each points log entry to one list row, writing its order number, creation time,
 * description and points value into the row's text views whenever the adapter's base class fills
 * or recycles a row.
 */
package com.welnora.purchase.ui.point.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.point.PointLogListBean;

import java.util.List;

/**
 * 积分明细列表
 */

public class PointLogListAdapter extends BaseQuickAdapter<PointLogListBean, RBaseViewHolder> {
    public PointLogListAdapter(int layoutResId, List<PointLogListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder holder, PointLogListBean bean) {
        holder.setText(R.id.tv_order_no,bean.getOrderNo());
        holder.setText(R.id.tv_create_time,bean.getCreateAt());
        holder.setText(R.id.tv_point_description,bean.getDescription());
        // Concatenating with an empty string turns the points value into a string before it is
        // shown.
        holder.setText(R.id.tv_point,""+bean.getPoint());
    }
}
