/*
 * Request parameter for fetching checkout information, carrying only the agent id given at
 * construction.
 */
package com.welnora.purchase.model.shopcart;

/**
 * <p>用于：获取结算信息参数<p>
 */

public class AccountCartReq {

    private int agentId;

    public AccountCartReq(int agentId) {
        this.agentId = agentId;
    }
}
