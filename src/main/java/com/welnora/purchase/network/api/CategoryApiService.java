package com.welnora.purchase.network.api;

import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Single Retrofit POST endpoint that fetches goods categories as a CategoryRsp, sent only when the
 * returned Observable is subscribed.
 */
public interface CategoryApiService {

    @POST("/v2/goods/categorys")
    Observable<CategoryRsp> getCategorys(@Body RequestModel categoryRequest);   // 获取分类

}
