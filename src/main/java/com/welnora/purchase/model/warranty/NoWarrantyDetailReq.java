/*
 * Holds the agent id and application id for a no-warranty detail request, both fixed by the
 * constructor, with no setters or getters.
 */
package com.welnora.purchase.model.warranty;

/**
 * 无保修申请详细接口
 */

public class NoWarrantyDetailReq {

    /**
     * agentId : 1
     * app_id :
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;


    public NoWarrantyDetailReq(int agentId, int appId){
        this.agentId = agentId;
        this.appId = appId;
    }

}
