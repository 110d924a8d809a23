/*
 * Declares the roles for a paged no-warranty list that can also look up warranty data from a code.
 * Both data-source calls take request objects and answer through an HttpResultSubscriber.
 */
package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyListReq;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoReq;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface NoWarrantyListContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * isFreshLoad and hasNextPage tell the view whether to replace or append and whether more
         * pages exist, yet getNoWarrantyList takes only the page, with no such flag.
         */
        void refreshWarrantyList(List<NoWarrantyListRsp.DataBean.ListsBean> list, boolean isFreshLoad, boolean hasNextPage);

        void showWarrantyCodeInfo(WarrantyCodeInfoRsp.DataBean.QrcodeBean.WarrantyBean data);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getNoWarrantyList(int page);

        void getWarrantyCodeInfo(String code);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadWarrantyList(NoWarrantyListReq request, HttpResultSubscriber<NoWarrantyListRsp> subscriber);

        void loadWarrantyCodeInfo(WarrantyCodeInfoReq request, HttpResultSubscriber<WarrantyCodeInfoRsp> subscriber);
    }
}
