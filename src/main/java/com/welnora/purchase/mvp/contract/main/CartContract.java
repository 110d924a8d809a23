/*
 * Declares the shopping-cart contract: one list load plus four cart operations, each with its own
 * request type and a subscriber in the data source. Check, delete and edit all report a
 * CheckCartRsp, and their view callbacks return a total price string together with the supplier
 * and goods positions that the presenter call was given. Settling the cart reports an
 * AccountCartRsp, whose DataBean goes to the view.
 */
package com.welnora.purchase.mvp.contract.main;

import com.welnora.purchase.model.shopcart.AccountCartReq;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.CartListBean;
import com.welnora.purchase.model.shopcart.CartListReq;
import com.welnora.purchase.model.shopcart.CartListRsp;
import com.welnora.purchase.model.shopcart.CheckCartGoodsReq;
import com.welnora.purchase.model.shopcart.CheckCartRsp;
import com.welnora.purchase.model.shopcart.DeleteCartGoodsReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface CartContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void loadAgentCartList(CartListReq req, HttpResultSubscriber<CartListRsp> subscriber);

        void checkCartGoods(CheckCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        void deleteCartGoods(DeleteCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        /**
         * Editing reuses AddToCartReq as its request type and reports a CheckCartRsp like check
         * and delete.
         */
        void editCartGoods(AddToCartReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        void accountCart(AccountCartReq req, HttpResultSubscriber<AccountCartRsp> subscriber);

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshAgentCartList(List<CartListBean> list);

        /**
         * The total arrives as a String, as in every result callback below that carries a price.
         */
        void refreshCartTotal(String total);

        void emptyAgentCartList();
        /**
         * @param isAllCheck true:选中  false:未选中
         * @param totalPrice
         * @param supplierIndex 第几组
         */
        void onCheckSupplierGoodsResult(boolean isAllCheck, String totalPrice, int supplierIndex);
        /**
         * 单个购物车商品选中
         * @param selectType 1单选 2全选 3全不选
         * @param totalPrice
         * @param supplierIndex 商家位置
         * @param goodsIndex 商品位置
         */
        void onCheckCartGoodsResult(int selectType, String totalPrice, int supplierIndex, int goodsIndex);

        /**
         * The quantity reported back is the one that editCartGoods sent.
         */
        void onEditCartGoodsResult(String totalPrice, int supplierIndex, int goodsIndex, int quantity);

        void onDeleteCartGoodsResult(String totalPrice, int supplierIndex, int goodsIndex);

        /**
         * Receives the inner DataBean rather than the whole AccountCartRsp.
         */
        void onAccountCartResult(AccountCartRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes only isSilent; the CartListReq that loadAgentCartList needs is not passed in by
         * the caller.
         */
        void getAgentCartList(boolean isSilent);
        /**
         * @param selectType 1单选 2全选 3全不选
         * @param isChecked true:选中  false:未选中
         * @param cartIds
         */
        void checkCartGoods(int selectType, boolean isChecked, String cartIds, int supplierIndex, int goodsIndex, boolean isSupplier);

        /**
         * Both indices come back in onEditCartGoodsResult.
         */
        void editCartGoods(String goodsId, int count, int specId, int supplierId, int supplierIndex, int goodsIndex);

        /**
         * Both indices come back in onDeleteCartGoodsResult.
         */
        void deleteCartGoods(String cartId, int supplierIndex, int goodsIndex);

        /**
         * Takes no arguments, so the AccountCartReq for settlement is not supplied by the caller.
         */
        void accountCart();
    }
}
