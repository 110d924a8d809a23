/*
 * Carries the paging parameters for a no-warranty list request; all four ints are fixed at
 * construction and the class exposes no accessors.
 */
package com.welnora.purchase.model.warranty;

/**
 * 无保修申请列表接口
 */

public class NoWarrantyListReq {

    /**
     * agentId : 1
     * app_id :
     * pageSize : xxxx
     * currentPageNo : 1111
     */

    /**
     * agent id*/
    private int agentId;

    /**
     * 应用id*/
    private int appId;

    /**
     * 每页记录数
     */
    private int pageSize;

    /**
     * 当前请求的第几页
     */
    private int currentPageNo;


    /**
     * Arguments are stored as given with no range check, so a zero or negative pageSize or
     * currentPageNo passes through unchanged.
     */
    public NoWarrantyListReq(int agentId, int appId, int pageSize, int currentPageNo){
        this.agentId = agentId;
        this.appId = appId;
        this.pageSize = pageSize;
        this.currentPageNo = currentPageNo;
    }





}
