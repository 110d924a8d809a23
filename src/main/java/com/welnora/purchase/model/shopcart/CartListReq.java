/*
 * Carries only an agent id, fixed at construction, with no getter or setter.
 */
package com.welnora.purchase.model.shopcart;

public class CartListReq {

    private int agentId;

    public CartListReq(int agentId){
        this.agentId = agentId;
    }
}
