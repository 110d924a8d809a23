/*
 * Retrofit endpoints for purchase orders: unchecked temporary orders and their split children,
 * order creation, payment (online, offline and confirmation), bank remittance details, order
 * lists, detail, cancellation, logistics, payment notices, receipt images and invoices. All but
 * one post a RequestModel body; uploadCheckItemImage sends a multipart form instead. Each
 * Observable defers its request until subscription.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.logistics.LogisticsDetailRsp;
import com.welnora.purchase.model.order.CreateOrderRsp;
import com.welnora.purchase.model.order.NoCheckOrderRsp;
import com.welnora.purchase.model.order.OrderDetailRsp;
import com.welnora.purchase.model.order.PaymentNoticeRsp;
import com.welnora.purchase.model.order.PurchaseOrderRsp;
import com.welnora.purchase.model.order.invoice.InvoiceDetailRsp;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoRsp;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.model.order.pay.OrderPayRsp;
import com.welnora.purchase.model.uploadfile.PurchaseOrderImageRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface OrderApiService {

    @POST("/v2/agent/purchaseorder/temporaryorder")
    Observable<NoCheckOrderRsp> getNoCheckOrderList(@Body RequestModel submitNoCheckListRequest);  // 未审核的订单列表

    @POST("/v2/order/orderpay")
    Observable<OrderPayRsp> orderPay(@Body RequestModel orderPayRequest); // 订单支付

    @POST("/v2/purchaseorder/submittemporary")
    Observable<CreateOrderRsp> createOrder(@Body RequestModel createOrderRequest);   // 创建订单

    /**
     * Shares its path and body type with getOrderBankInfo below; the two differ only in the model
     * the reply is parsed into.
     */
    @POST("/bankinfo")
    Observable<NoCheckPayInfoRsp> getBankInfo(@Body RequestModel bankInfoRequest);    // 获取汇款信息

    @POST("/bankinfo")
    Observable<OrderPayInfoRsp> getOrderBankInfo(@Body RequestModel bankInfoRequest);    // 获取汇款信息

    @POST("/v2/agent/purchaseorder/childrenorder")
    Observable<NoCheckOrderRsp> getSplitOrderDetail(@Body RequestModel splitOrderDetailRequest);    // 获取拆分订单的订单详情

    @POST("/v2/agent/purchaseorder/lists")
    Observable<PurchaseOrderRsp> getPurchaseOrderList(@Body RequestModel purchaseOrderRequest);  // 获取采购订单列表

    @POST("/v2/agent/purchaseorder/cancelordersave")
    Observable<CommonRsp> orderOper(@Body RequestModel orderOperRequest); // 订单操作

    @POST("/v2/agent/purchaseorder/show")
    Observable<OrderDetailRsp> getOrderDetail(@Body RequestModel orderDetailRequest); // 获取订单详情

    @POST("/v2/agent/purchaseorder/expressinfo")
    Observable<LogisticsDetailRsp> getLogisticsDetail(@Body RequestModel logisticsDetailRequest);    // 获取物流详情

    @POST("/v2/order/orderdelivery")
    Observable<CommonRsp> orderOfflinePay(@Body RequestModel orderOfflineRequest); // 订单线下支付

    @POST("/paymentnotice")
    Observable<PaymentNoticeRsp> getPaymentNotice(@Body RequestModel getPaymentNoticeRequest);  // 获取订单付款通知信息

    @POST("/paymentnotice/save")
    Observable<CommonRsp> savePaymentNotice(@Body RequestModel savePaymentNoticeRequest);    // 保存收款通知的信息

    @POST("/v2/agent/purchaseorder/uploadgoodsimage")
    Observable<CommonRsp> savePurchaseOrderReceiptInfo(@Body RequestModel receiptInfoRequest);  // 保存订单回单信息

    @Multipart
    @POST("/api/uploadimg")
    Observable<PurchaseOrderImageRsp> uploadCheckItemImage(@PartMap Map<String, RequestBody> params,
                                                           @Part MultipartBody.Part body);  // 上传图片

    @POST("/v2/invoiceorder/show")
    Observable<InvoiceDetailRsp> getInvoiceDetail(@Body RequestModel invoiceDetailRequest); // 获取发票订单详情

    /**
     * Unlike orderPay, the reply comes back as a String, so the caller must parse it.
     */
    @POST("/v2/order/payment")
    Observable<String> orderPayment(@Body RequestModel orderPaymentRequest);    // 确认支付

}
