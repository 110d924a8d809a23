/*
 * Page of purchase orders: data.orders holds OrderListBean rows and data.totalPage the page count,
 * the same shape as NoCheckOrderRsp with another row type.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class PurchaseOrderRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<OrderListBean> orders;

        public int getTotalPage() {
            return totalPage;
        }

        public List<OrderListBean> getOrders() {
            return orders;
        }
    }
}
