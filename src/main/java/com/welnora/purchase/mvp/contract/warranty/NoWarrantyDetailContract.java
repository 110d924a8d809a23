/*
 * Declares the roles for showing one no-warranty detail, for which the presenter needs only the
 * id. The data source takes the warrantyId beside a NoWarrantyDetailReq rather than inside it and
 * answers through an HttpResultSubscriber. The view receives only the nested DataBean.
 */
package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyDetailReq;
import com.welnora.purchase.model.warranty.NoWarrantyDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface NoWarrantyDetailContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshWarrantyDetail(NoWarrantyDetailRsp.DataBean detail);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getWarrantyDetail(String warrantyId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadNoWarrantyDetail(String warrantyId, NoWarrantyDetailReq request, HttpResultSubscriber<NoWarrantyDetailRsp> subscriber);
    }
}
