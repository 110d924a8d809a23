/*
 * Lists warranty entries page by page in a RecyclerView inside a SmartRefreshLayout, with
 * pull-to-refresh, load-more and an empty-state view. Pages are requested with mCurPage and arrive
 * through refreshWarrantyList, which replaces or extends mDataList and then advances mCurPage. A
 * scan button asks for camera permission, opens the QR scanner and hands the decoded code to the
 * presenter, and showWarrantyCodeInfo opens WarrantyRequestActivity for that warranty. A
 * RefreshWarrantyListEvent on EventBus reloads page one; the screen registers in initView and
 * unregisters in onBaseDestroy.
 */
package com.welnora.purchase.ui.warranty;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.warranty.NoWarrantyListRsp;
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyListContract;
import com.welnora.purchase.mvp.datasource.warranty.NoWarrantyListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.NoWarrantyListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.warranty.adapter.NoWarrantyListAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.zxing.android.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 无码质保列表
 */
public class NoWarrantyListActivity extends BaseActivity implements NoWarrantyListContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {

    /**
     * Extra key under which the scanner returns the decoded text; it must match what
     * CaptureActivity puts in its result.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
    /**
     * Ties the scanner launch in scanWarranty to its branch in onActivityResult.
     */
    private static final int REQUEST_CODE_SCAN = 0x00;

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.ll_scan_warranty)
    LinearLayout mLlScanWarranty;
    @BindView(R.id.ll_no_warranty)
    LinearLayout mLlNoWarranty;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;
    @BindView(R.id.iv_empty)
    ImageView mIvEmpty;
    @BindView(R.id.tv_empty_message)
    TextView mTvEmptyMessage;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Next page to request, starting at 1. A refresh resets it to 1, and each delivered page moves
     * it on by one.
     */
    private int mCurPage = 1;

    private NoWarrantyListAdapter mListAdapter;
    /**
     * This is the same list instance the adapter was built over, so clearing or appending here
     * changes what the adapter shows after notifyDataSetChanged.
     */
    private List<NoWarrantyListRsp.DataBean.ListsBean> mDataList;

    private NoWarrantyListContract.Presenter mPresenter;

    private void initListener() {

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Adapter positions index directly into mDataList because both share one list, and
                // a null entry is ignored.
                NoWarrantyListRsp.DataBean.ListsBean itemBean = mDataList.get(position);
                if (itemBean == null) return;

                switch (view.getId()) {
                    case R.id.tv_show_detail:
                        // The numeric id is sent as a String under "warrantyId", the form
                        // NoWarrantyDetailActivity reads.
                        int warrantyId = itemBean.getId();
                        Intent intent = new Intent(NoWarrantyListActivity.this, NoWarrantyDetailActivity.class);
                        intent.putExtra("warrantyId", String.valueOf(warrantyId));
                        startActivity(intent);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void scanWarranty() {
        Intent mScanIntent = new Intent(this, CaptureActivity.class);
        startActivityForResult(mScanIntent, REQUEST_CODE_SCAN);
    }

    private void showNoWarrantyRequst() {
        startActivity(new Intent(this, WarrantyRequestActivity.class));
    }

    private void showScanWarranty() {
        // Camera access is a runtime permission only from Android 6.0 (API 23). On older versions
        // it is granted at install, so the scanner opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            XXPermissions.with(this)
                    .permission(android.Manifest.permission.CAMERA)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            // Only the camera is requested, so any grant is enough to open the
                            // scanner.
                            scanWarranty();
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean never) {
                            // On denial only a toast appears, asking the user to enable the camera
                            // in settings, and the scanner stays closed.
                            ToastUtils.shortToast(NoWarrantyListActivity.this, "请前往设置开启相机权限");
                        }
                    });
        } else {
            scanWarranty();
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView so that a destroyed screen stops receiving
        // refresh events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new NoWarrantyListPresenterImpl(this, new NoWarrantyListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_list;
    }

    @Override
    protected void initView() {

        EventBus.getDefault().register(this);

        mTitlebar.setTitle("无码质保列表");

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        //设置recyclerView布局方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //添加分割线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // Load-more starts enabled and is then set from each delivered page's hasNext flag.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        mDataList = new ArrayList<NoWarrantyListRsp.DataBean.ListsBean>();
        mListAdapter = new NoWarrantyListAdapter(R.layout.item_no_warranty_list, mDataList);

        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        mPresenter.getNoWarrantyList(mCurPage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // Only a successful scan that carries data is handled. An empty decoded text shows
                // a toast and sends no request.
                if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        //返回的文本内容
                        String warrantyCode = data.getStringExtra(DECODED_CONTENT_KEY);
                        if (StringUtils.isEmpty(warrantyCode)) {
                            ToastUtils.shortToast(this, "未获取到质保单码");
                            return;
                        }
                        mPresenter.getWarrantyCodeInfo(warrantyCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllEvent.RefreshWarrantyListEvent event) {
        // Delivered on the main thread, so views may be touched. Paging restarts at 1 and the
        // first page is requested again.
        mCurPage = 1;
        mPresenter.getNoWarrantyList(mCurPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Requests the page that mCurPage already points to, because refreshWarrantyList advanced
        // it when the last page arrived.
        mPresenter.getNoWarrantyList(mCurPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mCurPage = 1;
        mPresenter.getNoWarrantyList(mCurPage);
    }

    @OnClick({R.id.ll_scan_warranty, R.id.ll_no_warranty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_warranty:
                showScanWarranty();
                break;
            case R.id.ll_no_warranty:
                showNoWarrantyRequst();
                break;
        }
    }

    @Override
    public void refreshWarrantyList(List<NoWarrantyListRsp.DataBean.ListsBean> dataList, boolean isRefresh, boolean hasNext) {

        // A refresh ends the pull animation and drops the old rows; otherwise the load-more
        // animation ends and rows are appended. For example, page 1 brings 10 rows with hasNext
        // true, leaving 10 rows, load-more on and mCurPage 2. Page 2 then brings 5 rows with
        // hasNext false, leaving 15 rows, load-more off and mCurPage 3.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        mRefreshLayout.setEnableLoadMore(hasNext);

        mDataList.addAll(dataList);
        mListAdapter.notifyDataSetChanged();

        // With no rows the whole refresh layout is hidden and the empty view takes its place; once
        // rows exist, the reverse holds.
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        mRlListEmpty.setVisibility(!ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        // Advances even when the delivered page is empty.
        mCurPage++;
    }

    @Override
    public void showWarrantyCodeInfo(WarrantyCodeInfoRsp.DataBean.QrcodeBean.WarrantyBean warrantyBean) {

        int warrantyId = warrantyBean.getId();
        String warrantyCode = warrantyBean.getQrcode();

        // showNoWarrantyRequst opens this same screen with no extras. This call passes the
        // warranty id as a String, the scanned code, and opType 1.
        Intent intent = new Intent(this, WarrantyRequestActivity.class);
        intent.putExtra("warrantyId", warrantyId + "");
        intent.putExtra("warrantyCode", warrantyCode);
        intent.putExtra("opType", 1);
        startActivity(intent);
    }
}
