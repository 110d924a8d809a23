/*
 * Wraps the result of a selection change in one data field. Its DataBean carries the selected
 * count and price and the overall count and price, matching the sample values in the class note (6
 * items, 96.00).
 */
package com.welnora.purchase.model.shopcart;

public class CheckCartRsp {


    /**
     * selectTotal : 6
     * selectTotalPrice : 96.00
     * total : 6
     * totalPrice : 96.00
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Counts are ints while both prices are Strings such as 96.00. Because they are kept as text,
     * no rounding happens here, but they must be parsed before they can be compared or added.
     */
    public static class DataBean {
        /**
         * 选中数量
         */
        private int selectTotal;

        /**
         * 选中总价
         */
        private String selectTotalPrice;

        /**
         * 商品数量
         */
        private int total;

        /**
         * 共计
         */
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
