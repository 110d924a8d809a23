/*
 * Records a search keyword and requests the search history for the current store. Both calls build
 * a request from the store id in shared preferences and hand it to the data source with an
 * anonymous HttpResultSubscriber. Neither call shows a spinner. Errors go only to the base
 * subscriber's onError, so nothing here reports them to the view.
 */
package com.welnora.purchase.mvp.presenter.search;

import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.search.SearchKeyListRsp;
import com.welnora.purchase.model.search.UpdateSearchKeyReq;
import com.welnora.purchase.mvp.contract.search.SearchContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * Desc
 * 描述：搜索相关
 */
public class SearchPresenterImpl implements SearchContract.Presenter {

    private SearchContract.ViewRenderer viewRenderer;
    private SearchContract.DataSource dataSource;

    public SearchPresenterImpl(SearchContract.ViewRenderer viewRenderer, SearchContract.DataSource dataSource) {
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
     * searchType and searchKey are final because the anonymous subscriber reads them. The view
     * gets them back only from onSuccess. No spinner is shown, and no toast is raised from here.
     */
    @Override
    public void doSearchKey(final int searchType, final String searchKey) {
        int storeId = SharedPreferencesUtils.getStoreId();
        // The constructor takes only the store id and the type, so the keyword is set on the
        // request afterwards.
        UpdateSearchKeyReq req = new UpdateSearchKeyReq(storeId, searchType);
        req.setSearchName(searchKey);
        dataSource.doUpdateSearchKey(req, new HttpResultSubscriber<CommonRsp>() {

            @Override
            public void onSuccess(CommonRsp response) {
                // The callback echoes the caller's arguments rather than anything read from the
                // reply.
                viewRenderer.onUpdateSearchKeySuccess(searchType, searchKey);
            }
        });
    }

    @Override
    public void getHistorySearchList() {
        int storeId = SharedPreferencesUtils.getStoreId();
        // The history request carries nothing but the store id.
        CommonReq req = new CommonReq(storeId);
        dataSource.getHistorySearchKey(req, new HttpResultSubscriber<SearchKeyListRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                // Each override here only defers to HttpResultSubscriber.
                super.onError(retrofitException);
            }

            @Override
            public void onFinal() {
                super.onFinal();
            }

            @Override
            public void onSuccess(SearchKeyListRsp response) {
            }
        });
    }

}
