/*
 * Shows the sub-orders an order was split into, as a pull-to-refresh list whose rows open the
 * order, invoice or logistics detail screens. The order number arrives as the "orderNo" intent
 * extra. initData and each pull ask the presenter for page 1, and the presenter answers through
 * refreshNoCheckOrderList, which fills the list the adapter shares, or through
 * emptyNoCheckOrderList, which swaps in the empty layout. initView must run before initData and
 * before any result arrives, because it creates that list and the adapter.
 */
package com.welnora.purchase.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.mvp.contract.order.SplitOrderDetailContract;
import com.welnora.purchase.mvp.datasource.order.SplitOrderDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.SplitOrderDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.logistics.LogisticsDetailActivity;
import com.welnora.purchase.ui.order.adapter.SplitOrderDetailAdapter;
import com.welnora.purchase.utils.StringUtils;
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

public class SplitOrderDetailActivity extends BaseActivity implements SplitOrderDetailContract, SplitOrderDetailContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;

    /**
     * This is the same list instance the adapter holds, so rows change by clearing or adding here
     * and then notifying the adapter; reassigning it after initView would cut the adapter off from
     * updates.
     */
    private List<NoCheckOrderListBean> mDataList;
    private SplitOrderDetailAdapter mAdapter;
    private static int PAGE_SIZE = 5;
    /**
     * Next page to request. It is reset to 1 before each fresh load and advanced by one on each
     * delivered result.
     */
    private int mCurPage = 1;

    private String mOrderNo;

    private SplitOrderDetailContract.Presenter mPresenter;

    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which reads this same mDataList, so it
                // indexes the list directly.
                NoCheckOrderListBean bean = mDataList.get(position);
                switch (view.getId()) {
                    case R.id.btn_show_order_detail: {
                        showOrderDetail(bean);
                    }
                    break;
                    case R.id.btn_ticket_info: {
                        showInvoiceDetail(bean);
                    }
                    break;
                    case R.id.btn_logistics_info: {
                        showLogisticsDetail(bean);
                    }
                    break;

                }
            }
        });
    }

    private void showInvoiceDetail(NoCheckOrderListBean bean) {
        // Every detail screen opened from a row receives the row's order number under the same
        // "orderNo" extra key.
        Intent intent = new Intent(this, InvoiceDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    private void showLogisticsDetail(NoCheckOrderListBean bean) {
        Intent intent = new Intent(this, LogisticsDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    private void showOrderDetail(NoCheckOrderListBean bean) {
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("orderNo", bean.getOrderNo());
        startActivity(intent);
    }

    //空布局
    @Override
    public void emptyNoCheckOrderList() {
        // Hides the refresh layout as a whole, so the pull gesture is also unavailable while the
        // empty view shows.
        mRefreshLayout.setVisibility(View.GONE);
        mRlListEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // initData and onRefresh both call through this field, so the presenter can be used only
        // after this method has run.
        mPresenter = new SplitOrderDetailPresenterImpl(this, new SplitOrderDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_split_order_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("拆单明细");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a result reports that another page exists.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();
        // The adapter is handed mDataList itself, and refreshNoCheckOrderList relies on this when
        // it edits the list and notifies.
        mAdapter = new SplitOrderDetailAdapter(R.layout.item_nocheck_order_list, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Must come after the adapter is created, because the listener is set on mAdapter.
        initListener();
    }

    @Override
    protected void initData() {
        // The extra is passed through isEmptyInit before being stored and sent to the presenter.
        mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
        mCurPage = 1;
        mPresenter.getSplitOrderDetail(mOrderNo, mCurPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        mPresenter.getSplitOrderDetail(mOrderNo, mCurPage);
    }

    @Override
    public void refreshNoCheckOrderList(List<NoCheckOrderListBean> dataList, boolean isRefresh, boolean hasNextPage) {
        // The page is advanced before anything else. After the first result from initData the page
        // is 2; a later pull resets it to 1, and the next result makes it 2 again.
        mCurPage++;
        // A refresh result ends the header animation and replaces all rows. Any other result ends
        // the footer animation and appends its rows.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // On every result, load-more is switched on or off to match that result's hasNextPage
        // flag.
        mRefreshLayout.setEnableLoadMore(hasNextPage);
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }
}
