/*
 * Presenter for a goods list screen: each public method builds a request, mostly stamped with the
 * stored store id, sends it through dataSource with an HttpResultSubscriber callback, and forwards
 * the parsed result to viewRenderer. Most network calls show the spinner first and hide it in
 * onFinal, which runs after success or error, and toast the error message. setRequsetParams turns
 * the chosen filter beans into a GoodsListReq and hands it back through onFilterRequest, which
 * getGoodsList can then page through. The brand-index fields are shared state: initBrandValue must
 * create them before a brand response arrives, or the clear() calls in getCategoryBrandsList throw
 * NullPointerException.
 */
package com.welnora.purchase.mvp.presenter.goods;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.brand.BrandListBean;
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
import com.welnora.purchase.mvp.contract.goods.GoodsListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GoodsListPresenterImpl implements GoodsListContract.Presenter {

    private GoodsListContract.ViewRenderer viewRenderer;

    private GoodsListContract.DataSource dataSource;

    public GoodsListPresenterImpl(GoodsListContract.ViewRenderer viewRenderer,
                                  GoodsListContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * No work is done on start; the brand collections are created separately by initBrandValue.
     */
    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * The agent id comes from the stored store id rather than a parameter, so the cart belongs to
     * the current store.
     */
    @Override
    public void addToCart(String goodsId, int num, int goodsStandardId, int supplierId) {
        viewRenderer.showSpinner();
        AddToCartReq req = new AddToCartReq();
        req.setAgentId(SharedPreferencesUtils.getStoreId());
        req.setGoodsId(goodsId);
        req.setGoodsStandardId(goodsStandardId);
        req.setQuantity(num);
        req.setSupplierId(supplierId);
        dataSource.addToCart(req, new HttpResultSubscriber<AddToCartRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AddToCartRsp rsp) {
                // The toast appears on any success, but the view's cart total is updated only when
                // the response carries a data object.
                viewRenderer.showToast("已添加到购物车");
                AddToCartRsp.DataBean bean = rsp.getData();
                if (bean != null) {
                    viewRenderer.addToCartSuccess(bean.getTotal());
                }
            }
        });
    }

    /**
     * Works on a fresh copy, so the caller's list is never changed. A bean replaces the first
     * entry with the same filter type, or is appended if none matches. Example: [CATE a, BRAND b]
     * with CATE c gives [CATE c, BRAND b]; with a CAR bean d it gives [CATE a, BRAND b, d]. A null
     * list returns without refreshing, while a null bean refreshes the view with an empty list.
     */
    @Override
    public void filterAddBean(List<GoodListFilterBean> list, GoodListFilterBean bean) {
        List<GoodListFilterBean> listSource = new ArrayList<>();
        if (list == null) {
            return;
        }
        boolean isAdd = false;
        if (bean != null) {
            if (list.size() != 0) {
                listSource.addAll(list);
                for (int i = 0; i < listSource.size(); i++) {
                    if (listSource.get(i).getFilterType() == bean.getFilterType()) {
                        listSource.set(i,bean);
                        isAdd = true;
                        break;
                    }
                }
                if (!isAdd) {
                    listSource.add(bean);
                }
            }else {
                listSource.add(bean);
            }
        }
        viewRenderer.refreshFilterList(listSource);
    }


    /**
     * Runs without a spinner, and errors only reach the base subscriber, so a failure shows
     * nothing to the user.
     */
    @Override
    public void getCartQuantity() {
        CommonReq req = new CommonReq(SharedPreferencesUtils.getStoreId());

        dataSource.loadCartQuantity(req, new HttpResultSubscriber<CartQuantityRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(CartQuantityRsp rsp) {
                CartQuantityRsp.DataBean bean = rsp.getData();
                if (bean != null) {
                    int qty = bean.getQuantity();
                    viewRenderer.showCartQuantity(qty);
                }

            }

        });
    }

    /**
     * These fields stay null until initBrandValue runs. After each successful brand response,
     * mKeys holds the sorted group keys. mSelector and mSelectorBackup map each key to its header
     * index in mBrandDatas, mPosSelector maps that index back to the key, and mKeyPos and
     * mKeyPosBackup list the header indexes.
     */
    private List<String> mKeys;
    private List<Integer> mKeyPos;
    private List<Integer> mKeyPosBackup;
    private HashMap<String, Integer> mSelector;
    private HashMap<String, Integer> mSelectorBackup;
    private HashMap<Integer, String> mPosSelector;

    /**
     * Flat list mixing String group headers with the BrandListBean items that follow each header.
     */
    private List<Object> mBrandDatas;

    private List<String> mCateModels;

    /**
     * An empty parentId is sent as null. The response stays a raw JSON string and is parsed by
     * hand: a status field, plus a data object whose keys each hold an array of brands.
     */
    @Override
    public void getCategoryBrandsList(String cateId, String parentId) {
        CategoryBrandReq req = new CategoryBrandReq(SharedPreferencesUtils.getStoreId(), cateId);
        req.setParentId(StringUtils.isEmpty(parentId) ? null : parentId);
        viewRenderer.showSpinner();
        dataSource.getCatetoryBrand(req, new HttpResultSubscriber<String>() {
                    @Override
                    protected void onError(RetrofitException e) {
                        super.onError(e);
                        viewRenderer.showToast(e.getMessage());
                    }

                    @Override
                    public void onFinal() {
                        super.onFinal();
                        viewRenderer.hideSpinner();
                    }

                    @Override
                    public void onSuccess(String response) {
                        // An empty body returns before anything is cleared, so the previous brand
                        // state stays in place and the view gets no update.
                        if (StringUtils.isEmpty(response)) return;
                        JSONObject obj = JSON.parseObject(response);
                        int status = obj.getIntValue("status");

                        // All collections are cleared before status is checked. A status other
                        // than 1 therefore leaves them empty without calling the view. These are
                        // the same instances handed to showBrandList earlier, so they are emptied
                        // in place.
                        mKeys.clear();
                        mBrandDatas.clear();
                        mCateModels.clear();
                        mKeyPos.clear();
                        mKeyPosBackup.clear();
                        mSelector.clear();
                        mSelectorBackup.clear();
                        mPosSelector.clear();

                        // Brand mode means no parent brand id was given. The same emptiness test
                        // set parentId to null on the request.
                        boolean isBrand = StringUtils.isEmpty(parentId);
                        if (status == 1) {

                            String data = obj.getString("data");
                            // Missing data or an empty object still calls the view, with all the
                            // collections just cleared.
                            if (StringUtils.isEmpty(data) || "{}".equals(data)) {
                                viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup, isBrand);
                                return;
                            }
                            JSONObject objData = obj.getJSONObject("data");
                            Iterator<String> iterator = objData.keySet().iterator();
                            while (iterator.hasNext()) {
                                String key = iterator.next().toString();
                                mKeys.add(key);
                            }
                            // Keys are sorted in natural String order, so group headers appear in
                            // that order whatever order the JSON gave.
                            Collections.sort(mKeys);

                            // Each key is followed by its brands. Example: data
                            // {"B":[b1],"A":[a1,a2]} sorts to [A,B] and builds mBrandDatas ["A",
                            // a1, a2, "B", b1].
                            for (int i = 0; i < mKeys.size(); i++) {
                                String k = mKeys.get(i);
                                mBrandDatas.add(k);
                                JSONArray array = objData.getJSONArray(k);
                                for (int j = 0; j < array.size(); j++) {
                                    BrandListBean bean = new BrandListBean();
                                    JSONObject beanObj = array.getJSONObject(j);
                                    bean.setGoodsBrandId(beanObj.getString("goodsBrandId"));
                                    bean.setTitle(beanObj.getString("title"));
                                    bean.setFileName(beanObj.getString("fileName"));
                                    // Every brand starts unselected on each load, so earlier
                                    // selections are not carried over.
                                    bean.setIs_check(false);
                                    mBrandDatas.add(bean);
                                }
                            }
                            // Must run after mBrandDatas is complete, because it records header
                            // positions; for the example above, A maps to 0 and B to 3.
                            findKeyInList();

                            viewRenderer.showBrandList(mBrandDatas, mCateModels, mKeys, mSelectorBackup, isBrand);

                        }

                    }
                }

        );


    }

    /**
     * Creates new, empty collections. getCategoryBrandsList reads them in its success callback, so
     * this must run first. Calling it again swaps in new objects rather than clearing the old
     * ones.
     */
    @Override
    public void initBrandValue() {
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>();
        mBrandDatas = new ArrayList<>();
        mCateModels = new ArrayList<>();
        mSelector = new HashMap<>();
    }


    /**
     * Only the agent id is sent, so this asks for the store's category list. A null list becomes
     * empty, so the view gets a non-null list whenever data is present; a missing data object
     * skips the refresh.
     */
    @Override
    public void getCategorys() {
        CategoryReq req = new CategoryReq();
        req.setAgentId(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadCategorys(req, new HttpResultSubscriber<CategoryRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CategoryRsp rsp) {
                CategoryRsp.DataBean bean = rsp.getData();
                if (bean != null) {
                    List<CategoryRsp.DataBean.ListBean> cateList = bean.getList();
                    if (cateList == null) {
                        cateList = new ArrayList<>();
                    }
                    viewRenderer.refreshCategoryList(cateList);
                }
            }
        });
    }

    /**
     * The callback keeps a reference to req, so the page number is read when the response arrives,
     * not when the call is made.
     */
    @Override
    public void getGoodsList(GoodsListReq req) {
        viewRenderer.showSpinner();
        dataSource.loadGoodsList(req, new HttpResultSubscriber<GoodsListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodsListRsp rsp) {
                boolean hasNextPage = false;
                GoodsListRsp.DataBean bean = rsp.getData();
                if (bean != null) {
                    List<GoodsListBean> goodsList = bean.getList();
                    if (goodsList == null) {
                        goodsList = new ArrayList<>();
                    }
                    int totalPage = bean.getTotalPage();
                    // A next page exists only when the server gives a nonzero total and the
                    // current page is below it. Example: page 2 of 3 is true, 3 of 3 is false, and
                    // a total of 0 is false.
                    if (totalPage != 0 && req.getCurrentPageNo() < totalPage) {
                        hasNextPage = true;
                    }
                    // The second argument is true only for page 1, which marks this result as the
                    // first page.
                    viewRenderer.refreshGoodsList(goodsList, req.getCurrentPageNo() == 1, hasNextPage);
                }
            }
        });
    }

    /**
     * Reports the id of the first category filter, or "0" when the list is null or empty, holds no
     * category filter, or that filter's id is null. Example: [BRAND 7, CATE 12, CATE 15] gives
     * "12".
     */
    @Override
    public void getSelectedCate(List<GoodListFilterBean> list) {
        String cateId = "0";
        if (ListUtils.isEmpty(list)) {
            viewRenderer.onSelectedCateResult(cateId);
            return;
        }

        for (GoodListFilterBean bean : list) {
            if (bean.getFilterType() == BaseConstants.GOOD_FILTER_CATE) {
                cateId = bean.getFilterId();
                break;
            }
        }
        if (cateId == null) {
            cateId = "0";
        }
        viewRenderer.onSelectedCateResult(cateId);
    }

    @Override
    public void setRequsetParams(List<GoodListFilterBean> list, GoodsListReq req, int searchType) {
        String cateId = "", brandId = "", goodsNameOfOR = "",
                cateName = "", brandName = "",
                carSeriesId = "", carSeriesName = "",
                vinCode = "", vinCarId = "";

        // With no positive store id, the agent id is left as it was on req.
        if (SharedPreferencesUtils.getStoreId() > 0) {
            req.setAgentId(SharedPreferencesUtils.getStoreId() + "");
        }

        // Category, brand and car series filters join their ids and names with commas, in list
        // order. Example: brands 5 "X" and 9 "Y" give ids "5,9" and names "X,Y". For the search
        // text, VIN and VIN car ids, the last matching bean wins.
        for (int i = 0; i < list.size(); i++) {
            GoodListFilterBean bean = list.get(i);
            if (bean.getFilterType() == BaseConstants.GOOD_FILTER_CATE) {
                if (StringUtils.isEmpty(cateId)) {
                    cateId = bean.getFilterId();
                    cateName = bean.getFilterName();
                } else {
                    cateId += "," + bean.getFilterId();
                    cateName += "," + bean.getFilterName();

                }
            } else if (bean.getFilterType() == BaseConstants.GOOD_FILTER_BRAND) {
                if (StringUtils.isEmpty(brandId)) {
                    brandId = bean.getFilterId();
                    brandName = bean.getFilterName();
                } else {
                    brandId += "," + bean.getFilterId();
                    brandName += "," + bean.getFilterName();

                }
            } else if (bean.getFilterType() == BaseConstants.GOOD_FILTER_CAR) {
                if (StringUtils.isEmpty(carSeriesId)) {
                    carSeriesId = bean.getFilterId();
                    carSeriesName = bean.getFilterName();
                } else {
                    carSeriesId += "," + bean.getFilterId();
                    carSeriesName += "," + bean.getFilterName();
                }
            } else if (bean.getFilterType() == BaseConstants.GOOD_FILTER_SEARCH_KEY) {
                goodsNameOfOR = bean.getFilterName();
            } else if (bean.getFilterType() == BaseConstants.GOOD_FILTER_VIN) {
                vinCode = bean.getFilterName();
            } else if (bean.getFilterType() == BaseConstants.GOOD_VIN_CARIDS) {
                vinCarId = bean.getFilterId();
            }
        }

        // Every field without a matching filter is set to null, so values from an earlier search
        // on the same req are cleared.
        if (!StringUtils.isEmpty(cateId)) {
            req.setCateId(cateId);
        } else {
            req.setCateId(null);
        }

        if (!StringUtils.isEmpty(brandId)) {
            req.setGoodsBrandId(brandId);
        } else {
            req.setGoodsBrandId(null);
        }

        if (!StringUtils.isEmpty(carSeriesId)) {
            req.setCarSeriesId(carSeriesId);
        } else {
            req.setCarSeriesId(null);
        }

        if (!StringUtils.isEmpty(goodsNameOfOR)) {
            // searchType 2 sends the text as an OE code, 3 as a factory code, and anything else
            // as a title. Only the chosen field is set here; the other two keep their previous
            // values, and all three are cleared only when the text is empty.
            if (searchType == 2) {
                req.setOeCode(goodsNameOfOR);
            } else if (searchType == 3) {
                req.setFactoryCode(goodsNameOfOR);
            } else {
                req.setTitle(goodsNameOfOR);
            }
        } else {
            req.setTitle(null);
            req.setOeCode(null);
            req.setFactoryCode(null);
        }

        if (!StringUtils.isEmpty(vinCode)) {
            req.setVin(vinCode);
        } else {
            req.setVin(null);
        }

        if (!StringUtils.isEmpty(vinCarId)) {
            req.setVinCarIds(vinCarId);
        } else {
            req.setVinCarIds(null);
        }

        //** 清空筛选无结果，刷新
        if (ListUtils.isEmpty(list)) {
            viewRenderer.emptyFilterSelect();
        }
        /*
         * 更新分类和品牌的名称
         */
        cateName = StringUtils.isEmptyInitDefault(cateName, "分类");
        brandName = StringUtils.isEmptyInitDefault(brandName, "品牌");

        viewRenderer.showCateAndBrandName(cateName, brandName);
        // Only hands the filled request to the view; no goods request is sent from this method.
        viewRenderer.onFilterRequest(req);
    }

    /**
     * Only the group keys are Strings in mBrandDatas, because brands are stored as BrandListBean.
     * Each String entry is therefore a header, and its index is written to both maps and both
     * index lists. This leaves each backup equal to its main copy.
     */
    private void findKeyInList() {
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof String) {
                String key = mBrandDatas.get(i).toString();
                mSelector.put(key, i);
                mSelectorBackup.put(key, i);
                mPosSelector.put(i, key);
                mKeyPos.add(i);
                mKeyPosBackup.add(i);
            }
        }
    }

}
