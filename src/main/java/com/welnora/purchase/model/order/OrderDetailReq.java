/*
 * Pairs an int agent id with an order number, both set only at construction.
 */
package com.welnora.purchase.model.order;

public class OrderDetailReq {
    private int    agentId;
    private String orderNo;

    public OrderDetailReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }
}
