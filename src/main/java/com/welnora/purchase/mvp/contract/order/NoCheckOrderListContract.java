/*
 * Contract for a status-filtered, paged list of orders and the actions on each order: generic
 * operations, loading pay info, online and offline payment, reading and saving a payment notice,
 * uploading an order image and saving receipt info. Presenter methods take plain values such as an
 * order number, a status or page numbers. Data source methods take request objects and report
 * through an HttpResultSubscriber typed to a response class. The view gets the outcome of each
 * action through its own callback.
 */
package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.model.order.NoCheckOrderReq;
import com.welnora.purchase.model.order.NoCheckOrderRsp;
import com.welnora.purchase.model.order.OfflinePayReq;
import com.welnora.purchase.model.order.OrderOperReq;
import com.welnora.purchase.model.order.PaymentNoticeReq;
import com.welnora.purchase.model.order.PaymentNoticeRsp;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoReq;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoRsp;
import com.welnora.purchase.model.order.pay.OrderPayReq;
import com.welnora.purchase.model.order.pay.OrderPayRsp;
import com.welnora.purchase.model.uploadfile.PurchaseOrderImageRsp;
import com.welnora.purchase.model.uploadfile.PurchaseOrderReceiptReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface NoCheckOrderListContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * The page of rows comes with both flags in one call, so the view can decide together
         * whether to replace or append and whether more pages exist; a list with no rows has its
         * own callback, emptyNoCheckOrderList.
         */
        void refreshNoCheckOrderList(List<NoCheckOrderListBean> orderListBeans, boolean isRefresh, boolean hasMore);

        void emptyNoCheckOrderList();

        /**
         * The view gets only an int operation type, the kind orderOper takes, and not the
         * CommonRsp that doOrderOper delivers.
         */
        void onOrderOperResult(int operType);

        /**
         * goPayType arrives in the same call as the pay info list.
         */
        void showOrderPayInfo(List<NoCheckPayInfoRsp.ListBean> listBeans, boolean goPayType);

        void onOrderPayResult(OrderPayRsp.DataBean dataBean);

        void onOfflinePaySuccess();

        void onShowPaymentNotice(List<PaymentNoticeRsp.ListBean> data, String billNo);

        void showPurchaseOrderImageResult(String result);

        void onPurcaseOrderReceiptInfoSuccess();

        void onSetPayTypeStatus();

        void onSavePaymentNoticeSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getNoCheckOrderList(int orderStatus, int pageIndex, int pageSize);

        void orderOper(String billNo, int operType);

        void getOrderPayInfo(String billNo, String bankId, boolean goPayType);

        /**
         * orderPay and orderOfflinePay reach the view differently: the first as an
         * OrderPayRsp.DataBean through onOrderPayResult, the second as the bare
         * onOfflinePaySuccess callback.
         */
        void orderPay(String orderId);

        void orderOfflinePay(String orderId);

        void getPaymentNotice(String orderId);

        void uploadOrderImage(String fileName);

        /**
         * Only the order number is passed, as in getPaymentNotice. The data source uses
         * PaymentNoticeReq for both reading and saving.
         */
        void savePaymentNotice(String billNo);

        /**
         * This takes the path of a picked or taken image, saves it under fileName and then
         * uploads it through uploadOrderImage, which does the multipart upload in
         * doUploadOrderImage.
         */
        void saveUploadImage(String sourcePath, String fileName);

        void savePurchaseOrderReceiptInfo(PurchaseOrderReceiptReq req);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadNoCheckOrderList(NoCheckOrderReq req, HttpResultSubscriber<NoCheckOrderRsp> callback);

        void doOrderOper(OrderOperReq req, HttpResultSubscriber<CommonRsp> callback);

        void loadOrderPayInfo(NoCheckPayInfoReq req, HttpResultSubscriber<NoCheckPayInfoRsp> callback);

        void orderPay(OrderPayReq req, HttpResultSubscriber<OrderPayRsp> callback);

        void doOrderOfflinePay(OfflinePayReq req, HttpResultSubscriber<CommonRsp> callback);

        void getPaymentNoticeInfo(PaymentNoticeReq req, HttpResultSubscriber<PaymentNoticeRsp> callback);

        void savePaymentNoticeInfo(PaymentNoticeReq req, HttpResultSubscriber<CommonRsp> callback);

        /**
         * The upload is split into text form parts keyed by name and one MultipartBody.Part for
         * the file, the usual shape of an OkHttp multipart request. The result is a
         * PurchaseOrderImageRsp, while the view's showPurchaseOrderImageResult takes a String.
         */
        void doUploadOrderImage(Map<String, RequestBody> params, MultipartBody.Part body, HttpResultSubscriber<PurchaseOrderImageRsp> callback);

        void savePurchaseOrderReceiptInfo(PurchaseOrderReceiptReq req, HttpResultSubscriber<CommonRsp> callback);
    }
}
