/*
 * Renders each points shop order as one list row: a header with order number and date, a status
 * label from OrderUtils, the total points, a status-dependent pair of action buttons and one
 * inflated sub-view per ordered goods item. The four action buttons are registered as child click
 * targets, so taps on them reach whatever listener is set on the adapter rather than being handled
 * here.
 */
package com.welnora.purchase.ui.point.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.point.PointOrderListBean;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.utils.order.OrderUtils;

import java.util.List;

/**
 * 积分商城订单列表
 */

public class PointOrderListAdapter extends BaseQuickAdapter<PointOrderListBean, RBaseViewHolder> {

    public PointOrderListAdapter(int layoutResId, List<PointOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper,
                           PointOrderListBean bean) {

        helper.setText(R.id.tv_order_num, "订单编号：" + bean.getOrderNo());
        helper.setText(R.id.tv_order_date, "下单时间：" + bean.getCreatedAt());
        helper.setText(R.id.tv_order_status, OrderUtils.getOrderStatusStr(bean.getOrderStatus()));
        helper.setText(R.id.tv_total_point, ""+bean.getPoint());

        // Each button is first hidden and then shown only for matching statuses, because a
        // recycled row keeps the visibility it had for its previous order; status 1 or 2 shows
        // cancel, status 3 shows commit.
        helper.setGone(R.id.btn_order_cancel, false);
        if (bean.getOrderStatus() == 1 || bean.getOrderStatus() == 2) {
            helper.setGone(R.id.btn_order_cancel, true);
        }
        helper.setGone(R.id.btn_order_commit,false);
        if(bean.getOrderStatus() == 3){
            helper.setGone(R.id.btn_order_commit,true);
        }

        LinearLayout linearLayout = helper.getView(R.id.ll_goods_list);
        // Clearing is required because a recycled row still holds the goods views of the order it
        // showed before; without it, an order with 2 goods drawn into a row that last showed 3
        // would display 5 items.
        linearLayout.removeAllViews();
        List<PointOrderListBean.OrderGoodsBean> goodsList = bean.getOrderGoods();
        if (goodsList.size() > 0) {
            for (int i = 0; i < goodsList.size(); i++) {
                PointOrderListBean.OrderGoodsBean goodsBean = goodsList.get(i);
                // Inflated with a null parent and then added to the container without explicit
                // params, so each goods view receives the LinearLayout's default layout params.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_point_order_goods, null);
                TextView goodsName = view.findViewById(R.id.tv_good_name);
                TextView goodsCount = view.findViewById(R.id.tv_good_quantity);
                ImageView ivCartGoodsImage = view.findViewById(R.id.iv_goods_image);
                ImageUtils.showImage(ivCartGoodsImage, goodsBean.getDefaultImg());
                goodsName.setText(StringUtils.isEmptyInit(goodsBean.getGoodsTitle()));
                goodsCount.setText("X" + goodsBean.getGoodsQuantity());
                linearLayout.addView(view);
            }
        }

        // Registering these ids routes taps on the four buttons to the adapter's item-child click
        // listener.
        helper.addOnClickListener(R.id.btn_order_detail);
        helper.addOnClickListener(R.id.btn_order_cancel);
        helper.addOnClickListener(R.id.btn_order_pay);
        helper.addOnClickListener(R.id.btn_order_commit);
    }
}
