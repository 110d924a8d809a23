/*
 * Response wrapper holding a list of CarSeriesYearBean in its data field.
 */
package com.welnora.purchase.model.carmodel;

import java.util.List;

public class CarSeriesYearRsp {

    private List<CarSeriesYearBean> data;

    public List<CarSeriesYearBean> getData() {
        return data;
    }

    public void setData(List<CarSeriesYearBean> data) {
        this.data = data;
    }
}
