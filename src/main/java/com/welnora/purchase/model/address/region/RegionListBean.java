/*
 * Read-only pair of region id and display name; with no setter or constructor, both fields are
 * filled only reflectively.
 */
package com.welnora.purchase.model.address.region;

public class RegionListBean {
    private String regionId;
    private String regionName;

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
