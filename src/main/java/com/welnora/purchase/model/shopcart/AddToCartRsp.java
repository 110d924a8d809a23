/*
 * Holds the cart summary returned after adding goods: one data object with counts and prices for
 * the whole cart and for the selected lines.
 */
package com.welnora.purchase.model.shopcart;

/**
 * <p>用于：购物车添加商品之后返回信息<p>
 */

public class AddToCartRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * selectTotal and total are int counts, while selectTotalPrice and totalPrice are strings. The
     * selected figures are stored independently of the overall ones, and nothing here checks that
     * they do not exceed them. The int counts read 0 and the prices read null until set.
     */
    public static class DataBean {

        private int selectTotal;
        private String selectTotalPrice;
        private int total;
        private String totalPrice;

        public int getSelectTotal() {
            return selectTotal;
        }

        public String getSelectTotalPrice() {
            return selectTotalPrice;
        }

        public int getTotal() {
            return total;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setSelectTotal(int selectTotal) {
            this.selectTotal = selectTotal;
        }

        public void setSelectTotalPrice(String selectTotalPrice) {
            this.selectTotalPrice = selectTotalPrice;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }
    }
}
