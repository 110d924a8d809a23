/*
 * Shows saved addresses in a pull-to-refresh list and lets the user add, edit, delete or mark one
 * as default, or, when opened for picking, choose one. The presenter loads the list and answers
 * with refreshAddressList or emptyAddressList. Set-default and delete successes start a refresh,
 * which reloads again. Add and edit open AddressAddActivity, which on success posts an
 * AddressListEvent. This screen listens for that event on EventBus from initView until
 * onBaseDestroy and reloads when it arrives. In picking mode, tapping an address returns its
 * fields to the caller as a result and closes the screen.
 */
package com.welnora.purchase.ui.address;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.mvp.contract.address.AddressManagerContract;
import com.welnora.purchase.mvp.datasource.address.AddressManagerDatasourceImpl;
import com.welnora.purchase.mvp.presenter.address.AddressManagerPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.address.adatper.AddressListAdapter;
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
 * <p>类描述：地址管理页面</p>
 */

public class AddressManagerActivity extends BaseActivity implements AddressManagerContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set in createPresenter. Every load, delete and set-default call goes through it.
     */
    private AddressManagerContract.Presenter mPresenter;
    private AddressListAdapter mAdapter;                //  地址列表 适配器
    /**
     * The same list object is handed to the adapter, so it is changed in place rather than
     * replaced.
     */
    private List<AddressListBean> mDataList;            //  地址列表
    /**
     * Set on every item child click before the action runs, so the delete dialog and the edit
     * screen act on the tapped row.
     */
    private AddressListBean mCurrAddrssBean;            //  当前地址bean

    /**
     * 是否为选择地址
     */
    private boolean mIsSelectAddress;

    /**
     * 操作类型
     */
    private int mOperType;

    /**
     * 删除当前地址提示
     */
    private Dialog mDlgDeleteAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new AddressManagerPresenterImpl(this, new AddressManagerDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("地址管理");
        // The header gives the pull-down indicator that leads to onRefresh.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Draws a vertical-list divider of size 16 in the app background colour between address
        // items.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                16, getResources().getColor(R.color.app_backgroud)));

        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<>();
        // The adapter keeps mDataList itself, which refreshAddressList fills in place.
        mAdapter = new AddressListAdapter(R.layout.item_address_list, mDataList);
        mRecyclerView.setAdapter(mAdapter);
        // Must run after the adapter exists, because it attaches the item click listener to it.
        initListener();

        // Registered here and unregistered in onBaseDestroy, so refresh events from
        // AddressAddActivity arrive only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // Defaults to false, meaning plain management, where tapping an address body does nothing.
        mIsSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
        mPresenter.getAddressList();
    }

    /**
     * 刷新地址列表页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressListRefreshEvent(AllEvent.AddressListEvent addressListEvent) {
        // Delivered on the main thread, so the reload starts there like a pull-down refresh.
        mPresenter.getAddressList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Both pull-down and autoRefresh end up here. refreshAddressList stops the spinner when
        // data returns.
        mPresenter.getAddressList();
    }

    @OnClick(R.id.btn_add_addr)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_addr:     //  添加地址
                // Type 1 opens AddressAddActivity in new mode without a bean.
                addOrUpdateAddress(1, null);
                break;
        }
    }

    /**
     * 列表事件监听
     */
    private void initListener() {
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the position straight from mDataList, the same list the adapter draws.
                mCurrAddrssBean = mDataList.get(position);
                int resId = view.getId();
                switch (resId) {
                    case R.id.ll_address:
                        // Only in picking mode: the caller's own intent is reused to carry the
                        // address fields back with RESULT_OK.
                        if (mIsSelectAddress) {
                            Intent intent = getIntent();
                            intent.putExtra("addressId", mCurrAddrssBean.getAddressId());
                            intent.putExtra("addressName", mCurrAddrssBean.getRecipient());
                            intent.putExtra("addressPhone", mCurrAddrssBean.getRecipientMobile());
                            intent.putExtra("addressArea", mCurrAddrssBean.getPcdName());
                            intent.putExtra("addressDetail", mCurrAddrssBean.getAddress());
                            AddressManagerActivity.this.setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    case R.id.rl_default_address:   // 设置默认地址
                        // Success comes back through setAddressSuccess, which refreshes the list
                        // to show the new default.
                        mPresenter.setAddressDefault(mCurrAddrssBean.getAddressId());
                        break;
                    case R.id.ll_delete:        //  删除地址
                        showDeleteDialog();
                        break;
                    case R.id.ll_edit:          //  编辑地址
                        addOrUpdateAddress(2, mCurrAddrssBean);
                        break;
                }
            }
        });
    }

    /**
     * 显示删除地址提示
     */
    private void showDeleteDialog() {
        // A new dialog is built on each call. Its confirm action deletes the address held when
        // confirm is pressed and closes the dialog either way.
        mDlgDeleteAddress = DialogView.getDeleteDialog(this, "确定删除该地址?", (v) -> {
            if (mCurrAddrssBean != null) {
                mPresenter.deleteAddress(mCurrAddrssBean.getAddressId());
            }
            mDlgDeleteAddress.dismiss();
        });

        mDlgDeleteAddress.show();
    }

    /**
     * 添加、更新地址
     *
     * @param operType 操作类型
     */
    private void addOrUpdateAddress(int operType, AddressListBean addressBean) {
        // The operType and addressBean keys match what AddressAddActivity reads. The bean is
        // attached only for type 2.
        Intent intent = new Intent(this, AddressAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("operType", operType);
        if (operType == 2) {
            bundle.putSerializable("addressBean", addressBean);
        }
        intent.putExtras(bundle);
        // Started without a result request; the add screen reports back through the EventBus event
        // instead.
        startActivity(intent);
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshAddressList(List<AddressListBean> dataList) {
        // Stops the pull-down spinner whether the load came from a pull, autoRefresh or an event.
        mRefreshLayout.finishRefresh();

        // Undoes emptyAddressList in case the previous load came back empty.
        mRlListEmpty.setVisibility(View.GONE);
        mRefreshLayout.setVisibility(View.VISIBLE);

        // Cleared and refilled in place so that the adapter, which holds this same list, sees the
        // new rows.
        mDataList.clear();
        mDataList.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAddressSuccess() {
        // autoRefresh shows the spinner and calls onRefresh, which reloads the list.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void deleteAddressSuccess() {
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void emptyAddressList() {
        // While hidden, the list cannot be pulled. An AddressListEvent still reloads it, and
        // refreshAddressList makes it visible again.
        mRlListEmpty.setVisibility(View.VISIBLE);
        mRefreshLayout.setVisibility(View.GONE);
    }
}
