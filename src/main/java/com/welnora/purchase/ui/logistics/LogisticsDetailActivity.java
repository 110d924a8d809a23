/*
 * Shows the tracking records for one order in a pull-to-refresh list. The order number comes from
 * the "orderNo" intent extra. The first load in initData and every pull-down refresh both call the
 * presenter's getLogisticsDetail with that same number. Results come back through
 * showLogisticsDetail, which swaps the contents of the list the adapter reads. initData needs
 * mPresenter from createPresenter and the bound views to be set before it runs.
 */
package com.welnora.purchase.ui.logistics;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.logistics.LogisticsListBean;
import com.welnora.purchase.mvp.contract.logistics.LogisticsDetailContract;
import com.welnora.purchase.mvp.datasource.logistics.LogisticsDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.logistics.LogisticsDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.logistics.adapter.LogisticsListAdapter;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LogisticsDetailActivity extends BaseActivity implements LogisticsDetailContract.ViewRenderer, OnRefreshListener {

	@BindView(R.id.titlebar)
	Titlebar mTitlebar;
	@BindView(R.id.rl_list_empty)
	RelativeLayout mRlListEmpty;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout mRefreshLayout;

	private LogisticsDetailContract.Presenter mPresenter;

	private String mOrderNo;

	/**
	 * The adapter receives this exact list object, so it must only be changed in place; assigning
	 * a new list would leave the adapter showing stale rows.
	 */
	private List<LogisticsListBean> mDataList;

	private LogisticsListAdapter mListAdapter;

	@Override
	protected AbstractContract.Presenter createPresenter() {
		// The typed reference is kept so getLogisticsDetail can be called later; the same object
		// is returned for the base class to manage.
		mPresenter = new LogisticsDetailPresenterImpl(this, new LogisticsDetailDatasourceImpl(this));
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_logistics_detail;
	}

	@Override
	protected void initView() {
		mTitlebar.setTitle("物流详情");
		mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
		mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
		LinearLayoutManager manager = new LinearLayoutManager(this);
		mRecyclerView.addItemDecoration(new RecycleViewDivider(this,
				LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
		mRecyclerView.setLayoutManager(manager);
		mRefreshLayout.setOnRefreshListener(this);
		mRefreshLayout.setEnableRefresh(true);
		// Only pull-down refresh is active; each request reloads the whole detail, so there are no
		// further pages to load.
		mRefreshLayout.setEnableLoadMore(false);
	}

	@Override
	protected void initData() {
		mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
		mDataList = new ArrayList<>();
		mListAdapter = new LogisticsListAdapter(R.layout.item_logistics, mDataList);
		mRecyclerView.setAdapter(mListAdapter);
		// Uses mOrderNo, which is set just above, so this request must stay after the intent extra
		// is read.
		mPresenter.getLogisticsDetail(mOrderNo);
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		mPresenter.getLogisticsDetail(mOrderNo);
	}

	@Override
	public void showLogisticsDetail(List<LogisticsListBean> logisticsList) {
		// Stops the header animation after a pull; it is also called for the first load, when no
		// pull is in progress.
		mRefreshLayout.finishRefresh();
		// Clearing before addAll replaces the entries rather than appending, so two refreshes that
		// each return 2 records show 2 rows, not 4.
		mDataList.clear();
		mDataList.addAll(logisticsList);
		mListAdapter.notifyDataSetChanged();
	}

}
