package com.welnora.purchase.mvp.contract.ticket;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.AddOrUpdateTicketReq;
import com.welnora.purchase.model.ticket.UploadImageRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface TicketAddContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * picType comes back with the picUrl so the view can tell which image slot an upload
         * belongs to.
         */
        void uploadImageResult(int picType, String picUrl);

        void addTicketSuccess();

        void updateTicketSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadImage(int picType, String fileName);

        void saveUploadImage(int picType, String path, String photoName);

        /**
         * One call serves both adding and updating; the view has separate success callbacks for
         * each case.
         */
        void addOrUpdateTiekct(AddOrUpdateTicketReq request);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Multipart upload, with form fields as RequestBody entries in map and the image itself in
         * body.
         */
        void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part body, HttpResultSubscriber<UploadImageRsp> subscriber);

        void addOrUpdateTicket(AddOrUpdateTicketReq request, HttpResultSubscriber<CommonRsp> subscriber);

    }
}
