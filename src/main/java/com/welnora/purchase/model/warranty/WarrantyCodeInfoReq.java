/*
 * Carries the agent id, application id and scanned QR code content for a lookup, all three fixed
 * by the constructor with no setters or getters; the qrcode string is stored as passed, null
 * included.
 */
package com.welnora.purchase.model.warranty;

/**
 * 根据二维码获取信息接口
 */

public class WarrantyCodeInfoReq {

    /**
     * agentId : 1
     * app_id :
     * qrcode : 附二维码内容
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;

    /**
     * 二维码内容*/
    private String qrcode;

    public WarrantyCodeInfoReq(int agentId, int appId, String qrcode){
        this.agentId = agentId;
        this.appId = appId;
        this.qrcode = qrcode;
    }



}
