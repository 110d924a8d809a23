/*
 * Binds each TicketListBean to a RecyclerView row through BaseQuickAdapter, filling the company
 * name, registered phone and address and exposing edit and delete as child clicks.
 */
package com.welnora.purchase.ui.ticket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * 发票列表适配器
 */
public class TicketListAdapter extends BaseQuickAdapter<TicketListBean, RBaseViewHolder> {

    public TicketListAdapter(int layoutResId, @Nullable List<TicketListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, TicketListBean item) {

        helper.setText(R.id.tv_company_name, StringUtils.isEmptyInit(item.getCompanyName()));
        helper.setText(R.id.tv_company_phone, StringUtils.isEmptyInit(item.getRegisterPhone()));
        helper.setText(R.id.tv_company_address, StringUtils.isEmptyInit(item.getRegisterAddress()));

        // Registering these ids sends taps on the edit and delete areas to the adapter's
        // item-child click listener, where the host tells them apart by view id.
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete);
    }
}
