/*
 * Write-only request to buy one goods standard at once: setters fill agent, goods, standard,
 * quantity and supplier, and nothing reads the fields back except reflective serialization.
 */
package com.welnora.purchase.model.good;

public class BuyNowReq {
    private int agentId;
    /**
     * A String here, while GoodsListBean returns goodsId as an int, so a list row needs converting
     * before it is passed in.
     */
    private String goodsId;
    private int goodsStandardId;
    /**
     * Stays 0 if setQuantity is never called.
     */
    private int quantity;
    private int supplierId;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsStandardId(int goodsStandardId) {
        this.goodsStandardId = goodsStandardId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }
}
