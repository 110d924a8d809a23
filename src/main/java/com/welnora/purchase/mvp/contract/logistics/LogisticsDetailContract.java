/*
 * Declares the logistics-detail contract: the presenter is asked by order number, the data source
 * takes a LogisticsDetailReq and reports a LogisticsDetailRsp, and the view is handed a list of
 * LogisticsListBean entries rather than the full response.
 */
package com.welnora.purchase.mvp.contract.logistics;

import com.welnora.purchase.model.logistics.LogisticsDetailReq;
import com.welnora.purchase.model.logistics.LogisticsDetailRsp;
import com.welnora.purchase.model.logistics.LogisticsListBean;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface LogisticsDetailContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void loadLogisticsDetail(LogisticsDetailReq req, HttpResultSubscriber<LogisticsDetailRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showLogisticsDetail(List<LogisticsListBean> list);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getLogisticsDetail(String orderNo);
    }
}
