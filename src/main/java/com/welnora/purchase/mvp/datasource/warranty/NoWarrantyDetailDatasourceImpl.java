/*
 * Fetches one no-warranty record's detail from the warranty API service. The record id is passed
 * to the service as its own argument next to the RequestModel-wrapped request object. The
 * observable goes through the base class's getTransformer(), and the NoWarrantyDetailRsp or error
 * reaches only the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyDetailReq;
import com.welnora.purchase.model.warranty.NoWarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NoWarrantyDetailDatasourceImpl extends BaseDataSourceImpl implements NoWarrantyDetailContract.DataSource {

    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public NoWarrantyDetailDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadNoWarrantyDetail(String id, NoWarrantyDetailReq dto, HttpResultSubscriber<NoWarrantyDetailRsp> subscriber) {
        // id is handed over as is; a null or empty id is not checked here and goes to the service
        // unchanged.
        mWarrantyApiService.getNoWarrantyDetail(id, RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
