/*
 * Holds an agent id and an order number, set once through the constructor; the class declares no
 * accessor for either.
 */
package com.welnora.purchase.model.logistics;

/**
 * 物流详情请求。
 *
 */
public class LogisticsDetailReq {
    private int agentId;
    private String orderNo;

    public LogisticsDetailReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }
}
