/*
 * Fetches a logistics detail for one request through the order API. The constructor hands the
 * lifecycle provider to the base class and takes the order service from the RetrofitManager
 * instance. loadLogisticsDetail then passes the request through RequestModel.create, applies the
 * base class's transformer and subscribes the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.logistics;

import com.welnora.purchase.model.logistics.LogisticsDetailReq;
import com.welnora.purchase.model.logistics.LogisticsDetailRsp;
import com.welnora.purchase.mvp.contract.logistics.LogisticsDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class LogisticsDetailDatasourceImpl extends BaseDataSourceImpl implements LogisticsDetailContract.DataSource {

    private OrderApiService mOrderApiService;

    public LogisticsDetailDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mOrderApiService = RetrofitManager.getInstance().getOrderApiService();
    }

    @Override
    public void loadLogisticsDetail(LogisticsDetailReq req, HttpResultSubscriber<LogisticsDetailRsp> subscriber) {
        // Nothing is returned; the response or an error reaches the caller only through the
        // subscriber.
        mOrderApiService.getLogisticsDetail(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
