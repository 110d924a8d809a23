/*
 * Declares the roles for a search screen that loads past search keys and records a new one. Both
 * data-source calls answer through an HttpResultSubscriber. Loading history uses the shared
 * CommonReq, and recording a key wraps it in an UpdateSearchKeyReq.
 */
package com.welnora.purchase.mvp.contract.search;

import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.search.SearchKeyListRsp;
import com.welnora.purchase.model.search.UpdateSearchKeyReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface SearchContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Takes no list, so the history data from SearchKeyListRsp does not pass through this
         * call.
         */
        void showHistorySearchList();

        void onUpdateSearchKeySuccess(int searchType, String searchKey);

    }

    interface Presenter extends AbstractContract.Presenter {
        void getHistorySearchList();

        void doSearchKey(int searchType, String searchKey);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getHistorySearchKey(CommonReq request, HttpResultSubscriber<SearchKeyListRsp> subscriber);

        void doUpdateSearchKey(UpdateSearchKeyReq request, HttpResultSubscriber<CommonRsp> subscriber);
    }
}
