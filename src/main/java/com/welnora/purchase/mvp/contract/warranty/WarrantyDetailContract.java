/*
 * Declares the roles for showing one warranty's detail, for which the presenter needs only the
 * warrantyId. The data source takes that id beside a WarrantyDetailReq and answers through an
 * HttpResultSubscriber. The view receives only the nested DataBean.
 */
package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface WarrantyDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshWarrantyDetail(WarrantyDetailRsp.DataBean detail);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getWarrantyDetail(String warrantyId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWarrantyDetail(String warrantyId, WarrantyDetailReq request, HttpResultSubscriber<WarrantyDetailRsp> subscriber);
    }
}
