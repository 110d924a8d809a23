/*
 * Shows a paged list of warranty records loaded through mPresenter, plus two entry points: scan a
 * warranty QR code with the camera, or go straight to the request screen. Page loads pass mCurPage
 * to getWarrantyList; pull-to-refresh and the EventBus refresh event reset it to 1, and
 * refreshWarrantyList either replaces or appends to mDataList and then advances the page. A
 * successful scan returns decoded text to onActivityResult, which hands it to the presenter, and
 * showWarrantyCodeInfo then opens the request screen with the same extras as the list's reapply
 * button.
 */
package com.welnora.purchase.ui.warranty;

import android.Manifest;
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
import com.welnora.purchase.model.warranty.WarrantyCodeInfoRsp;
import com.welnora.purchase.model.warranty.WarrantyListRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyListContract;
import com.welnora.purchase.mvp.datasource.warranty.WarrantyListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.warranty.WarrantyListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.warranty.adapter.WarrantyListAdapter;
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

public class WarrantyListActivity extends BaseActivity implements WarrantyListContract.ViewRenderer, OnLoadMoreListener, OnRefreshListener {
    /**
     * Shared by scanWarranty and onActivityResult; if the two values differ, scan results are
     * silently ignored.
     */
    private static final int REQUEST_CODE_SCAN = 0;
    /**
     * Key under which onActivityResult reads the decoded text from the scan result intent.
     */
    private static final String DECODED_CONTENT_KEY = "codedContent";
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
    @BindView(R.id.ll_scan_warranty)
    LinearLayout mLlScanWarranty;
    @BindView(R.id.ll_no_warranty)
    LinearLayout mLlNoWarranty;
    /**
     * Next page to request, starting at 1. Only refreshWarrantyList advances it, and only
     * onRefresh and onEvent reset it.
     */
    private int mCurPage = 1;
    private WarrantyListContract.Presenter mPresenter;
    private WarrantyListAdapter mListAdapter;
    /**
     * Handed to the adapter in initView and never reassigned afterwards. refreshWarrantyList
     * changes it in place, and the item click listener indexes it by adapter position.
     */
    private List<WarrantyListRsp.DataBean.ListsBean> mDataList;

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Balances the register call in initView, so the bus stops delivering refresh events to
        // this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in a typed field so other methods can call the warranty-specific presenter methods.
        // The same instance is returned to the base class.
        mPresenter = new WarrantyListPresenterImpl(this, new WarrantyListDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warranty_list;
    }

