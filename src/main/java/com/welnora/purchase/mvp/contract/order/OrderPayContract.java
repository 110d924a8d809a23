/*
 * Contract for getting payment details for an order id and a transaction id and handing them to
 * the view as one of four payment kinds.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.OrderPaymentReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface OrderPayContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showAlipayPayment(GatewaysBean.AlipayBean alipay_pay);

        void showWxPayment(GatewaysBean.WxpayBean wxpay);

        void showWxH5Payment(String payUrl);

        void showJdPayment(GatewaysBean.JdpayBean jdpay);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getOrderPayment(String orderId, String transactionId);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * The response is typed as a plain String rather than a response class, while the view
         * methods take GatewaysBean parts or a URL string.
         */
        void loadOrderPayment(OrderPaymentReq req, HttpResultSubscriber<String> callback);
    }
}
