/*
 * Reads a cart count nested as data.quantity; a missing data object makes getData() return null,
 * while a missing quantity reads as 0.
 */
package com.welnora.purchase.model.cart;

public class CartQuantityRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int quantity;

        public int getQuantity() {
            return quantity;
        }
    }
}
