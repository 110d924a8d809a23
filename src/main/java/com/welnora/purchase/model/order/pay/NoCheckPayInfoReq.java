/*
 * Request for the accounts an order can be paid to: the constructor fixes agentId and orderNo,
 * while bankId is optional, set afterwards and null otherwise.
 */
package com.welnora.purchase.model.order.pay;

public class NoCheckPayInfoReq {
    private int agentId;
    private String orderNo;
    private String bankId;

    public NoCheckPayInfoReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
