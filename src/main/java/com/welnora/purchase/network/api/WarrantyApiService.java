/*
 * Retrofit endpoints for warranties: issued warranty lists and details, pending applications and
 * their details, QR code lookup, brand and goods-model lists, application submission and reason
 * image upload. None use a /v2 prefix, and three calls place an id in the URL path while still
 * posting a RequestModel body.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.warranty.NoWarrantyDetailRsp;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyUploadImageRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface WarrantyApiService {

    @POST("/warranty/lists")
    Observable<WarrantyListRsp> getWarrantyList(@Body RequestModel warrantyListRequest);

    /**
     * Retrofit substitutes id into the {id} segment, URL-encoding it; a null id makes the request
     * fail instead of being sent, and the same applies to the other path-id methods.
     */
    @POST("/warranty/info/{id}")
    Observable<WarrantyDetailRsp> getWarrantyDetail(@Path("id") String id, @Body RequestModel warrantyDetailRequest);

    @POST("/warranty/applylist")
    Observable<NoWarrantyListRsp> getNoWarrantyList(@Body RequestModel noWarrantyListRequest);

    @POST("/warranty/applyinfo/{id}")
    Observable<NoWarrantyDetailRsp> getNoWarrantyDetail(@Path("id") String id, @Body RequestModel noWarrantyDetailRequest);

    @POST("/warranty/qrcode")
    Observable<WarrantyCodeInfoRsp> getWarrantyCodeInfo(@Body RequestModel warrantyRequest);

    /**
     * Brands come back as a raw String for the caller to parse, unlike the typed goods-model
     * reply.
     */
    @POST("/warranty/brands")
    Observable<String> getBrandsList(@Body RequestModel warrantyBrandsRequest);

    @POST("/warranty/goodsmodels/{id}")
    Observable<WarrantyGoodModelRsp> getGoodModel(@Path("id") String id, @Body RequestModel warrantyGoodModelRequest);

    @POST("/warranty/applyalone")
    Observable<CommonRsp> doWarrantyCommit(@Body RequestModel warrantyCommitRequest);

    /**
     * Map entries become form parts named by their keys and the file part names itself.
     */
    @Multipart
    @POST("/warranty/reasonimgs")
    Observable<WarrantyUploadImageRsp> uploadWarrantyImage(@PartMap Map<String, RequestBody> params,
                                                           @Part MultipartBody.Part body);

}
