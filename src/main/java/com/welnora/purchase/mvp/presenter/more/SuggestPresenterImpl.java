/*
 * Sends user feedback and uploads images to attach to it. saveUploadImage writes a picked image
 * through ImageUtils under a given file name and then calls uploadImage, which reads that name
 * back from BaseConstants.TEMP_FILE_PATH and posts it as a multipart form with text fields. The
 * result goes to the view with the caller's position, so the view can match it to the slot that
 * started the upload. commitSuggest sends a prepared SuggestReq unchanged, with the same spinner
 * and toast handling.
 */
package com.welnora.purchase.mvp.presenter.more;

import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.setting.SuggestReq;
import com.welnora.purchase.model.setting.SuggestUploadImageRsp;
import com.welnora.purchase.mvp.contract.more.SuggestContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SuggestPresenterImpl implements SuggestContract.Presenter {

    private SuggestContract.ViewRenderer viewRenderer;
    private SuggestContract.DataSource dataSource;

    public SuggestPresenterImpl(SuggestContract.ViewRenderer viewRenderer, SuggestContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void commitSuggest(SuggestReq suggestReq) {
        viewRenderer.showSpinner();
        dataSource.doSuggest(suggestReq, new HttpResultSubscriber<CommonRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.onSuggestSuccess();
            }
        });
    }

    @Override
    public void uploadImage(final int position, final String fileName) {
        // A null name returns silently, without a toast or spinner; a name with no file behind it
        // shows a toast and also sends nothing.
        if (fileName == null) {
            return;
        }
        final File file = new File(BaseConstants.TEMP_FILE_PATH, fileName);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }
        // Each text field is wrapped as a text/plain part; the numeric user and store ids are
        // turned into strings by appending "".
        Map<String, RequestBody> paramMap = new HashMap<>();
        paramMap.put("type", convertToRequestBody("feedback"));
        paramMap.put("userId", convertToRequestBody(SharedPreferencesUtils.getUserId() + ""));
        paramMap.put("storeId", convertToRequestBody(SharedPreferencesUtils.getStoreId() + ""));
        // The file goes in the "file" part under its own name, so the server sees the same name
        // the caller passed in.
        final MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));

        viewRenderer.showSpinner();
        dataSource.doUploadImage(paramMap, filePart, new HttpResultSubscriber<SuggestUploadImageRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(SuggestUploadImageRsp suggestUploadImageRsp) {
                viewRenderer.showToast("上传成功");

                // The success toast is shown first even when data is null, in which case the view
                // never gets uploadImageResult.
                SuggestUploadImageRsp.DataBean data = suggestUploadImageRsp.getData();
                if (data != null) {
                    // The server image URL passes through StringUtils.isEmptyInit and is sent
                    // together with the local absolute path of the uploaded file.
                    viewRenderer.uploadImageResult(position, StringUtils.isEmptyInit(data.getImgUrl()), file.getAbsolutePath());
                }
            }
        });

    }

    /**
     * Shared helper for the text form fields; uploadImage uses it for each entry of paramMap.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }

    @Override
    public void saveUploadImage(int position, String sourcePath, String fileName) {
        // The upload starts only after saveImageFile returns and uses the same fileName, so both
        // must agree on the name; 1000 is passed to ImageUtils unchanged.
        ImageUtils.saveImageFile(sourcePath, 1000, fileName);
        uploadImage(position, fileName);
    }
}
