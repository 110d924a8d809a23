/*
 * Shows the user's invoice list with pull-to-refresh, an empty-state panel, and actions to add,
 * edit or delete an entry. The presenter fetches the list from initData and from every
 * pull-to-refresh, then answers through refreshTicketList, emptyTicketList or deleteTicketSuccess.
 * Add and edit open TicketAddActivity with an operType extra. A TicketListEvent from EventBus, or
 * a successful delete, calls autoRefresh, which leads back to onRefresh and a new fetch.
 */
package com.welnora.purchase.ui.ticket;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.mvp.contract.ticket.TicketListContract;
import com.welnora.purchase.mvp.datasource.ticket.TicketListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.ticket.TicketListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.ticket.adapter.TicketListAdapter;
import com.welnora.purchase.widiget.DialogView;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc : 我的发票
 */

public class TicketListActivity extends BaseActivity implements TicketListContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Same object that createPresenter returns, held under its contract type so this screen can
     * call getTicketList and deleteTicket. initData relies on it being set before it runs.
     */
    private TicketListContract.Presenter mPresenter;

    /**
     * Shared with the adapter by reference. refreshTicketList therefore refills it in place
     * instead of replacing it, so the adapter keeps seeing the current items.
     */
    private List<TicketListBean> mDataList;
    private TicketListAdapter mListAdapter;
    /**
     * Row last tapped for edit or delete. The delete confirmation reads it when the user confirms.
     */
    private TicketListBean mCurrentTicketBean;

    private Dialog mDlgDeleteTicket;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new TicketListPresenterImpl(this, new TicketListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ticket_list;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("我的发票");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(manager);
        // Only pull-down refresh is enabled, and each pull calls onRefresh on this activity.
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mDataList = new ArrayList<>();
        mListAdapter = new TicketListAdapter(R.layout.item_ticket_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);

        initListener();
        // Registered last, so events arrive only after the views and adapter they use exist.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // First load. The result comes back through refreshTicketList or emptyTicketList, and both
        // stop the refresh animation.
        mPresenter.getTicketList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mPresenter.getTicketList();
    }

    @OnClick({R.id.btn_add_ticket})
    public void onViewClicked() {
        // operType 1 means add, so no bean is sent.
        andOrUpdateTicket(1, null);
    }

    private void initListener() {
        mListAdapter.setOnItemChildClickListener((adapter, v, position) -> {
            // The tapped row is recorded before branching, so edit and delete both act on the same
            // item.
            mCurrentTicketBean = mDataList.get(position);
            switch (v.getId()) {
                //编辑
                case R.id.ll_edit:
                    andOrUpdateTicket(2, mCurrentTicketBean);
                    break;
                //删除
                case R.id.ll_delete:
                    showDeleteDialog();
                    break;

                default:
                    break;
            }
        });
    }

    /**
     * 显示删除发票的弹出框
     */
    private void showDeleteDialog() {
        // A new dialog is built on each delete tap and kept in the field so its own confirm
        // handler can dismiss it.
        mDlgDeleteTicket = DialogView.getDeleteDialog(this, "确定删除发票信息吗?",
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes by the stored row's id. The dialog closes whether or not a row was
                // recorded.
                if (mCurrentTicketBean != null) {
                    mPresenter.deleteTicket(mCurrentTicketBean.getId());
                }
                mDlgDeleteTicket.dismiss();
            }
        });
        mDlgDeleteTicket.show();
    }

    /**
     * 新增/修改发票
     *
     * @param operType 1-新增，2-修改
     * @param bean     修改发票才有的，新增发票此参数为null
     */
    private void andOrUpdateTicket(int operType, TicketListBean bean) {
        Intent intent = new Intent(this, TicketAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operType", operType);
        // Only edit (operType 2) sends the bean. For add, TicketAddActivity receives the type
        // alone.
        if (operType == 2) {
            bundle.putSerializable("ticketBean", bean);
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread because autoRefresh touches views. It triggers onRefresh, which
     * fetches the list again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTicketListRefreshEvent(AllEvent.TicketListEvent event) {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void refreshTicketList(List<TicketListBean> beanList) {
        // Stops the spinner and brings the list back in place of the empty panel, which an earlier
        // empty result may have shown.
        mRefreshLayout.finishRefresh();
        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        // Replaces the old rows completely, so an entry deleted elsewhere disappears after the
        // refresh.
        mDataList.clear();
        mDataList.addAll(beanList);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteTicketSuccess() {
        // The row is not removed locally. The list is fetched again, so what is shown matches the
        // presenter's data.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void emptyTicketList() {
        // Stops the spinner and shows the empty panel in place of the list.
        mRefreshLayout.finishRefresh();
        mRlListEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }
}
