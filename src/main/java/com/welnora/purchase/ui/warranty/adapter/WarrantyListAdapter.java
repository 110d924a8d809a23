/*
 * Fills each row of a warranty list with its code, car licence, handling status and submission
 * time. A request-again action is shown only when the record's apply flag is 1. Taps on the detail
 * and request-again views go to the adapter's child-click listener.
 */
package com.welnora.purchase.ui.warranty.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class WarrantyListAdapter extends BaseQuickAdapter<WarrantyListRsp.DataBean.ListsBean, RBaseViewHolder> {

    public WarrantyListAdapter(int layoutResId, List<WarrantyListRsp.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, WarrantyListRsp.DataBean.ListsBean item) {
        //质保码
        helper.setText(R.id.tv_warranty_num, StringUtils.isEmptyInit(item.getQrcode()));
        //车牌号
        helper.setText(R.id.tv_car_no, item.getCarLicense());
        //处理状态
        helper.setText(R.id.tv_deal_status, item.getIsHandled());
        //申请时间
        helper.setText(R.id.tv_commit_time, item.getCreatedAt());
        //再次申请
        helper.setGone(R.id.tv_request_again, false);
        // setGone's second argument means visible, so the unconditional false above hides the
        // action and this shows it only for a flag of 1; any other value, such as 0 or 2, leaves
        // it hidden, and the reset keeps a recycled row from showing it for the wrong record.
        if (item.getIsApply() == 1) {
            helper.setGone(R.id.tv_request_again, true);
        }

        //查看详情
        helper.addOnClickListener(R.id.tv_show_detail);
        // Registered even when the action is hidden; a gone view cannot be tapped, so no click
        // arrives for those rows.
        helper.addOnClickListener(R.id.tv_request_again);
    }
}
