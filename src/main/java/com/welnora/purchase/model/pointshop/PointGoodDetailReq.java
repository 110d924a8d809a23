/*
 * Request pairing a string agent id with a goods id, both set only through the constructor.
 */
package com.welnora.purchase.model.pointshop;

public class PointGoodDetailReq {
    private String agentId;
    private String goodsId;

    public PointGoodDetailReq(String agentId, String goodsId) {
        this.agentId = agentId;
        this.goodsId = goodsId;
    }
}
