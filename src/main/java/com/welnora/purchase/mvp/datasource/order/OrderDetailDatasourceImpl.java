/*
 * Loads an order detail through the order API service taken from the RetrofitManager instance in
 * the constructor. loadOrderDetail wraps the request with RequestModel.create, composes the base
 * class's transformer and subscribes the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.order.OrderDetailReq;
import com.welnora.purchase.model.order.OrderDetailRsp;
import com.welnora.purchase.mvp.contract.order.OrderDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderDetailDatasourceImpl extends BaseDataSourceImpl implements OrderDetailContract.DataSource {

    /**
     * Looked up once per instance and reused by every load.
     */
    private OrderApiService mOrderApiService;

    public OrderDetailDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void loadOrderDetail(OrderDetailReq req, HttpResultSubscriber<OrderDetailRsp> subscriber) {
        // Nothing is returned; the OrderDetailRsp or an error reaches the caller only through the
        // subscriber.
        mOrderApiService.getOrderDetail(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
