/*
 * Loads one page of the store's point log and pushes it to the view. getPointLogList builds a
 * request from the store id in SharedPreferencesUtils with a fixed size of 10 and shows the
 * spinner. It then hands the request to the data source. The anonymous subscriber hides the
 * spinner on either outcome and, on success, passes the renderer the list, a first-page flag and a
 * has-more flag. The view and data source are set once in the constructor and shared by every
 * call.
 */
package com.welnora.purchase.mvp.presenter.point;

import com.welnora.purchase.model.point.PointLogListBean;
import com.welnora.purchase.model.point.PointLogListReq;
import com.welnora.purchase.model.point.PointLogListRsp;
import com.welnora.purchase.mvp.contract.point.MyPointContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：积分中心 Presenter 处理类
 */

public class MyPointPresenterImpl implements MyPointContract.Presenter {

    private MyPointContract.ViewRenderer viewRenderer;
    private MyPointContract.DataSource dataSource;

    public MyPointPresenterImpl(MyPointContract.ViewRenderer view, MyPointContract.DataSource dataSource) {
        this.viewRenderer = view;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    @Override
    public void getPointLogList(final int page) {
        // The page argument is final because the callback below reads it to compute both flags;
        // each request asks for 10 records.
        final PointLogListReq req = new PointLogListReq(SharedPreferencesUtils.getStoreId(), page, 10);
        viewRenderer.showSpinner();
        dataSource.loadPointLogList(req, new HttpResultSubscriber<PointLogListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(PointLogListRsp response) {
                viewRenderer.hideSpinner();
                PointLogListRsp.DataBean dataBean = response.getData();
                if (null != dataBean) {
                    List<PointLogListBean> pointLogList = dataBean.getPointLog();
                    if (pointLogList == null) {
                        pointLogList = new ArrayList<>();
                    }
                    int totalPage = dataBean.getTotalPage();
                    // A null log list has already become empty, so the renderer never receives
                    // null. Example: with totalPage 3, page 1 passes true, true and page 3 passes
                    // false, false; a totalPage of 0 gives false as the has-more flag for every
                    // page.
                    viewRenderer.refreshPointLogList(pointLogList, page == 1, totalPage > page);
                    // The point totals are pushed only with the first page, so loading later pages
                    // leaves them as they are.
                    if (dataBean.getPointInfo() != null && page == 1) {
                        viewRenderer.showPointTotalInfo(dataBean.getPointInfo());
                    }
                }
            }
        });
    }
}
