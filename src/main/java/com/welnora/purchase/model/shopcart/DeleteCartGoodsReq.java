/*
 * Holds an agent id and a cart id string, both fixed at construction and exposed by no accessor.
 */
package com.welnora.purchase.model.shopcart;

public class DeleteCartGoodsReq {

    private int agentId;

    /**
     * 购物车id
     */
    private String cartId;

    public DeleteCartGoodsReq(int agentId, String cartId) {
        this.agentId = agentId;
        this.cartId = cartId;
    }
}
