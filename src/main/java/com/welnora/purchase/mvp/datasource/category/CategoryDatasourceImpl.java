/*
 * Loads category data for the category screen: loadCategorys wraps the request, passes it to the
 * category API service, and delivers the result to the caller's HttpResultSubscriber.
 */
package com.welnora.purchase.mvp.datasource.category;

import com.welnora.purchase.model.category.CategoryReq;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.mvp.contract.category.CategoryContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.CategoryApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 分类页面数据仓库
 */

public class CategoryDatasourceImpl extends BaseDataSourceImpl implements CategoryContract.DataSource {

    /**
     * Fetched once in the constructor, so every loadCategorys call on this instance goes through
     * the same service object.
     */
    private CategoryApiService mCategoryApiService;

    /**
     * The lifecycle provider goes to the base class before the service is fetched; this class
     * keeps no reference to it itself.
     */
    public CategoryDatasourceImpl(LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mCategoryApiService = RetrofitManager.getInstance().getCategoryApiService();
    }

    @Override
    public void loadCategorys(CategoryReq req, HttpResultSubscriber<CategoryRsp> subscriber) {
        // The request body is req wrapped by RequestModel.create. The call is only sent when
        // subscribe runs, after compose(getTransformer()) is applied.
        mCategoryApiService.getCategorys(RequestModel.create(req))
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
