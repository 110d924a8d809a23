/*
 * Loads the pending sub-orders of a parent order for the current store and feeds them to a paged
 * list view. getSplitOrderDetail builds the request from the stored store id and the parent order,
 * then shows the spinner. Its subscriber toasts errors, hides the spinner in onFinal and chooses
 * between an empty state, a refresh and an append.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.model.order.NoCheckOrderRsp;
import com.welnora.purchase.model.order.SplitOrderDetailReq;
import com.welnora.purchase.mvp.contract.order.SplitOrderDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SplitOrderDetailPresenterImpl implements SplitOrderDetailContract.Presenter {
    private SplitOrderDetailContract.ViewRenderer viewRenderer;
    private SplitOrderDetailContract.DataSource dataSource;

    public SplitOrderDetailPresenterImpl(SplitOrderDetailContract.ViewRenderer viewRenderer, SplitOrderDetailContract.DataSource dataSource) {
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
     * 获取待审核子单对应的母单详情
     *
     * @param parentOrder
     * @param page
     */
    @Override
    public void getSplitOrderDetail(String parentOrder, final int page) {
        // The request holds only the store id and the parent order; page is final so the
        // subscriber can use it when reading the response.
        SplitOrderDetailReq req = new SplitOrderDetailReq(SharedPreferencesUtils.getStoreId(), parentOrder);
        viewRenderer.showSpinner();
        dataSource.loadNoCheckOrderList(req, new HttpResultSubscriber<NoCheckOrderRsp>() {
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
            public void onSuccess(NoCheckOrderRsp noCheckOrderRsp) {
                NoCheckOrderRsp.DataBean dataBean = noCheckOrderRsp.getData();
                if (dataBean != null) {
                    int totalPage = dataBean.getTotalPage();
                    List<NoCheckOrderListBean> orders = dataBean.getOrders();
                    // Only an empty first page shows the empty state; an empty or null later page
                    // is sent on as an empty list.
                    if (ListUtils.isEmpty(orders) && page == 1) {
                        viewRenderer.emptyNoCheckOrderList();
                        return;
                    }
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    // page == 1 marks a refresh and totalPage > page reports that more pages
                    // remain, e.g. totalPage 2 gives true on page 1 and false on page 2.
                    viewRenderer.refreshNoCheckOrderList(orders, page == 1, totalPage > page);
                }
            }
        });
    }
}
