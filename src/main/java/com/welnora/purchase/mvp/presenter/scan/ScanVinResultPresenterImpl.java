/*
 * Drives the screen that shows a scanned VIN. It can upload a photo for VIN recognition and look
 * up car models for a VIN, passing each result to the view renderer. Both requests go through the
 * injected data source with an anonymous HttpResultSubscriber. Each request shows the spinner
 * before the call and hides it in onFinal, and an error shows the exception message as a toast. No
 * state is kept between calls beyond the two collaborators.
 */
package com.welnora.purchase.mvp.presenter.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.model.scan.VinUploadRsp;
import com.welnora.purchase.mvp.contract.scan.ScanVinResultContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Desc
 * 描述：扫描VIN码结果相关
 */
public class ScanVinResultPresenterImpl implements ScanVinResultContract.Presenter {

    /**
     * Both collaborators are set only in the constructor, and every callback below reads them.
     */
    private ScanVinResultContract.ViewRenderer viewRenderer;
    private ScanVinResultContract.DataSource dataSource;

    public ScanVinResultPresenterImpl(ScanVinResultContract.ViewRenderer viewRenderer, ScanVinResultContract.DataSource dataSource) {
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
    public void getVinSearchResult(String vin) {
        // The request pairs the VIN with the store id read from shared preferences at call time.
        VinSearchReq req = new VinSearchReq(SharedPreferencesUtils.getStoreId(), vin);
        viewRenderer.showSpinner();
        dataSource.loadVinSearchInfo(req, new HttpResultSubscriber<VinSearchRsp>() {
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
            public void onSuccess(VinSearchRsp response) {
                VinSearchRsp.DataBean data = response.getData();
                // A null data payload ends with no toast and no list. An empty car list instead
                // shows a toast saying no matching model was found and returns before
                // showCarModelList.
                if (null != data) {
                    List<VinSearchRsp.DataBean.CarlistBean> carModelList = data.getCarlist();
                    if (ListUtils.isEmpty(carModelList)) {
                        viewRenderer.showToast("未获取到对应车型");
                        return;
                    }

                    // The VIN passed to the view comes from the response, not from the argument,
                    // and travels with the response's isRedirect flag.
                    viewRenderer.showCarModelList(carModelList, data.getIsRedirect(), data.getVin());
                }
            }
        });
    }

    @Override
    public void uploadVinImage(String filePath) {
        // A null path returns without any feedback. A path whose file is absent shows a toast
        // asking the user to take the photo again.
        if (null == filePath) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照识别");
            return;
        }
        // The photo goes as one multipart part named "file" under its on-disk name. The spinner
        // appears only after both file checks pass, so an early return leaves it untouched.
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        viewRenderer.showSpinner();
        dataSource.doUploadVinImage(body, new HttpResultSubscriber<VinUploadRsp>() {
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
            public void onSuccess(VinUploadRsp response) {
                // The recognised text goes through StringUtils.isEmptyInit before showVinResult
                // receives it.
                String vinResult = StringUtils.isEmptyInit(response.getData());
                viewRenderer.showVinResult(vinResult);
            }
        });
    }
}
