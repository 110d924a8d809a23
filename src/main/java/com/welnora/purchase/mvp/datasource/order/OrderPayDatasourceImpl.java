/*
 * Requests order payment data through the order API service taken from the RetrofitManager
 * instance in the constructor. It wraps the request with RequestModel.create and composes the base
 * class's transformer before subscribing.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.order.OrderPaymentReq;
import com.welnora.purchase.mvp.contract.order.OrderPayContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderPayDatasourceImpl extends BaseDataSourceImpl implements OrderPayContract.DataSource {

    private OrderApiService mOrderApiService;

    public OrderPayDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void loadOrderPayment(OrderPaymentReq req, HttpResultSubscriber<String> subscriber) {
        // The reply is typed as a plain String rather than a response model, so the subscriber
        // receives whatever string the service yields.
        mOrderApiService.orderPayment(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
