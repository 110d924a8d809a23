/*
 * Displays points-shop items in a RecyclerView inside a SmartRefreshLayout with pull-to-refresh
 * and load-more turned on. initViews attaches a classic header and footer, sets a vertical linear
 * layout manager and registers this fragment as both the refresh and the load-more listener. It
 * then gives the adapter a list of six default-constructed PointShopListBean items.
 * createPresenter builds the presenter with this fragment as its view. The refresh, load-more and
 * refreshPointShopList callbacks leave the list as initViews built it.
 */
package com.welnora.purchase.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.model.pointshop.PointShopListBean;
import com.welnora.purchase.mvp.contract.pointshop.PointShopContract;
import com.welnora.purchase.mvp.datasource.pointshop.PointShopDatasourceImpl;
import com.welnora.purchase.mvp.presenter.pointshop.PointShopPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.PointShopListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class PointShopFragment extends BaseFragment implements PointShopContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Built in initViews and handed to the adapter; nothing later in this class changes it.
     */
    private List<PointShopListBean> mDataList;
    private PointShopListAdapter mAdapter;
    /**
     * Set only in createPresenter; no other method of this class reads it.
     */
    private PointShopContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_point_shop;
    }

    @Override
    protected void initViews() {
        // getActivity() supplies the context for the header and footer, so this needs the fragment
        // to be attached.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        // Registering this fragment means a pull down calls onRefresh and a pull up calls
        // onLoadMore below.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();

        // Six beans built with the no-argument constructor, so the adapter renders six rows from
        // default field values.
        mDataList.add(new PointShopListBean());
        mDataList.add(new PointShopListBean());
        mDataList.add(new PointShopListBean());
        mDataList.add(new PointShopListBean());
        mDataList.add(new PointShopListBean());
        mDataList.add(new PointShopListBean());

        // Every row is inflated from item_point_shop_listview and bound from the matching entry in
        // mDataList.
        mAdapter = new PointShopListAdapter(R.layout.item_point_shop_listview,mDataList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new PointShopPresenterImpl(this, new PointShopDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void refreshPointShopList(List<PointShopListBean> data, boolean isRefresh, boolean hasNextPage) {

    }
}
