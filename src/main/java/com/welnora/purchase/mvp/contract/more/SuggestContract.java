package com.welnora.purchase.mvp.contract.more;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.setting.SuggestReq;
import com.welnora.purchase.model.setting.SuggestUploadImageRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface SuggestContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        /**
         * options are named RequestBody parts, and part carries the file itself.
         */
        void doUploadImage(Map<String, RequestBody> options, MultipartBody.Part part, HttpResultSubscriber<SuggestUploadImageRsp> subscriber);

        void doSuggest(SuggestReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Carries the same tag and path as uploadImage plus the resulting url, so a result can be
         * matched to its request.
         */
        void uploadImageResult(int tag, String filePath, String url);

        void onSuggestSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadImage(int tag, String path);

        void commitSuggest(SuggestReq req);

        /**
         * Takes the same tag, path and url triple that uploadImageResult delivers.
         */
        void saveUploadImage(int tag, String path, String url);
    }
}
