/*
 * Carries an agent id, order number and operation type, set once by the constructor; there are no
 * setters.
 */
package com.welnora.purchase.model.order;

public class OrderOperReq {

    private int agentId;
    private String orderNo;
    private int opType;

    public OrderOperReq(int agentId, String orderNo, int opType) {
        this.agentId = agentId;
        this.orderNo = orderNo;
        this.opType = opType;
    }
}
