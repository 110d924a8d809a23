/*
 * Lists engine-displacement groups for one brand and car model, passed in through the intent, in
 * an ExpandableListView whose groups are opened by hand rather than by the widget. Clicking a new
 * group asks the presenter for that displacement's model years, which come back through
 * refreshCarSeriesYearList into the one child list shared with the adapter; clicking the same
 * group again toggles it. Clicking a year either posts warranty selection events and closes, when
 * opType is 1, or opens the goods list filtered by that car id.
 */
package com.welnora.purchase.ui.carmodel;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.carmodel.CarSeriesEmssionBean;
import com.welnora.purchase.model.carmodel.CarSeriesYearBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.mvp.contract.carmodel.CarSeriesContract;
import com.welnora.purchase.mvp.datasource.carmodel.CarSeriesDatasourceImpl;
import com.welnora.purchase.mvp.presenter.carmodel.CarSeriesPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.carmodel.CarSeriesListAdapter;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 汽车车系
 */

public class CarSeriesActivity extends BaseActivity implements CarSeriesContract.ViewRenderer {

    private CarSeriesContract.Presenter mPresenter;
    private String mBrandId;
    private String mBrandName = "";                   //品牌名称
    private String mCarModelName = "";              //车型名称
    private CarSeriesListAdapter mAdapter;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.listview)
    ExpandableListView mListView;

    /**
     * mChildDatas is one list for all groups and is replaced on each year response, so only the
     * most recently requested group has matching children.
     */
    private List<CarSeriesEmssionBean> mDatas;
    private List<CarSeriesYearBean> mChildDatas;

    /**
     * -1 means no group has been clicked yet; mCurrentItemPos is the group whose years were last
     * requested, and mLastItemPos the group expanded by the previous response, which the next
     * response collapses.
     */
    private int mCurrentItemPos = -1;             //记录当前点击的位置
    private int mLastItemPos = -1;                //上一次点击的位置
    /**
     * Only describes the group at mCurrentItemPos; it flips on each repeated click of that group.
     */
    private boolean mIsGroupOpen = false;     //记录点击的item组是否打开

    private int mOpType;
    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in a field so the group click handler can call getCarModelYearList.
        mPresenter = new CarSeriesPresenterImpl(this, new CarSeriesDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_series;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        mDatas = new ArrayList<>();
        mChildDatas = new ArrayList<>();
        //操作type
        mOpType = intent.getIntExtra("opType", 0);
        //品牌ID
        mBrandId = StringUtils.isEmptyInit(intent.getStringExtra("brandId"));
        //品牌名称
        mBrandName = StringUtils.isEmptyInit(intent.getStringExtra("brandName"));
        //车型名称
        mCarModelName = StringUtils.isEmptyInit(intent.getStringExtra("carModelName"));
        // A missing extra gives null, replaced below with an empty list so the view shows no
        // groups.
        List<CarSeriesEmssionBean> emssionList = (List<CarSeriesEmssionBean>) intent.getSerializableExtra("emssionList");
        mTitlebar.setTitle(mBrandName + "-" + mCarModelName);
       if (emssionList == null) emssionList = new ArrayList<>();
        mDatas.addAll(emssionList);
        mAdapter = new CarSeriesListAdapter(this, mDatas, mChildDatas);
        mListView.setAdapter(mAdapter);
        //清除 group指示器
        mListView.setGroupIndicator(null);
        //设置 分组点击监听
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Example: the first click on group 2 sets mCurrentItemPos to 2 and requests its
            // years; a second click on group 2 collapses it and clears mIsGroupOpen; a third
            // expands it again without a new request; a click on group 0 then requests again, and
            // the response expands 0 and collapses 2.
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 如果不是组项 直接返回
                if (!(mDatas.get(groupPosition) instanceof CarSeriesEmssionBean)) {
                    // Returning true consumes the click so ExpandableListView does not expand or
                    // collapse on its own; all toggling in this handler is done by hand.
                    return true;
                }
                //因为每次只需要打开一个，需要关闭之前已经打开的，所以需要遍历
                for (int i = 0; i < mDatas.size(); i++) {
                    //这里的目的也是避免类型转换异常
                    if (mDatas.get(i) instanceof CarSeriesEmssionBean) {
                        //关闭所有的 组元素，避免影响子元素
                        ((CarSeriesEmssionBean) mDatas.get(i)).setExpend(false);
                    }
                }

                //当之前选项不等于点击项时
                if (mCurrentItemPos != groupPosition) {
                    //设置打开
                    ((CarSeriesEmssionBean) mDatas.get(groupPosition)).setExpend(true);
                    //记录当前点击项
                    mCurrentItemPos = groupPosition;
                    //记录点击项该项的组的打开状态设置为打开
                    mIsGroupOpen = true;
                    // The displacement of the newly clicked group, with the brand id and model
                    // name, selects which years the presenter loads; the group only expands once
                    // refreshCarSeriesYearList receives them.
                    String displacement = mDatas.get(mCurrentItemPos).getDisplacement();
                    mPresenter.getCarModelYearList(mBrandId, mCarModelName, StringUtils.isEmptyInit(displacement));
                } else {
                    //判断组是否打开
                    if (mIsGroupOpen) {
                        //这里点击的是相同的组，所以需要关闭组项
                        ((CarSeriesEmssionBean) mDatas.get(groupPosition)).setExpend(false);
                        //并且收缩组项下的子项
                        mListView.collapseGroup(mCurrentItemPos);
                    } else {
                        //设置打开组项
                        ((CarSeriesEmssionBean) mDatas.get(groupPosition)).setExpend(true);
                        //展开组项下的子项
                        mListView.expandGroup(mCurrentItemPos);
                    }
                    //设置此时的组打开状态为相反的，因为之前已经判断过了
                    mIsGroupOpen = !mIsGroupOpen;
                }
                //通知数据集改变
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });

        mListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Uses mCurrentItemPos rather than groupPosition because the child list holds the
                // years of the last requested group; the title joins brand, model, displacement
                // and year with spaces.
                String title = mBrandName + " " + mCarModelName + " " + mDatas.get(mCurrentItemPos).getDisplacement();
                String fullTitle = title + " " + mChildDatas.get(childPosition).getYear();
                if (mOpType == 1) { //质保 返回 + 回到车型界面
                    //发送质保选择车型事件
                    EventBus.getDefault().post(new AllEvent.WarrantySelectCarModelEvent(
                            mChildDatas.get(childPosition).getCarId(),fullTitle));
                   //通知车型界面 关闭
                    EventBus.getDefault().post(new AllEvent.CarModelEvent());
                    // The CarModelEvent also makes CarModelActivity finish, so both screens close
                    // after the warranty event is sent.
                    finish();
                } else {
                    GoodListFilterBean filterBean = new GoodListFilterBean();
                    filterBean.setFilterName(fullTitle);
                    filterBean.setFilterId(mChildDatas.get(childPosition).getCarId());
                    // The chosen year's car id becomes the goods filter, with the full title as
                    // its display name.
                    filterBean.setFilterType(BaseConstants.GOOD_FILTER_CAR);
                    //点击车型跳转到商品列表
                    IntentUtils.showGoodsList(CarSeriesActivity.this, filterBean);
                }
                return true;
            }
        });

    }

    @Override
    public void refreshCarSeriesYearList(List<CarSeriesYearBean> yearData) {
        // Replaces rather than appends, dropping the previous group's years.
        mChildDatas.clear();
        mChildDatas.addAll(yearData);
        //通知数据集改变
        mAdapter.notifyDataSetChanged();
        //展开当前点击的项
        mListView.expandGroup(mCurrentItemPos);
        //如果上一次的点击项不等于-1
        if (mLastItemPos != -1) {
            //收缩上一个组项
            mListView.collapseGroup(mLastItemPos);
        }
        //记录上一次的组项
        mLastItemPos = mCurrentItemPos;
        // Scrolls so the group just expanded sits at the top of the list.
        mListView.setSelectionFromTop(mCurrentItemPos, 0);
    }
}
