/*
 * Shows the shopping cart by placing one ShopCartFragment in a NoScrollViewPager through
 * TabFragmentPagerAdapter, so the screen is a single page. initView builds the fragment, its
 * arguments and the adapter in one pass; the activity loads no data of its own and uses the empty
 * presenter.
 */
package com.welnora.purchase.ui.cart;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.adapter.TabFragmentPagerAdapter;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.ShopCartFragment;
import com.welnora.purchase.widiget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车界面
 */

public class ShopCartActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;

    private List<Fragment> mFragmentList = new ArrayList<>();
    private TabFragmentPagerAdapter mFragmentPagerAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ShopCartFragment cartFragment = new ShopCartFragment();
        Bundle bundle = new Bundle();
        //切换状态  1.购物车界面
        bundle.putInt("switchType", 1);
        cartFragment.setArguments(bundle);
        mFragmentList.add(cartFragment);
        mFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList);
        // Keeps one page on each side in memory; with the single page here there is no neighbour
        // to keep.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mFragmentPagerAdapter);
        // Page 0 is the only page the list holds.
        mViewPager.setCurrentItem(0);
    }
}
