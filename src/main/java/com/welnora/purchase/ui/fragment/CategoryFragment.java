/*
 * Shows a two-pane category browser, with top-level titles in a left menu and category groups in a
 * right list. refreshCategoryList builds both lists from the presenter's response. For each
 * top-level entry, sub-categories flagged as three-level become groups of their own, followed by
 * one group that merges the rest under the top-level title. Tapping a menu entry scrolls the right
 * list using the running counts in mPositionList, and scrolling the right list moves the menu
 * highlight.
 */
package com.welnora.purchase.ui.fragment;

import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.model.category.CateThreeListBean;
import com.welnora.purchase.model.category.CategoryListBean;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.mvp.contract.category.CategoryContract;
import com.welnora.purchase.mvp.datasource.category.CategoryDatasourceImpl;
import com.welnora.purchase.mvp.presenter.category.CategoryPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.category.CateChildListAdapter;
import com.welnora.purchase.ui.fragment.adapter.category.CateMenuListAdapter;
import com.welnora.purchase.widiget.Titlebar;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 分类界面<p/>
 */
public class CategoryFragment extends BaseFragment implements CategoryContract.ViewRenderer{

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.lv_menu)
    ListView mLvMenu;
    @BindView(R.id.lv_cate)
    ListView mLvCate;

    //最左边的菜单的数据源List
    private List<String> mMenuList;
    //中间栏目的数据源List
    private List<CategoryListBean> mCateList;
    //每个菜单项的下标
    private List<Integer> mShowTitle = new ArrayList<>();
    //每个菜单项之前累计的单独成组的分类个数
    private List<Integer> mPositionList = new ArrayList<>();
    //最左边菜单listview的适配器
    private CateMenuListAdapter mMenuListAdapter;
    //中间栏目listview的适配器
    private CateChildListAdapter mCateChildListAdapter;

    /**
     * Menu index last highlighted by the scroll listener.
     */
    private int currentItem;
    private CategoryContract.Presenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void initViews() {
        mTitlebar.setTitle("全部分类");
        mTitlebar.showBackIcon(false);
        mMenuList = new ArrayList<>();
        mCateList = new ArrayList<>();
        mMenuListAdapter = new CateMenuListAdapter(getActivity(), mMenuList);
        mCateChildListAdapter = new CateChildListAdapter(getActivity(), mCateList);
        mLvMenu.setAdapter(mMenuListAdapter);
        mLvCate.setAdapter(mCateChildListAdapter);
        initListener();
    }

    @Override
    protected void initData() {
        // mPresenter is set in createPresenter; the result comes back through refreshCategoryList.
        mPresenter.getCategorys();
    }

    /**
     * 设置监听器
     */
    private void initListener() {
        /**
         * 最左边listview点击监听
         */
        mLvMenu.setOnItemClickListener((parent, view, position, id) -> {
            //让listview的条目高亮显示
                mMenuListAdapter.setSelectItem(position);
                //刷新listview,使背景显示更新
                mMenuListAdapter.notifyDataSetInvalidated();

                //通过position，拿到对应positionList中储存的上边条目的个数
                if (position > 0 && position < mPositionList.size()) {
                    // mPositionList holds running counts of standalone groups up to and including
                    // each entry. Example: entry 0 with two standalone groups and entry 1 with one
                    // give mCateList [s, s, merged0, s, merged1] and mPositionList [2, 3], so
                    // tapping entry 1 gives 1 + 3 = 4, which is merged1. Entry 0 is not shifted
                    // and goes to row 0.
                    position += mPositionList.get(position);
                }
                // Clamps to the last group when the shifted index passes the end.
                if (position >= mCateList.size()) {
                    position = mCateList.size() - 1;
                }
                mLvCate.setSelection(position);
            }
        );
        /**
         * 该滑动可以使条目改变以后更新最左边listView的条目高亮显示
         */
        mLvCate.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int scrollState;
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Ignores onScroll while no scroll is in progress, so the callback after
                // setSelection from a menu tap does not move the highlight.
                if(scrollState == SCROLL_STATE_IDLE) {
                    return;
                }
                // mShowTitle holds 0 to menu count - 1, so this returns firstVisibleItem itself
                // while it is below the menu count and -1 beyond it, which leaves the highlight
                // unchanged.
                int position = mShowTitle.indexOf(firstVisibleItem);
                if(currentItem != position && position >= 0) {
                    currentItem = position;
                    // The menu list itself scrolls only when returning to the first entry; other
                    // entries are only highlighted.
                    if(currentItem == 0) {
                        mLvMenu.setSelection(currentItem);
                    }
                    mMenuListAdapter.setSelectItem(currentItem);
                    mMenuListAdapter.notifyDataSetInvalidated();
                }
            }

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    this.scrollState = scrollState;
                }
            }
        );
    }


    @Override
    public void refreshCategoryList(CategoryRsp.DataBean result) {
        //重新给数据源List中添加数据
        mMenuList.clear();
        mShowTitle.clear();
        mCateList.clear();
        List<CategoryRsp.DataBean.ListBean> list = result.getList();
        // Running total across all entries, not reset for each entry.
        int count = 0;
        for(int i = 0; i < list.size(); i++){
            CategoryRsp.DataBean.ListBean bean = list.get(i);
            mMenuList.add(bean.getTitle());
            // Index of the menu entry, looked up again in onScroll.
            mShowTitle.add(i);
            List<CategoryRsp.DataBean.ListBean.SubListBean> subList = bean.getSubList();
            //创建CategoryBean对象
            CategoryListBean categoryBean = new CategoryListBean();
            // categoryBean is the one merged group for this top-level entry and collects the
            // sub-categories not flagged as three-level.
            for (int y = 0 ; y < subList.size(); y++) {
                CategoryRsp.DataBean.ListBean.SubListBean subListBean = subList.get(y);
                // Flag 1 makes the sub-category a group of its own that carries its three-level
                // list.
                if(subListBean.getIsThreeCategory() == 1){
                    //单独成组的分类，使用自身的id和标题
                    CategoryListBean cateBean = new CategoryListBean();
                    cateBean.setId(subListBean.getId());
                    cateBean.setTitle(subListBean.getTitle());
                    cateBean.getList().addAll(subListBean.getThreeList());
                    mCateList.add(cateBean);
                    //记录单独成组的分类个数
                    count++;
                } else {
                    //是二级目录,设置整个的大目录名即可
                    categoryBean.setId(bean.getId());
                    // Id and title are set again for each non-flagged sub-item, always with the
                    // parent's values.
                    categoryBean.setTitle(bean.getTitle());
                    //创建CategoryThreeBean对象并设置每个二级目录的独有数据
                    CateThreeListBean cateThreeListBean = new CateThreeListBean();
                    cateThreeListBean.setId(subListBean.getId());
                    cateThreeListBean.setIcon(subListBean.getIcon());
                    cateThreeListBean.setTitle(subListBean.getTitle());
                    //把同一个大目录下的二级目录分类储存
                    categoryBean.getList().add(cateThreeListBean);
                }
                // The merged group is appended after the last sub-item, behind this entry's
                // standalone groups; an entry with an empty sub-list adds no group.
                if(y == subList.size() - 1) {
                    mCateList.add(categoryBean);
                }
            }
            // Stores the count through entry i, which the menu click adds to the tapped position.
            mPositionList.add(i, count);
        }
        mMenuListAdapter.notifyDataSetChanged();
        mCateChildListAdapter.notifyDataSetChanged();
    }


    @Override
    protected AbstractContract.Presenter createPresenter() {
        // initData depends on mPresenter being assigned here.
        mPresenter = new CategoryPresenterImpl(this, new CategoryDatasourceImpl(this));
        return mPresenter;
    }
}
