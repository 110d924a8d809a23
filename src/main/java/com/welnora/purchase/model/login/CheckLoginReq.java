/*
 * Request body holding only an agent id, set once in the constructor and never exposed.
 */
package com.welnora.purchase.model.login;

public class CheckLoginReq {

    private int agentId;

    public CheckLoginReq(int agentId) {
        this.agentId = agentId;
    }
}
