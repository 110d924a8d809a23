/*
 * Retrofit POST endpoints for the points store: goods list and detail, the points-matched order,
 * direct purchase, submission, order list and detail, order operations and the points log. Every
 * method takes a RequestModel body and returns an Observable that sends the request on
 * subscription.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.point.PointLogListRsp;
import com.welnora.purchase.model.point.PointOrderDetailRsp;
import com.welnora.purchase.model.point.PointOrderListRsp;
import com.welnora.purchase.model.pointshop.PointGoodBuyRsp;
import com.welnora.purchase.model.pointshop.PointGoodDetailRsp;
import com.welnora.purchase.model.pointshop.PointOrderSubmitRsp;
import com.welnora.purchase.model.pointshop.PointShopListRsp;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PointShopApiService {

    @POST("/v2/pointorder/submit")
    Observable<PointOrderSubmitRsp> doPointOrderSubmit(@Body RequestModel orderSubmitRequest);  // 积分提交订单

    @POST("/v2/point")
    Observable<PointShopListRsp> getPointShopList(@Body RequestModel pointOrderRequest); // 积分商城商品列表

    /**
     * getPointOrderList and getPointOrderDetail use models from the point package, while the store
     * calls use pointshop models.
     */
    @POST("/v2/mypointorder")
    Observable<PointOrderListRsp> getPointOrderList(@Body RequestModel pointOrderListRequest);  // 积分订单列表

    @POST("/v2/showpointorder")
    Observable<PointOrderDetailRsp> getPointOrderDetail(@Body RequestModel pointOrderDetailRequest);  // 积分订单详情

    @POST("/v2/point/info")
    Observable<PointGoodDetailRsp> getPointGoodDetail(@Body RequestModel pointGoodRequest);  // 积分商品详情

    @POST("/v2/pointorder/index")
    Observable<PointShopOrderDetailRsp> getPointShopOrderDetail(@Body RequestModel pointOrderDetailRequest);    // 积分匹配后的订单

    @POST("/v2/pointorder/directbuy")
    Observable<PointGoodBuyRsp> buyPointGood(@Body RequestModel pointGoodRequest);    // 直接购买单个积分商品

    /**
     * One path serves every operation code, so the code in the body decides the action; the reply
     * is a raw String the caller must parse.
     */
    @POST("/v2/multioperate")
    Observable<String> pointOrderOperate(@Body RequestModel pointOrderOperRequest);    // 积分订单相关操作： 4-删除 5-取消订单 9-确认收货

    @POST("/v2/pointlog")
    Observable<PointLogListRsp> getPointLogList(@Body RequestModel pointLogRequest);   // 积分获取记录
}
