/*
 * Payment reply holding, under data, the order number, the amount due and the gateways bean.
 */
package com.welnora.purchase.model.order.pay;

import com.welnora.purchase.model.order.GatewaysBean;

public class OrderPayRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        /**
         * The amount is kept as text, so callers parse it before doing arithmetic.
         */
        private String payAmount;
        private GatewaysBean gateways;

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public GatewaysBean getGateways() {
            return gateways;
        }
    }
}
