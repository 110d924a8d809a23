/*
 * Request body for adding or changing a search hot word. The owner and type are fixed at
 * construction, only the keyword text can be set afterwards, and no getters are exposed.
 */
package com.welnora.purchase.model.search;

/**
 * <p>用于：增加或修改搜索热词接口请求参数<p>
 */
public class UpdateSearchKeyReq {

    private int agentId;
    private int searchType;
    private String searchName;

    public UpdateSearchKeyReq(int agentId, int searchType) {
        this.agentId = agentId;
        this.searchType = searchType;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }
}
