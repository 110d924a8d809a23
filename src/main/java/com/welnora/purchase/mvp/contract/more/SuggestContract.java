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
         * Carries the same position as uploadImage plus the resulting url and the local filePath,
         * so a result can be matched to its request.
         */
        void uploadImageResult(int position, String url, String filePath);

        void onSuggestSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadImage(int position, String fileName);

        void commitSuggest(SuggestReq req);

        /**
         * Saves the picture at sourcePath under fileName, then uploads it for the given position.
         */
        void saveUploadImage(int position, String sourcePath, String fileName);
    }
}
