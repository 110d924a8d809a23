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

        void uploadImageResult(int index, String imgPath, String imgId);

        /**
         * Brand data arrives as three separate lists plus a String-to-count map; isNextData flags
         * whether more data follows.
         */
        void showBrandList(List<Object> customList, List<String> customNameList, List<String> customIdList, HashMap<String, Integer> customVisibleCountMap, boolean isNextData);

        void onCommitSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getWarrantyDetail(String warrantyId);

        /**
         * Has no arguments and no matching view or data-source call.
         */
        void initBrandValue();

        /**
         * This names its slot argument flag, while uploadImageResult and saveUploadImage name
         * theirs index.
         */
        void uploadImage(int flag, String imgPath);

        void saveUploadImage(int index, String absolutePath, String id);

        void getBrandList(String keyword);

        void warrantyCommit(WarrantyCommitReq request);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWarrantyDetail(String warrantyId, WarrantyDetailReq request, HttpResultSubscriber<WarrantyDetailRsp> subscriber);

        void doUploadImage(Map<String, RequestBody> map, MultipartBody.Part imgs, HttpResultSubscriber<WarrantyUploadImageRsp> subscriber);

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
