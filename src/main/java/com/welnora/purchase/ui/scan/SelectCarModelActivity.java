/*
 * Shows the car models matched by a VIN scan as a list; tapping a model opens the goods list
 * filtered by that model's car ids and closes this screen. initView builds the RecyclerView around
 * mDataList, which is shared with the adapter. initData then appends the "carModelList" extra to
 * that same list, so it relies on initView having created it. The empty presenter is used because
 * nothing is loaded from a data source here.
 */
package com.welnora.purchase.ui.scan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.scan.adapter.VinCarModelListAdapter;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @class describe VIN扫描匹配车型列表界面
 *
 */
public class SelectCarModelActivity extends BaseActivity {

  @BindView(R.id.titlebar) Titlebar mTitlebar;
  @BindView(R.id.tv_empty_message) TextView mTvEmptyMessage;
  @BindView(R.id.rl_list_empty) RelativeLayout mRlListEmpty;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

  private VinCarModelListAdapter mAdapter;
  /**
   * The adapter receives this same instance, so whatever is added here is what the list shows.
   */
  private List<VinSearchRsp.DataBean.CarlistBean> mDataList;

  @Override protected AbstractContract.Presenter createPresenter() {
    return AbstractContract.Presenter.EMPTY;
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_select_vin_car_model;
  }

  @Override protected void initView() {
    mTitlebar.setTitle("选择车型");

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
        1, getResources().getColor(R.color.line_color)));
    mRecyclerView.setLayoutManager(layoutManager);
    mDataList = new ArrayList<>();
    mAdapter = new VinCarModelListAdapter(R.layout.item_vin_select_car_model, mDataList);
    mRecyclerView.setAdapter(mAdapter);

    // Only child views that the adapter registered in convert (tv_model) reach this listener, and
    // position indexes mDataList directly.
    mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        VinSearchRsp.DataBean.CarlistBean carlistBean = mDataList.get(position);
        switch (view.getId()) {
          case R.id.tv_model:
            String carId = StringUtils.isEmptyInit(carlistBean.getCarIds());
            String carInfo = StringUtils.isEmptyInit(carlistBean.getCarinfo());
            // The model's car info becomes the filter name and its car ids become the filter id.
            showGoodList(carId, carInfo);
            break;
          default:
            break;
        }
      }
    });
  }

  @Override protected void initData() {
    Bundle bundle = getIntent().getExtras();
    // The extra must hold a serialized list of CarlistBean; the cast is unchecked, so another
    // element type would only fail later, when an item is read.
    List<VinSearchRsp.DataBean.CarlistBean> data = (List<VinSearchRsp.DataBean.CarlistBean>) bundle.getSerializable("carModelList");
    if (!ListUtils.isEmpty(data)) {
      mDataList.addAll(data);
    }
  }

  private void showGoodList(String carIds, String keywords) {
    GoodListFilterBean filterBean = new GoodListFilterBean();
    filterBean.setFilterName(keywords);
    filterBean.setFilterId(carIds);
    // GOOD_VIN_CARIDS marks the filter id as a set of car ids rather than a search keyword.
    filterBean.setFilterType(BaseConstants.GOOD_VIN_CARIDS);
    IntentUtils.showGoodsList(SelectCarModelActivity.this, filterBean);
    // Finishing here means that going back from the goods list skips this picker.
    finish();
  }
}
