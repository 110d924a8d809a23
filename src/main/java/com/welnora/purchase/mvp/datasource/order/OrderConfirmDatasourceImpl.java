/*
 * Creates an order and loads its payment info through the order API service taken from the
 * RetrofitManager instance in the constructor. Both methods wrap the request with
 * RequestModel.create, compose the base class's transformer and subscribe the caller's subscriber,
 * so replies come back only through that subscriber.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.order.CreateOrderReq;
import com.welnora.purchase.model.order.CreateOrderRsp;
import com.welnora.purchase.model.order.pay.OrderPayInfoReq;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.mvp.contract.order.OrderConfirmContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderConfirmDatasourceImpl extends BaseDataSourceImpl implements OrderConfirmContract.DataSource {

    private OrderApiService mOrderApiService;

    public OrderConfirmDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void doCreateOrder(CreateOrderReq req, HttpResultSubscriber<CreateOrderRsp> subscriber) {
        // Nothing here chains loadOrderPayInfo after the order is created; a caller that needs
        // both must start the second call itself.
        mOrderApiService.createOrder(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadOrderPayInfo(OrderPayInfoReq req, HttpResultSubscriber<OrderPayInfoRsp> subscriber) {
        // Calls getOrderBankInfo, unlike the getBankInfo call used by the no-check order list.
        mOrderApiService.getOrderBankInfo(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
