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

        void getCategoryBrandsList(String cateId, String key);

        void getGoodsList(GoodsListReq req);

        /**
         * The outcome goes back through onSelectedCateResult as a cateId string, not as a return
         * value.
         */
        void getSelectedCate(List<GoodListFilterBean> filter);

        void addToCart(String goodsNo, final int goodsId, int num, int premiumGoods);

        void filterAddBean(List<GoodListFilterBean> filter, GoodListFilterBean bean);

        /**
         * This returns void, so the chosen filters and the page can only take effect by changing
         * the req object that is passed in.
         */
        void setRequsetParams(List<GoodListFilterBean> filter, GoodsListReq req, int page);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadCartQuantity(CommonReq req, HttpResultSubscriber<CartQuantityRsp> subscriber);

        void loadCategorys(CategoryReq req, HttpResultSubscriber<CategoryRsp> subscriber);

        /**
         * Like the car model list, brands come back as a raw String and not as a typed response.
         */
        void getCatetoryBrand(CategoryBrandReq req, HttpResultSubscriber<String> subscriber);

        void loadGoodsList(GoodsListReq req, HttpResultSubscriber<GoodsListRsp> subscriber);

        void addToCart(AddToCartReq req, HttpResultSubscriber<AddToCartRsp> subscriber);

    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showCartQuantity(int quantity);

        void refreshCategoryList(List<CategoryRsp.DataBean.ListBean> listBeans);

        /**
         * categoryFilter is a List of Object, so whoever reads it must cast each element.
         * filterStatus maps String keys to Integer values.
         */
        void showBrandList(List<Object> categoryFilter, List<String> brandFilter, List<String> brandName, HashMap<String, Integer> filterStatus, boolean emission);

        void showCateAndBrandName(String cateName, String brandName);

        /**
         * The two flags are sent with every refresh. An empty result has its own callback,
         * emptyGoodsList.
         */
        void refreshGoodsList(List<GoodsListBean> goodsLists, boolean hasPremium, boolean hasNormal);

        void addToCartSuccess(int quantity);

        void refreshFilterList(List<GoodListFilterBean> listBeans);

        void onFilterRequest(GoodsListReq req);

        /**
         * Clearing the filter selection is reported apart from refreshFilterList.
         */
        void emptyFilterSelect();

        void emptyGoodsList();

        void onSelectedCateResult(String cateId);
    }
}
