/*
 * Loads the detail of one point order from the point shop service. The request is wrapped by
 * RequestModel.create and composed with the inherited getTransformer() before the caller's
 * subscriber is attached, and that subscriber is the only place results appear.
 */
package com.welnora.purchase.mvp.datasource.point;

import com.welnora.purchase.model.point.PointOrderDetailReq;
import com.welnora.purchase.model.point.PointOrderDetailRsp;
import com.welnora.purchase.mvp.contract.point.PointOrderDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 积分订单详情
 */
public class PointOrderDetailDatasourceImpl extends BaseDataSourceImpl implements PointOrderDetailContract.DataSource {

    /**
     * Assigned in the constructor, so every detail request made by this instance uses the same
     * service object.
     */
    private PointShopApiService mPointShopApiService;

    public PointOrderDetailDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
    }

    @Override
    public void loadPointOrderDetail(PointOrderDetailReq req, HttpResultSubscriber<PointOrderDetailRsp> subscriber) {
        // Calls getPointOrderDetail, which is not the same endpoint as getPointShopOrderDetail
        // used by the point shop order confirmation data source.
        mPointShopApiService.getPointOrderDetail(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
