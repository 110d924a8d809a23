/*
 * Serves two independent warranty API calls, one for the no-warranty list and one for warranty
 * code information. Both wrap their request in RequestModel, apply the base class's
 * getTransformer(), and deliver results to the subscriber passed in. loadWarrantyCodeInfo makes
 * the same service call, with the same request and reply types, as the method of that name in
 * WarrantyListDatasourceImpl.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyListReq;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NoWarrantyListDatasourceImpl extends BaseDataSourceImpl implements NoWarrantyListContract.DataSource {

    /**
     * Obtained from the RetrofitManager singleton after the superclass constructor has run.
     */
    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public NoWarrantyListDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadWarrantyList(NoWarrantyListReq dto,
                                 HttpResultSubscriber<NoWarrantyListRsp> subscriber) {
        // Although the method is named loadWarrantyList, the service method it calls is
        // getNoWarrantyList.
        mWarrantyApiService.getNoWarrantyList(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void loadWarrantyCodeInfo(WarrantyCodeInfoReq dto, HttpResultSubscriber<WarrantyCodeInfoRsp> subscriber) {
        // This call is independent of the list call above and can be made before or after it.
        mWarrantyApiService.getWarrantyCodeInfo(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
