/*
 * Holds an agent id, order number and transaction id, all set by the constructor; there are no
 * setters to change them.
 */
package com.welnora.purchase.model.order;

public class OrderPaymentReq {

    private int agentId;
    private String orderNo;
    private String transactionId;

    public OrderPaymentReq(int agentId, String orderNo, String transactionId) {
        this.agentId = agentId;
        this.orderNo = orderNo;
        this.transactionId = transactionId;
    }
}
