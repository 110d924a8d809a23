/*
 * Declares the view, presenter and data-source roles for confirming a point-shop order, which
 * means loading its detail and then submitting it. The data source works with request objects and
 * hands each response to the given HttpResultSubscriber. The view gets only the nested DataBeanX
 * or a transaction id.
 */
package com.welnora.purchase.mvp.contract.pointshop;

import com.welnora.purchase.model.pointshop.PointOrderSubmitReq;
import com.welnora.purchase.model.pointshop.PointOrderSubmitRsp;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailReq;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface PointOrderComfirmContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Takes the nested DataBeanX, not the whole PointShopOrderDetailRsp.
         */
        void refreshPointOrderDetail(PointShopOrderDetailRsp.DataBeanX detail);

        /**
         * Receives only the transaction id, not the full PointOrderSubmitRsp the data source
         * gets.
         */
        void pointOrderSubmitResult(String transactionId);

    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * quantity travels as a String beside goodsCode; the data source takes a
         * PointShopOrderDetailReq instead.
         */
        void getPointOrderDetail(String goodsCode, String quantity);

        /**
         * Unlike getPointOrderDetail, this takes the same PointOrderSubmitReq that
         * doPointOrderSubmit needs, so no repacking of separate values is required.
         */
        void pointOrderSubmit(PointOrderSubmitReq request);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPointOrderDetail(PointShopOrderDetailReq request, HttpResultSubscriber<PointShopOrderDetailRsp> subscriber);

        void doPointOrderSubmit(PointOrderSubmitReq request, HttpResultSubscriber<PointOrderSubmitRsp> subscriber);


    }
}
