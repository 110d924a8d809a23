/*
 * Serializable response holding a list of CarSeriesEmssionBean, whose element type is itself
 * Serializable.
 */
package com.welnora.purchase.model.carmodel;

import java.io.Serializable;
import java.util.List;

public class CarSeriesRsp implements Serializable {

    private List<CarSeriesEmssionBean> data;

    public List<CarSeriesEmssionBean> getData() {
        return data;
    }

    public void setData(List<CarSeriesEmssionBean> data) {
        this.data = data;
    }
}
