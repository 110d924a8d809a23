/*
 * Shows pending-review purchase orders in five swipeable tabs, one NoCheckOrderListFragment per
 * order status, linked to a sliding tab strip. A NoCheckOrderListEvent from EventBus only sets
 * mIsRefresh; the next resume then shows a spinner and, three seconds later, refreshes the list in
 * the visible tab. Results returned with result code 1024 are read as a payment outcome: success
 * opens PaySuccessActivity, and known failure states show a toast. The activity registers with
 * EventBus in initView and unregisters in onBaseDestroy.
 */
package com.welnora.purchase.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购单
 * 显示待审核采购单
 */

public class NoCheckOrderListActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.sliding_tab)
    SlidingTabLayout mSlidingTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Filled once in initView. Its order must match mTabListData, because the adapter uses one
     * position index for both the fragment and its title.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as the status codes 0, 1, 2, 4, 6 added to mFragments.
     */
    private String[] mTabListData = new String[]{"全部", "待付款", "待发货", "已收货", "已取消"};
    /**
     * Read from the "status" extra in initData and used directly as a page position; it defaults
     * to 0.
     */
    private int mOrderStatus;
    /**
     * Set by onRefreshListEvent and cleared by onBaseResume, so several events before one resume
     * lead to a single refresh.
     */
    private boolean mIsRefresh;

    /**
     * 获取订单无审核的Fragment
     *
     * @param status 全部：0
     *               待付款：1
     *               待发货：2
     *               已收货：4
     *               已取消：6
     */
    private NoCheckOrderListFragment getOrderFragment(int status) {
        // The status travels to the fragment in its arguments bundle under "status".
        NoCheckOrderListFragment fragment = new NoCheckOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 绑定ViewPager与TabLayout
     */
    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // With the five fragments added in initView this returns 5.
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTabListData[position];
            }
        });
        // A limit of 4 with five pages keeps every other page attached, so no tab's fragment is
        // dropped while swiping.
        mViewPager.setOffscreenPageLimit(4);
        // Needs the adapter already set, since the strip reads the pager's adapter for its tab
        // count and titles.
        mSlidingTab.setViewPager(mViewPager);
    }

    /**
     * 延迟获取请求数据
     */
    private void loadListDelay(final NoCheckOrderListFragment fragment) {
        // Waits three seconds, then switches to the main thread to touch views.
        // bindUntilEvent(DESTROY) disposes the timer if the activity is destroyed first, so the
        // callback does not run on a dead screen.
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long time) throws Exception {
                        // Balances the showSpinner call that onBaseResume makes just before
                        // scheduling this.
                        hideSpinner();
                        fragment.refreshList();
                    }
                });
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with register in initView; without it the bus keeps a reference to the destroyed
        // activity and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // This screen has no presenter of its own.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        mTitlebar.setTitle("待审核采购单");

        mFragments.add(getOrderFragment(0));
        mFragments.add(getOrderFragment(1));
        mFragments.add(getOrderFragment(2));
        mFragments.add(getOrderFragment(4));
        mFragments.add(getOrderFragment(6));

        initViewPagerAndTabLayout();
    }

    @Override
    protected void initData() {
        mOrderStatus = getIntent().getIntExtra("status", 0);
        // The extra is a page position, not a status code: an extra of 3 selects the fourth tab,
        // whose fragment was created with status 4. ViewPager clamps positions past the last page
        // to the last tab.
        mViewPager.setCurrentItem(mOrderStatus);
    }

    @Override
    protected void onBaseResume() {
        super.onBaseResume();
        if (mIsRefresh) {
            int currentItem = mViewPager.getCurrentItem();
            // Guards the get and the cast against a position beyond the list.
            if (currentItem < mFragments.size()) {
                NoCheckOrderListFragment fragment = (NoCheckOrderListFragment) mFragments.get(currentItem);
                if (fragment != null) {
                    showSpinner();
                    loadListDelay(fragment);
                }
            }
            // Cleared even when no fragment was refreshed, so the event does not carry over to a
            // later resume.
            mIsRefresh = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data nothing is handled, whatever the result code.
        if (data == null) {
            return;
        }
        // Only result code 1024 is treated as a payment result; other codes are ignored.
        if (1024 == resultCode) {
            String jdPayResultStr = data.getStringExtra("jdpay_Result");
            // An empty or absent result string skips parsing and falls through to the generic
            // failure toast below.
            if (!StringUtils.isEmpty(jdPayResultStr)) {
                try {
                    JSONObject json = JSONObject.parseObject(jdPayResultStr);
                    if (json != null) {
                        //支付状态码
                        String statusCode = json.getString("payStatus");

                        // A missing payStatus ends handling silently, as do unrecognized status
                        // values and a null parse result.
                        if (StringUtils.isEmpty(statusCode)) {
                            return;
                        }
                        if ("JDP_PAY_SUCCESS".equals(statusCode)) {
                            // On success the lists here are left as they are and
                            // PaySuccessActivity is opened.
                            startActivity(new Intent(this, PaySuccessActivity.class));
                            return;
                        }
                        String payResultStatus = "";
                        if ("JDP_PAY_CANCEL".equals(statusCode)) {
                            payResultStatus = "支付已取消";
                        } else if ("JDP_PAY_FAIL".equals(statusCode)) {
                            payResultStatus = "支付失败";
                        } else if ("JDP_PAY_NOTHING".equals(statusCode)) {
                            payResultStatus = "支付无操作";
                        } else {
                            return;
                        }
                        ToastUtils.shortToast(this, payResultStatus);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // A parse failure is only printed, then reported with the generic failure
                    // toast.
                    e.printStackTrace();
                }
            }
            ToastUtils.shortToast(this, "支付失败，请重试");
        }
    }

    /**
     * MAIN delivery writes the flag on the same thread that reads it in onBaseResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(AllEvent.NoCheckOrderListEvent event) {
        // Only records the request; the reload waits until onBaseResume runs with the screen back
        // in the foreground.
        mIsRefresh = true;
    }
}
