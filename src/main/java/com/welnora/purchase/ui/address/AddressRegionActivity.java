/*
 * Lets the user drill down through regions one level at a time and returns the chosen province,
 * city and district to the caller. The first load asks for the children of parent id "1". Each tap
 * records the tapped region in mClickListDatas, uses its id as the next parent and asks the
 * presenter for that level. The view callbacks showRegionResult and showRegionFailure then replace
 * the rows or undo the pick. A result intent with the area text and three ids is set either when a
 * third-level row is tapped or when a tapped region has no children, and back steps undo one
 * recorded pick at a time.
 */
package com.welnora.purchase.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.address.region.RegionListBean;
import com.welnora.purchase.mvp.contract.address.AddressRegionContract;
import com.welnora.purchase.mvp.datasource.address.AddressRegionDatasourceImpl;
import com.welnora.purchase.mvp.presenter.address.AddressRegionPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.address.adatper.RegionListAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.Titlebar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择所在地区（省、市、区）
 */
public class AddressRegionActivity extends BaseActivity implements AddressRegionContract.ViewRenderer, OnRefreshListener {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The adapter is built on this same list, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private List<RegionListBean> mDataList;//列表数据源
    private RegionListAdapter mRegionListAdapter;

    /**
     * Id of the region whose children are requested next; it is set from the latest recorded pick,
     * both on tap and on back.
     */
    private String mParentId;//省市区的parentID
    /**
     * Stays null until the first tap, which keeps the initial title on the first load.
     */
    private RegionListBean mCurrentBean;//当前点击的省市区
    /**
     * Picks in order: index 0 is the province and index 1 the city. It holds at most two, because
     * a tap made with two already recorded returns without adding the district.
     */
    private List<RegionListBean> mClickListDatas;//省市区点击数据源
    /**
     * True while a tapped level is loading, so further taps are ignored until a result or failure
     * clears it.
     */
    private boolean isClick = false;//点击一次省市区

    /**
     * Each pick's name followed by a space, e.g. "A B C " for province A, city B and district C.
     */
    private String mArea = "";//当前选择省市区

    /**
     * Pick names joined by dashes for the title, e.g. "A-B" after two picks, and empty before any
     * pick.
     */
    private String mAreaTitle = "";
    /**
     * Starts at 1, rises on every non-empty list shown and falls on every back step that drops a
     * pick.
     */
    private int mIndex = 1;//第几级
    //实例
    private AddressRegionContract.Presenter mPresenter;


