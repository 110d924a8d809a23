/*
 * Retrofit POST endpoints for car-model lookup, each taking a RequestModel body and returning an
 * RxJava Observable that sends the request only when subscribed.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.carmodel.CarSeriesRsp;
import com.welnora.purchase.model.carmodel.CarSeriesYearRsp;
import com.welnora.purchase.model.carmodel.CarSetListRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CarModelApiService {

    @POST("/v2/brandlist")
    Observable<String> getCarModelList(@Body RequestModel carModelRequest);    // 获取所有车型

    /**
     * This and the next two methods share one path, so the request body selects the data and the
     * chosen method only decides which model the reply is parsed into.
     */
    @POST("/v2/carinfo")
    Observable<CarSeriesRsp> getCarSeries(@Body RequestModel carPositionRequest);  // 获取车系

    @POST("/v2/carinfo")
    Observable<CarSeriesYearRsp> getCarSeriesYear(@Body RequestModel carSeriesRequest);    // 获取车型的年份

    @POST("/v2/carinfo")
    Observable<CarSetListRsp> getCarModelListOfCarSet(@Body RequestModel carSeriesYearRequest);

}
