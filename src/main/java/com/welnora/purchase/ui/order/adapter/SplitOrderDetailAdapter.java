/*
 * Binds split-order entries into list rows through BaseQuickAdapter. Each row shows the order
 * header, shows the invoice and logistics buttons when their ids are positive, and adds one
 * inflated goods row per item inside a LinearLayout. Button clicks are registered as item-child
 * clicks, so the screen using the adapter decides what detail, invoice and logistics do.
 */
package com.welnora.purchase.ui.order.adapter;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.utils.order.OrderUtils;

import java.util.List;

/**
 * 拆分单订单列表adapter
 */
public class SplitOrderDetailAdapter extends BaseQuickAdapter<NoCheckOrderListBean, RBaseViewHolder> {

    public SplitOrderDetailAdapter(int layoutResId, @Nullable List<NoCheckOrderListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row. Views are recycled, so buttons are hidden first and then shown
     * again only if the positive-id checks pass; an express id of 5 shows logistics, 0 keeps it
     * hidden.
     */
    @Override
    protected void convert(RBaseViewHolder helper, NoCheckOrderListBean item) {
        //订单号
        helper.setText(R.id.tv_order_num, "采购单号：" + StringUtils.isEmptyInit(item.getOrderNo()));

        //下单时间
        helper.setText(R.id.tv_order_date, "下单时间：" + StringUtils.isEmptyInit(item.getCreatedAt()));
        //订单状态
        helper.setText(R.id.tv_order_status, OrderUtils.getOrderStatusStr(item.getOrderStatus()));
        //实付金额
        helper.setText(R.id.tv_order_total, StringUtils.isEmptyInitZero(item.getPayAmount()));

        // The shared row layout shows 付款信息 by default; this screen doesn't handle it.
        helper.setGone(R.id.btn_pay_info, false);
        helper.setGone(R.id.btn_ticket_info, false);
        if (item.getOrderInvoiceId() > 0) {
            helper.setGone(R.id.btn_ticket_info, true);
        }
        helper.setGone(R.id.btn_logistics_info, false);
        if (item.getOrderExpressId() > 0) {
            helper.setGone(R.id.btn_logistics_info, true);
        }
        //商品list
        List<NoCheckOrderListBean.OrderGoodsBean> goods = item.getOrderGoods();

        LinearLayout llShowGoods = helper.getView(R.id.ll_goods_list);
        // Drops goods rows left from the previous order bound to this view; a null or empty goods
        // list leaves the container empty.
        llShowGoods.removeAllViews();
        if (!ListUtils.isEmpty(goods)) {
            // Each good gets its own row with image, title, quantity as "X" plus the count, and a
            // ¥-prefixed unit price. Rows are appended in list order.
            for (int i = 0; i < goods.size(); i++) {
                NoCheckOrderListBean.OrderGoodsBean childItem = goods.get(i);

                View goodsView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_order_goods, null);
                TextView tvGoodName = goodsView.findViewById(R.id.tv_good_name);
                TextView tvGoodQuantity = goodsView.findViewById(R.id.tv_good_quantity);
                TextView tvGoodPrice = goodsView.findViewById(R.id.tv_good_price);

                ImageView ivGoodImage = goodsView.findViewById(R.id.iv_goods_image);
                ImageUtils.showImage(ivGoodImage, childItem.getDefaultImg());

                //商品名称
                tvGoodName.setText(StringUtils.isEmptyInit(childItem.getGoodsTitle()));
                //商品数量
                tvGoodQuantity.setText("X" + childItem.getGoodsQuantity());

                //商品价格
                tvGoodPrice.setText("¥" + StringUtils.isEmptyInitZero(childItem.getPayUnitPrice()));

                llShowGoods.addView(goodsView);
            }
        }

        //订单详情
        helper.addOnClickListener(R.id.btn_show_order_detail);
        //购票凭証
        helper.addOnClickListener(R.id.btn_ticket_info);
        //物流信息
        helper.addOnClickListener(R.id.btn_logistics_info);
    }
}
