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
        /**
         * Checking, deleting and editing goods all answer with CheckCartRsp. Only checkout uses
         * its own AccountCartRsp.
         */
        void loadAgentCartList(CartListReq req, HttpResultSubscriber<CartListRsp> subscriber);

        void checkCartGoods(CheckCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        void deleteCartGoods(DeleteCartGoodsReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        void editCartGoods(AddToCartReq req, HttpResultSubscriber<CheckCartRsp> subscriber);

        void accountCart(AccountCartReq req, HttpResultSubscriber<AccountCartRsp> subscriber);

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshAgentCartList(List<CartListBean> list);

        /**
         * The total is handed over as a String, not a number.
         */
        void refreshCartTotal(String total);

        /**
         * An empty cart has its own callback, separate from refreshAgentCartList.
         */
        void emptyAgentCartList();
        /**
         * @param checkResult true:选中  false:未选中
         * @param agencyId
         * @param groupPosition 第几组
         */
        void onCheckSupplierGoodsResult(boolean checkResult, String agencyId, int groupPosition);
        /**
         * 单个购物车商品选中
         * @param checkResult 选中结果码
         * @param goodsId
         * @param quantity 数量
         * @param groupPosition  商家位置
         */
        void onCheckCartGoodsResult(int checkResult, String goodsId, int quantity, int groupPosition);

        /**
         * minPurchase is reported back with the new quantity. maxPurchase, which editCartGoods
         * takes, is not.
         */
        void onEditCartGoodsResult(String goodsId, int quantity, int minPurchase, int groupPosition);

        void onDeleteCartGoodsResult(String goodsId, int quantity, int groupPosition);

        /**
         * Receives only the DataBean of the AccountCartRsp, not the whole response.
         */
        void onAccountCartResult(AccountCartRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getAgentCartList(boolean isShowDialog);
        /**
         * @param groupPosition
         * @param isSelect true:选中  false:未选中
         * @param agencyId
         */
        void checkCartGoods(int groupPosition, boolean isSelect, String agencyId, int count, int checkCode, boolean isGroup);

        /**
         * childPosition is taken here, but onEditCartGoodsResult reports only groupPosition.
         */
        void editCartGoods(String goodsId, int quantity, int minPurchase, int maxPurchase, int childPosition, int groupPosition);

        /**
         * Takes the same three values that onDeleteCartGoodsResult receives.
         */
        void deleteCartGoods(String goodsId, int quantity, int groupPosition);

        /**
         * No arguments, so what gets checked out is not passed through this call.
         */
        void accountCart();
    }
}
