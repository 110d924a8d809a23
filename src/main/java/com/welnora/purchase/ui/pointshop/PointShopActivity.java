/*
 * Shows the point-shop goods list with pull-to-refresh and load-more paging, and opens a goods
 * detail screen when an item is tapped. initData and onRefresh request page 1 as a refresh, while
 * onLoadMore requests the current page. The presenter returns results through
 * refreshPointShopList. That callback advances mCurrentPageNo and either replaces or appends to
 * mDataList, which the adapter also uses. It then switches between the list and the empty view.
 */
package com.welnora.purchase.ui.pointshop;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.pointshop.PointShopListBean;
import com.welnora.purchase.mvp.contract.pointshop.PointShopContract;
import com.welnora.purchase.mvp.datasource.pointshop.PointShopDatasourceImpl;
import com.welnora.purchase.mvp.presenter.pointshop.PointShopPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.PointShopListAdapter;
import com.welnora.purchase.utils.ListUtils;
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

public class PointShopActivity extends BaseActivity implements PointShopContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private PointShopContract.Presenter mPresenter;
    /**
     * The adapter holds this same list instance, so it is only ever changed in place and then
     * followed by notifyDataSetChanged.
     */
    private List<PointShopListBean> mDataList;
    private PointShopListAdapter mAdapter;

    /**
     * The next page to request. It is reset to 1 before a refresh and incremented when each result
     * arrives.
     */
    private int mCurrentPageNo; //当前页


    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new PointShopPresenterImpl(this, new PointShopDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_shop;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("积分商城");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled and is later turned on or off by each result's hasNextPage.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        // The list is passed by reference, so changes made in refreshPointShopList show up once
        // the adapter is notified.
        mAdapter = new PointShopListAdapter(R.layout.item_point_shop_listview, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        onListener();
    }

    private void onListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch(view.getId()) {
                    case R.id.ll_point_shop:
                        // The click position is used directly as an index into mDataList.
                        PointShopListBean pointListInfo = mDataList.get(position);
                        Intent intent = new Intent(PointShopActivity.this, PointGoodDetailActivity.class);
                        // The detail screen receives only the goods id.
                        intent.putExtra("goodsId", pointListInfo.getGoodsId());
                        startActivity(intent);
                        break;
                        default: break;
                }
            }
        });
       
    }
    
    @Override
    protected void initData() {
        mCurrentPageNo = 1;
        mPresenter.getPointShopList(true, mCurrentPageNo);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        boolean isRefresh = false;
        // Unlike refresh, this does not reset the page number and requests the value left by the
        // last result.
        mPresenter.getPointShopList(isRefresh, mCurrentPageNo);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        mCurrentPageNo = 1;
        boolean isRefresh = true;
        mPresenter.getPointShopList(isRefresh, mCurrentPageNo);
    }

    @Override
    public void refreshPointShopList(List<PointShopListBean> listData, boolean isRefresh, boolean hasNextPage) {
        //刷新对应页数
        mCurrentPageNo++;
        if (isRefresh) { //刷新
            mRefreshLayout.finishRefresh();
            // Old items are dropped only for a refresh; a load-more result is appended after them.
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        //是否能显示加载更多
        mRefreshLayout.setEnableLoadMore(hasNextPage);
        mDataList.addAll(listData);
        // The empty view and the refresh layout are toggled from the combined list, so an empty
        // load-more page still leaves earlier items visible.
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        mAdapter.notifyDataSetChanged();
    }

}
