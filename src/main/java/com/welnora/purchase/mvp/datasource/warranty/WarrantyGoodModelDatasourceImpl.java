/*
 * Issues one warranty API call, passing the brand id as its own argument and the request object
 * inside RequestModel.create. It then composes the base class's getTransformer() before
 * subscribing the caller's HttpResultSubscriber. Results arrive only through that subscriber,
 * because the method returns void.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.warranty.WarrantyGoodModelReq;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyGoodModelContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Fetches the good model for a given brand id from the warranty service.
 */
public class WarrantyGoodModelDatasourceImpl extends BaseDataSourceImpl implements WarrantyGoodModelContract.DataSource {

    /**
     * Initialized from the RetrofitManager singleton after super(lifecycleProvider) has run, so it
     * is not yet set while the base constructor executes.
     */
    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public WarrantyGoodModelDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void getGoodModel(String brandId, WarrantyGoodModelReq dto, HttpResultSubscriber<WarrantyGoodModelRsp> subscriber) {
        // brandId is not validated here; a null or empty value is passed to the service unchanged.
        mWarrantyApiService.getGoodModel(brandId, RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
