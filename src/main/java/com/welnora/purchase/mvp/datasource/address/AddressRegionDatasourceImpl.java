/*
 * Fetches region data through the personal API service: getRegion wraps the caller's RegionReq
 * with RequestModel.create, passes it through the base class's transformer and subscribes the
 * caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.address;

import com.welnora.purchase.model.address.region.RegionReq;
import com.welnora.purchase.model.address.region.RegionRsp;
import com.welnora.purchase.mvp.contract.address.AddressRegionContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AddressRegionDatasourceImpl extends BaseDataSourceImpl implements AddressRegionContract.DataSource {
    /**
     * Fetched from the RetrofitManager singleton per instance; the address data sources use the
     * same service.
     */
    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public AddressRegionDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void getRegion(RegionReq regionReq, HttpResultSubscriber<RegionRsp> httpResultSubscriber) {
        // Which regions come back depends only on the RegionReq the caller fills in; nothing is
        // cached, so each call sends a new request.
        mPersonalApiService.getRegion(RequestModel.create(regionReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
