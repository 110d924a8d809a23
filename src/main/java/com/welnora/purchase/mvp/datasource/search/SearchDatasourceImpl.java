/*
 * Saves and reads search keywords through the goods API service. doUpdateSearchKey sends an
 * UpdateSearchKeyReq and reports a CommonRsp, while getHistorySearchKey sends a CommonReq and
 * reports a SearchKeyListRsp. Both wrap the request with RequestModel.create, apply the base
 * class's getTransformer(), and hand results to the given subscriber. The two calls share only the
 * service field, and this class imposes no order between them.
 */
package com.welnora.purchase.mvp.datasource.search;

import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.search.SearchKeyListRsp;
import com.welnora.purchase.model.search.UpdateSearchKeyReq;
import com.welnora.purchase.mvp.contract.search.SearchContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.GoodsApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class SearchDatasourceImpl extends BaseDataSourceImpl implements SearchContract.DataSource {

    /**
     * Taken from the RetrofitManager singleton once per instance, after super(lifecycleProvider)
     * returns.
     */
    private GoodsApiService mGoodsApiService = RetrofitManager.getInstance().getGoodsApiService();

    public SearchDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doUpdateSearchKey(UpdateSearchKeyReq dto, HttpResultSubscriber<CommonRsp> subscriber) {
        // The update reply is a plain CommonRsp; it does not return the refreshed keyword list.
        mGoodsApiService.updateSearchKey(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void getHistorySearchKey(CommonReq dto, HttpResultSubscriber<SearchKeyListRsp> subscriber) {
        // The history comes back as a SearchKeyListRsp, separate from any update made through
        // doUpdateSearchKey.
        mGoodsApiService.getSearchKeyList(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
