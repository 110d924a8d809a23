/*
 * Pairs an int agent id with an order number, both set only by the constructor.
 */
package com.welnora.purchase.model.order;

public class OfflinePayReq {

    private int agentId; //当前代理商id
    private String orderNo;

    public OfflinePayReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }

}
