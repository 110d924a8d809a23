package com.welnora.purchase.model.search;

/**
 * <p>用于：增加或修改搜索热词接口请求参数<p>
 */
public class UpdateSearchKeyReq {

    /**
     * There are no accessors, so only a serializer that reads private fields directly sees these
     * values.
     */
    private int agentId;
    private int searchType;

    public UpdateSearchKeyReq(int agentId, int searchType) {
        this.agentId = agentId;
        this.searchType = searchType;
    }
}
