/*
 * Carries an agent id, a status and paging values, all set by the constructor, which takes page
 * before pageSize.
 */
package com.welnora.purchase.model.order;

/**
 * Purpose:未审核订单列表请求
 */

public class NoCheckOrderReq {

    private int agentId; //当前代理商id
    private int status;

    private int pageSize;
    private int page;

    public NoCheckOrderReq(int agentId, int status, int page, int pageSize) {
        this.agentId = agentId;
        this.status = status;
        this.pageSize = pageSize;
        this.page = page;
    }

}
