/*
 * Contract for one order's detail: the presenter takes an order id, the data source fetches an
 * OrderDetailRsp through a subscriber callback, and the view receives only its nested DataBean.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.order.OrderDetailReq;
import com.welnora.purchase.model.order.OrderDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface OrderDetailContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showOrderDetail(OrderDetailRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getOrderDetail(String orderId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadOrderDetail(OrderDetailReq req, HttpResultSubscriber<OrderDetailRsp> callback);
    }

}
