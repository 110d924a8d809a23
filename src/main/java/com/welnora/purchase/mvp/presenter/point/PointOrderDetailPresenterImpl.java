/*
 * Fetches the detail of one point order by its order number and hands it to the view.
 * getPointOrderDetail pairs the order number with the stored store id, shows the spinner and lets
 * the data source call back. Both callbacks hide the spinner, and errors also show the exception
 * message as a toast. A successful response with a data body is passed whole to
 * refreshPointOrderDetail.
 */
package com.welnora.purchase.mvp.presenter.point;

import com.welnora.purchase.model.point.PointOrderDetailReq;
import com.welnora.purchase.model.point.PointOrderDetailRsp;
import com.welnora.purchase.mvp.contract.point.PointOrderDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * 文件描述：积分订单详情 Presenter 实现类
 */

public class PointOrderDetailPresenterImpl implements PointOrderDetailContract.Presenter {

    private PointOrderDetailContract.ViewRenderer viewRenderer;
    private PointOrderDetailContract.DataSource dataSource;

    public PointOrderDetailPresenterImpl(PointOrderDetailContract.ViewRenderer render
            , PointOrderDetailContract.DataSource dataSource) {
        this.viewRenderer = render;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {

    }

    @Override
    public void getPointOrderDetail(String orderNo) {
        PointOrderDetailReq req = new PointOrderDetailReq(SharedPreferencesUtils.getStoreId(), orderNo);
        viewRenderer.showSpinner();
        dataSource.loadPointOrderDetail(req, new HttpResultSubscriber<PointOrderDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                // super.onError runs before the view is touched, so the subscriber's shared error
                // handling comes first.
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointOrderDetailRsp response) {
                viewRenderer.hideSpinner();
                PointOrderDetailRsp.DataBean dataBean = response.getData();
                // A response without a data body still hides the spinner but leaves the view
                // unchanged, with no message to the user.
                if (dataBean != null) {
                    viewRenderer.refreshPointOrderDetail(dataBean);
                }
            }
        });
    }
}
