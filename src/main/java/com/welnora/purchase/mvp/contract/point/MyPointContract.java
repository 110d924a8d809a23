/*
 * Contract for a points history screen, loaded a page at a time from one PointLogListRsp request.
 * The view has a method for a totals bean nested in PointLogListRsp and another for a page of log
 * rows with refresh and has-more flags.
 */
package com.welnora.purchase.mvp.contract.point;

import com.welnora.purchase.model.point.PointLogListBean;
import com.welnora.purchase.model.point.PointLogListReq;
import com.welnora.purchase.model.point.PointLogListRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface MyPointContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showPointTotalInfo(PointLogListRsp.DataBean.PointInfoBean pointInfo);

        void refreshPointLogList(List<PointLogListBean> pointLogList, boolean isRefresh, boolean hasMore);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getPointLogList(int pageNum);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadPointLogList(PointLogListReq req, HttpResultSubscriber<PointLogListRsp> callback);
    }
}
