/*
 * Page of orders: data.orders holds NoCheckOrderListBean rows and data.totalPage the page count; a
 * missing data object makes getData() return null.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class NoCheckOrderRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        private List<NoCheckOrderListBean> orders;

        public int getTotalPage() {
            return totalPage;
        }

        public List<NoCheckOrderListBean> getOrders() {
            return orders;
        }
    }
}
