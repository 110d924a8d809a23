/*
 * Runs a single VIN search against the VIN API service. The request object is wrapped by
 * RequestModel.create, the resulting observable goes through the base class's getTransformer(),
 * and the caller's subscriber receives the VinSearchRsp or the error; nothing is returned.
 */
package com.welnora.purchase.mvp.datasource.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.mvp.contract.scan.VinSearchContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.VinApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class VinSearchDatasourceImpl extends BaseDataSourceImpl implements VinSearchContract.DataSource {

    /**
     * Set from the RetrofitManager singleton after the superclass constructor has finished.
     */
    private VinApiService mVinApiService = RetrofitManager.getInstance().getVinApiService();

    public VinSearchDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadVinSearchInfo(VinSearchReq dto,
                                  HttpResultSubscriber<VinSearchRsp> subscriber) {
        // compose comes before subscribe, so the subscriber is attached to the transformed stream
        // rather than the raw service observable.
        mVinApiService.getVinSearchInfo(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
