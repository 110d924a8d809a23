/*
 * Declares the roles for a paged warranty list that can also look up warranty data from a code. It
 * has the same shape as NoWarrantyListContract but uses WarrantyListReq and WarrantyListRsp, and
 * the code lookup types are shared between the two.
 */
package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.model.warranty.WarrantyListReq;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface WarrantyListContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshWarrantyList(List<WarrantyListRsp.DataBean.ListsBean> list, boolean isFreshLoad, boolean hasNextPage);

        void showWarrantyCodeInfo(WarrantyCodeInfoRsp.DataBean.QrcodeBean.WarrantyBean data);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes only the page number, while refreshWarrantyList also reports isFreshLoad and
         * hasNextPage for that page.
         */
        void getWarrantyList(int page);

        void getWarrantyCodeInfo(String code);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWarrantyList(WarrantyListReq request, HttpResultSubscriber<WarrantyListRsp> subscriber);

        void loadWarrantyCodeInfo(WarrantyCodeInfoReq request, HttpResultSubscriber<WarrantyCodeInfoRsp> subscriber);
    }
}
