/*
 * Fixed paging arguments for a point order list query; only the constructor sets them.
 */
package com.welnora.purchase.model.point;

public class PointOrderListReq {
    /* pageSize ：  一页大小
    pageNo ： 当前页
    agentId: 经销商ID*/
    private int agentId;
    private int pageSize;
    private int pageNo;

    /**
     * Takes the page size before the page number, the reverse of PointLogListReq.
     */
    public PointOrderListReq(int agentId, int pageSize, int pageNo) {
        this.agentId = agentId;
        this.pageSize = pageSize;
        this.pageNo = pageNo;
    }
}
