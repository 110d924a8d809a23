/*
 * Forwards cart requests to the cart API: accounting, checking, deleting and editing cart goods,
 * and loading an agent cart list. Each method follows the same path. The request goes through
 * RequestModel.create, the resulting stream is composed with the base class's transformer, and the
 * caller's subscriber is subscribed, so results arrive only through that subscriber. The service
 * is looked up once, in the constructor, and reused by every call on this instance.
 */
package com.welnora.purchase.mvp.datasource.main;

import com.welnora.purchase.model.shopcart.AccountCartReq;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.CartListReq;
import com.welnora.purchase.model.shopcart.CartListRsp;
import com.welnora.purchase.model.shopcart.CheckCartGoodsReq;
import com.welnora.purchase.model.shopcart.CheckCartRsp;
import com.welnora.purchase.model.shopcart.DeleteCartGoodsReq;
import com.welnora.purchase.mvp.contract.main.CartContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.CartApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CartDatasourceImpl extends BaseDataSourceImpl implements CartContract.DataSource {

    /**
     * Set once in the constructor and shared by all five request methods.
     */
    private CartApiService mCartApiService;

    public CartDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);
        this.mCartApiService = RetrofitManager.getInstance().getCartApiService();
    }

    @Override
    public void accountCart(AccountCartReq req, HttpResultSubscriber<AccountCartRsp> subscriber) {
        mCartApiService.accountCartGoods(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void checkCartGoods(CheckCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber) {
        mCartApiService.checkCartGoods(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void deleteCartGoods(DeleteCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber) {
        // deleteCartGoods, checkCartGoods and editCartGoods all report through the same
        // CheckCartRsp type, so one subscriber type can handle all three replies.
        mCartApiService.deleteCartGoods(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void editCartGoods(AddToCartReq req, HttpResultSubscriber<CheckCartRsp> subscriber) {
        // Editing takes an AddToCartReq rather than a request type of its own.
        mCartApiService.editCartGoods(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadAgentCartList(CartListReq req, HttpResultSubscriber<CartListRsp> subscriber) {
        mCartApiService.getAgentCartList(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }
}
