/*
 * Declares the contract for a goods list with category, brand and filter choices. The presenter
 * loads the cart count, categories, brands for a category and the goods themselves, adds to the
 * cart, and manages the filter selection. Each data-source call takes a request object and a
 * subscriber, and the brands come back as a raw String. The view gets each outcome through its own
 * callback, including a GoodsListReq handed back by onFilterRequest.
 */
package com.welnora.purchase.mvp.contract.goods;

import com.welnora.purchase.model.brand.CategoryBrandReq;
import com.welnora.purchase.model.cart.CartQuantityRsp;
import com.welnora.purchase.model.category.CategoryReq;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.good.GoodsListBean;
import com.welnora.purchase.model.good.GoodsListReq;
import com.welnora.purchase.model.good.GoodsListRsp;
import com.welnora.purchase.model.shopcart.AddToCartReq;
import com.welnora.purchase.model.shopcart.AddToCartRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;

public interface GoodsListContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void initBrandValue();

        void getCartQuantity();

        void getCategorys();

        /**
         * getCatetoryBrand delivers the brands as a String, yet showBrandList expects typed lists
         * and a key-position map, so the conversion has to happen between the data source and the
         * view.
         */
        void getCategoryBrandsList(String cateId, String parentId);

        /**
         * Unlike the other loaders, this takes the GoodsListReq itself, so a request already
         * changed by setRequsetParams can be passed straight in.
         */
        void getGoodsList(GoodsListReq req);

        void getSelectedCate(List<GoodListFilterBean> filter);

        void addToCart(String goodsId, final int num, int goodsStandardId, int supplierId);

        /**
         * Returns void like setRequsetParams, so its effect can show only in the objects passed in
         * or in state kept outside this interface.
         */
        void filterAddBean(List<GoodListFilterBean> filter, GoodListFilterBean bean);

        /**
         * This returns void, so the chosen filters and the search type can only take effect by
         * changing the req object that is passed in.
         */
        void setRequsetParams(List<GoodListFilterBean> filter, GoodsListReq req, int searchType);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadCartQuantity(CommonReq req, HttpResultSubscriber<CartQuantityRsp> subscriber);

        void loadCategorys(CategoryReq req, HttpResultSubscriber<CategoryRsp> subscriber);

        void getCatetoryBrand(CategoryBrandReq req, HttpResultSubscriber<String> subscriber);

        void loadGoodsList(GoodsListReq req, HttpResultSubscriber<GoodsListRsp> subscriber);

        void addToCart(AddToCartReq req, HttpResultSubscriber<AddToCartRsp> subscriber);

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCartQuantity(int quantity);

        void refreshCategoryList(List<CategoryRsp.DataBean.ListBean> listBeans);

        /**
         * data is a List of Object, so whoever reads it must cast each element.
         * keyPositions maps String keys to Integer values.
         */
        void showBrandList(List<Object> data, List<String> names, List<String> keys,
                           HashMap<String, Integer> keyPositions, boolean isFirstBrand);

        void showCateAndBrandName(String cateName, String brandName);

        /**
         * Besides the list, the view gets two flags, isUpdate and isHasNextPage, which the
         * presenter must set on every call.
         */
        void refreshGoodsList(List<GoodsListBean> list, boolean isUpdate, boolean isHasNextPage);

        void addToCartSuccess(int quantity);

        void refreshFilterList(List<GoodListFilterBean> listBeans);

        /**
         * Hands the view a GoodsListReq, the same type getGoodsList accepts.
         */
        void onFilterRequest(GoodsListReq req);

        void emptyFilterSelect();

        void emptyGoodsList();

        /**
         * Gives the view one cateId as a String, the same form getCategoryBrandsList takes for its
         * first argument.
         */
        void onSelectedCateResult(String cateId);
    }
}
