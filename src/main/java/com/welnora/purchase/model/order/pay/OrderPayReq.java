/*
 * Immutable request naming the agent and the order number to pay; both values are fixed by the
 * constructor.
 */
package com.welnora.purchase.model.order.pay;

public class OrderPayReq {
    private int agentId;
    private String orderNo;

    public OrderPayReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
