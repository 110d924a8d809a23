/*
 * Declares the contract for loading the regions under a parent region. The presenter asks by
 * parent id, and the data source fetches a RegionRsp through a subscriber. The view receives
 * either a list of RegionListBean entries or a failure signal.
 */
package com.welnora.purchase.mvp.contract.address;

import com.welnora.purchase.model.address.region.RegionListBean;
import com.welnora.purchase.model.address.region.RegionReq;
import com.welnora.purchase.model.address.region.RegionRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface AddressRegionContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        /**
         * The view passes parentId as a plain string. The data source receives it only inside a
         * RegionReq.
         */
        void getRegion(String parentId);
    }

    interface DataSource extends AbstractContract.DataSource {

        void getRegion(RegionReq req, HttpResultSubscriber<RegionRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showRegionResult(List<RegionListBean> lists);

        /**
         * A failure has its own callback with no arguments, so the view learns only that the
         * lookup failed, not why.
         */
        void showRegionFailure();
    }
}
