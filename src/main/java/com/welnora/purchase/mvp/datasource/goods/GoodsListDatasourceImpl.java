/*
 * Backs the goods list screen with calls to two API services: category and brand lookups, the
 * goods list query itself, and the cart quantity and add-to-cart calls. Every method wraps its
 * request with RequestModel.create, composes getTransformer() and hands results to the caller's
 * HttpResultSubscriber, returning nothing. Category data comes from CategoryApiService and
 * everything else from GoodsApiService; both are fetched once in the constructor.
 */
package com.welnora.purchase.mvp.datasource.goods;

import com.welnora.purchase.model.brand.CategoryBrandReq;
import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.category.CategoryReq;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.good.GoodsListReq;
import com.welnora.purchase.model.good.GoodsListRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.mvp.contract.goods.GoodsListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.CategoryApiService;
import com.welnora.purchase.network.api.GoodsApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 商品列表数据仓库
 */

public class GoodsListDatasourceImpl extends BaseDataSourceImpl implements GoodsListContract.DataSource {

    /**
     * Serves the brand lookup, the goods list and the two cart calls.
     */
    private GoodsApiService mGoodsApiService;
    /**
     * Used only by loadCategorys, which sends the same getCategorys request as the category
     * screen's data source.
     */
    private CategoryApiService mCategoryApiService;

    public GoodsListDatasourceImpl(LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();
        mCategoryApiService = RetrofitManager.getInstance().getCategoryApiService();

    }

    @Override
    public void loadCategorys(CategoryReq req, HttpResultSubscriber<CategoryRsp> subscriber) {
        mCategoryApiService.getCategorys(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * The brand lookup goes through GoodsApiService.getBrandsFromCateId rather than the category
     * service, and the subscriber receives the body as a String rather than a typed model, leaving
     * any parsing to the caller.
     */
    @Override
    public void getCatetoryBrand(CategoryBrandReq req, HttpResultSubscriber<String> subscriber) {
        mGoodsApiService.getBrandsFromCateId(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * Maps to the service's getPurchaseGoodList endpoint and yields a GoodsListRsp.
     */
    @Override
    public void loadGoodsList(GoodsListReq req, HttpResultSubscriber<GoodsListRsp> subscriber) {
        mGoodsApiService.getPurchaseGoodList(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    /**
     * These are the same cart-quantity and add-to-cart calls as in the goods detail data source,
     * each wrapped with RequestModel.create and composed with getTransformer() before subscribe.
     */
    @Override
    public void loadCartQuantity(CommonReq req, HttpResultSubscriber<CartQuantityRsp> subscriber) {
        mGoodsApiService.getCartQuantity(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void addToCart(AddToCartReq req, HttpResultSubscriber<AddToCartRsp> subscriber) {
        mGoodsApiService.addToCart(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
