/*
 * Creates or edits tickets and uploads ticket images through the personal API service obtained
 * from RetrofitManager. addOrUpdateTicket wraps its request in RequestModel, while doUploadImage
 * sends form fields and a file part as a multipart upload. Both compose the base class's
 * getTransformer() and report only through the subscriber passed in.
 */
package com.welnora.purchase.mvp.datasource.ticket;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.AddOrUpdateTicketReq;
import com.welnora.purchase.model.ticket.UploadImageRsp;
import com.welnora.purchase.mvp.contract.ticket.TicketAddContract;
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

public class TicketAddDatasourceImpl extends BaseDataSourceImpl implements TicketAddContract.DataSource {

    /**
     * getPeronalApiService is the accessor name as RetrofitManager declares it. The field is set
     * after the superclass constructor returns.
     */
    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public TicketAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void addOrUpdateTicket(AddOrUpdateTicketReq dto, HttpResultSubscriber<CommonRsp> subscriber) {
        // One method serves both adding and updating. This class passes dto through inside
        // RequestModel unchanged and does not itself choose between the two.
        mPersonalApiService.addOrUpdateTicket(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * map and the file part go to the service as separate arguments, neither wrapped by
     * RequestModel. The reply is an UploadImageRsp, not a CommonRsp.
     */
    @Override
    public void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part body, HttpResultSubscriber<UploadImageRsp> subscriber) {
        // The RequestBody values in map and the part in body are sent exactly as given. No check
        // for an empty map or a null part is made here.
        mPersonalApiService.uploadTicketImage(map,body)
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
