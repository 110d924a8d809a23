/*
 * Response wrapper holding a list of RegionListBean in its data field.
 */
package com.welnora.purchase.model.address.region;

import java.util.List;

public class RegionRsp {

    private List<RegionListBean> data;

    public List<RegionListBean> getData() {
        return data;
    }

    public void setData(List<RegionListBean> data) {
        this.data = data;
    }
}
