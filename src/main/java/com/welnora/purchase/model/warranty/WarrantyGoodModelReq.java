/*
 * Request for goods models. Agent id and application id are fixed by the constructor, and
 * secondBrandId is optional through its setter and stays null until set. There are no getters.
 */
package com.welnora.purchase.model.warranty;

/**
 * 获取商品型号接口
 */

public class WarrantyGoodModelReq {

    /**
     * agentId : 1
     * app_id :
     * second_brand_id :
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;


    /**
     * 品牌id
     * */
    private String secondBrandId;

    public WarrantyGoodModelReq(int agentId, int appId){
        this.agentId = agentId;
        this.appId = appId;
    }


    public void setSecondBrandId(String secondBrandId) {
        this.secondBrandId = secondBrandId;
    }


}
