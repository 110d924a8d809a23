/*
 * Request carrying an agent id, a supplier id and a goods id, filled through setters; it offers no
 * getters to read them back.
 */
package com.welnora.purchase.model.order.pay;

public class OrderPayInfoReq {
    private int agentId;
    private String supplierId;
    private String goodsId;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
