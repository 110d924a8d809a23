/*
 * Fetches split-order detail through the order API service and returns nothing, so every result or
 * error reaches only the HttpResultSubscriber the caller passes in. The constructor must finish
 * first, because it hands the lifecycle provider to the base class and looks up the service that
 * the request method uses.
 */
package com.welnora.purchase.mvp.datasource.order;

import com.welnora.purchase.model.order.NoCheckOrderRsp;
import com.welnora.purchase.model.order.SplitOrderDetailReq;
import com.welnora.purchase.mvp.contract.order.SplitOrderDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SplitOrderDetailDatasourceImpl extends BaseDataSourceImpl implements SplitOrderDetailContract.DataSource {


    /**
     * Assigned once in the constructor from RetrofitManager.getInstance(), so every call on this
     * instance goes through the same order service.
     */
    private OrderApiService mOrderApiService;
    public SplitOrderDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        // The provider is passed to BaseDataSourceImpl, which supplies the inherited
        // getTransformer() used below; Java requires this super call before the service lookup.
        super(provider);
        mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    /**
     * The request is wrapped by RequestModel.create and composed with getTransformer() before
     * subscribing, so results and errors reach only the given subscriber.
     */
    @Override
    public void loadNoCheckOrderList(SplitOrderDetailReq req, HttpResultSubscriber<NoCheckOrderRsp> subscriber) {
        mOrderApiService.getSplitOrderDetail(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
