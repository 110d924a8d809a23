/*
 * Fixed paging arguments for a point log query; there are no accessors, so only the constructor
 * sets the values.
 */
package com.welnora.purchase.model.point;

public class PointLogListReq {
    /* pageSize ：  一页大小
    currentPageNo ： 当前页
    agentId: 经销商ID*/
    private int agentId;
    private int pageSize;
    private int currentPageNo;

    /**
     * Takes the page number before the page size, the reverse of PointOrderListReq; both are ints,
     * so swapped arguments still compile.
     */
    public PointLogListReq(int agentId, int currentPageNo, int pageSize) {
        this.agentId = agentId;
        this.pageSize = pageSize;
        this.currentPageNo = currentPageNo;
    }
}
