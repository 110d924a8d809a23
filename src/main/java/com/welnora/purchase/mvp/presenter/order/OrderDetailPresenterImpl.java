/*
 * Loads one order's details for the current store and passes them to the view. getOrderDetail
 * pairs the store id from SharedPreferencesUtils with the given order id and shows the spinner.
 * Its subscriber then toasts any error message, hides the spinner in onFinal and renders the data
 * only when it is present.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.model.order.OrderDetailReq;
import com.welnora.purchase.model.order.OrderDetailRsp;
import com.welnora.purchase.mvp.contract.order.OrderDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class OrderDetailPresenterImpl implements OrderDetailContract.Presenter {
    private OrderDetailContract.ViewRenderer viewRenderer;
    private OrderDetailContract.DataSource dataSource;

    public OrderDetailPresenterImpl(OrderDetailContract.ViewRenderer viewRenderer, OrderDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
    }

    /**
     * 获取订单详情
     *
     * @param orderId
     */
    @Override
    public void getOrderDetail(String orderId) {
        OrderDetailReq req = new OrderDetailReq(SharedPreferencesUtils.getStoreId(), orderId);
        viewRenderer.showSpinner();
        dataSource.loadOrderDetail(req, new HttpResultSubscriber<OrderDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(OrderDetailRsp orderDetailRsp) {
                OrderDetailRsp.DataBean dataBean = orderDetailRsp.getData();
                // A response with no data bean leaves the screen as it was, with no toast; only
                // the spinner is removed.
                if (dataBean != null) {
                    viewRenderer.showOrderDetail(dataBean);
                }
            }
        });
    }
}
