/*
 * Wraps the cart list result in a single data field. Its nested DataBean holds the grouped cart
 * entries, a list of cart ids, a supply-centre flag, and counts and price totals for both the
 * selected items and the whole cart. The totals are stored values and are never summed from the
 * list here. Prices stay as Strings.
 */
package com.welnora.purchase.model.shopcart;

import java.util.List;

public class CartListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing CartListRsp instance.
     */
    public static class DataBean{
        private List<Integer> cartId;
        private int isSupplyCentre;//是否是补货中心
        private List<CartListBean> list;
        /**
         * selectTotal and selectTotalPrice cover the selected items, while total and totalPrice
         * cover the whole cart; none of them is derived from list in this class.
         */
        private int selectTotal;
        private String selectTotalPrice;
        private int total;
        private String totalPrice;

        public List<Integer> getCartId() {
            return cartId;
        }

        public int getIsSupplyCentre() {
            return isSupplyCentre;
        }

        public List<CartListBean> getList() {
            return list;
        }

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

        public void setCartId(List<Integer> cartId) {
            this.cartId = cartId;
        }

        public void setIsSupplyCentre(int isSupplyCentre) {
            this.isSupplyCentre = isSupplyCentre;
        }

        public void setList(List<CartListBean> list) {
            this.list = list;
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
