/*
 * Paged list request: a string agent id plus an int page size and page number, all fixed at
 * construction.
 */
package com.welnora.purchase.model.pointshop;

public class PointShopListReq {
    private String agentId;
    private int pageSize;
    private int pageNo;

    public PointShopListReq(String agentId, int pageSize, int pageNo) {
        this.agentId = agentId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
