/*
 * Drives a purchaser's paged order list and the actions taken on single orders.
 * getPurchaseOrderList requests one page for a status and tells the renderer whether to show an
 * empty state, replace the list or append to it, and whether more pages remain. orderOper sends an
 * operation code for one order and reports that code back so the view can react. Both show the
 * spinner before the call, toast error messages, and hide the spinner in onFinal.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.order.OrderListBean;
import com.welnora.purchase.model.order.OrderOperReq;
import com.welnora.purchase.model.order.PurchaseOrderReq;
import com.welnora.purchase.model.order.PurchaseOrderRsp;
import com.welnora.purchase.mvp.contract.order.OrderListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenterImpl implements OrderListContract.Presenter {
    private OrderListContract.ViewRenderer viewRenderer;
    private OrderListContract.DataSource dataSource;

    public OrderListPresenterImpl(OrderListContract.ViewRenderer viewRenderer, OrderListContract.DataSource dataSource) {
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
     * 采购商获取当前订单列表
     *
     * @param status
     * @param page
     * @param pageSize
     */
    @Override
    public void getPurchaseOrderList(final int status, final int page, int pageSize) {
        // page is final because the anonymous subscriber reads it later to interpret the response.
        PurchaseOrderReq req = new PurchaseOrderReq(SharedPreferencesUtils.getStoreId(), status, page, pageSize);
        viewRenderer.showSpinner();
        dataSource.loadPurchaseOrderList(req, new HttpResultSubscriber<PurchaseOrderRsp>() {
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
            public void onSuccess(PurchaseOrderRsp purchaseOrderRsp) {
                PurchaseOrderRsp.DataBean dataBean = purchaseOrderRsp.getData();
                if (dataBean != null) {
                    int totalPage = dataBean.getTotalPage();
                    List<OrderListBean> orders = dataBean.getOrders();
                    // Only an empty first page means there are no orders at all; an empty later
                    // page falls through and is passed on as an empty list, so paging can still
                    // end.
                    if (ListUtils.isEmpty(orders) && page == 1) {
                        viewRenderer.emptyPurchaseOrderList();
                        return;
                    }
                    if (orders == null) {
                        orders = new ArrayList<>();
                    }
                    // The second argument is true only for page 1, which marks a refresh instead
                    // of an append; the third says more pages exist, e.g. totalPage 3 gives true
                    // on page 2 and false on page 3.
                    viewRenderer.refreshPurchaseOrderList(orders, page == 1, totalPage > page);
                }
            }
        });
    }

    /**
     * 采购商对订单进行操作
     *
     * @param orderId
     * @param operType
     */
    @Override
    public void orderOper(String orderId, final int operType) {
        OrderOperReq req = new OrderOperReq(SharedPreferencesUtils.getStoreId(), orderId, operType);
        viewRenderer.showSpinner();
        dataSource.doOrderOper(req, new HttpResultSubscriber<CommonRsp>() {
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
            public void onSuccess(CommonRsp commonRsp) {
                // Only codes 6 and 4 get their own success toast, for cancel and for receipt; any
                // other code succeeds silently, but every code reaches onOrderOperResult.
                if (operType == 6) {
                    viewRenderer.showToast("取消成功！");
                } else if (operType == 4) {
                    viewRenderer.showToast("收货成功！");
                }
                viewRenderer.onOrderOperResult(operType);
            }
        });
    }
}
