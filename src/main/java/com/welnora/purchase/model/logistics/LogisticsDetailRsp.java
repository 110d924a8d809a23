/*
 * Wraps the list of logistics entries; data stays null until setData stores the caller's list,
 * which getData then returns as is.
 */
package com.welnora.purchase.model.logistics;

import java.util.List;

/**
 * 物流详情返回。
 *
 */
public class LogisticsDetailRsp {

    private List<LogisticsListBean> data;

    public List<LogisticsListBean> getData() {
        return data;
    }

    public void setData(List<LogisticsListBean> data) {
        this.data = data;
    }

}
