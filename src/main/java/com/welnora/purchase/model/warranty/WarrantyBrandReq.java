/*
 * Request for a brand list. Agent id and application id are fixed by the constructor, and brandId
 * can be added later through its setter; until then it stays null. There are no getters.
 */
package com.welnora.purchase.model.warranty;

/**
 * 获取品牌列表接口
 */

public class WarrantyBrandReq {

    /**
     * agentId : 1
     * app_id :
     * brand_id :
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;

    /**
     * 品牌id*/
    private String brandId;

    public WarrantyBrandReq(int agentId, int appId){
        this.agentId = agentId;
        this.appId = appId;
    }


    public void setBrandId(String brandId){
        this.brandId = brandId;
    }


}
