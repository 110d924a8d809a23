/*
 * Declares the view, presenter and data-source roles for one point-shop goods screen. The
 * presenter takes plain strings and the data source takes request objects. Every method returns
 * void, so each response reaches its caller through the HttpResultSubscriber passed in.
 */
package com.welnora.purchase.mvp.contract.pointshop;

import com.welnora.purchase.model.pointshop.PointGoodBuyReq;
import com.welnora.purchase.model.pointshop.PointGoodBuyRsp;
import com.welnora.purchase.model.pointshop.PointGoodDetailReq;
import com.welnora.purchase.model.pointshop.PointGoodDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface PointGoodDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Receives the nested DataBean rather than the whole PointGoodDetailRsp.
         */
        void refreshPointGoodDetail(PointGoodDetailRsp.DataBean detail);

        /**
         * Takes no argument, so nothing from PointGoodBuyRsp reaches the view through this call.
         */
        void buyPointGoodResult();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getPointGoodDetail(String goodsId);

        /**
         * quantity arrives as a String, but the data source takes a PointGoodBuyReq, so both
         * values must be packed into one.
         */
        void buyPointGood(String goodsCode, String quantity);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPointGoodDetail(PointGoodDetailReq request, HttpResultSubscriber<PointGoodDetailRsp> subscriber);

        void buyPointGoodDetail(PointGoodBuyReq request, HttpResultSubscriber<PointGoodBuyRsp> subscriber);
    }
}
