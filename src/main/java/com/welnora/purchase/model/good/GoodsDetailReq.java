/*
 * Request for one goods item's detail: the constructor fixes agentId and goodsId, which have only
 * getters, while the optional adType and supplierId are set afterwards.
 */
package com.welnora.purchase.model.good;

/**
 * adType and supplierId stay null unless set.
 */
public class GoodsDetailReq {
    private int agentId;
    private String goodsId;
    private String adType;
    /**
     * A String here, whereas GoodsDetailRsp and GoodsListBean expose supplierId as an int.
     */
    private String supplierId;

    public GoodsDetailReq(int agentId, String goodsId) {
        this.agentId = agentId;
        this.goodsId = goodsId;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
