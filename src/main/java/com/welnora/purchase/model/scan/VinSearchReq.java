/*
 * VIN lookup request holding an int agent id and a VIN string, both set only at construction.
 */
package com.welnora.purchase.model.scan;

public class VinSearchReq {

    private int agentId;
    private String vin;

    public VinSearchReq(int agentId, String vin) {
        this.agentId = agentId;
        this.vin = vin;
    }
}
