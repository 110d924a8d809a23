package com.welnora.purchase.model.common;

/**
 * Request that carries only the agent (store) id.
 */
public class CommonReq {
    private int agentId;

    public CommonReq(int agentId) {
        this.agentId = agentId;
    }
}
