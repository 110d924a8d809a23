/*
 * Backs the warranty request flow with four warranty API calls: reading an existing record's
 * detail by id, reading brands, committing the request, and uploading an image. The three
 * request-object calls wrap their input with RequestModel.create, while the upload passes
 * multipart fields and a file part directly. All four compose the base class's getTransformer()
 * and report only through the subscriber given. The class holds no state between calls besides the
 * service field.
 */
package com.welnora.purchase.mvp.datasource.warranty;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.warranty.WarrantyBrandReq;
import com.welnora.purchase.model.warranty.WarrantyCommitReq;
import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.model.warranty.WarrantyUploadImageRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyRequestContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WarrantyRequestDatasourceImpl extends BaseDataSourceImpl implements WarrantyRequestContract.DataSource {

    /**
     * Fetched from the RetrofitManager singleton after super(lifecycleProvider) returns, and
     * shared by all four calls.
     */
    private WarrantyApiService mWarrantyApiService = RetrofitManager.getInstance().getWarrantyApiService();

    public WarrantyRequestDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadWarrantyDetail(String id, WarrantyDetailReq dto,
                                   HttpResultSubscriber<WarrantyDetailRsp> subscriber) {
        // This is the same call as in WarrantyDetailDatasourceImpl: id is a separate argument and
        // only the dto is wrapped.
        mWarrantyApiService.getWarrantyDetail(id, RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void getBrand(WarrantyBrandReq dto, HttpResultSubscriber<String> subscriber) {
        // The subscriber is typed for String, so the brand list reaches the caller as a String
        // rather than a model object, and any further decoding happens outside this class.
        mWarrantyApiService.getBrandsList(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void doWarrantyCommit(WarrantyCommitReq dto, HttpResultSubscriber<CommonRsp> subscriber) {
        // The commit reply is only a CommonRsp. No upload or detail reload is chained onto it
        // here, so the caller decides the order of these calls.
        mWarrantyApiService.doWarrantyCommit(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * map and the file part are passed to the service unwrapped, unlike the dto calls above,
     * which go through RequestModel. The reply is a WarrantyUploadImageRsp.
     */
    @Override
    public void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part body,
                              HttpResultSubscriber<WarrantyUploadImageRsp> subscriber) {
        // map is passed before body, in the order uploadWarrantyImage takes them. The file part is
        // not checked for null here.
        mWarrantyApiService.uploadWarrantyImage(map, body)
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
