/*
 * Backs the goods detail screen with four remote calls: the detail itself, the cart quantity,
 * adding to the cart and buying now. Each method takes a request object and a caller-supplied
 * HttpResultSubscriber, wraps the request with RequestModel.create, runs it through the shared
 * GoodsApiService and getTransformer(), and returns nothing, so results and errors reach the
 * caller only through the subscriber. The methods share no state apart from the service, so they
 * can be called in any order.
 */
package com.welnora.purchase.mvp.datasource.goods;

import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.good.BuyNowReq;
import com.welnora.purchase.model.good.GoodsDetailReq;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.mvp.contract.goods.GoodsDetailContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.GoodsApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 商品详情数据仓库
 */

public class GoodsDetailDatasourceImpl extends BaseDataSourceImpl implements GoodsDetailContract.DataSource {

    /**
     * Set once in the constructor and used by all four calls.
     */
    private GoodsApiService mGoodsApiService;

    public GoodsDetailDatasourceImpl(LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
    }

    @Override
    public void loadGoodsDetail(GoodsDetailReq req, HttpResultSubscriber<GoodsDetailRsp> subscriber) {
        // Every call wraps req with RequestModel.create. Nothing is sent until subscribe runs,
        // after compose(getTransformer()).
        mGoodsApiService.getGoodsDetail(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * Takes the generic CommonReq rather than a goods-specific request type.
     */
    @Override
    public void loadCartQuantity(CommonReq req, HttpResultSubscriber<CartQuantityRsp> subscriber) {
        mGoodsApiService.getCartQuantity(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * Yields an AddToCartRsp from the service's addToCart endpoint.
     */
    @Override
    public void addToCart(AddToCartReq req, HttpResultSubscriber<AddToCartRsp> subscriber) {
        mGoodsApiService.addToCart(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * Maps to the service's doBuyNow endpoint and yields an AccountCartRsp, a shopping-cart
     * response model rather than a goods one.
     */
    @Override
    public void buyNow(BuyNowReq req, HttpResultSubscriber<AccountCartRsp> subscriber) {
        mGoodsApiService.doBuyNow(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
