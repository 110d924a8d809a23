/*
 * Contract for a paged list of purchase orders filtered by status, plus operations on a single
 * order. The presenter takes a status, a page and a page size. The view gets each page with
 * refresh and has-more flags, or a separate call when the list is empty.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.order.OrderListBean;
import com.welnora.purchase.model.order.OrderOperReq;
import com.welnora.purchase.model.order.PurchaseOrderReq;
import com.welnora.purchase.model.order.PurchaseOrderRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface OrderListContract extends AbstractContract {


    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshPurchaseOrderList(List<OrderListBean> listBeanList, boolean isRefresh, boolean hasMore);

        void emptyPurchaseOrderList();

        /**
         * Only the operation type reaches the view, not the CommonRsp itself.
         */
        void onOrderOperResult(int operType);
    }


    interface Presenter extends AbstractContract.Presenter {
        void getPurchaseOrderList(int status, int page, int pageSize);

        void orderOper(String orderId, int operType);
    }


    interface DataSource extends AbstractContract.DataSource {

        void loadPurchaseOrderList(PurchaseOrderReq req, HttpResultSubscriber<PurchaseOrderRsp> callback);

        /**
         * doOrderOper uses the same OrderOperReq and CommonRsp types as the no-check order list
         * contract, so both lists send operations in one request shape.
         */
        void doOrderOper(OrderOperReq req, HttpResultSubscriber<CommonRsp> callback);
    }

}
