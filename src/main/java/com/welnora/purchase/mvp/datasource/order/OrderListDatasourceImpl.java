/*
 * Loads a purchase order list and runs order operations through the order API service, taken from
 * the RetrofitManager instance in the constructor. Both methods wrap the request with
 * RequestModel.create, compose the base class's transformer and subscribe the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.order.OrderOperReq;
import com.welnora.purchase.model.order.PurchaseOrderReq;
import com.welnora.purchase.model.order.PurchaseOrderRsp;
import com.welnora.purchase.mvp.contract.order.OrderListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class OrderListDatasourceImpl extends BaseDataSourceImpl implements OrderListContract.DataSource {

    private OrderApiService mOrderApiService;

    public OrderListDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void doOrderOper(OrderOperReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        // This is the same orderOper call as in the no-check order list data source, and the
        // outcome is read as a CommonRsp.
        mOrderApiService.orderOper(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadPurchaseOrderList(PurchaseOrderReq req, HttpResultSubscriber<PurchaseOrderRsp> subscriber) {
        // The list comes back as a PurchaseOrderRsp through the subscriber; the method itself
        // returns nothing.
        mOrderApiService.getPurchaseOrderList(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
