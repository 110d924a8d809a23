/*
 * Shows purchase orders in four swipeable tabs, all, to ship, to receive and received, each an
 * OrderListFragment given the order-status code it lists. initView creates the fragments and
 * attaches the pager and tab strip. initData then picks the starting tab from the "status" intent
 * extra, so it needs the adapter that initView has set.
 */
package com.welnora.purchase.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * @annotation 订单列表
 */
public class OrderListActivity extends BaseActivity {

  @BindView(R.id.titlebar)
  Titlebar mTitlebar;
  @BindView(R.id.sliding_tab)
  SlidingTabLayout mSlidingTab;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  /**
   * 订单状态 0=全部, 2=待发货,3=待收货，4=已收货
   */
  private int mOrderStatus;
  /**
   * Fragment order must match mTabListData, because the adapter takes the page title by the same
   * position.
   */
  private List<Fragment> mFragments = new ArrayList<>();
  /**
   * Tab titles, indexed by pager position 0 to 3.
   */
  private String[] mTabListData = new String[]{"全部", "待发货", "待收货", "已收货"};

  /**
   * Passes the status code to the fragment through its arguments under the key "status".
   */
  private OrderListFragment getOrderFragment(int status){
    OrderListFragment listFragment = new OrderListFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("status",status);
    listFragment.setArguments(bundle);
    return listFragment;
  }

  private void initViewPagerAndTabLayout() {
    mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {

      @Override
      public int getCount() {
        // The page count follows the list, so fragments must be added before the adapter is first
        // asked for it.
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
    // With four pages, a limit of four keeps every tab's fragment alive while the user swipes.
    mViewPager.setOffscreenPageLimit(4);
    mSlidingTab.setViewPager(mViewPager);
  }

  @Override
  protected AbstractContract.Presenter createPresenter() {
    return AbstractContract.Presenter.EMPTY;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_list;
  }

  @Override
  protected void initView() {
    mTitlebar.setTitle("采购单");
    // Status codes 0, 2, 3 and 4 become pages 0 to 3; there is no page for 1.
    mFragments.add(getOrderFragment(0));
    mFragments.add(getOrderFragment(2));
    mFragments.add(getOrderFragment(3));
    mFragments.add(getOrderFragment(4));
    initViewPagerAndTabLayout();
  }

  @Override
  protected void initData() {
    // Maps a status code to its page: 3 opens page 2, while 1, any other unlisted code or a
    // missing extra opens page 0.
    mOrderStatus = getIntent().getIntExtra("status", 0);
    int pageNum = 0;
    switch (mOrderStatus) {
      case 0:
        pageNum = 0;
        break;
      case 2:
        pageNum = 1;
        break;
      case 3:
        pageNum = 2;
        break;
      case 4:
        pageNum = 3;
        break;
      default:
        pageNum = 0;
    }
    mViewPager.setCurrentItem(pageNum);
  }

}
