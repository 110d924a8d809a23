package com.welnora.purchase.mvp.contract.pointshop;

import com.welnora.purchase.model.pointshop.PointShopListBean;
import com.welnora.purchase.model.pointshop.PointShopListReq;
import com.welnora.purchase.model.pointshop.PointShopListRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface PointShopContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * isRefresh lets the view tell a first-page load from a later page; hasNextPage says
         * whether another page can be asked for.
         */
        void refreshPointShopList(List<PointShopListBean> list, boolean isRefresh, boolean hasNextPage);
    }

    interface Presenter extends AbstractContract.Presenter {
        /**
         * Takes the same isRefresh flag that refreshPointShopList receives, plus the page to
         * request.
         */
        void getPointShopList(boolean isRefresh, int page);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPointShopList(PointShopListReq request, HttpResultSubscriber<PointShopListRsp> subscriber);
    }
}
