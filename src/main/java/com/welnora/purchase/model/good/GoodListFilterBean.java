package com.welnora.purchase.model.good;

import java.io.Serializable;

/**
 * One goods-list filter, passed between screens in a Bundle. filterType: 1 brand, 2 category,
 * 3 car series, 4 keyword, 5 VIN, 6 VIN car id.
 */
public class GoodListFilterBean implements Serializable {
    private int filterType;
    private String filterId;
    private String filterName;

    public int getFilterType() {
        return filterType;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public String getFilterId() {
        return filterId;
    }

    public void setFilterId(String filterId) {
        this.filterId = filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
