/*
 * Carries only an agent id, set once in the constructor, with no accessor.
 */
package com.welnora.purchase.model.ticket;

/**
 * 请求参数  发票列表请求
 */
public class TicketListReq {

    private int agentId;

    public TicketListReq(int agentId){

        this.agentId = agentId;
    }
}
