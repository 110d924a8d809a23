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
         * type comes back with the path so the view can tell which image slot an upload belongs
         * to.
         */
        void uploadImageResult(int type, String path);

        void addTicketSuccess();

        void updateTicketSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadImage(int type, String path);

        void saveUploadImage(int type, String imagePath, String content);

        /**
         * One call serves both adding and updating; the view has separate success callbacks for
         * each case.
         */
        void addOrUpdateTiekct(AddOrUpdateTicketReq request);
    }

    interface DataSource extends AbstractContract.DataSource {
        /**
         * Multipart upload, with form fields as RequestBody entries in map and the image itself in
         * imgs.
         */
        void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part imgs, HttpResultSubscriber<UploadImageRsp> subscriber);

        void addOrUpdateTicket(AddOrUpdateTicketReq request, HttpResultSubscriber<CommonRsp> subscriber);

    }
}
