/*
 * Contract for loading an order's detail a page at a time as a list of NoCheckOrderListBean rows,
 * reusing the NoCheckOrderRsp response of the no-check order list.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.model.order.NoCheckOrderRsp;
import com.welnora.purchase.model.order.SplitOrderDetailReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface SplitOrderDetailContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshNoCheckOrderList(List<NoCheckOrderListBean> listBeanList, boolean isRefresh, boolean hasNextPage);

        void emptyNoCheckOrderList();
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Only a page number is passed, with no page size, unlike the presenters of the order list
         * contracts.
         */
        void getSplitOrderDetail(String orderId, int pageNum);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadNoCheckOrderList(SplitOrderDetailReq req, HttpResultSubscriber<NoCheckOrderRsp> callback);
    }
}
