/*
 * Request parameters for adding a goods item to the cart: who is adding, which goods and standard,
 * how many, and from which supplier.
 */
package com.welnora.purchase.model.shopcart;

/**
 * <p>用于：添加购物车商品请求参数<p>
 */

public class AddToCartReq {
    private int agentId;
    /**
     * goodsId is a string, while goodsStandardId, quantity and supplierId are ints that read 0
     * until set. A caller that skips setQuantity therefore sends a quantity of 0.
     */
    private String goodsId;
    private int goodsStandardId;
    private int quantity;
    private int supplierId;

    public int getAgentId() {
        return agentId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public int getGoodsStandardId() {
        return goodsStandardId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getSupplierId() {
        return supplierId;
    }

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
