/*
 * Reads a warranty record's detail through the warranty API service. The id travels as a separate
 * service argument, and the WarrantyDetailReq is wrapped by RequestModel.create. Once the base
 * class's getTransformer() is composed, the caller's subscriber receives the WarrantyDetailRsp.
 * WarrantyRequestDatasourceImpl makes the same call.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WarrantyDetailDatasourceImpl extends BaseDataSourceImpl implements WarrantyDetailContract.DataSource {

    /**
     * Set from the RetrofitManager singleton once the superclass constructor returns.
     */
    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public WarrantyDetailDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadWarrantyDetail(String id, WarrantyDetailReq dto,
                                   HttpResultSubscriber<WarrantyDetailRsp> subscriber) {
        // compose is applied before subscribe, so the subscriber sees the transformed stream and
        // not the raw service observable.
        mWarrantyApiService.getWarrantyDetail(id, RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