    //事件
    private void initListener() {

        //自定义返回按钮
        FrameLayout flBack = mTitlebar.getFlBack();
        // Guarded against null; when present, the custom back area runs the same step-back logic
        // as the hardware key.
        if (flBack != null) {
            flBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackListener();
                }
            });
        }
        // Only the region name view reaches this handler, because RegionListAdapter registers
        // child clicks for that id alone.
        mRegionListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_ares://选择地区下一级别
                        if (!isClick) {
                            isClick = true;
                            //当前点击item
                            mCurrentBean = mDataList.get(position);
                            // With picks [A, B], tapping C returns area "A B C " with A's, B's and
                            // C's ids, without another request and without recording C.
                            if (mClickListDatas.size() == 2) {//表示已经选择最后一级
                                mArea += mCurrentBean.getRegionName() + " ";
                                Intent intent = new Intent();
                                intent.putExtra("area", mArea);
                                intent.putExtra("provinceId", "" + mClickListDatas.get(0).getRegionId());
                                intent.putExtra("cityId", "" + mClickListDatas.get(1).getRegionId());
                                intent.putExtra("districtId", "" + mCurrentBean.getRegionId());
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                                return;
                            }
                            // The pick is recorded before the request, so a failure or a back step
                            // can remove it again.
                            mClickListDatas.add(mCurrentBean);//记录点击的省、市

                            //当前点击item作为下一级的parentID
                            mParentId = mCurrentBean.getRegionId();
                            mArea += mCurrentBean.getRegionName() + " ";
                            mAreaTitle = mAreaTitle == "" ? mCurrentBean.getRegionName() : mAreaTitle + "-" + mCurrentBean.getRegionName();
                            // isClick stays true until showRegionResult or showRegionFailure
                            // resets it.
                            mPresenter.getRegion(mParentId);//申请新数据
                        }
                        break;
                }
            }
        });
    }

    /**
     * 返回物理按钮或自定义按钮
     */
    private void onBackListener() {
        int size = mClickListDatas.size();
        // Picks [A, B] become [A]: A's id becomes the parent, the title shows A and A's children
        // are requested again.
        if (size > 0) {
            //清除最后一个点击记录
            mClickListDatas.remove(size - 1);
            mIndex -= 1;

            int len = mClickListDatas.size();
            // If the dropped pick was the only one, no parent is left to reload from, so control
            // falls through to finish() and the screen closes.
            if (len > 0) {
                //初始化
                mParentId = mClickListDatas.get(len - 1).getRegionId();
                //省市区 上一级别
                rebuildArea();
                mTitlebar.setTitle(mClickListDatas.get(len - 1).getRegionName());

                //申请新数据
                mPresenter.getRegion(mParentId);
                return;
            }
        } else if (size != 0) {
            return;
        }
        finish();
    }

    //实例
    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is also kept in mPresenter because the tap, back and first-load paths call
        // it directly.
        mPresenter = new AddressRegionPresenterImpl(this, new AddressRegionDatasourceImpl(this));
        return mPresenter;
    }

    //布局
    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_region;
    }

    //控件创建
    @Override
    protected void initView() {
        //标题
        mTitlebar.setTitle("选择所在地");

        //加载刷新
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));//加载刷新头部
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));//加载刷新尾部

        //列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Draws a one-unit vertical divider in the app background color between rows.
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.app_backgroud)));//分割线
        mRecyclerView.setLayoutManager(manager);

        //刷新
        mRefreshLayout.setOnRefreshListener(this);//刷新监听
        mRefreshLayout.setEnableRefresh(true);//刷新
        // Load-more stays off because showRegionResult replaces the whole list for each level.
        mRefreshLayout.setEnableLoadMore(false);//加载更多

        // The lists are created before initListener registers the tap handler that reads them.
        mClickListDatas = new ArrayList<>();
        mDataList = new ArrayList<>();
        mRegionListAdapter = new RegionListAdapter(R.layout.item_area_select, mDataList);
        mRecyclerView.setAdapter(mRegionListAdapter);
        initListener();
    }

    //数据init
    @Override
    protected void initData() {
        // Parent id "1" fetches the top level, the provinces, before any pick exists.
        mPresenter.getRegion("1");//选择省份
    }


    @Override
    public void onBackPressed() {
        // The hardware back key goes up one level instead of always closing the screen.
        onBackListener();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void showRegionResult(List<RegionListBean> list) {
        //表示有下一级，数据开始加载
        if (!ListUtils.isEmpty(list)) {
            // A non-empty list means the requested level has children, so it replaces the shown
            // rows and unlocks taps.
            mIndex += 1;
            mDataList.clear();
            mDataList.addAll(list);
            mRegionListAdapter.notifyDataSetChanged();
            if (mCurrentBean != null) {
                mTitlebar.setTitle(mAreaTitle);
            }
            isClick = false;
        } else {
            // An empty list means the tapped region has no lower level, so the current picks
            // become the result. With picks [A] after tapping A, all three ids are A's id. With
            // picks [A, B] after tapping B, the ids are A, B and B.
            Intent intent = new Intent();
            intent.putExtra("area", mArea);
            intent.putExtra("provinceId", "" + mClickListDatas.get(0).getRegionId());
            intent.putExtra("cityId", "" + mClickListDatas.get(mClickListDatas.size() > 1 ? 1 : 0).getRegionId());
            intent.putExtra("districtId", "" + mCurrentBean.getRegionId());
            setResult(Activity.RESULT_OK, intent);
            finish();

            // finish() returns normally, so this still runs and removes the pick that led to the
            // empty level.
            if (mClickListDatas.size() > 0) {
                //清除最后一个点击记录
                mClickListDatas.remove(mClickListDatas.size() - 1);
            }
            isClick = false;
        }
    }

    @Override
    public void showRegionFailure() {
        // The tapped pick is undone and the text is rebuilt, so the next tap starts again from the
        // level still shown.
        if (mClickListDatas.size() > 0) {
            //清除最后一个点击记录
            mClickListDatas.remove(mClickListDatas.size() - 1);
        }
        rebuildArea();
        isClick = false;
    }

    /**
     * Rebuilds the area text and title from the picks still recorded.
     */
    private void rebuildArea() {
        // Both strings are reset and then rebuilt in pick order: picks [A, B] give "A B " and
        // "A-B", and no picks leave both empty.
        mArea = "";
        mAreaTitle = "";
        for (int i = 0; i < mClickListDatas.size(); i++) {
            mArea += mClickListDatas.get(i).getRegionName() + " ";
            mAreaTitle = i == 0 ? mClickListDatas.get(i).getRegionName() : mAreaTitle + "-" + mClickListDatas.get(i).getRegionName();
        }
    }
}
