/*
 * Declares the roles for listing goods models under a brand. The presenter takes a brand id and a
 * second-level brand id. The data source takes brandId beside a WarrantyGoodModelReq and answers
 * through an HttpResultSubscriber, and the view gets the nested GoodsBeanX list.
 */
package com.welnora.purchase.mvp.contract.warranty;

import com.welnora.purchase.model.warranty.WarrantyGoodModelReq;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface WarrantyGoodModelContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Receives a list only, with no paging flags.
         */
        void showGoodModelList(List<WarrantyGoodModelRsp.DataBean.GoodsBeanX> goods);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * getGoodModel has no secondBrandId argument, so if used it has to travel inside
         * WarrantyGoodModelReq.
         */
        void getGoodsModel(String brandId, String secondBrandId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getGoodModel(String brandId, WarrantyGoodModelReq request, HttpResultSubscriber<WarrantyGoodModelRsp> subscriber);
    }
}
