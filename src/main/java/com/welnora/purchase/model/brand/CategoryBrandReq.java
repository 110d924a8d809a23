/*
 * Request whose agent and category ids are set by the constructor; parentId stays null unless
 * setParentId is called.
 */
package com.welnora.purchase.model.brand;

public class CategoryBrandReq {

    private int agentId;
    private String cateId;
    private String parentId;

    public CategoryBrandReq(int agentId, String cateId) {
        this.agentId = agentId;
        this.cateId = cateId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
