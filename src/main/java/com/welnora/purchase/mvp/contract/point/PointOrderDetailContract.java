/*
 * Contract for one point order's detail: the presenter takes an order number, and the data source
 * fetches a PointOrderDetailRsp with a request object and a subscriber callback.
 */
package com.welnora.purchase.mvp.contract.point;

import com.welnora.purchase.model.point.PointOrderDetailReq;
import com.welnora.purchase.model.point.PointOrderDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface PointOrderDetailContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Gets the nested DataBean of PointOrderDetailRsp for the order number passed to
         * getPointOrderDetail.
         */
        void refreshPointOrderDetail(PointOrderDetailRsp.DataBean orderInfo);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getPointOrderDetail(String orderNo);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * The request and response types differ from those of OrderDetailContract, so point orders
         * and purchase orders use separate models.
         */
        void loadPointOrderDetail(PointOrderDetailReq req, HttpResultSubscriber<PointOrderDetailRsp> callback);
    }
}
