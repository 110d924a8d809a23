/*
 * Binds purchase orders into list rows through BaseQuickAdapter. Each order row shows its header
 * fields and then either its goods, built as inflated rows inside a LinearLayout, or, when it has
 * no goods, one inflated block per child order, each with its own goods and buttons. Top-level
 * buttons are registered with the library as item-child clicks, so whoever listens on the adapter
 * handles them. Child-order buttons are wired here instead: detail, invoice and logistics open
 * activities with the child order number under "orderNo", and confirm is forwarded to the
 * OrderChildListener set through setOrderChildListener.
 */
package com.welnora.purchase.ui.order.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.RBaseViewHolder;
import com.welnora.purchase.model.order.ChildOrderNoBean;
import com.welnora.purchase.model.order.OrderGoodsBean;
import com.welnora.purchase.model.order.OrderListBean;
import com.welnora.purchase.ui.logistics.LogisticsDetailActivity;
import com.welnora.purchase.ui.order.InvoiceDetailActivity;
import com.welnora.purchase.ui.order.OrderDetailActivity;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.utils.order.OrderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表adapter
 */
public class OrderListAdapter extends BaseQuickAdapter<OrderListBean, RBaseViewHolder> {

    /**
     * 子订单列表监听
     */
    private OrderChildListener mOrderChildListener;

