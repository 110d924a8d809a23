/*
 * Backs the unchecked-order list screen and the actions on those orders: paging the list, pay
 * info, order operations, online and offline payment, receipt image upload, receipt info and
 * payment notices. Each public method builds a request, mostly with the store id read from
 * SharedPreferencesUtils at call time, then shows the view's spinner and hands an
 * HttpResultSubscriber to the data source. In every subscriber onFinal hides the spinner and
 * onError shows the error message, while onSuccess picks the view callback. saveUploadImage calls
 * uploadOrderImage after saving, and the upload finds the file by name under
 * BaseConstants.TEMP_FILE_PATH.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.constants.BaseConstants;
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
import com.welnora.purchase.mvp.contract.order.NoCheckOrderListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NoCheckOrderListPresenterImpl implements NoCheckOrderListContract.Presenter {

    private NoCheckOrderListContract.ViewRenderer viewRenderer;
    private NoCheckOrderListContract.DataSource dataSource;

    public NoCheckOrderListPresenterImpl(NoCheckOrderListContract.ViewRenderer viewRenderer, NoCheckOrderListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty, as is start; the presenter holds only the two collaborators set in the constructor.
     */
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getNoCheckOrderList(final int orderStatus, final int pageIndex, int pageSize) {
        // The code treats pageIndex 1 as the first page: only that page can replace the list or
        // report an empty list.
        NoCheckOrderReq noCheckOrderReq = new NoCheckOrderReq(SharedPreferencesUtils.getStoreId(), orderStatus, pageIndex, pageSize);

        viewRenderer.showSpinner();
        dataSource.loadNoCheckOrderList(noCheckOrderReq, new HttpResultSubscriber<NoCheckOrderRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(NoCheckOrderRsp noCheckOrderRsp) {
                NoCheckOrderRsp.DataBean dataBean = noCheckOrderRsp.getData();
                // With no data bean nothing reaches the view, not even the empty state.
                if (dataBean != null) {
                    int totalPage = dataBean.getTotalPage();

                    List<NoCheckOrderListBean> orderList = dataBean.getOrders();
                    // An empty or null list becomes the empty state only on page 1; on a later
                    // page it falls through and is passed on as an empty list with the first-page
                    // flag false.
                    if (ListUtils.isEmpty(orderList) && pageIndex == 1) {
                        viewRenderer.emptyNoCheckOrderList();
                        return;
                    }

                    if (orderList == null) {
                        orderList = new ArrayList<>();
                    }
                    // The last flag is true only while more pages remain: with totalPage 3,
                    // pageIndex 2 gives true and pageIndex 3 gives false; a totalPage of 0 gives
                    // false for every page from 1 up.
                    viewRenderer.refreshNoCheckOrderList(orderList, pageIndex == 1, totalPage <= pageIndex ? false : true);
                }
            }
        });
    }


    @Override
    public void getOrderPayInfo(String billNo, String bankId, final boolean goPayType) {
        NoCheckPayInfoReq noCheckPayInfoReq = new NoCheckPayInfoReq(SharedPreferencesUtils.getStoreId(), billNo);
        // bankId is optional; a value that StringUtils.isEmpty rejects is not set, so the request
        // carries only the store id and bill number.
        if (!StringUtils.isEmpty(bankId)) {
            noCheckPayInfoReq.setBankId(bankId);
        }

        viewRenderer.showSpinner();
        dataSource.loadOrderPayInfo(noCheckPayInfoReq, new HttpResultSubscriber<NoCheckPayInfoRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(NoCheckPayInfoRsp noCheckPayInfoRsp) {
                List<NoCheckPayInfoRsp.ListBean> payInfoList = noCheckPayInfoRsp.getList();

                // An empty or null list gets a toast and never reaches showOrderPayInfo.
                // goPayType is passed through unchanged.
                if (ListUtils.isEmpty(payInfoList)) {
                    viewRenderer.showToast("暂无信息");
                    return;
                }
                viewRenderer.showOrderPayInfo(payInfoList, goPayType);
            }
        });
    }

    /*--------------------------------------------------------------------------
     * 描述：订单操作 （撤销、确认收货）
     *--------------------------------------------------------------------------*/
    @Override
    public void orderOper(String billNo, final int operType) {
        OrderOperReq orderOperReq = new OrderOperReq(SharedPreferencesUtils.getStoreId(), billNo, operType);
        viewRenderer.showSpinner();
        dataSource.doOrderOper(orderOperReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // operType picks the toast: 6, 4 and 7 each have their own message and any other
                // value shows none, but every value still reaches onOrderOperResult.
                if (operType == 6) {
                    viewRenderer.showToast("取消成功！");
                } else if (operType == 4) {
                    viewRenderer.showToast("收货成功！");
                } else if (operType == 7) {
                    viewRenderer.showToast("操作成功！");
                }
                viewRenderer.onOrderOperResult(operType);
            }
        });
    }

    /*--------------------------------------------------------------------------
    * 描述：在线支付订单
    *--------------------------------------------------------------------------*/
    @Override
    public void orderPay(String billNo) {
        // The online payment request is keyed by store id and bill number only.
        OrderPayReq orderPayReq = new OrderPayReq(SharedPreferencesUtils.getStoreId(), billNo);
        viewRenderer.showSpinner();
        dataSource.orderPay(orderPayReq, new HttpResultSubscriber<OrderPayRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                // On failure the view is also told through onSetPayTypeStatus besides the toast,
                // which no other method in this class does.
                viewRenderer.onSetPayTypeStatus();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(OrderPayRsp orderPayRsp) {
                OrderPayRsp.DataBean dataBean = orderPayRsp.getData();
                // Without a data bean the view gets no result call, only the hidden spinner.
                if (dataBean != null) {
                    viewRenderer.onOrderPayResult(dataBean);
                }
            }
        });
    }

    /*--------------------------------------------------------------------------
     * 描述：通知线下转账
     *--------------------------------------------------------------------------*/
    @Override
    public void orderOfflinePay(String billNo) {
        OfflinePayReq offlinePayReq = new OfflinePayReq(SharedPreferencesUtils.getStoreId(), billNo);
        viewRenderer.showSpinner();
        dataSource.doOrderOfflinePay(offlinePayReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // Success shows a fixed toast before onOfflinePaySuccess tells the view.
                viewRenderer.showToast("订单已提交线下付款");
                viewRenderer.onOfflinePaySuccess();
            }
        });
    }

    @Override
    public void uploadOrderImage(final String fileName) {
        // A null name returns without a toast, and a missing file shows a toast; in both cases no
        // request is sent and no spinner is shown.
        if (fileName == null) {
            return;
        }
        final File file = new File(BaseConstants.TEMP_FILE_PATH, fileName);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片,请重新拍照或选择");
            return;
        }
        // Only the "type" field is sent with this upload, without user or store id.
        Map<String, RequestBody> paramMap = new HashMap<>();
        paramMap.put("type", convertToRequestBody("purchaseorderimage"));
        final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        viewRenderer.showSpinner();
        dataSource.doUploadOrderImage(paramMap, filePart, new HttpResultSubscriber<PurchaseOrderImageRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(PurchaseOrderImageRsp purchaseOrderImageRsp) {
                // The local file is removed through ImageUtils.deleteDir as soon as the upload
                // succeeds, before the response data is checked; on error it stays in place, so a
                // retry with the same name can still find it.
                ImageUtils.deleteDir(file);

                PurchaseOrderImageRsp.DataBean data = purchaseOrderImageRsp.getData();
                if (data != null) {
                    String imgUrl = data.getImgUrl();
                    // The server URL goes through StringUtils.isEmptyInit before it reaches the
                    // view; a null data bean skips this call entirely.
                    viewRenderer.showPurchaseOrderImageResult(StringUtils.isEmptyInit(imgUrl));
                }
            }
        });

    }

    /**
     * Wraps a form value as a text/plain body for the multipart upload in uploadOrderImage.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    @Override
    public void saveUploadImage(String sourcePath, String fileName) {
        // Saves the source image under fileName, passing 1000 to ImageUtils unchanged, then
        // uploads it; the upload finds the file only if the save has written it under
        // TEMP_FILE_PATH.
        ImageUtils.saveImageFile(sourcePath, 1000, fileName);
        uploadOrderImage(fileName);
    }

    @Override
    public void savePurchaseOrderReceiptInfo(final PurchaseOrderReceiptReq purchaseOrderReceiptReq) {
        // The request is sent exactly as the caller built it; unlike the other methods, no store
        // id is added here.
        viewRenderer.showSpinner();
        dataSource.savePurchaseOrderReceiptInfo(purchaseOrderReceiptReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.onPurcaseOrderReceiptInfoSuccess();
            }
        });
    }


    @Override
    public void getPaymentNotice(final String billNo) {
        // The store id is read once into a local and put in the request together with the bill
        // number.
        int storeId = SharedPreferencesUtils.getStoreId();
        PaymentNoticeReq paymentNoticeReq = new PaymentNoticeReq(storeId, billNo);

        viewRenderer.showSpinner();
        dataSource.getPaymentNoticeInfo(paymentNoticeReq, new HttpResultSubscriber<PaymentNoticeRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(PaymentNoticeRsp paymentNoticeRsp) {
                List<PaymentNoticeRsp.ListBean> paymentNoticeList = paymentNoticeRsp.getList();
                // An empty list leaves the view untouched with no toast, unlike getOrderPayInfo;
                // billNo is handed back with the list so the view knows which order it belongs to.
                if (!ListUtils.isEmpty(paymentNoticeList)) {
                    viewRenderer.onShowPaymentNotice(paymentNoticeList, billNo);
                }
            }
        });
    }

    @Override
    public void savePaymentNotice(String billNo) {
        int storeId = SharedPreferencesUtils.getStoreId();
        // This is the same request type and billNo as getPaymentNotice; only the endpoint the
        // data source calls differs.
        PaymentNoticeReq paymentNoticeReq = new PaymentNoticeReq(storeId, billNo);
        viewRenderer.showSpinner();
        dataSource.savePaymentNoticeInfo(paymentNoticeReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // Success only notifies the view; no list or notice data is reloaded here.
                viewRenderer.onSavePaymentNoticeSuccess();
            }
        });
    }
}
