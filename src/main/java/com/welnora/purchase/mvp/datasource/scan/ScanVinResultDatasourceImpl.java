/*
 * Sends VIN lookups and VIN image uploads to the VIN API service. Results reach the caller only
 * through the HttpResultSubscriber passed in, since both methods return void. Each call builds the
 * service observable, runs it through the base class's getTransformer(), then subscribes. The
 * lookup wraps its request in RequestModel, while the upload sends the multipart part as is.
 */
package com.welnora.purchase.mvp.datasource.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.model.scan.VinUploadRsp;
import com.welnora.purchase.mvp.contract.scan.ScanVinResultContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.VinApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import okhttp3.MultipartBody;

public class ScanVinResultDatasourceImpl extends BaseDataSourceImpl implements ScanVinResultContract.DataSource {

    /**
     * Fetched from the RetrofitManager singleton when the object is built; Java runs this
     * initializer only after super(lifecycleProvider) has returned.
     */
    private VinApiService mVinApiService = RetrofitManager.getInstance().getVinApiService();

    public ScanVinResultDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadVinSearchInfo(VinSearchReq dto,
                                  HttpResultSubscriber<VinSearchRsp> subscriber) {
        mVinApiService.getVinSearchInfo(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void doUploadVinImage(MultipartBody.Part body, HttpResultSubscriber<VinUploadRsp> subscriber) {
        // The file part goes straight to the service with no RequestModel wrapper, unlike the
        // lookup above.
        mVinApiService.uploadVinImage(body)
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
