/*
 * Carries an agent id and order number, set once by the constructor; there are no setters.
 */
package com.welnora.purchase.model.order;

public class PaymentNoticeReq {
    private int agentId;
    private String orderNo;
    public PaymentNoticeReq(int agentId, String orderNo) {
        this.agentId    = agentId;
        this.orderNo    = orderNo;
    }
}
