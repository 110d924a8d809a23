/*
 * Declares the contract for a goods detail screen. The presenter loads the detail and the cart
 * count, adds to the cart, buys now and builds a share image. The first four map to data-source
 * calls with a request object and a subscriber. No data-source method covers the share image. The
 * view has separate callbacks for the whole detail, its images, its HTML content and its goods
 * info, plus the cart count and the buy-now account data.
 */
package com.welnora.purchase.mvp.contract.goods;

import android.graphics.Bitmap;

import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.good.BuyNowReq;
import com.welnora.purchase.model.good.GoodsDetailReq;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.ArrayList;

public interface GoodsDetailContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        /**
         * The data source takes only a GoodsDetailReq, so the presenter must pack goodsId,
         * supplierId and adType into it. The final on supplierId binds nothing, because
         * implementations may declare the parameter without it.
         */
        void getGoodsDetail(String goodsId, final int supplierId, String adType);

        void getCartQuantity();

        void addToCart(String goodsId, int num, int goodsStandardId, int supplierId);

        /**
         * Unlike addToCart, buying now answers with an AccountCartRsp, and its DataBean reaches
         * the view through buyNowAccountInfo instead of a success count.
         */
        void buyNow(String goodsId, final int quantity, int goodsStandardId, int supplierId);

        /**
         * The resulting bitmap reaches the view through showShareImageBitmap, together with the
         * isOverSize flag.
         */
        void getShareImageBitmap(String imageUrl);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadGoodsDetail(GoodsDetailReq req, HttpResultSubscriber<GoodsDetailRsp> subscriber);

        void loadCartQuantity(CommonReq req, HttpResultSubscriber<CartQuantityRsp> subscriber);

        void addToCart(AddToCartReq req, HttpResultSubscriber<AddToCartRsp> subscriber);

        void buyNow(BuyNowReq req, HttpResultSubscriber<AccountCartRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCartQuantity(int quantity);

        void showGoodsDetail(GoodsDetailRsp.DataBean detailBean);

        void showGoodsImage(ArrayList<String> goodsImage);

        void showWebViewContent(String htmlContent);

        /**
         * The goods info comes with three int flags passed next to the bean rather than inside it,
         * so each caller must supply all three.
         */
        void showGoodsInfo(GoodsDetailRsp.DataBean.GoodsInfoBean goodsInfoBean, int isActivity,
                           int isCollection, int isSupplyCentre);

        void addToCartSuccess(int quantity);

        void buyNowAccountInfo(AccountCartRsp.DataBean dataBean);

        void onGoodsImageEmpty();

        void showShareImageBitmap(Bitmap bitmap, boolean isOverSize);
    }
}
