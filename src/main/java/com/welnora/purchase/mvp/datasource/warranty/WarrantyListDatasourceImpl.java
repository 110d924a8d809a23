/*
 * Loads the warranty list and warranty code information from the warranty API service. The two
 * methods are independent: each wraps its request in RequestModel, composes the base class's
 * getTransformer(), and subscribes the caller's HttpResultSubscriber. loadWarrantyCodeInfo is
 * identical to the method of the same name in NoWarrantyListDatasourceImpl, so changing that
 * request in one place alone would make the two screens send different requests.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.model.warranty.WarrantyListReq;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class WarrantyListDatasourceImpl extends BaseDataSourceImpl implements WarrantyListContract.DataSource {

    /**
     * Obtained from the RetrofitManager singleton after the superclass constructor has returned.
     */
    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public WarrantyListDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadWarrantyList(WarrantyListReq dto, HttpResultSubscriber<WarrantyListRsp> subscriber) {
        // The reply type is WarrantyListRsp, distinct from the NoWarrantyListRsp used by the
        // no-warranty list.
        mWarrantyApiService.getWarrantyList(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void loadWarrantyCodeInfo(WarrantyCodeInfoReq dto, HttpResultSubscriber<WarrantyCodeInfoRsp> subscriber) {
        // Same service method and types as the code info call in NoWarrantyListDatasourceImpl.
        mWarrantyApiService.getWarrantyCodeInfo(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