    /**
     * The layout must contain every view id that convert looks up, since each binding sets text or
     * visibility on them.
     */
    public OrderListAdapter(int layoutResId, @Nullable List<OrderListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Called for each row as it is bound. Rows are recycled, so every button and section is first
     * hidden and then shown only when the current order qualifies, and nothing visible from a
     * previous order carries over.
     */
    @Override
    protected void convert(RBaseViewHolder helper, OrderListBean item) {
        //订单号
        helper.setText(R.id.tv_order_num, "采购单号：" + StringUtils.isEmptyInit(item.getOrderNo()));

        //下单时间
        helper.setText(R.id.tv_order_date, "下单时间：" + StringUtils.isEmptyInit(item.getCreatedAt()));
        //订单状态
        helper.setText(R.id.tv_order_status, OrderUtils.getOrderStatusStr(item.getOrderStatus()));
        //实付金额
        helper.setText(R.id.tv_order_total, "¥" + StringUtils.isEmptyInitZero(item.getPayAmount()));

        // Both invoice buttons, the one in the goods bar and the one in the split-order bar,
        // follow one rule: they are shown only for a positive invoice id. An invoice id of 12
        // shows both, while 0 or a negative id hides both.
        helper.setGone(R.id.btn_split_order_ticket_info, false);
        helper.setGone(R.id.btn_ticket_info, false);
        if (item.getOrderInvoiceId() > 0) {
            helper.setGone(R.id.btn_ticket_info, true);
            helper.setGone(R.id.btn_split_order_ticket_info, true);
        }
        // Same rule for the two logistics buttons, keyed on the express id instead.
        helper.setGone(R.id.btn_logistics_info, false);
        helper.setGone(R.id.btn_split_order_logistics_info, false);
        if (item.getOrderExpressId() > 0) {
            helper.setGone(R.id.btn_logistics_info, true);
            helper.setGone(R.id.btn_split_order_logistics_info, true);
        }
        //商品list
        List<OrderGoodsBean> goods = item.getOrderGoods();

        LinearLayout llShowGoods = helper.getView(R.id.ll_goods_list);
        // Clears goods or child-order views added when this recycled row showed another order;
        // without it they would pile up on every rebind.
        llShowGoods.removeAllViews();

        // Total, top button bar and status start hidden and appear only in the goods branch, so an
        // order shown through its child orders has no status or total of its own.
        helper.setGone(R.id.ll_order_total, false);
        helper.setGone(R.id.ll_btn, false);
        helper.setGone(R.id.tv_order_status, false);

        // The split-order bar starts hidden and only the no-goods branch shows it, so exactly one
        // of the two button bars is visible after binding.
        helper.setGone(R.id.ll_split_order_btn, false);

        if (!ListUtils.isEmpty(goods)) {
            //显示商品信息以及按钮信息

            helper.setGone(R.id.btn_commit, false);
            // The confirm button is shown only for status code 3; every other status leaves it
            // hidden.
            if (item.getOrderStatus() == 3) {
                helper.setGone(R.id.btn_commit, true);//显示确认订单按钮
            }

            helper.setGone(R.id.ll_order_total, true);
            helper.setGone(R.id.tv_order_status, true);
            helper.setGone(R.id.ll_btn, true);

            showOrderGoods(llShowGoods, goods);
        } else {
            //显示订单系列号信息
            helper.setGone(R.id.ll_split_order_btn, true);
            // If the child list is also empty, the split bar still shows but the container stays
            // empty.
            List<ChildOrderNoBean> childOrder = item.getChildOrderNo();
            if (!ListUtils.isEmpty(childOrder)) {
                showChildOrderInfo(llShowGoods, childOrder);
            }
        }

        //订单详情
        helper.addOnClickListener(R.id.btn_show_order_detail);
        //物流信息
        helper.addOnClickListener(R.id.btn_logistics_info);
        //购票凭証
        helper.addOnClickListener(R.id.btn_ticket_info);
        //确认订单
        helper.addOnClickListener(R.id.btn_commit);
        //订单系列号购票凭证
        helper.addOnClickListener(R.id.btn_split_order_ticket_info);
        //订单系列号物流
        helper.addOnClickListener(R.id.btn_split_order_logistics_info);
        //订单系列号详情
        helper.addOnClickListener(R.id.btn_split_order_detail);
    }

    /**
     * 获取订单系列号信息
     *
     * @param llShowView  放入商品信息的容器
     * @param childOrders 子订单列表信息
     */
    private void showChildOrderInfo(LinearLayout llShowView, List<ChildOrderNoBean> childOrders) {
        // Builds a fresh block per child order and appends the blocks in list order. Nothing is
        // reused between bindings, so each block's buttons carry their own tags and listeners.
        for (int i = 0; i < childOrders.size(); i++) {
            View childOrderView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_child_order, null);

            LinearLayout llGoodsList = childOrderView.findViewById(R.id.ll_goods_list);

            TextView tvOrderNum = childOrderView.findViewById(R.id.tv_order_num);

            TextView tvOrderDate = childOrderView.findViewById(R.id.tv_order_date);

            TextView tvOrderStatus = childOrderView.findViewById(R.id.tv_order_status);

            TextView tvOrderTotal = childOrderView.findViewById(R.id.tv_order_total);

            Button btnTicketInfo = childOrderView.findViewById(R.id.btn_child_ticket_info);
            Button btnLogisticsInfo = childOrderView.findViewById(R.id.btn_child_logistics_info);
            Button btnCommit = childOrderView.findViewById(R.id.btn_child_commit);
            Button btnShowOrderDetail = childOrderView.findViewById(R.id.btn_child_show_order_detail);

            // Invoice and logistics buttons start hidden and are shown below by the same
            // positive-id rule as the parent row, but using the child order's own ids.
            btnTicketInfo.setVisibility(View.GONE);
            btnLogisticsInfo.setVisibility(View.GONE);
            //子订单号默认不展示确认订单
            btnCommit.setVisibility(View.GONE);

            ChildOrderNoBean item = childOrders.get(i);

            List<OrderGoodsBean> goods = item.getOrderChildGoods();
            // A null goods list becomes empty, so showOrderGoods adds nothing instead of failing
            // on size().
            if (goods == null) goods = new ArrayList<>();
            llGoodsList.removeAllViews();
            showOrderGoods(llGoodsList, goods);

            //订单号
            tvOrderNum.setText("子采购单号：" + StringUtils.isEmptyInit(item.getChildOrderNo()));

            //下单时间
            tvOrderDate.setText("下 单 时 间 ：" + StringUtils.isEmptyInit(item.getChildOrderTime()));

            //订单状态
            tvOrderStatus.setText(OrderUtils.getOrderStatusStr(item.getChildOrderStatus()));

            //实付金额
            tvOrderTotal.setText("¥" + StringUtils.isEmptyInitZero(item.getChildPayAmount()));

            // Each button holds its child order as its tag. The click handlers read the order back
            // from the tag and return without action if it is missing.
            btnTicketInfo.setTag(item);
            btnLogisticsInfo.setTag(item);
            btnCommit.setTag(item);
            btnShowOrderDetail.setTag(item);

            if (item.getOrderInvoiceId() > 0) {
                btnTicketInfo.setVisibility(View.VISIBLE);
            }

            if (item.getOrderExpressId() > 0) {
                btnLogisticsInfo.setVisibility(View.VISIBLE);
            }

            // Confirm appears only for child status code 3, matching the parent row's rule.
            if (item.getChildOrderStatus() == 3) {
                //显示确认订单按钮
                btnCommit.setVisibility(View.VISIBLE);
            }

            btnTicketInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChildOrderNoBean item = (ChildOrderNoBean) v.getTag();
                    if (item == null) return;

                    showInvoiceDetail(item);
                }
            });

            btnLogisticsInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChildOrderNoBean item = (ChildOrderNoBean) v.getTag();
                    if (item == null) return;

                    showLogisticsDetail(item);
                }
            });

            btnCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ChildOrderNoBean item = (ChildOrderNoBean) view.getTag();
                    if (item == null) return;

                    // The adapter performs no confirmation itself; without a registered listener
                    // this click does nothing.
                    if (mOrderChildListener != null) {
                        mOrderChildListener.onConfirmOrder(item);
                    }
                }
            });

            btnShowOrderDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChildOrderNoBean item = (ChildOrderNoBean) v.getTag();
                    if (item == null) return;

                    showOrderDetail(item);
                }
            });

            llShowView.addView(childOrderView);
        }
    }

    /**
     * Opens the invoice screen for one child order, passing its child order number as the
     * "orderNo" extra. The logistics and detail methods below follow the same pattern with other
     * target activities.
     */
    private void showInvoiceDetail(ChildOrderNoBean bean) {
        Intent intent = new Intent(mContext, InvoiceDetailActivity.class);
        intent.putExtra("orderNo", bean.getChildOrderNo());
        mContext.startActivity(intent);
    }

    private void showLogisticsDetail(ChildOrderNoBean bean) {
        Intent intent = new Intent(mContext, LogisticsDetailActivity.class);
        intent.putExtra("orderNo", bean.getChildOrderNo());
        mContext.startActivity(intent);
    }

    private void showOrderDetail(ChildOrderNoBean bean) {
        Intent intent = new Intent(mContext, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getChildOrderNo());
        mContext.startActivity(intent);
    }

    /**
     * 获取订单商品信息
     *
     * @param llShowView 放入商品信息的容器
     * @param goods      商品列表信息
     */
    private void showOrderGoods(LinearLayout llShowView, List<OrderGoodsBean> goods) {
        // Adds one inflated row per good to the given container, in list order; both callers clear
        // the container beforehand, and an empty list adds nothing. Quantity gets an X prefix, so
        // 3 units read as "X3".
        for (int i = 0; i < goods.size(); i++) {
            OrderGoodsBean item = goods.get(i);

            View goodsView = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_order_goods, null);
            TextView tvGoodName = goodsView.findViewById(R.id.tv_good_name);
            TextView tvGoodQuantity = goodsView.findViewById(R.id.tv_good_quantity);
            TextView tvGoodPrice = goodsView.findViewById(R.id.tv_good_price);

            ImageView ivGoodImage = goodsView.findViewById(R.id.iv_goods_image);
            ImageUtils.showImage(ivGoodImage, item.getDefaultImg());

            //商品名称
            tvGoodName.setText(StringUtils.isEmptyInit(item.getGoodsTitle()));
            //商品数量
            tvGoodQuantity.setText("X" + item.getGoodsQuantity());

            //商品价格
            tvGoodPrice.setText("¥" + StringUtils.isEmptyInitZero(item.getPayUnitPrice()));

            llShowView.addView(goodsView);
        }
    }

    /**
     * The field is read at click time, so a listener set after rows are bound still receives their
     * confirm clicks; null stops forwarding.
     */
    public void setOrderChildListener(OrderChildListener listener) {
        this.mOrderChildListener = listener;
    }

    /**
     * Callback for confirming a child order. It receives the ChildOrderNoBean taken from the
     * clicked button's tag, which is never null because of the tag check.
     */
    public interface OrderChildListener {
        /**
         * 确认订单
         *
         * @param order Bean
         */
        void onConfirmOrder(ChildOrderNoBean order);
    }
}
