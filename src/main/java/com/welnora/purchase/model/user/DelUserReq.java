/*
 * Wraps one agent id, set once in the constructor; the class offers no setter or getter.
 */
package com.welnora.purchase.model.user;

public class DelUserReq {
    private int agentId;

    public DelUserReq(int agentId){
        this.agentId = agentId;
    }

}
