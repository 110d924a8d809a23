/*
 * Adds or edits an invoice record and uploads the document photos that go with it.
 * addOrUpdateTiekct checks the form fields in a fixed order, stops at the first gap with a toast,
 * and otherwise sends the request. uploadImage sends a photo from the temp folder along with type
 * and user id parts. saveUploadImage saves an image under a given name and then calls uploadImage
 * with that name. Each network call shows the spinner first, hides it in onFinal and shows the
 * exception message as a toast on error.
 */
package com.welnora.purchase.mvp.presenter.ticket;

import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.AddOrUpdateTicketReq;
import com.welnora.purchase.model.ticket.UploadImageRsp;
import com.welnora.purchase.mvp.contract.ticket.TicketAddContract;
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

/**
 * Desc 发票新增、修改
 */
public class TicketAddPresenterImpl implements TicketAddContract.Presenter {

    private TicketAddContract.ViewRenderer viewRenderer;
    private TicketAddContract.DataSource dataSource;

    public TicketAddPresenterImpl(TicketAddContract.ViewRenderer viewRenderer, TicketAddContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void addOrUpdateTiekct(final AddOrUpdateTicketReq req) {
        // The checks run in this order, and only the first empty field is reported. For example, a
        // form missing both the company name and the tax code reports only the company name. All
        // checks come before showSpinner, so a rejected form never shows the spinner.
        if (StringUtils.isEmpty(req.getCompanyName())) {
            viewRenderer.showToast("公司名称不能为空");
            return;
        }
        if (StringUtils.isEmpty(req.getTaxCode())) {
            viewRenderer.showToast("税号不能为空");
            return;
        }
        if (StringUtils.isEmpty(req.getRegisterAddress())) {
            viewRenderer.showToast("注册地址不能为空");
            return;
        }
        if (StringUtils.isEmpty(req.getRegisterPhone())) {
            viewRenderer.showToast("注册电话不能为空");
            return;
        }
        // Only invoice type 2 needs a bank name and account number. For any other type, such as 1,
        // empty bank fields pass.
        if (req.getInvoiceType() == 2) {
            if (StringUtils.isEmpty(req.getBankName())) {
                viewRenderer.showToast("开户行名称不能为空");
                return;
            }
            if (StringUtils.isEmpty(req.getBankNo())) {
                viewRenderer.showToast("开户行账号不能为空");
                return;
            }
        }
        // The business licence image is required for every invoice type. The account licence and
        // the taxpayer proof below are required only for type 2.
        if (StringUtils.isEmpty(req.getBusinessLicense())) {
            viewRenderer.showToast("请先上传营业执照");
            return;
        }
        if (req.getInvoiceType() == 2) {
            if (StringUtils.isEmpty(req.getLicence())) {
                viewRenderer.showToast("请先上传开户许可证");
                return;
            }
            if (StringUtils.isEmpty(req.getTaxpayerTestify())) {
                viewRenderer.showToast("请先上传纳税人证明");
                return;
            }
        }

        viewRenderer.showSpinner();
        dataSource.addOrUpdateTicket(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp response) {
                // An empty invoice id marks a new record, so the same request picks between the
                // add and update toasts and callbacks. req is final so that this callback can read
                // it.
                if (StringUtils.isEmpty(req.getInvoiceId())) {
                    viewRenderer.showToast("新增成功");
                    viewRenderer.addTicketSuccess();
                } else {
                    viewRenderer.showToast("修改成功");
                    viewRenderer.updateTicketSuccess();
                }
            }
        });
    }

    @Override
    public void uploadImage(final int picType, final String fileName) {
        if (null == fileName) {
            return;
        }
        // fileName is resolved inside BaseConstants.TEMP_FILE_PATH, not used as a full path. A
        // null name returns silently, while a missing file shows a toast.
        File file = new File(BaseConstants.TEMP_FILE_PATH, fileName);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }

        // Two text/plain parts go with the file: a fixed type value and the user id turned into a
        // string.
        Map<String, RequestBody> headerMap = new HashMap<String, RequestBody>();
        headerMap.put("type", convertToRequestBody("purchaseinvoice"));
        headerMap.put("userId", convertToRequestBody(SharedPreferencesUtils.getUserId() + ""));
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        viewRenderer.showSpinner();
        dataSource.doUploadImage(headerMap, body, new HttpResultSubscriber<UploadImageRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(UploadImageRsp response) {
                // The success toast shows even when data is null.
                viewRenderer.showToast("上传成功");
                // The success toast shows even when data is null. Only non-null data reports the
                // image URL, and it carries the caller's picType so the view knows which slot to
                // fill.
                if (null != response.getData()) {
                    viewRenderer.uploadImageResult(picType, StringUtils.isEmptyInit(response.getData().getImgUrl()));
                }
            }
        });
    }

    @Override
    public void saveUploadImage(int picType, String path, String photoName) {
        // The image at path is saved under photoName before the upload. uploadImage then looks up
        // that same name in the temp folder and stops with a toast if no file is there.
        ImageUtils.saveImageFile(path, 1000, photoName);
        uploadImage(picType, photoName);
    }

    /**
     * Wraps a plain string as a text/plain body so it can travel as a named multipart field next
     * to the file.
     */
    public static RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

}
