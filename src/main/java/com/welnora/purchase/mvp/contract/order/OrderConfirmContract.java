/*
 * Contract for confirming an order: the presenter sends a CreateOrderReq and looks up pay info for
 * a supplier, and the view gets a list of created-order beans and a list of pay info entries.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.order.CreateOrderReq;
import com.welnora.purchase.model.order.CreateOrderRsp;
import com.welnora.purchase.model.order.pay.OrderPayInfoReq;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface OrderConfirmContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Creating an order answers with a list of DataBean rather than a single one, so the view
         * must handle more than one entry.
         */
        void onCreateOrderResult(List<CreateOrderRsp.DataBean> dataBeanList);

        void showOrderPayInfo(List<OrderPayInfoRsp.ListBean> listBeanList);

    }

    interface Presenter extends AbstractContract.Presenter {
        void createOrder(CreateOrderReq req);

        /**
         * goodsId is optional; when it is null or empty it is left unset on the request.
         */
        void getOrderPayInfo(String supplierId, String goodsId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doCreateOrder(CreateOrderReq req, HttpResultSubscriber<CreateOrderRsp> callback);

        void loadOrderPayInfo(OrderPayInfoReq req, HttpResultSubscriber<OrderPayInfoRsp> callback);
    }
}
