/*
 * Shows a paged list of goods narrowed by a row of filter chips, and lets the user add an item to
 * the cart or open its detail screen. Every filter change goes through mPresenter.filterAddBean.
 * The refreshFilterList callback copies the chips and hands them to setRequsetParams, and
 * onFilterRequest restarts paging at page 1 through getGoodsList, whose pages land in
 * refreshGoodsList. Brand picking runs in two dialog stages that share mSelectedCateId and
 * mFirstBrandGoodFilter. The shared mutable state is mFilterList, mGoodsListReq and mCurPage, and
 * finish posts a cart event if anything was added.
 */
package com.welnora.purchase.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.good.GoodsListBean;
import com.welnora.purchase.model.good.GoodsListReq;
import com.welnora.purchase.mvp.contract.goods.GoodsListContract;
import com.welnora.purchase.mvp.datasource.goods.GoodsListDatasourceImpl;
import com.welnora.purchase.mvp.presenter.goods.GoodsListPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.cart.ShopCartActivity;
import com.welnora.purchase.ui.goods.adapter.GoodsListAdapter;
import com.welnora.purchase.ui.goods.adapter.GoodsListSelectAdapter;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.RecycleViewDivider;
import com.welnora.purchase.widiget.custom.BadgeView;
import com.welnora.purchase.widiget.dialog.brand.GoodsBrandListDialog;
import com.welnora.purchase.widiget.dialog.category.CategoryDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表页
 */
