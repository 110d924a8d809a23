/*
 * Fixed arguments for an order detail query; there are no accessors, so only the constructor sets
 * them.
 */
package com.welnora.purchase.model.point;

public class PointOrderDetailReq {
    /* orderNo ：  订单号
    *  agentId：经销商ID*/
    private int agentId;
    private String orderNo;

    public PointOrderDetailReq(int agentId, String orderNo) {
        this.agentId = agentId;
        this.orderNo = orderNo;
    }
}
