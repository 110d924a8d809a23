/*
 * Fills an address row with the recipient, phone and full address, each passed through
 * StringUtils.isEmptyInit, plus a default-address marker. It registers clicks on four child views
 * so the item-child click listener receives them and can tell them apart by view id.
 */
package com.welnora.purchase.ui.address.adatper;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class AddressListAdapter extends BaseQuickAdapter<AddressListBean, RBaseViewHolder> {

    public AddressListAdapter(int layoutResId, @Nullable List<AddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, AddressListBean item) {
        helper.setText(R.id.tv_user_name, StringUtils.isEmptyInit(item.getRecipient()));
        helper.setText(R.id.tv_user_phone, StringUtils.isEmptyInit(item.getRecipientMobile()));
        helper.setText(R.id.tv_address, StringUtils.isEmptyInit(item.getFullAddress()));

        String mDefaultStr = "";
        // Only isDefault equal to 1 counts as default and shows the selected circle with 默认地址. Any
        // other value shows the plain circle and the 设为默认 prompt.
        if (item.getIsDefault() == 1) {
            helper.setImageResource(R.id.iv_default_address, R.drawable.ic_circle_select_pressed);
            mDefaultStr = "默认地址";
        } else {
            helper.setImageResource(R.id.iv_default_address, R.drawable.ic_circle_select_normal);
            mDefaultStr = "设为默认";
        }
        helper.setText(R.id.tv_default_address, mDefaultStr);

        helper.addOnClickListener(R.id.ll_address);//点击地址
        helper.addOnClickListener(R.id.rl_default_address);//点击设为默认
        helper.addOnClickListener(R.id.ll_edit);//点击编辑
        helper.addOnClickListener(R.id.ll_delete);//点击删除
    }
}
