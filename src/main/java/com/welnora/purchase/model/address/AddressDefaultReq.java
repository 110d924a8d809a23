/*
 * Request holding an agent id and an address id; the constructor takes the address id first,
 * unlike AddressDeleteReq.
 */
package com.welnora.purchase.model.address;

public class AddressDefaultReq {

    private int agentId;
    private int addressId;

    /**
     * @param agentId 代理ID
     * @param addressId 地址ID
     */
    public AddressDefaultReq(int addressId, int agentId) {
        this.addressId = addressId;
        this.agentId = agentId;
    }
}
