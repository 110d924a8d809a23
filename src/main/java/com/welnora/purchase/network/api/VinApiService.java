/*
 * Two Retrofit endpoints for VIN handling: one uploads a VIN photo to the OCR path, the other
 * posts a RequestModel to the VIN lookup path.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.model.scan.VinUploadRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VinApiService {

    @Multipart
    @POST("/ocr")
    Observable<VinUploadRsp> uploadVinImage(@Part MultipartBody.Part body);  // 上传vin图片

    @POST("/vin")
    Observable<VinSearchRsp> getVinSearchInfo(@Body RequestModel vinSearchRequest);

}
