/*
 * Wraps one DataBean of payment results: order number, pay amount, transaction id, creation time
 * and a gateway object. All values are plain Strings set through setters, and nothing is parsed or
 * checked. getData returns null until setData is called.
 */
package com.welnora.purchase.model.order;

public class OrderPaymentRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be built without an enclosing OrderPaymentRsp instance.
     */
    public static class DataBean {

        private String createdAt;
        private GatewayBean gateway;
        private String orderNo;
        private String payAmount;
        private String transactionId;

        public String getCreatedAt() {
            return createdAt;
        }

        public GatewayBean getGateway() {
            return gateway;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setGateway(GatewayBean gateway) {
            this.gateway = gateway;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        /**
         * Declares no members, so an instance carries no gateway details; a non-null getGateway
         * result only shows that one was set.
         */
        public static class GatewayBean {
        }
    }
}
