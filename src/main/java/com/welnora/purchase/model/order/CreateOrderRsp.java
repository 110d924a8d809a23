/*
 * Created orders: data is a list whose entries each hold an order number, a transaction id and the
 * pay price as text.
 */
package com.welnora.purchase.model.order;

import java.util.List;

/**
 * One DataBean per order created; a cart spanning suppliers gives several.
 */
public class CreateOrderRsp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String transactionId;
        /**
         * Text, so summing several orders' prices needs each one parsed first.
         */
        private String payPrice;

        public String getOrderNo() {
            return orderNo;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}
