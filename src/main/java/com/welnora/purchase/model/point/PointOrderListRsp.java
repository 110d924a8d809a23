/*
 * Paged reply of points orders: data holds the orders on this page and totalPage, the number of
 * pages.
 */
package com.welnora.purchase.model.point;

import java.util.List;

public class PointOrderListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        /**
         * Null when the reply omits the key.
         */
        private List<PointOrderListBean> orders;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PointOrderListBean> getOrders() {
            return orders;
        }
    }
}
