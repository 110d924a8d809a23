/*
 * Holds an agent id and an int invoice id, fixed at construction and never exposed through
 * accessors.
 */
package com.welnora.purchase.model.ticket;

/**
 * 请求参数  发票删除请求
 */
public class TicketDeleteReq {

    private int agentId;

    private int invoiceId;


    public TicketDeleteReq(int agentId,int invoiceId){
        this.agentId = agentId;
        this.invoiceId = invoiceId;
    }
}
