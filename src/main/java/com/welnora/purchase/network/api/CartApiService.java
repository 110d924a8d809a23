/*
 * Retrofit POST endpoints for the agent shopping cart: listing, editing, selecting, checkout
 * preparation and deletion. Each takes a RequestModel body, and edit, select and delete all reply
 * with the same CheckCartRsp shape.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.CartListRsp;
import com.welnora.purchase.model.shopcart.CheckCartRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CartApiService {

    @POST("/v2/agentcart")
    Observable<CartListRsp> getAgentCartList(@Body RequestModel cartListRequest);

    @POST("/v2/agentcart/editCart")
    Observable<CheckCartRsp> editCartGoods(@Body RequestModel editCartRequest);

    /**
     * Replies with AccountCartRsp, the same type GoodsApiService.doBuyNow returns, so cart
     * checkout and direct purchase share one response model.
     */
    @POST("/v2/agentcart/checkgoods")
    Observable<AccountCartRsp> accountCartGoods(@Body RequestModel accountCartRequest);

    @POST("/v2/cart/select")
    Observable<CheckCartRsp> checkCartGoods(@Body RequestModel cartCheckRequest);

    @POST("/v2/supply/agentcart/del")
    Observable<CheckCartRsp> deleteCartGoods(@Body RequestModel updateNumRequest);

}
