/*
 * Request body carrying only an agent id, fixed at construction with no getter or setter.
 */
package com.welnora.purchase.model.home;

public class HomeReq {

    private int agentId;

    public HomeReq(int agentId) {
        this.agentId = agentId;
    }
}
