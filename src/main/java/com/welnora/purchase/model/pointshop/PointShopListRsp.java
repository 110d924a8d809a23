/*
 * Paged points-shop listing: data.list holds this page's PointShopListBean entries and
 * data.totalPage holds the page count.
 */
package com.welnora.purchase.model.pointshop;

import java.util.List;

public class PointShopListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int totalPage;
        /**
         * Null when the key is missing from the reply.
         */
        private List<PointShopListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<PointShopListBean> getList() {
            return list;
        }
    }
}
