/*
 * Holds an agent id, status filter, page and page size for a paged query. The constructor takes
 * page before pageSize, and both are ints, so swapped arguments still compile.
 */
package com.welnora.purchase.model.order;

public class PurchaseOrderReq {
    private int agentId;
    private int status;
    private int pageSize;
    private int page;

    public PurchaseOrderReq(int agentId, int status, int page, int pageSize) {
        this.agentId    = agentId;
        this.status     = status;
        this.pageSize   = pageSize;
        this.page       = page;
    }
}
