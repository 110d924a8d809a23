/*
 * Drives the warranty request screen: each public method sends one request through the DataSource
 * and reports spinners, toasts and results back to the ViewRenderer from its callback.
 * getBrandList turns the brand response, an object mapping each key to an array of brands, into
 * one flat list of key headers each followed by its brands, and findKeyInList then records where
 * each header sits. initBrandValue() creates the lists and maps behind this and must run before a
 * brand response arrives, because the success callback clears them. Image handling is split in
 * two: saveUploadImage writes a file and uploadImage sends it as multipart form data.
 */
package com.welnora.purchase.mvp.presenter.warranty;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.brand.BrandListBean;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.warranty.WarrantyBrandReq;
import com.welnora.purchase.model.warranty.WarrantyCommitReq;
import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.model.warranty.WarrantyUploadImageRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyRequestContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class WarrantyRequestPresenterImpl implements WarrantyRequestContract.Presenter {


    private WarrantyRequestContract.ViewRenderer viewRenderer;
    private WarrantyRequestContract.DataSource dataSource;
    /**
     * Flat list handed to the view: String key headers mixed with BrandListBean rows, in sorted
     * key order.
     */
    private List<Object> mBrandDatas;
    private List<String> mCateModels;
    /**
     * Keys of the response's data object, sorted.
     */
    private List<String> mKeys;
    /**
     * Indices of the headers in mBrandDatas, filled by findKeyInList; mKeyPosBackup receives the
     * same values.
     */
    private List<Integer> mKeyPos;
    private List<Integer> mKeyPosBackup;
    /**
     * Maps a header index to its key; mSelector and mSelectorBackup hold the reverse mapping, from
     * key to index.
     */
    private HashMap<Integer, String> mPosSelector;
    private HashMap<String,Integer> mSelector;
    private HashMap<String, Integer> mSelectorBackup;
    public WarrantyRequestPresenterImpl(WarrantyRequestContract.ViewRenderer viewRenderer, WarrantyRequestContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {
    }

    @Override
    public void getBrandList(String brandId) {
        // Each request here is built from the stored store id and the fixed value 1.
        final WarrantyBrandReq warrantyBrandReq = new WarrantyBrandReq(SharedPreferencesUtils.getStoreId(), 1);
        String id = brandId;
        // An empty brand id is sent as null, and the same emptiness check later tells
        // showBrandList whether the list was loaded without a brand id.
        if (StringUtils.isEmpty(brandId)) {
            id = null;
        }
        warrantyBrandReq.setBrandId(id);
        viewRenderer.showSpinner();
        dataSource.getBrand(warrantyBrandReq ,new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException E) {
                super.onError(E);
                viewRenderer.showToast(E.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // The spinner is hidden in onFinal, so it goes away after both success and error.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(String rsp) {

                // An empty body returns before anything is cleared, so the presenter keeps its
                // previous brand state and showBrandList is not called.
                if (StringUtils.isEmpty(rsp)) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(rsp);
                int status = jsonObject.getIntValue("status");
                // Clearing happens for any parsed response, but only status 1 leads on to
                // showBrandList.
                mKeys.clear();
                mBrandDatas.clear();
                mCateModels.clear();
                mSelector.clear();
                mSelectorBackup.clear();
                mPosSelector.clear();
                mKeyPos.clear();
                mKeyPosBackup.clear();
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    Log.e("data", String.valueOf(data));
                    // A missing or "{}" data object skips parsing and hands the view the lists
                    // just cleared, so it renders an empty result.
                    if(!StringUtils.isEmpty(data) && !"{}".equals(data)) {
                        JSONObject dataJsonObject = jsonObject.getJSONObject("data");
                        Set<String> strings = dataJsonObject.keySet();
                        Iterator<String> iterator = strings.iterator();
                        while (iterator.hasNext()) {
                            mKeys.add(iterator.next().toString());
                        }
                        // Keys are put in natural String order rather than the key set's iteration
                        // order; keys B and A, for example, give headers A then B.
                        Collections.sort(mKeys);
                        for (int i = 0; i < mKeys.size(); i++) {
                            String key = mKeys.get(i);
                            // The key is added as a String ahead of its brands, so findKeyInList
                            // can tell headers from BrandListBean rows by type.
                            mBrandDatas.add(key);
                            JSONArray jsonArray = dataJsonObject.getJSONArray(key);
                            for (int j=0;j<jsonArray.size();j++) {
                                BrandListBean brandListBean = new BrandListBean();
                                JSONObject object = jsonArray.getJSONObject(j);
                                brandListBean.setGoodsBrandId(object.getString("id"));
                                brandListBean.setTitle(object.getString("title"));
                                brandListBean.setFileName(object.getString("fileName"));
                                brandListBean.setIs_check(false);
                                mBrandDatas.add(brandListBean);
                            }
                        }
                        // This runs only after the flat list is complete, because it records final
                        // indices.
                        findKeyInList();
                        // Of the index maps, only the backup key-to-index map is passed to the
                        // view.
                        viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup,StringUtils.isEmpty(brandId));
                    }else {
                        viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup,StringUtils.isEmpty(brandId));
                    }
                }
            }
            });
    }
    /**
     * Wraps a plain string as a text/plain body so it can go into uploadImage's multipart field
     * map.
     */
    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }


    /**
     * Records the index of every String header in mBrandDatas. Example: key A with two brands and
     * key B with one give [A, a1, a2, B, b1]. A maps to 0 and B to 3, and mKeyPos gets 0 and 3.
     * The success callback clears these maps and lists before this runs.
     */
    private void findKeyInList() {
        for (int i = 0 ; i < mBrandDatas.size();i++) {
            if (mBrandDatas.get(i) instanceof String) {
                String key = mBrandDatas.get(i).toString();
                mSelector.put(key,i);
                mSelectorBackup.put(key, i);
                mPosSelector.put(i, key);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }

    @Override
    public void getWarrantyDetail(String warrantyId) {
        final WarrantyDetailReq warrantyDetailReq = new WarrantyDetailReq(SharedPreferencesUtils.getStoreId(), 1);
        viewRenderer.showSpinner();
        // The warranty id is passed to the data source separately from the request object.
        dataSource.loadWarrantyDetail(warrantyId, warrantyDetailReq,new HttpResultSubscriber<WarrantyDetailRsp>() {
         @Override
         protected void onError(RetrofitException E) {
             super.onError(E);
             viewRenderer.showToast(E.getMessage());
             // This subscriber has no onFinal, so each callback hides the spinner itself.
             viewRenderer.hideSpinner();
         }

         @Override
         public void onSuccess(WarrantyDetailRsp rsp) {
         viewRenderer.hideSpinner();
         WarrantyDetailRsp.DataBean data = rsp.getData();
         // A response without a data object hides the spinner but leaves the view unchanged.
         if (data != null) {
             viewRenderer.refreshWarrantyDetail(data);
         }
         }
         });
    }

    @Override
    public void initBrandValue() {
        // Creates every list and map that getBrandList and findKeyInList use; calling it again
        // drops the previous brand state.
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>() ;
        mBrandDatas = new ArrayList<>();
        mCateModels = new ArrayList<>();
        mSelector = new HashMap<>();
    }

    @Override
    public void saveUploadImage(int position, String path, String fileName) {
        // Saves the image from path under fileName, passing 1000 to ImageUtils. uploadImage then
        // looks for fileName in BaseConstants.TEMP_FILE_PATH, so the saved file has to be there
        // for the upload to go ahead.
        ImageUtils.saveImageFile(path, 1000, fileName);
        uploadImage(position, fileName);
    }

    @Override
    public void start() {

    }

    @Override
    public void uploadImage(final int  position, String fileName) {
        // A null name returns with no message, while a missing file shows a toast before
        // returning.
        if (fileName == null ) {
            return;
        }
        final File postFile = new File(BaseConstants.TEMP_FILE_PATH, fileName);
        if (!postFile.exists()) {
            viewRenderer.showToast("未获取到图片，请重新拍照上传");
            return;
        }
        // These are the text fields of the multipart request: appId is fixed to "1" and agentId is
        // the stored store id.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("appId", convertToRequestBody( "1"));
        map.put("agentId", convertToRequestBody( SharedPreferencesUtils.getStoreId() + ""));
        // 封装成FormData对象
        MultipartBody.Part part = MultipartBody.Part
                .createFormData("file", postFile.getName(),
                        RequestBody.create(MediaType.parse("multipart/form-data"), postFile));
        viewRenderer.showSpinner();
        dataSource.doUploadImage(map,part,new HttpResultSubscriber<WarrantyUploadImageRsp>() {
            @Override
            protected void onError(RetrofitException E) {
                super.onError(E);
                viewRenderer.showToast(E.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(WarrantyUploadImageRsp rsp) {
                viewRenderer.showToast("上传成功");
                // An empty data list still shows the success toast but updates nothing. Otherwise
                // only the first entry is used, and position and the local path go back with it so
                // the view can fill the slot that started the upload.
                if (!ListUtils.isEmpty(rsp.getData())) {
                    viewRenderer.uploadImageResult(position, StringUtils.isEmptyInit(rsp.getData().get(0)), postFile.getAbsolutePath());
                }
            }
        });
    }

    @Override
    public void warrantyCommit(WarrantyCommitReq warrantyCommitReq) {
        viewRenderer.showSpinner();
        dataSource.doWarrantyCommit(warrantyCommitReq, new HttpResultSubscriber<CommonRsp>() {
                @Override
                protected void onError(RetrofitException E) {
                    super.onError(E);
                    viewRenderer.showToast(E.getMessage() );
                    viewRenderer.hideSpinner();
                }

                @Override
                public void onSuccess(CommonRsp o) {
                    // The spinner is hidden before onCommitSuccess runs, and the success toast is
                    // shown after it.
                    viewRenderer.hideSpinner();
                    viewRenderer.onCommitSuccess();
                    viewRenderer.showToast("质保申请提交成功，请等待处理!");
                }

            });
    }
}
