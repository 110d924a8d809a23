/*
 * Lists the user's point orders page by page, with pull-to-refresh, load-more, and per-order
 * cancel, confirm-receipt and detail buttons. The presenter fills the list through
 * refreshPointOrderList, using mCurPage as the next page to request. Cancel and confirm each open
 * a confirmation dialog that sends an operation code to the presenter. When the presenter reports
 * the result through onPointOrderOperateResult, the list is refreshed from page 1. The detail
 * button opens PointOrderDetailActivity with the order number.
 */
package com.welnora.purchase.ui.point;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.point.PointOrderListBean;
import com.welnora.purchase.mvp.contract.point.PointOrderContract;
import com.welnora.purchase.mvp.datasource.point.PointOrderDatasourceImpl;
import com.welnora.purchase.mvp.presenter.point.PointOrderPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.point.adapter.PointOrderListAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointOrderActivity extends BaseActivity implements PointOrderContract.ViewRenderer,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private PointOrderContract.Presenter mPresenter;
    /**
     * Next page to request; reset to 1 on refresh and moved on by one for each delivered page.
     */
    private int mCurPage = 1;
    private List<PointOrderListBean> mDataList;
    private PointOrderListAdapter mListAdapter;
    private Dialog mDlgCancelOrder;
    private Dialog mDlgConfirmOrder;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This activity is the renderer, so list results and operation results come back to its
        // methods.
        mPresenter = new PointOrderPresenterImpl(this, new PointOrderDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_order;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("积分订单");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Passes 16 and the app background colour to RecycleViewDivider for the gaps between
        // orders.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources()
                .getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();
        mListAdapter = new PointOrderListAdapter(R.layout.item_point_order_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        // Called after the adapter exists, since initListener attaches to mListAdapter.
        initListener();
    }

    @Override
    protected void initData() {
        mPresenter.getPointOrderList(mCurPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests mCurPage unchanged; refreshPointOrderList advances it.
        mPresenter.getPointOrderList(mCurPage);
    }

    @Override
    public void onPointOrderOperateResult() {
        // autoRefresh runs the refresh animation and calls onRefresh, so the list reloads from
        // page 1 and shows the new order states.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        mPresenter.getPointOrderList(mCurPage);
    }

    @Override
    public void refreshPointOrderList(List<PointOrderListBean> list, boolean isRefresh, boolean hasMore) {
        // Advanced before anything else, so the next load-more asks for the following page even if
        // the delivered page is empty. Example: page 1 arrives and mCurPage becomes 2.
        mCurPage++;
        // A refresh drops all earlier pages; a load-more appends.
        if (isRefresh) {
            mDataList.clear();
            mRefreshLayout.finishRefresh();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // Load-more stays off while hasMore is false.
        mRefreshLayout.setEnableLoadMore(hasMore);
        mDataList.addAll(list);
        // With no orders the empty view replaces the refresh layout, and the other way round.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        mListAdapter.notifyDataSetChanged();
    }

    private void  initListener(){
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                // The adapter position is used as an index into mDataList, the list the adapter
                // was built with.
                final PointOrderListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.btn_order_cancel:
                        // 取消订单
                        PointOrderActivity.this.showOrderCancelDialog(bean);
                        break;
                    case R.id.btn_order_commit:
                        // 确认收货
                        PointOrderActivity.this.showOrderConfirmDialog(bean.getOrderNo());
                        break;
                    case R.id.btn_order_detail:
                        // 订单详情
                        Intent detailIntent = new Intent(PointOrderActivity.this, PointOrderDetailActivity.class);
                        detailIntent.putExtra("orderNo", bean.getOrderNo());
                        PointOrderActivity.this.startActivity(detailIntent);
                        break;
                }
            }
        });
    }

    /**
     * 取消订单
     */
    private void showOrderCancelDialog(final PointOrderListBean bean) {
        // Each call builds a new dialog into mDlgCancelOrder, and the click handler dismisses
        // through that field, so it closes the dialog most recently stored there.
        mDlgCancelOrder = DialogView.getDeleteDialog(this, "确定取消该订单吗?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null){
                    // Sends code 5 (cancel) for this order. A null bean sends nothing, but the
                    // dialog still closes.
                    mPresenter.pointOrderOperate(bean.getOrderNo(), 5);
                }
                mDlgCancelOrder.dismiss();
            }
        });
        mDlgCancelOrder.show();
    }

    /**
     * 确认收货
     */
    private void showOrderConfirmDialog(final String orderNo) {
        // Takes only the order number, so the handler checks for an empty one instead of a null
        // bean.
        mDlgConfirmOrder = DialogView.getDeleteDialog(this, "您确认收到货了吗?", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends code 9 (confirm receipt) only for a non-empty order number. The dialog
                // closes either way.
                if (!StringUtils.isEmpty(orderNo)){
                    mPresenter.pointOrderOperate(orderNo, 9);
                }
                mDlgConfirmOrder.dismiss();
            }
        });
        mDlgConfirmOrder.show();
    }
}
