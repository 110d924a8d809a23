/*
 * Renders each purchase-order row: the header text, which action buttons appear, and a goods list
 * built by hand inside the row. Button visibility depends only on the bean's status, payment and
 * supplier fields. Each toggled button is hidden first and shown only if its rule matches, because
 * rows are reused and would otherwise keep the previous order's state. The screen learns which
 * button was tapped through the child click ids registered at the end.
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

public class NoCheckOrderListAdapter extends BaseQuickAdapter<NoCheckOrderListBean, RBaseViewHolder> {

    public NoCheckOrderListAdapter(int layoutResId, @Nullable List<NoCheckOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(RBaseViewHolder helper, NoCheckOrderListBean item) {
        helper.setText(R.id.tv_order_num, "采购单号：" + StringUtils.isEmptyInit(item.getOrderNo()));
        helper.setText(R.id.tv_order_date, "下单时间：" + StringUtils.isEmptyInit(item.getCreatedAt()));
        helper.setText(R.id.tv_order_status, OrderUtils.getOrderStatusStr(item.getOrderStatus()));
        // No prefix is added to the total, unlike the goods prices below, which get a "¥".
        helper.setText(R.id.tv_order_total,  StringUtils.isEmptyInitZero(item.getPayAmount()));
        helper.setGone(R.id.btn_ticket_info, false);
        if (item.getOrderInvoiceId() > 0) {
            helper.setGone(R.id.btn_ticket_info, true);
        }
        helper.setGone(R.id.btn_logistics_info, false);
        if (item.getOrderExpressId() > 0) {
            helper.setGone(R.id.btn_logistics_info, true);
        }

        helper.setGone(R.id.btn_cancel, false);
        // Cancel shows for an unpaid order in status 1, or for a paid order in status 2 with pay
        // type 7.
        if ((item.getIsPay() == 0 && item.getOrderStatus() == 1 && item.getOrderStatus() != 6) || (item.getIsPay() != 0 && item.getOrderStatus() == 2 && item.getPayType() == 7 && item.getOrderStatus() != 6)) {
            helper.setGone(R.id.btn_cancel, true);
        }

        helper.setGone(R.id.btn_pay_online, false);
        helper.setGone(R.id.btn_confirm_pay, false);
        helper.setGone(R.id.btn_pay_info_notice, false);
        // For supplier categories 7, 8 and 10, online pay or confirm pay is chosen by
        // isConfirmPayment. For example, category 8, status 1, supplierId 5, isPay 0 and
        // isConfirmPayment 1 show only confirm pay. All other orders branch on isSupplyOrder
        // below.
        if ((item.getSupplierUserCategoryId() == 7 || item.getSupplierUserCategoryId() == 8 || item.getSupplierUserCategoryId() == 10) && item.getOrderStatus() != 6) {
            if (item.getSupplierId() > 0 && item.getIsPay() == 0 && item.getIsConfirmPayment() == 0) {
                helper.setGone(R.id.btn_pay_online, true);
            }
            if (item.getSupplierId() > 0 && item.getIsPay() == 0 && item.getIsConfirmPayment() == 1) {
                helper.setGone(R.id.btn_confirm_pay, true);
            }
        } else {
            if (item.getIsSupplyOrder() == 1) {
                if (item.getIsConfirmPayment() == 1 && item.getIsPay() == 0 && item.getOrderStatus() != 6) {
                    helper.setGone(R.id.btn_confirm_pay, true);
                }
                if (item.getIsConfirmPayment() == 0 && item.getIsPay() == 0 && item.getOrderStatus() != 6) {
                    helper.setGone(R.id.btn_pay_online, true);
                }
            } else {
                // A non-supply order needs purchase audit status 1 before any pay button shows.
                // The notice button then shows unless isConfirmPaymentNotice is 1, in which case
                // online pay shows instead.
                if (item.getAuditPurchaseStatus() == 1 && item.getIsPay() == 0 && item.getOrderStatus() != 6) {
                    if (item.getIsConfirmPaymentNotice() != 1) {
                        helper.setGone(R.id.btn_pay_info_notice, true);
                    }else {
                        helper.setGone(R.id.btn_pay_online, true);
                    }
                }
            }
        }

        helper.setGone(R.id.btn_commit, false);
        if (item.getOrderStatus() == 3) {
            helper.setGone(R.id.btn_commit, true);
        }
        // This button is set both ways here, so it needs no reset line above.
        if (item.getIsChildrenOrder()>0){
            helper.setGone(R.id.btn_split_detail, true);
        }else {
            helper.setGone(R.id.btn_split_detail,false);
        }
        List<NoCheckOrderListBean.OrderGoodsBean> goodsBeans = item.getOrderGoods();

        LinearLayout linearLayout = helper.getView(R.id.ll_goods_list);
        // Rows are recycled, so the previous order's goods views must be removed before this
        // order's goods are added.
        linearLayout.removeAllViews();
        if (!ListUtils.isEmpty(goodsBeans)) {
            for (int i = 0; i < goodsBeans.size(); i++) {
                NoCheckOrderListBean.OrderGoodsBean bean = goodsBeans.get(i);
                LayoutInflater inflater = LayoutInflater.from(mContext);
                // Inflating with no parent drops the layout_ attributes on the item layout's root,
                // so the LinearLayout's default params apply when the view is added.
                View view = inflater.inflate(R.layout.item_purchase_order_goods, null);
                TextView nameView = view.findViewById(R.id.tv_good_name);
                TextView quantityView = view.findViewById(R.id.tv_good_quantity);
                TextView priceView = view.findViewById(R.id.tv_good_price);
                ImageView imageView = view.findViewById(R.id.iv_goods_image);
                ImageUtils.showImage(imageView, bean.getDefaultImg());
                nameView.setText(StringUtils.isEmptyInit(bean.getGoodsTitle()));
                quantityView.setText("X" + bean.getGoodsQuantity());
                priceView.setText("¥" + StringUtils.isEmptyInitZero(bean.getPayUnitPrice()));
                linearLayout.addView(view);
            }
        }
        // Registering every button id sends its taps, with the row position, to whatever
        // item-child click listener the owning screen sets.
        helper.addOnClickListener(R.id.btn_show_order_detail);
        helper.addOnClickListener(R.id.btn_confirm_pay);
        helper.addOnClickListener(R.id.btn_cancel);
        helper.addOnClickListener(R.id.btn_pay_online);
        helper.addOnClickListener(R.id.btn_ticket_info);
        helper.addOnClickListener(R.id.btn_logistics_info);
        helper.addOnClickListener(R.id.btn_pay_info);
        helper.addOnClickListener(R.id.btn_pay_info_notice);
        helper.addOnClickListener(R.id.btn_split_detail);
        helper.addOnClickListener(R.id.btn_commit);
    }
}