public class GoodListActivity extends BaseActivity implements GoodsListContract.ViewRenderer, OnLoadMoreListener,
        OnRefreshListener {

    /**
     * Matched in onActivityResult to read the "filterBean" extra sent back by the search screen
     * that onViewClicked opens.
     */
    private static final int SEARCH_REQUEST_CODE = 1; // 搜索跳转请求码
    /**
     * Sent as the page size of every request built in initData.
     */
    private static final int PAGE_SIZE = 10; // 分页加载每页数量

    @BindView(R.id.rl_list_empty)
    RelativeLayout mRlListEmpty;             // 空列表
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview_select)
    RecyclerView mRecyclerviewSelect;        // 筛选条件列表
    @BindView(R.id.rl_select)
    RelativeLayout mRlSelect;
    @BindView(R.id.tv_select_cate)
    TextView mTvSelectCate;
    @BindView(R.id.tv_select_band)
    TextView mTvSelectBand;
    @BindView(R.id.fl_cart_layout)
    FrameLayout mFlCartLayout;

    /**
     * First-level brand picked in the brand dialog; created lazily, then reused and overwritten on
     * each pick, and added as a chip when the sub-brand list is empty or all sub-brands are
     * chosen.
     */
    private GoodListFilterBean mFirstBrandGoodFilter;
    private BadgeView mBadge;
    private GoodsBrandListDialog mBrandListDialog;              // 品牌选择弹窗
    private GoodsBrandListDialog mSecondBrandListDialog;        // 二级品牌选择
    private CategoryDialog mCategoryDialog;                     // 分类选择弹窗
    private GoodsListAdapter mGoodsListAdapter;
    private GoodsListSelectAdapter mGoodsListSelectAdapter;
    private List<CategoryRsp.DataBean.ListBean> mCateList;
    private List<GoodsListBean> mDataList;
    private List<GoodListFilterBean> mFilterList;

    private GoodsListContract.Presenter mPresenter;
    private GoodsListReq mGoodsListReq;
    private String mSelectedCateId;
    /**
     * Set by addToCartSuccess and read only in finish.
     */
    private boolean mIsAddToCartSuccess; // 是否往购物车添加过商品，标识是否需要刷新购物车页

    /**
     * Next page to request: reset to 1 by onRefresh and onFilterRequest, and incremented after
     * every result in refreshGoodsList. For example, once page 1 arrives it becomes 2, so the next
     * load-more asks for page 2.
     */
    private int mCurPage = 1;
    /**
     * Defaults to 1, overwritten from the "searchType" extra, and passed to every setRequsetParams
     * call.
     */
    private int mSearchType = 1;          // 搜索类型


    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Kept in a field as well as returned, because the activity calls presenter methods
        // directly throughout.
        mPresenter = new GoodsListPresenterImpl(this, new GoodsListDatasourceImpl(GoodListActivity.this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_list;
    }

    @Override
    protected void initView() {
        // 下拉刷新头
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // The footer is needed for the load-more gesture that triggers onLoadMore.
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // 设置RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(GoodListActivity.this);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(GoodListActivity.this,
                LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.line_color)));
        mRecyclerView.setLayoutManager(layoutManager);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more starts enabled, and refreshGoodsList later switches it on or off from
        // isHasNextPage.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);

        // 购物车徽标
        mBadge = new BadgeView(this, mFlCartLayout);
        mBadge.setTextSize(9f);

        // 配置列表适配器
        mDataList = new ArrayList<>();
        // The adapter shares the mDataList instance, so edits to that list followed by
        // notifyDataSetChanged redraw the rows; assigning a new list to mDataList would leave the
        // adapter on the old one.
        mGoodsListAdapter = new GoodsListAdapter(R.layout.item_goods_list, mDataList);
        mRecyclerView.setAdapter(mGoodsListAdapter);

        mFilterList = new ArrayList<>();
        // 筛选条件标签适配器
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(GoodListActivity.this);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerviewSelect.setLayoutManager(layoutManager2);

        mGoodsListSelectAdapter = new GoodsListSelectAdapter(R.layout.item_goodlist_filter, mFilterList);
        mRecyclerviewSelect.setAdapter(mGoodsListSelectAdapter);

        // Must run after both adapters exist, because it attaches listeners to them.
        initListener();
    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // A missing "filterBean" extra yields null here, which selects the null branch below.
        GoodListFilterBean filterBean = (GoodListFilterBean) bundle.getSerializable("filterBean");
        mSearchType = bundle.getInt("searchType", 1);

        mGoodsListReq = new GoodsListReq();
        mGoodsListReq.setPageSize(PAGE_SIZE);
        // mCurPage is still 1 here, so the first request asks for page 1.
        mGoodsListReq.setCurrentPageNo(mCurPage);

        // 缓存分类列表数据
        mCateList = new ArrayList<>();
        // 重置品牌列表选中状态
        mPresenter.initBrandValue();

        // 将传入的筛选条件回显到筛选列表
        if (filterBean == null) {
            // The presenter is called in both branches, with null when no filter was passed in.
            mPresenter.filterAddBean(mFilterList, null);
        } else {
            mPresenter.filterAddBean(mFilterList, filterBean);
        }
    }

    @Override
    protected void onBaseResume() {
        // After the base resume logic, the cart count is re-queried so the badge reflects changes
        // made on other screens.
        super.onBaseResume();
        // 查询购物车数量
        mPresenter.getCartQuantity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SEARCH_REQUEST_CODE:
                // 搜索回传数据
                if (data == null) {
                    // A null result intent means nothing came back, and the chips stay as they
                    // are.
                    break;
                }
                Bundle extra = data.getExtras();
                GoodListFilterBean bean = (GoodListFilterBean) extra.getSerializable("filterBean");
                if (bean != null) {
                    // Only a non-null bean is added; the existing chips are passed along with it.
                    mPresenter.filterAddBean(mFilterList, bean);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reuses mGoodsListReq, whose page number refreshGoodsList has already advanced past the last
     * page loaded.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        // 分页加载请求
        mPresenter.getGoodsList(mGoodsListReq);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh keeps the current filters and only rewinds paging to page 1.
        mCurPage = 1;
        mGoodsListReq.setCurrentPageNo(mCurPage);
        mPresenter.getGoodsList(mGoodsListReq);
    }

    /**
     * 筛选条件列表为空
     */
    @Override
    public void emptyFilterSelect() {
        mRlSelect.setVisibility(View.GONE);
    }

    /**
     * 更新商品列表
     *
     * @param list
     * @param isUpdate 是否为刷新（从第一页加载）
     */
    @Override
    public void refreshGoodsList(List<GoodsListBean> list, boolean isUpdate, boolean isHasNextPage) {
        // isUpdate marks a first-page result: old rows are dropped and the list is shown again.
        // Otherwise only the load-more footer is stopped and new rows are appended.
        if (isUpdate) {
            mRlListEmpty.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            mRefreshLayout.finishRefresh();
            mDataList.clear();
        } else {
            mRefreshLayout.finishLoadMore();
        }

        // The footer is enabled only while the response reports another page.
        mRefreshLayout.setEnableLoadMore(isHasNextPage);

        // Advances after every response, even an empty one. For example, after page 3 arrives,
        // mCurPage becomes 4 and the request carries 4.
        mCurPage++;
        mGoodsListReq.setCurrentPageNo(mCurPage);

        mDataList.addAll(list);
        mGoodsListAdapter.notifyDataSetChanged();
        // The empty view replaces the list only when a first-page load yields nothing; an empty
        // later page keeps the rows already shown.
        if (ListUtils.isEmpty(mDataList) && isUpdate) { // 为空且为刷新列表
            mRefreshLayout.setVisibility(View.GONE);
            mRlListEmpty.setVisibility(View.VISIBLE);
        }
    }
    /**
     * 商品列表为空
     */
    @Override
    public void emptyGoodsList() {
    }


    private void initListener() {

        // 删除选中筛选条件
        mGoodsListSelectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_filter_text:
                        // The size check guards against a position that no longer exists in
                        // mFilterList.
                        if (!ListUtils.isEmpty(mFilterList) && mFilterList.size() > position) {
                            mFilterList.remove(position);
                            mGoodsListSelectAdapter.notifyDataSetChanged();

                            // Hands the remaining chips, the current request and mSearchType to
                            // the presenter so the goods can be requested with the reduced filter.
                            mPresenter.setRequsetParams(mFilterList, mGoodsListReq, mSearchType);
                        }
                        break;

                    default:
                        break;
                }
            }
        });

        // 查看详情或加入购物车
        mGoodsListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The position indexes mDataList directly, which is valid because the adapter was
                // built on that same list.
                final GoodsListBean bean = mDataList.get(position);

                switch (view.getId()) {
                    case R.id.btn_add_to_cart: // 添加到购物车
                        addQuantity(bean);
                        break;

                    case R.id.rl_good_item: // 查看详情
                        Intent intent = new Intent(GoodListActivity.this, GoodDetailActivity.class);
                        // goodsId is sent as a String by concatenating it with an empty string,
                        // while supplierId is passed unchanged.
                        intent.putExtra("goodsId", "" + bean.getGoodsId());
                        intent.putExtra("supplierId", bean.getSupplierId());
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 设置加购数量
     */
    private void addQuantity(GoodsListBean bean) {
        // A null row is ignored and nothing is sent to the cart.
        if (bean == null) {
            return;
        }

        int restrictionsNum = bean.getRestrictionsNum();      // 限购数量
        int defaultNum = bean.getLeastOrderNumber();          // 默认数量，即商品起订量
        int isOrderMultiple = bean.getIsOrderMultiple();      // 是否起订量的倍数购买
        // Quantity is capped only when the restriction flag equals 1 and the limit is positive.
        boolean isNeedLimit = bean.getIsValidRestrictions() == 1 && restrictionsNum > 0; // 是否控制数量
        // If the item is not bought in multiples of the minimum order, one unit is added.
        // Otherwise the minimum order is used, capped by the limit. For example, a minimum of 5
        // with a valid limit of 3 gives 3, and with no valid limit gives 5.
        if (isOrderMultiple != 1) {  // 不是起订量的倍数购买
            defaultNum = 1;
        } else {                    // 是起订量的倍数购买
            if (isNeedLimit && defaultNum > restrictionsNum) {
                defaultNum = restrictionsNum;
            }
        }

        // 添加购物车
        mPresenter.addToCart("" + bean.getGoodsId(), defaultNum, bean.getGoodsStandardId(), bean.getSupplierId());
    }

    /**
     * 设置购物车角标数量
     *
     * @param quantity
     */
    @Override
    public void showCartQuantity(int quantity) {
        // mBadge is null until initView runs, so early calls are ignored.
        if (mBadge != null) {
            mBadge.setText(String.valueOf(quantity));
            // The count text is always set, but a zero count hides the badge.
            if (quantity == 0) {
                mBadge.hide();
            } else {
                mBadge.show();
            }
        }
    }

    /**
     * 更新筛选列表
     */
    @Override
    public void refreshFilterList(List<GoodListFilterBean> filterList) {
        // Copies into the existing list rather than replacing it, because the chip adapter holds
        // mFilterList.
        mFilterList.clear();
        mFilterList.addAll(filterList);

        // The chip row is hidden whenever no filters remain.
        mRlSelect.setVisibility(ListUtils.isEmpty(mFilterList) ? View.GONE : View.VISIBLE);
        mGoodsListSelectAdapter.notifyDataSetChanged();

        // 重新加载数据
        mPresenter.setRequsetParams(mFilterList, mGoodsListReq, mSearchType);
    }

    /**
     * 筛选参数更新后，从第一页重新请求商品列表
     */
    @Override
    public void onFilterRequest(GoodsListReq goodsListReq) {
        // Replaces the request object, so later onRefresh and onLoadMore calls use the new
        // filters.
        mGoodsListReq = goodsListReq;
        // A new filter always restarts at page 1; otherwise the page count left by
        // refreshGoodsList would skip pages.
        mCurPage = 1;
        mGoodsListReq.setCurrentPageNo(mCurPage);
        mPresenter.getGoodsList(mGoodsListReq);
    }

    @OnClick({R.id.iv_back, R.id.rl_drop_band, R.id.rl_drop_category, R.id.rl_goods_list_search, R.id.fl_cart_layout})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                GoodListActivity.this.finish();
                break;

            case R.id.fl_cart_layout: //购物车
                startActivity(new Intent(GoodListActivity.this, ShopCartActivity.class));
                break;

            case R.id.rl_goods_list_search: // 搜索
                // Opens search for a result, so its filter returns through onActivityResult.
                IntentUtils.showSearchUI(GoodListActivity.this, 1, SEARCH_REQUEST_CODE);
                break;

            case R.id.rl_drop_category:     // 分类选择

                // Categories are fetched only while the cache is empty. refreshCategoryList fills
                // the cache and opens the dialog, and later taps show the cached list without a
                // request.
                if (ListUtils.isEmpty(mCateList)) {
                    mPresenter.getCategorys();
                } else {
                    showCategoryDialog(mCateList);
                }
                break;

            case R.id.rl_drop_band: // 弹出品牌选择窗

                // The brand flow starts by asking the presenter for the category among the current
                // chips; its answer arrives in onSelectedCateResult.
                mPresenter.getSelectedCate(mFilterList);
                break;

            default:
                break;
        }
    }

    private void showCategoryDialog(List<CategoryRsp.DataBean.ListBean> cateList) {
        // A new dialog is built on every call and filled from the mCateList cache.
        mCategoryDialog = new CategoryDialog(this);
        mCategoryDialog.initList(mCateList);
        mCategoryDialog.setCateListener(new CategoryDialog.CateListener() {
            @Override
            public void onCateSelect(String id, String name) {
                // The picked category becomes a chip of type GOOD_FILTER_CATE, which then runs
                // through the normal filter-and-reload path.
                GoodListFilterBean filterBean = new GoodListFilterBean();
                filterBean.setFilterType(BaseConstants.GOOD_FILTER_CATE);
                filterBean.setFilterId(id);
                filterBean.setFilterName(name);
                mPresenter.filterAddBean(mFilterList, filterBean);
            }
        });

        mCategoryDialog.show();
    }


    /**
     * 显示选中分类和品牌
     *
     * @param selectedCateName  当前选择的分类
     * @param selectedBrand     当前选择的品牌
     */
    @Override
    public void showCateAndBrandName(String selectedCateName, String selectedBrand) {
        mTvSelectCate.setText(selectedCateName);
        mTvSelectBand.setText(selectedBrand);
    }

    /**
     * 加入购物车成功
     */
    @Override
    public void addToCartSuccess(int quantity) {
        // 更新角标数量
        showCartQuantity(quantity);
        // 标识添加过商品
        mIsAddToCartSuccess = true;
    }

    /**
     * 获取分类列表结果
     *
     * @param dataList
     */
    @Override
    public void refreshCategoryList(List<CategoryRsp.DataBean.ListBean> dataList) {
        // 更新分类列表
        mCateList.clear();
        // The cache is filled before the dialog opens, so later category taps skip the request.
        mCateList.addAll(dataList);

        showCategoryDialog(dataList);
    }

    /**
     * 获取到选中分类回调,请求该分类下的品牌列表
     *
     * @param selectedCateId
     */
    @Override
    public void onSelectedCateResult(String selectedCateId) {
        // Stored so that the first-level brand dialog can reuse it when requesting sub-brands.
        mSelectedCateId = selectedCateId;
        // 查询分类下的品牌
        mPresenter.getCategoryBrandsList(mSelectedCateId, "");
    }

    /**
     * 品牌列表结果
     *
     * @param data          品牌列表数据
     * @param keys          品牌首字母列表
     * @param isFirstBrand  是否为一级品牌列表
     */
    @Override
    public void showBrandList(List<Object> data, List<String> names, List<String> keys,
                              HashMap<String, Integer> keyPositions, boolean isFirstBrand) {
        // A first-level result opens the brand dialog. Any other result belongs to a picked brand:
        // a non-empty list opens the sub-brand dialog, and an empty one closes the first dialog
        // and adds mFirstBrandGoodFilter as a chip.
        if (isFirstBrand) {
            // 展示可供选择的品牌列表
            showBandDialog(data, names, keys, keyPositions);
        } else {
            if (!ListUtils.isEmpty(data)) { // 显示二级品牌列表
                showSecondBandDialog(data, names, keys, keyPositions);
            } else {    // 不显示二级品牌列表
                if (mBrandListDialog != null && mBrandListDialog.isShowing()) {
                    mBrandListDialog.dismiss();
                }

                // 直接将选择的品牌加入筛选列表
                mPresenter.filterAddBean(mFilterList, mFirstBrandGoodFilter);
            }
        }
    }

    @Override
    public void finish() {
        // A ShopCartEvent is posted before the activity closes, and only if addToCartSuccess ran
        // during this screen's life.
        if (mIsAddToCartSuccess) {  // 添加过商品
            EventBus.getDefault().post(new AllEvent.ShopCartEvent());
        }

        super.finish();
    }

    private void showBandDialog(List<Object> data, List<String> names, List<String> keys, HashMap<String, Integer> keyPositions) {
        mBrandListDialog = new GoodsBrandListDialog(this, true);
        // The current chips are passed when there are any, and null otherwise.
        if (!ListUtils.isEmpty(mFilterList)) {
            mBrandListDialog.initData(data, names, keys, keyPositions, mFilterList);
        } else {
            mBrandListDialog.initData(data, names, keys, keyPositions, null);
        }

        mBrandListDialog.setOnBrandListener(new GoodsBrandListDialog.OnBrandListener() {

            @Override
            public void onSelectAllSecondBrand() {

            }

            @Override
            public void onBrandCommit(GoodListFilterBean selectBrandIds) {

            }

            @Override
            public void onBrandSelected(boolean isChecked, String id, String name) {
                if (isChecked) {
                    // An empty id counts as no real brand, so the dialog just closes without
                    // changing filters.
                    if (StringUtils.isEmpty(id)) {       // 未选中有效品牌
                        mBrandListDialog.dismiss();
                    } else {                             // 查询该品牌的二级品牌列表
                        // Created once and then overwritten in place on each pick.
                        if (mFirstBrandGoodFilter == null) {
                            mFirstBrandGoodFilter = new GoodListFilterBean();
                        }

                        mFirstBrandGoodFilter.setFilterId(id);
                        mFirstBrandGoodFilter.setFilterName(name);
                        mFirstBrandGoodFilter.setFilterType(BaseConstants.GOOD_FILTER_BRAND);

                        // Requests the picked brand's sub-brands under the stored category id, or
                        // "0" when none is stored.
                        mPresenter.getCategoryBrandsList(StringUtils.isEmptyInitDefault(mSelectedCateId, "0"), id);
                    }
                }
            }
        });

        mBrandListDialog.show();
    }

    private void showSecondBandDialog(List<Object> data, List<String> names, List<String> keys, HashMap<String, Integer> keyPositions) {
        // 展示二级品牌列表
        mSecondBrandListDialog = new GoodsBrandListDialog(this, false);
        mSecondBrandListDialog.initData(data, names, keys, keyPositions, null);

        mSecondBrandListDialog.setOnBrandListener(new GoodsBrandListDialog.OnBrandListener() {
            @Override
            public void onSelectAllSecondBrand() {
                // Choosing all sub-brands closes the first-level dialog and adds only the
                // first-level brand chip, if one was stored.
                if (mBrandListDialog != null && mBrandListDialog.isShowing()) {
                    mBrandListDialog.dismiss();
                }

                if (mFirstBrandGoodFilter != null) {
                    // 直接将选择的品牌加入筛选列表
                    mPresenter.filterAddBean(mFilterList, mFirstBrandGoodFilter);
                }
            }

            @Override
            public void onBrandCommit(GoodListFilterBean filterBean) {
                // 隐藏二级品牌弹窗
                mSecondBrandListDialog.dismiss();
                // 隐藏一级品牌弹窗
                if (mBrandListDialog != null && mBrandListDialog.isShowing()) {
                    // Both dialogs close before the chosen filter is applied, so neither stays
                    // over the reloaded list.
                    mBrandListDialog.dismiss();
                }

                // 更新筛选列表，并重新加载商品列表
                mPresenter.filterAddBean(mFilterList, filterBean);
            }

            @Override
            public void onBrandSelected(boolean isChecked, String id, String name) {

            }
        });

        mSecondBrandListDialog.show();
    }
}
