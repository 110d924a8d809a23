/*
 * Loads an invoice detail through the order API. The constructor hands the lifecycle provider to
 * the base class and takes the order service from the RetrofitManager instance. loadInvoiceDetail
 * wraps the request with RequestModel.create, composes the base class's transformer and subscribes
 * the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.order.invoice.InvoiceDetailReq;
import com.welnora.purchase.model.order.invoice.InvoiceDetailRsp;
import com.welnora.purchase.mvp.contract.order.InvoiceDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class InvoiceDetailDatasourceImpl extends BaseDataSourceImpl implements InvoiceDetailContract.DataSource {

    private OrderApiService mOrderApiService;

    public InvoiceDetailDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void loadInvoiceDetail(InvoiceDetailReq req, HttpResultSubscriber<InvoiceDetailRsp> subscriber) {
        // Nothing is returned; success or failure reaches the caller through the subscriber.
        mOrderApiService.getInvoiceDetail(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
