/*
 * Declares the roles for a VIN result screen that makes two requests: uploading a scanned image
 * and searching car models by VIN. The presenter takes an image path, while doUploadImage takes a
 * ready MultipartBody.Part, so the file has to be wrapped as an OkHttp multipart part first. Both
 * responses come back through an HttpResultSubscriber.
 */
package com.welnora.purchase.mvp.contract.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.model.scan.VinUploadRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

import okhttp3.MultipartBody;

public interface ScanVinResultContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showVinResult(String vin);

        /**
         * isRedirect is the response's int flag, not a count of carlist.
         */
        void showCarModelList(List<VinSearchRsp.DataBean.CarlistBean> carlist, int isRedirect,
                              String vin);
    }

    interface Presenter extends AbstractContract.Presenter {
        void uploadVinImage(String imagePath);

        /**
         * Takes a bare VIN string, while loadVinSearchInfo takes a VinSearchReq, so the code must
         * be packed into a request.
         */
        void getVinSearchResult(String vinCode);
    }

    interface DataSource extends AbstractContract.DataSource {
        void doUploadVinImage(MultipartBody.Part image, HttpResultSubscriber<VinUploadRsp> subscriber);

        void loadVinSearchInfo(VinSearchReq request, HttpResultSubscriber<VinSearchRsp> subscriber);
    }
}
