/*
 * Request holding an agent id, goods code and quantity, all as strings; they are set only by the
 * constructor and no getters expose them.
 */
package com.welnora.purchase.model.pointshop;

public class PointGoodBuyReq {
    private String agentId;
    private String goodsCode;
    private String quantity;

    public PointGoodBuyReq(String agentId, String goodsCode, String quantity) {
        this.agentId = agentId;
        this.goodsCode = goodsCode;
        this.quantity = quantity;
    }
}
