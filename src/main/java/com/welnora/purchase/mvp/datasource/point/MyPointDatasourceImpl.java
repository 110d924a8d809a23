/*
 * Loads the point log list through the point shop API service, with results delivered only to the
 * subscriber the caller supplies. Each call wraps the request with RequestModel.create, composes
 * the inherited getTransformer() and then subscribes.
 */
package com.welnora.purchase.mvp.datasource.point;

import com.welnora.purchase.model.point.PointLogListReq;
import com.welnora.purchase.model.point.PointLogListRsp;
import com.welnora.purchase.mvp.contract.point.MyPointContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MyPointDatasourceImpl extends BaseDataSourceImpl implements MyPointContract.DataSource {

    /**
     * Set only in the constructor, so every log-list call made by this instance uses the same
     * service object.
     */
    private PointShopApiService mPointShopApiService;

    public MyPointDatasourceImpl(LifecycleProvider<ActivityEvent> provider) {
        super(provider);
        mPointShopApiService = RetrofitManager.getInstance().getPointShopApiService();
    }

    @Override
    public void loadPointLogList(PointLogListReq req, HttpResultSubscriber<PointLogListRsp> subscriber) {
        // compose runs before subscribe so the subscriber sees the transformed stream rather than
        // the raw one returned by the service.
        mPointShopApiService.getPointLogList(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
