/*
 * Retrofit POST endpoints for goods: detail, cart quantity and add, direct purchase, search
 * keyword history, the purchase-order goods list and brand lists. Most paths carry a /v2 prefix
 * while the search-keyword ones do not; a leading slash makes Retrofit resolve each path against
 * the host root of the base URL, dropping any path the base URL has.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.model.good.GoodsListRsp;
import com.welnora.purchase.model.search.SearchKeyListRsp;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoodsApiService {

    @POST("/v2/goods/goodsinfo")
    Observable<GoodsDetailRsp> getGoodsDetail(@Body RequestModel goodsDetailRequest);   // 商品详情

    @POST("/v2/agentcart/quantity")
    Observable<CartQuantityRsp> getCartQuantity(@Body RequestModel cartQuantity);   // 获取购物车商品数量

    @POST("/v2/agent/purchaseorder/add")
    Observable<AddToCartRsp> addToCart(@Body RequestModel addToCartRequest);    // 添加商品到购物车

    /**
     * Returns AccountCartRsp, the model the cart checkout call also uses.
     */
    @POST("/v2/order/directbuy")
    Observable<AccountCartRsp> doBuyNow(@Body RequestModel buyNowRequest);  // 立即购买

    @POST("/agent/searchlist")
    Observable<SearchKeyListRsp> getSearchKeyList(@Body RequestModel searchKeyRequest);  // 获取搜索关键词

    @POST("/agent/search")
    Observable<CommonRsp> updateSearchKey(@Body RequestModel searchKeyRequest);  // 更新搜索关键词

    @POST("/agent/emptytitle")
    Observable<CommonRsp> deleteSearchKeyList(@Body RequestModel deleteKeyRequest); // 删除搜索关键词

    @POST("/v2/agent/purchaseorder")
    Observable<GoodsListRsp> getPurchaseGoodList(@Body RequestModel goodListRequest); // 获取一键添加的商品列表

    /**
     * Both brand calls hand back the response body as a String rather than a model, leaving
     * parsing to the caller.
     */
    @POST("/v2/goods/brands")
    Observable<String> getBrands(@Body RequestModel brandsRequest);  // 品牌没有车型

    @POST("/v2/goods/categorybrand")
    Observable<String> getBrandsFromCateId(@Body RequestModel cateBrandRequest); // 品牌有车型

}
