/*
 * Shows a car model list by hosting one CarModelFragment inside a ViewPager, handing it the
 * "opType" integer read from the launching intent (0 when the extra is absent). initView registers
 * the activity with the default EventBus before building the fragment and adapter, and
 * onBaseDestroy unregisters it, so the subscription lasts for the activity's life. When a
 * CarModelEvent is posted, as CarSeriesActivity does after a warranty selection, this activity
 * finishes itself.
 */
package com.welnora.purchase.ui.carmodel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.CarModelFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 车型列表界面
 */

public class CarModelActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private CarModelFragment mCarModelFragment;
    private int mOpType; //操作的type

    /**
     * Page list read by the adapter; initView adds the single fragment before the adapter is set,
     * so the pager holds exactly one page.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private void initViewPagerAndTabLayout() {
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments == null ? 0 : mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }


        });
    }


    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_model;
    }

    @Override
    protected void initView() {
        //注册订阅者
        EventBus.getDefault().register(this);
        // The value is forwarded unchanged to the fragment's arguments under the same key.
        mOpType = getIntent().getIntExtra("opType", 0);
        mCarModelFragment = new CarModelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("opType", mOpType);
        mCarModelFragment.setArguments(bundle);
        mFragments.add(mCarModelFragment);
        initViewPagerAndTabLayout();
    }

    @Override
    protected void initData() {

    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectEvent(AllEvent.CarModelEvent event) {
        // Runs on the main thread, so the activity is finished from the UI thread whichever thread
        // posted the event.
        finish();
    }
}
