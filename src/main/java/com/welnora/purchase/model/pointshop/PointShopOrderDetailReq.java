/*
 * Order detail request fixed at construction; unlike PointGoodBuyReq it takes the agent id as an
 * int, while the quantity stays a string.
 */
package com.welnora.purchase.model.pointshop;

public class PointShopOrderDetailReq {
    private int agentId;
    private String goodsCode;
    private String quantity;

    public PointShopOrderDetailReq(int agentId, String goodsCode, String quantity) {
        this.agentId = agentId;
        this.goodsCode = goodsCode;
        this.quantity = quantity;
    }
}
