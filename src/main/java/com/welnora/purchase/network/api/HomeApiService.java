/*
 * One Retrofit POST endpoint returning the home page data as a HomeRsp Observable built from a
 * RequestModel body.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.home.HomeRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeApiService {

    @POST("/v2/home")
    Observable<HomeRsp> getHomeInfo(@Body RequestModel homeRequest);    // 首页

}
