/*
 * Request holding an agent id and an address id, passed in that order, with no accessors.
 */
package com.welnora.purchase.model.address;

public class AddressDeleteReq {

    private int agentId;
    private int addressId;

    public AddressDeleteReq(int agentId, int addressId) {
        this.agentId = agentId;
        this.addressId = addressId;
    }
}
