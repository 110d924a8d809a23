/*
 * Request carrying one parent id string, fixed at construction.
 */
package com.welnora.purchase.model.address.region;

public class RegionReq {

    private String parentId;

    public RegionReq(String parentId) {
        this.parentId = parentId;
    }
}
