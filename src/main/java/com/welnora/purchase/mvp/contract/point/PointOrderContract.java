/*
 * Contract for a paged list of point orders, plus an operation on one order chosen by order number
 * and operation type.
 */
package com.welnora.purchase.mvp.contract.point;

import com.welnora.purchase.model.point.PointOrderListBean;
import com.welnora.purchase.model.point.PointOrderListReq;
import com.welnora.purchase.model.point.PointOrderListRsp;
import com.welnora.purchase.model.point.PointOrderOperateReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface PointOrderContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshPointOrderList(List<PointOrderListBean> pointOrderList, boolean isRefresh, boolean hasMore);

        /**
         * This result callback carries no data, not even the operation type, unlike
         * onOrderOperResult in the order list contracts.
         */
        void onPointOrderOperateResult();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getPointOrderList(int pageNum);

        /**
         * operateType selects the operation, but this contract does not define its values.
         */
        void pointOrderOperate(String orderNo, int operateType);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPointOrderList(PointOrderListReq req, HttpResultSubscriber<PointOrderListRsp> callback);

        /**
         * The operation's response is typed as a plain String rather than a response class.
         */
        void doPointOrderOperate(PointOrderOperateReq req, HttpResultSubscriber<String> callback);
    }
}
