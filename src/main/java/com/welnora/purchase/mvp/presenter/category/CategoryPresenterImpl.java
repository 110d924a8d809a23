/*
 * Loads the goods category tree for the current store and hands it to the view. The request
 * carries only the stored store id. The subscriber toasts errors, hides the spinner in onFinal and
 * refreshes the view when the response has data.
 */
package com.welnora.purchase.mvp.presenter.category;

import com.welnora.purchase.model.category.CategoryReq;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.mvp.contract.category.CategoryContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * <pre>
 *     desc   : 分类
 * </pre>
 */
public class CategoryPresenterImpl implements CategoryContract.Presenter {

    private CategoryContract.ViewRenderer viewRenderer;
    private CategoryContract.DataSource dataSource;

    public CategoryPresenterImpl(CategoryContract.ViewRenderer viewRenderer,
                                 CategoryContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * 获取分类数据
     */
    @Override
    public void getCategorys() {
        // The request is filled through setters; only the agent id, taken from the stored store
        // id, is set.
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
                // Spinner hiding lives in onFinal, not in onSuccess or onError.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CategoryRsp rsp) {
                CategoryRsp.DataBean data = rsp.getData();
                // A response without data leaves the view untouched and shows no message; only the
                // spinner is hidden.
                if (data != null) {
                    viewRenderer.refreshCategoryList(data);
                }
            }
        });
    }
}
