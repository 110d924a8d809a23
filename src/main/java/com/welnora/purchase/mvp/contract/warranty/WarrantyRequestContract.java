package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.warranty.WarrantyBrandReq;
import com.welnora.purchase.model.warranty.WarrantyCommitReq;
import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.model.warranty.WarrantyUploadImageRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface WarrantyRequestContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshWarrantyDetail(WarrantyDetailRsp.DataBean detail);

        void uploadImageResult(int position, String imageName, String imagePath);

        /**
         * Brand data arrives as three separate lists plus a map from each group key to its position
         * in brandList; isFirstLevel is true for the first-level brands, false for sub-brands.
         */
        void showBrandList(List<Object> brandList, List<String> tags, List<String> groupKeyList, HashMap<String, Integer> groupNamePosition, boolean isFirstLevel);

        void onCommitSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getWarrantyDetail(String warrantyId);

        /**
         * Has no arguments and no matching view or data-source call.
         */
        void initBrandValue();

        /**
         * Takes the same slot position as uploadImageResult and saveUploadImage, and the fileName
         * that saveUploadImage saved the picture under.
         */
        void uploadImage(int position, String fileName);

        void saveUploadImage(int position, String path, String fileName);

        void getBrandList(String brandId);

        void warrantyCommit(WarrantyCommitReq request);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWarrantyDetail(String warrantyId, WarrantyDetailReq request, HttpResultSubscriber<WarrantyDetailRsp> subscriber);

        void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part body, HttpResultSubscriber<WarrantyUploadImageRsp> subscriber);

        /**
         * The brand response is typed as a raw String, not a response bean, so any parsing falls
         * to the subscriber's user.
         */
        void getBrand(WarrantyBrandReq request, HttpResultSubscriber<String> subscriber);

        /**
         * Takes the same WarrantyCommitReq type the presenter receives in warrantyCommit.
         */
        void doWarrantyCommit(WarrantyCommitReq request, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
