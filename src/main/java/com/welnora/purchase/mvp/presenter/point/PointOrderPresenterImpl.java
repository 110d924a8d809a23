/*
 * Drives the point order list and the operations on single orders. getPointOrderList requests
 * pages of 10 orders for the stored store id and hands the renderer the list with a first-page
 * flag and a has-more flag. pointOrderOperate sends an order number and an operation type, and on
 * success tells the view through onPointOrderOperateResult. Both calls show the spinner before the
 * request and hide it in both the error and success callbacks. Errors surface as a toast with the
 * exception's message.
 */
package com.welnora.purchase.mvp.presenter.point;

import com.welnora.purchase.model.point.PointOrderListBean;
import com.welnora.purchase.model.point.PointOrderListReq;
import com.welnora.purchase.model.point.PointOrderListRsp;
import com.welnora.purchase.model.point.PointOrderOperateReq;
import com.welnora.purchase.mvp.contract.point.PointOrderContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：积分订单 Presenter 实现类
 */

public class PointOrderPresenterImpl implements PointOrderContract.Presenter {

    private PointOrderContract.ViewRenderer viewRenderer;
    private PointOrderContract.DataSource dataSource;

    public PointOrderPresenterImpl(PointOrderContract.ViewRenderer view, PointOrderContract.DataSource dataSource) {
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
    public void getPointOrderList(final int page) {
        // page is final because the callback reads it to work out both flags passed to the
        // renderer.
        final PointOrderListReq req = new PointOrderListReq(SharedPreferencesUtils.getStoreId(), 10, page);
        viewRenderer.showSpinner();
        dataSource.loadPointOrderList(req, new HttpResultSubscriber<PointOrderListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointOrderListRsp response) {
                viewRenderer.hideSpinner();
                PointOrderListRsp.DataBean dataBean = response.getData();
                if (dataBean != null) {
                    List<PointOrderListBean> pointOrderList = dataBean.getOrders();
                    if (pointOrderList == null) {
                        pointOrderList = new ArrayList<>();
                    }
                    int totalPage = dataBean.getTotalPage();
                    // A missing orders list has already been replaced by an empty one. Example:
                    // totalPage 4 with page 4 gives has-more false (4 > 4 is false); page 1 passes
                    // true as the first flag.
                    viewRenderer.refreshPointOrderList(pointOrderList, page == 1, totalPage > page);
                }
            }
        });
    }

    @Override
    public void pointOrderOperate(String orderNo, final int operateType) {
        // operateType is final so the success callback can read it. The request carries only the
        // order number and type, not the store id that the list request adds.
        PointOrderOperateReq req = new PointOrderOperateReq(orderNo, operateType);
        viewRenderer.showSpinner();
        dataSource.doPointOrderOperate(req, new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(String response) {
                // The String response body is ignored; only the fact that the call succeeded
                // matters.
                viewRenderer.hideSpinner();
                // Only operateType 5 (cancel) shows the cancel-success toast. Every type then
                // reports the result to the view.
                if (operateType == 5) {
                    viewRenderer.showToast("取消成功！");
                }
                viewRenderer.onPointOrderOperateResult();
            }
        });
    }
}
