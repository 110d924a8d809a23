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
         * This is a list, so one create request can return several order entries.
         */
        void onCreateOrderResult(List<CreateOrderRsp.DataBean> dataBeanList);

        void showOrderPayInfo(List<OrderPayInfoRsp.ListBean> listBeanList);

    }

    interface Presenter extends AbstractContract.Presenter {
        void createOrder(CreateOrderReq req);

        /**
         * The amount stays a String here, so its format is set by the caller and is not converted
         * at this layer.
         */
        void getOrderPayInfo(String orderId, String amount);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doCreateOrder(CreateOrderReq req, HttpResultSubscriber<CreateOrderRsp> callback);

        void loadOrderPayInfo(OrderPayInfoReq req, HttpResultSubscriber<OrderPayInfoRsp> callback);
    }
}
