/*
 * Shows a paged list of purchase orders, filtered by a status passed in the fragment arguments,
 * with pull-to-refresh and load-more. Requests go through the presenter, which answers through
 * refreshPurchaseOrderList or emptyPurchaseOrderList. The page counter mCurPage is the state those
 * paths share. Row buttons open the order, invoice or logistics screens, or ask the user to
 * confirm receipt. A confirmed operation goes to the presenter, and its onOrderOperResult callback
 * reloads the list from the first page.
 */
package com.welnora.purchase.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.model.order.ChildOrderNoBean;
import com.welnora.purchase.model.order.OrderListBean;
import com.welnora.purchase.mvp.contract.order.OrderListContract;
import com.welnora.purchase.mvp.datasource.order.OrderListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.OrderListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.logistics.LogisticsDetailActivity;
import com.welnora.purchase.ui.order.adapter.OrderListAdapter;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements
        OrderListContract.ViewRenderer, OrderListAdapter.OrderChildListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private OrderListAdapter mAdapter;
    /**
     * Backing list handed to the adapter, so rows change by clearing or appending here and then
     * calling notifyDataSetChanged, and click positions index straight into it.
     */
    private List<OrderListBean> mDataList;
    private Dialog mDlgCancelOrder;
    private Dialog mDlgConfirmOrder;
    private int mStatus;
    /**
     * Next page to request; it starts at 1, onRefresh resets it to 1, and it moves forward by one
     * after each delivered page.
     */
    private int mCurPage = 1;
    /**
     * Each request asks for this many orders.
     */
    private static int PAGE_SIZE = 5;

    private OrderListContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source and the presenter both receive this fragment, which serves as their view
        // callback.
        mPresenter = new OrderListPresenterImpl(this, new OrderListDatasourceImpl(this));
        return mPresenter;
    }

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position comes from the adapter built over mDataList, so it is a valid index
                // into that list.
                OrderListBean orderListBean = mDataList.get(position);
                switch (view.getId()) {
                    // 查看订单详情
                    case R.id.btn_show_order_detail:
                    // Each action has a normal button id and a split-order button id, and both
                    // share one handler.
                    case R.id.btn_split_order_detail:
                        showOrderDetail(orderListBean);
                        break;
                    case R.id.btn_ticket_info:
                    case R.id.btn_split_order_ticket_info:
                        showInvoiceDetail(orderListBean);
                        break;
                    case R.id.btn_logistics_info:
                    case R.id.btn_split_order_logistics_info:
                        showLogisticsDetail(orderListBean);
                        break;
                    // 显示 确认收货
                    case R.id.btn_commit:
                        // This path confirms receipt by the parent order number, while
                        // onConfirmOrder uses a child order number.
                        showOrderConfirmDialog(orderListBean.getOrderNo());
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager layMgr = new LinearLayoutManager(getActivity());
        mRecyclerView.addItemDecoration(
                new RecycleViewDivider(getActivity(),
                        LinearLayoutManager.VERTICAL, 16,
                        getResources().getColor(R.color.app_backgroud))
        );
        mRecyclerView.setLayoutManager(layMgr);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // The list must exist before the adapter is built over it, and the adapter must exist
        // before initListener attaches the click handler to it.
        mDataList = new ArrayList<>();
        mAdapter = new OrderListAdapter(R.layout.item_order_list, mDataList);
        mAdapter.setOrderChildListener(this);
        mRecyclerView.setAdapter(mAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // The first load requests page 1 with the status read in onAttach.
        mPresenter.getPurchaseOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void emptyPurchaseOrderList() {
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the fragment to have been given an arguments bundle; a missing "status" key
        // falls back to 0.
        mStatus = getArguments().getInt("status", 0);
    }


    /**
     * 确认订单
     * @param childOrderNoBean
     */
    @Override
    public void onConfirmOrder(ChildOrderNoBean childOrderNoBean) {
        showOrderConfirmDialog(childOrderNoBean.getChildOrderNo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests mCurPage, which already points one past the last delivered page.
        mPresenter.getPurchaseOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void onOrderOperResult(int operType) {
        // operType is ignored. Any finished order operation reloads the list from page 1 through
        // onRefresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting before the request means the reply's increment leaves mCurPage at 2, ready for
        // the next load-more.
        mCurPage = 1;
        mPresenter.getPurchaseOrderList(mStatus, mCurPage, PAGE_SIZE);
    }

    @Override
    public void refreshPurchaseOrderList(List<OrderListBean> dataList, boolean isRefresh, boolean hasMore) {
        // Trace: the first load of page 1 leaves 2, a load-more for page 2 leaves 3, and a refresh
        // resets to 1 so its reply leaves 2 again.
        mCurPage++;
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            // isRefresh decides whether the reply replaces the list or appends to it, and which of
            // the two refresh-layout indicators to stop.
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Load-more stays enabled only while more pages exist.
        mRefreshLayout.setEnableLoadMore(hasMore);
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    private void showInvoiceDetail(OrderListBean orderListBean) {
        Intent intent = new Intent(getActivity(), InvoiceDetailActivity.class);
        intent.putExtra("orderNo", orderListBean.getOrderNo());
        startActivity(intent);
    }

    private void showLogisticsDetail(OrderListBean orderListBean) {
        Intent intent = new Intent(getActivity(), LogisticsDetailActivity.class);
        intent.putExtra("orderNo", orderListBean.getOrderNo()); // 传订单号
        startActivity(intent);
    }

    /**
     * 显示取消订单
     *
     * @param orderListBean
     */
    private void showOrderCancelDialog(final OrderListBean orderListBean) {
        mDlgCancelOrder = DialogView.getDeleteDialog(getActivity(), "确定取消该订单吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null order closes the dialog without sending any request.
                if (orderListBean != null) {
                    // 取消订单
                    mPresenter.orderOper(orderListBean.getOrderNo(), 6);
                }
                mDlgCancelOrder.dismiss();
            }
        });
        mDlgCancelOrder.show();
    }

    /**
     * 确认收货 ( 实际是提示: 您确认收到货了吗? )
     */
    private void showOrderConfirmDialog(final String orderNo) {
        mDlgConfirmOrder = DialogView.getDeleteDialog(getActivity(), "您确认收到货了吗?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty order number only dismisses the dialog. Otherwise operation code 4 is
                // sent, and the presenter's result then triggers onOrderOperResult.
                if (!StringUtils.isEmpty(orderNo)) {
                    // 确认收货
                    mPresenter.orderOper(orderNo, 4);
                }
                mDlgConfirmOrder.dismiss();
            }
        });
        mDlgConfirmOrder.show();
    }

    private void showOrderDetail(OrderListBean orderListBean) {
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderNo", orderListBean.getOrderNo());
        startActivity(intent);
    }

}
