/*
 * Lets the user pick a goods model for a brand and an optional second brand, passed in as the
 * brandId and secondBrandId intent extras. initData asks the presenter for the models, and the
 * presenter answers through showGoodModelList. Tapping a model's text posts a SelectGoodModelEvent
 * carrying that item on the default EventBus and closes the screen. Pull to refresh repeats the
 * same request with the stored ids; loading more pages is switched off.
 */
package com.welnora.purchase.ui.warranty;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.warranty.WarrantyGoodModelRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyGoodModelContract;
import com.welnora.purchase.mvp.datasource.warranty.WarrantyGoodModelDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.WarrantyGoodModelPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.warranty.adapter.WarrantyGoodModelListAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择商品型号
 */
public class WarrantyGoodModelActivity
        extends BaseActivity
        implements WarrantyGoodModelContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The same list object is handed to the adapter in initView, so refilling it in place and
     * notifying the adapter is how new results reach the screen.
     */
    private List<WarrantyGoodModelRsp.DataBean.GoodsBeanX> mDataList;
    private WarrantyGoodModelListAdapter mListAdapter;

    private WarrantyGoodModelContract.Presenter mPresenter;
    /**
     * Set from the intent in initData and reused by every refresh, so a refresh always asks for
     * the brand pair the screen opened with.
     */
    private String mBrandId;
    private String mSecondBrandId;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new WarrantyGoodModelPresenterImpl(this, new WarrantyGoodModelDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_good_model;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("选择商品型号");
        // mDataList and mListAdapter are created here, before initListener registers handlers that
        // read them.
        mDataList = new ArrayList<>();
        mListAdapter = new WarrantyGoodModelListAdapter(R.layout.item_warranty_good_model, mDataList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 1,
                1,
                getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mListAdapter);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        initListener();
    }

    private void initListener() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getGoodsModel(mBrandId, mSecondBrandId);
            }
        });
        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position){
                // position indexes mDataList directly because the adapter was built on that same
                // list.
                WarrantyGoodModelRsp.DataBean.GoodsBeanX item = mDataList.get(position);
                switch (view.getId()){
                    case R.id.tv_good_model:
                        // The event is posted before finish, so a subscriber to
                        // SelectGoodModelEvent receives the chosen item as the screen closes.
                        // Clicks on other child views fall through the switch and do nothing.
                        EventBus.getDefault().post(new AllEvent.SelectGoodModelEvent(item));
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        mBrandId = StringUtils.isEmptyInit(intent.getStringExtra("brandId"));
        mSecondBrandId = StringUtils.isEmptyInit(intent.getStringExtra("secondBrandId"));
        mPresenter.getGoodsModel(mBrandId, mSecondBrandId);
    }

    @Override
    public void showGoodModelList(List<WarrantyGoodModelRsp.DataBean.GoodsBeanX> list) {
        // Ending the refresh first stops the pull-to-refresh indicator, whether the request came
        // from initData or from a pull.
        mRefreshLayout.finishRefresh();
        // The list is replaced, not appended: ten models followed by a refresh that returns four
        // leaves four rows.
        mDataList.clear();
        mDataList.addAll(list);
        // An empty result shows the empty-state layout and hides the refresh layout; any models
        // make the list visible again and hide the empty state.
        if (ListUtils.isEmpty(mDataList)) {
            mRlListEmpty.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            mRlListEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        mListAdapter.notifyDataSetChanged();
    }
}
