/*
 * Shows the user's point totals and a paged list of point log entries, with pull-to-refresh and
 * load-more. initView sets up the list and listeners, initData asks the presenter for page 1, and
 * the presenter answers through showPointTotalInfo and refreshPointLogList. mCurPage is the next
 * page to request: refreshing resets it to 1, and each delivered page moves it on by one. The rule
 * row opens PointRuleActivity.
 */
package com.welnora.purchase.ui.point;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.point.PointLogListBean;
import com.welnora.purchase.model.point.PointLogListRsp;
import com.welnora.purchase.mvp.contract.point.MyPointContract;
import com.welnora.purchase.mvp.datasource.point.MyPointDatasourceImpl;
import com.welnora.purchase.mvp.presenter.point.MyPointPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.point.adapter.PointLogListAdapter;
import com.welnora.purchase.utils.ListUtils;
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

public class MyPointActivity extends BaseActivity implements MyPointContract.ViewRenderer,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_total_point)
    TextView mTvTotalPoint;
    @BindView(R.id.tv_comsume_point)
    TextView mTvComsumePoint;
    @BindView(R.id.tv_obtain_point)
    TextView mTvObtainPoint;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_rule)
    LinearLayout mLlRule;
    private MyPointContract.Presenter mPresenter;
    /**
     * Next page to request. Example: page 1 arrives, so it becomes 2; load-more requests 2, which
     * arrives, so it becomes 3; a pull-to-refresh resets it to 1 before requesting.
     */
    private int mCurPage = 1;
    private List<PointLogListBean> mDataList;
    private PointLogListAdapter mListAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its renderer, so results come back through
        // showPointTotalInfo and refreshPointLogList.
        mPresenter = new MyPointPresenterImpl(this, new MyPointDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_point;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("我的积分");
        mTvEmptyMessage.setText("暂无积分记录");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();
        // refreshPointLogList changes mDataList and then calls notifyDataSetChanged on this
        // adapter, so the list is created before the adapter is given it.
        mListAdapter = new PointLogListAdapter(R.layout.item_my_point, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getPointLogList(mCurPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests mCurPage without changing it; the increment happens only when a page is
        // delivered.
        mPresenter.getPointLogList(mCurPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        mPresenter.getPointLogList(mCurPage);
    }

    @Override
    public void showPointTotalInfo(PointLogListRsp.DataBean.PointInfoBean info) {
        // Every value passes through StringUtils.isEmptyInitZero before display; only the total
        // gets a label prefix.
        mTvTotalPoint.setText("总积分：" + StringUtils.isEmptyInitZero(info.getTotal()));
        mTvComsumePoint.setText(StringUtils.isEmptyInitZero(info.getConsume()));
        mTvObtainPoint.setText(StringUtils.isEmptyInitZero(info.getObtain()));
    }

    @Override
    public void refreshPointLogList(List<PointLogListBean> list, boolean isRefresh, boolean hasMore) {
        // isRefresh decides whether the stored list is replaced or appended to, and which spinner
        // to stop.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // When hasMore is false, load-more is turned off until a later response turns it back on.
        mRefreshLayout.setEnableLoadMore(hasMore);
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
        // With no entries the refresh layout is hidden and the empty view shown; otherwise the
        // reverse.
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        // Counts the delivered page, including an empty one.
        mCurPage++;
    }

    @OnClick(R.id.ll_rule)
    public void onViewClicked(View view) {
        // Only ll_rule is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.ll_rule:
                startActivity(new Intent(this, PointRuleActivity.class));
                break;
        }
    }
}
