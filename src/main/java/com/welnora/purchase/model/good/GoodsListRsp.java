/*
 * Page of goods: data.list holds GoodsListBean rows and data.totalPage the page count, which a
 * pager can compare with GoodsListReq's currentPageNo to tell whether more pages remain.
 */
package com.welnora.purchase.model.good;

import java.util.List;

public class GoodsListRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsListBean> list;
        private int totalPage;

        public List<GoodsListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