    @Override
    protected void initView() {
        // Lets onEvent receive refresh events until onBaseDestroy unregisters this activity.
        EventBus.getDefault().register(this);
        mTitlebar.setTitle("质保单列表");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, 16, getResources().getColor(R.color.app_backgroud)));
        mRecyclerView.setLayoutManager(layoutManager);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled; refreshWarrantyList later turns it on or off from hasNextPage.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        mDataList = new ArrayList<>();
        mListAdapter = new WarrantyListAdapter(R.layout.item_warranty_list, mDataList);
        mRecyclerView.setAdapter(mListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // Requests page 1, because mCurPage has not yet been advanced.
        mPresenter.getWarrantyList(mCurPage);
    }

    private void initListener() {

        mListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes mDataList directly, and a null entry is ignored.
                WarrantyListRsp.DataBean.ListsBean item = mDataList.get(position);
                if (item == null) {
                    return;
                }
                Intent intent;
                // Only the two known child ids start a screen. Any other id returns early, which
                // is why intent needs no value before the switch.
                switch (view.getId()) {
                    case R.id.tv_show_detail:   //查看详情
                        int warrantyId = item.getId();
                        intent = new Intent(WarrantyListActivity.this, WarrantyDetailActivity.class);
                        intent.putExtra("warrantyId", String.valueOf(warrantyId));
                        break;
                    case R.id.tv_request_again: //重新申请
                        intent = new Intent(WarrantyListActivity.this, WarrantyRequestActivity.class);
                        // Same extras as showWarrantyCodeInfo: the id as a string, the QR code and
                        // opType 1. Both routes therefore open the request screen the same way.
                        intent.putExtra("warrantyId", "" + item.getId());
                        intent.putExtra("warrantyCode", item.getQrcode());
                        intent.putExtra("opType", 1);
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to a successful result from the scan started by scanWarranty. Other request
        // codes, cancelled scans and null data do nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra(DECODED_CONTENT_KEY);
                // Empty decoded text shows a toast and never reaches the presenter.
                if (StringUtils.isEmpty(content)) {
                    ToastUtils.shortToast(WarrantyListActivity.this, "未获取到质保单码");
                    return;
                }
                mPresenter.getWarrantyCodeInfo(content);
            }
        }
    }

    /**
     * Delivered on the main thread whatever thread posts the event. Like onRefresh, it reloads
     * from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AllEvent.RefreshWarrantyListEvent event) {
        mCurPage = 1;
        mPresenter.getWarrantyList(mCurPage);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // Sends mCurPage unchanged, because refreshWarrantyList already advanced it after the
        // previous page. Example: once page 1 arrives mCurPage is 2, so load-more requests 2 and
        // its result moves it to 3.
        mPresenter.getWarrantyList(mCurPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The reset happens before the request so that page 1 is fetched. After that result
        // arrives, mCurPage is 2 again.
        mCurPage = 1;
        mPresenter.getWarrantyList(mCurPage);
    }

    @OnClick({R.id.ll_scan_warranty, R.id.ll_no_warranty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_warranty:     //扫描质保单
                showScanWarranty();
                break;
            case R.id.ll_no_warranty:       //没有质保单
                showNoWarrantyRequst();
                break;
        }
    }

    /**
     * 跳转扫码界面（拍照权限检测）
     */
    private void showScanWarranty() {
        //检测拍照权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later, the camera permission is requested at runtime. Granting
            // opens the scanner; denial only shows a toast pointing to settings. Earlier versions
            // open the scanner directly.
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermission() {
                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    scanWarranty();
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    ToastUtils.shortToast(WarrantyListActivity.this, "请前往设置开启相机权限");
                }
            });
        } else {
            scanWarranty();
        }
    }

    /**
     * 跳转扫码界面
     */
    private void scanWarranty() {
        Intent intent = new Intent(this, CaptureActivity.class);
        // The result comes back to onActivityResult under REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 直接跳转申请页
     */
    private void showNoWarrantyRequst() {
        Intent intent = new Intent(this, WarrantyRequestActivity.class);
        // Opens the request screen with no extras, unlike the reapply and scan routes.
        startActivity(intent);
    }

    @Override
    public void refreshWarrantyList(List<WarrantyListRsp.DataBean.ListsBean> list, boolean isRefresh, boolean hasNextPage) {
        // A refresh closes the header animation and drops the old rows; a load-more closes the
        // footer and appends.
        if (isRefresh) {
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }
        // With no next page, load-more is switched off until a later result re-enables it.
        mRefreshLayout.setEnableLoadMore(hasNextPage);
        mDataList.addAll(list);
        mListAdapter.notifyDataSetChanged();
        // Visibility depends on the combined list, so an empty first page hides the refresh layout
        // and shows the empty view instead.
        mRefreshLayout.setVisibility(ListUtils.isEmpty(mDataList) ? View.GONE : View.VISIBLE);
        mRlListEmpty.setVisibility(ListUtils.isEmpty(mDataList) ? View.VISIBLE : View.GONE);
        // Advances after every delivered result, refreshes included. Example: refresh sets 1, its
        // result makes it 2.
        mCurPage++;
    }

    @Override
    public void showWarrantyCodeInfo(WarrantyCodeInfoRsp.DataBean.QrcodeBean.WarrantyBean info) {
        // Data comes from the presenter's lookup of the scanned code and is sent on as the id and
        // code extras.
        int warrantyId = info.getId();
        String warrantyCode = info.getQrcode();
        //到重新申请页提交申请
        Intent intent = new Intent(this, WarrantyRequestActivity.class);
        intent.putExtra("warrantyId", "" + warrantyId);
        intent.putExtra("warrantyCode", warrantyCode);
        intent.putExtra("opType", 1);
        startActivity(intent);
    }
}
