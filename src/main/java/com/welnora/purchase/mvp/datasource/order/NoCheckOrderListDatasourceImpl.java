/*
 * Groups order API calls behind one DataSource: loading the order list and pay info, reading and
 * saving payment notices, order operations, payment, offline payment, receipt info and an order
 * image upload. The constructor takes the order service from the RetrofitManager instance once.
 * Every method then builds its stream, composes the base class's transformer and subscribes the
 * caller's subscriber, returning nothing. The image upload is the only call that skips
 * RequestModel.create.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.common.CommonRsp;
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
import com.welnora.purchase.mvp.contract.order.NoCheckOrderListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NoCheckOrderListDatasourceImpl extends BaseDataSourceImpl implements NoCheckOrderListContract.DataSource {

    /**
     * Set in the constructor and used by all nine methods.
     */
    private OrderApiService mOrderApiService;

    public NoCheckOrderListDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void getPaymentNoticeInfo(PaymentNoticeReq req, HttpResultSubscriber<PaymentNoticeRsp> subscriber) {
        // Shares the PaymentNoticeReq type with savePaymentNoticeInfo, but this call reads a
        // PaymentNoticeRsp while that one gets a CommonRsp.
        mOrderApiService.getPaymentNotice(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadNoCheckOrderList(NoCheckOrderReq req, HttpResultSubscriber<NoCheckOrderRsp> subscriber) {
        mOrderApiService.getNoCheckOrderList(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadOrderPayInfo(NoCheckPayInfoReq req, HttpResultSubscriber<NoCheckPayInfoRsp> subscriber) {
        // The method name and the service call differ: loadOrderPayInfo calls getBankInfo, which
        // replies with a NoCheckPayInfoRsp.
        mOrderApiService.getBankInfo(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void orderPay(OrderPayReq req, HttpResultSubscriber<OrderPayRsp> subscriber) {
        // orderPay sends an OrderPayReq and reads an OrderPayRsp, separately from the offline
        // payment call below.
        mOrderApiService.orderPay(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void doOrderOper(OrderOperReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        // This is the same orderOper call as in the order list data source, with the reply read as
        // a CommonRsp.
        mOrderApiService.orderOper(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void doUploadOrderImage(Map<String, RequestBody> req, MultipartBody.Part part, HttpResultSubscriber<PurchaseOrderImageRsp> subscriber) {
        // The form fields and the file part go to uploadCheckItemImage as given, so the caller
        // builds both.
        mOrderApiService.uploadCheckItemImage(req, part).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void savePurchaseOrderReceiptInfo(PurchaseOrderReceiptReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        // Replies with a CommonRsp, as do doOrderOper, doOrderOfflinePay and
        // savePaymentNoticeInfo.
        mOrderApiService.savePurchaseOrderReceiptInfo(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void doOrderOfflinePay(OfflinePayReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.orderOfflinePay(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void savePaymentNoticeInfo(PaymentNoticeReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mOrderApiService.savePaymentNotice(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
