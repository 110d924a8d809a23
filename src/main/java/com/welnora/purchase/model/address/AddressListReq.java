/*
 * Request carrying only an agent id, fixed at construction.
 */
package com.welnora.purchase.model.address;

public class AddressListReq {

    private int agentId;

    public AddressListReq(int agentId) {
        this.agentId = agentId;
    }
}
