/*
 * Request body carrying only agentId; it is set through a setter, where CommonReq takes it in its
 * constructor.
 */
package com.welnora.purchase.model.category;

public class CategoryReq {
    private int agentId;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }
}
