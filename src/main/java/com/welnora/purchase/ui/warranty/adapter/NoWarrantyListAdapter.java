/*
 * Fills each row of a no-warranty list with brand title, goods model, handling status, reason,
 * application date and handling date. It also registers the detail view, so taps on it reach the
 * adapter's child-click listener with the row position. The item list itself is kept by the
 * BaseQuickAdapter base class.
 */
package com.welnora.purchase.ui.warranty.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;

import java.util.List;

public class NoWarrantyListAdapter extends BaseQuickAdapter<NoWarrantyListRsp.DataBean.ListsBean,RBaseViewHolder>{

    public NoWarrantyListAdapter(int layoutResId, List<NoWarrantyListRsp.DataBean.ListsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The brand text is cleared when the item has no brand. All other fields are set on every
     * bind.
     */
    @Override
    protected void convert(RBaseViewHolder helper, NoWarrantyListRsp.DataBean.ListsBean item) {
        //商品品牌
        NoWarrantyListRsp.DataBean.ListsBean.BrandBean brand = item.getBrand();
        // Rows are recycled, so both branches write the brand text; skipping the else branch would
        // leave a previous item's brand showing.
        if (brand != null) {
            // StringBuffer.append turns a null title into the text "null", so a brand whose title
            // is missing shows that word rather than an empty field.
            helper.setText(R.id.tv_goods_brand,
                    new StringBuffer()
                            .append( brand.getTitle())
                            .toString());
        } else {
            helper.setText(R.id.tv_goods_brand, "");
        }

        //商品型号
        helper.setText(R.id.tv_goods_model, item.getGoodsModel());
        //处理状态
        helper.setText(R.id.tv_deal_status, item.getHandled());
        //质保原因
        helper.setText(R.id.tv_warranty_reason,item.getReason());
        //申请日期
        helper.setText(R.id.tv_refund_date, item.getCreatedAt());
        //处理日期
        helper.setText(R.id.tv_deal_date, item.getHandledAt());
        //查看详情
        helper.addOnClickListener(R.id.tv_show_detail);
    }
}
