/*
 * Wraps a top-level data list; data stays null unless filled reflectively, since nothing here
 * assigns it.
 */
package com.welnora.purchase.model.carmodel;

import java.util.List;

public class CarSetListRsp {
    private List<CarSetListBean> data;

    public List<CarSetListBean> getData() {
        return data;
    }
}
