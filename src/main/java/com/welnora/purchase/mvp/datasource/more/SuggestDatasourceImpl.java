/*
 * Submits a suggestion and uploads an image through the personal API service taken from the
 * RetrofitManager instance in the constructor. Both calls compose the base class's transformer and
 * deliver their results only to the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.more;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.setting.SuggestReq;
import com.welnora.purchase.model.setting.SuggestUploadImageRsp;
import com.welnora.purchase.mvp.contract.more.SuggestContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestDatasourceImpl extends BaseDataSourceImpl implements SuggestContract.DataSource {

    private PersonalApiService mPersonalApiService;

    public SuggestDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);

        this.mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();
    }

    @Override
    public void doSuggest(SuggestReq req, HttpResultSubscriber<CommonRsp> subscriber) {
        mPersonalApiService.commitSuggest(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void doUploadImage(Map<String, RequestBody> req, MultipartBody.Part part, HttpResultSubscriber<SuggestUploadImageRsp> subscriber) {
        // The multipart pieces are handed over as given, without RequestModel.create, so the
        // caller must build the RequestBody map and the MultipartBody.Part itself. The upload
        // replies with a SuggestUploadImageRsp rather than the CommonRsp of doSuggest.
        mPersonalApiService.uploadImage(req, part).compose(getTransformer()).subscribe(subscriber);
    }
}
