/*
 * Request for one order's invoice; the constructor sets agentId and orderNo, which have getters
 * but no setters, so both stay fixed.
 */
package com.welnora.purchase.model.order.invoice;

public class InvoiceDetailReq {
    private int agentId;
    private String orderNo;

    public InvoiceDetailReq(int agentId, String orderNo) {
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
