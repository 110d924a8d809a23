/*
 * Shows car brands grouped under sorted index keys in an expandable list, with a side letter bar
 * and a floating label that tracks the current key. refreshCarModelList flattens the presenter's
 * JSON into mDatas, where each key string is followed by its brand beans, and records the position
 * of each key. Tapping a brand asks the presenter for its car sets. refreshCarSetList then puts
 * them into the single shared child list mCarModels, expands that group and calls resetKeyPos so
 * that key positions include the expanded children. Tapping a car set requests its series, and
 * refreshCarSeries opens CarSeriesActivity with the brand, the set name and opType.
 */
package com.welnora.purchase.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.model.carmodel.CarModelBean;
import com.welnora.purchase.model.carmodel.CarSeriesEmssionBean;
import com.welnora.purchase.model.carmodel.CarSetListBean;
import com.welnora.purchase.mvp.contract.carmodel.CarModelContract;
import com.welnora.purchase.mvp.datasource.carmodel.CarModelDatasourceImpl;
import com.welnora.purchase.mvp.presenter.carmodel.CarModelPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.carmodel.CarSeriesActivity;
import com.welnora.purchase.ui.fragment.adapter.carmodel.CarModelListAdapter;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.carmodel.MyExpandableListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class CarModelFragment extends BaseFragment implements CarModelContract.ViewRenderer {

    @BindView(R.id.listview)
    MyExpandableListView mListView;
    @BindView(R.id.fl_key)
    TextView mFlKey;
    @BindView(R.id.ll_keys)
    LinearLayout mLlKeys;
    @BindView(R.id.tv_key)
    TextView mTvKey;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.view_popup_show)
    View mViewPopupShow;
    @BindView(R.id.fl_car_layout)
    FrameLayout mFlCarLayout;

    /**
     * Working copy of mSelector in flat list rows; resetKeyPos rebuilds it from mSelector each
     * time, so offsets from an earlier expansion never add up. The letter bar scrolls to these
     * values.
     */
    private HashMap<String, Integer> mSelectorBackup;//记录每个关键字在列表中的位置（含展开的子项偏移）
    /**
     * Base group positions in mDatas, filled by findKeyInList and never shifted afterwards.
     */
    private HashMap<String, Integer> mSelector;//记录每个关键字在列表中的位置
    private List<String> mKeys;//关键字列表
    /**
     * Kept in mKeys order: mDatas is built from the sorted mKeys, so entry i belongs to
     * mKeys.get(i).
     */
    private List<Integer> mKeyPos;//记录每个关键字在列表中的位置
    /**
     * Same order as mKeyPos but shifted by resetKeyPos; the scroll listener steps back through it
     * when the list moves upward.
     */
    private List<Integer> mKeyPosBackup;//记录每个关键字在列表中的位置（含展开的子项偏移）
    /**
     * Flat row of the key last shown in mFlKey, used to detect scrolling above that key.
     */
    private int mLastKeyPos;
    private CarModelListAdapter mAdapter;
    /**
     * Keyed by flat row and rebuilt by resetKeyPos, so its keys match the rows after any expanded
     * children.
     */
    private HashMap<Integer, String> mPosSelector;//用于配对 位置和对应的汽车首字母
    /**
     * Groups of the list: String entries are key headers and CarModelBean entries are brands.
     */
    private List<Object> mDatas;
    /**
     * Children of whichever single brand group is expanded; replaced on each new car-set response.
     */
    private List<String> mCarModels;
    /**
     * Group position of the last tapped brand, -1 before any tap.
     */
    private int mCurrentItemPos = -1;
    /**
     * Group last expanded; refreshCarSetList collapses it before it expands the next one.
     */
    private int mLastItemPos = -1;
    /**
     * Number of children currently shown, 0 while the current group is collapsed; passed to
     * resetKeyPos.
     */
    private int mChildCount;
    private boolean mIsGroupOpen = false;
    private boolean isTouchScrolling;//是否正在触摸关键字索引栏
    private CarModelContract.Presenter mPresenter;
    private int mOpType;
    /**
     * Height in px of each letter row; the touch listener divides the touch y by it.
     */
    private int mKeyItemHeight;
    private boolean isJumping = false;//防止重复跳转
    private String mBrandName = "";
    private String mCarModelName = "";
    private String mBrandId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_car_model;
    }

    @Override
    protected void initViews() {
        mTitlebar.setTitle("车型");
        mTitlebar.showBackIcon(false);
        mTvKey.setVisibility(View.GONE);

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        mKeys = new ArrayList<>();
        mKeyPos = new ArrayList<>();
        mKeyPosBackup = new ArrayList<>();
        mSelectorBackup = new HashMap<>();
        mPosSelector = new HashMap<>();
        mDatas = new ArrayList<>();
        mCarModels = new ArrayList<>();
        // mDatas and mCarModels are only cleared and refilled afterwards and never reassigned, so
        // the list objects handed to the adapter here stay in use.
        mAdapter = new CarModelListAdapter(getActivity(), mDatas, mCarModels);
        mSelector = new HashMap<>();
        //获取车型列表
        mPresenter.getCarModelList();
        mListView.setHeaderDividersEnabled(false);
        mListView.setAdapter(mAdapter);
        mListView.setGroupIndicator(null);
        // Tapping a key header only makes mFlKey visible. Returning true means groups expand and
        // collapse only through the calls in this listener and in refreshCarSetList.
        mListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            mFlKey.setVisibility(View.VISIBLE);
            if (mDatas.get(groupPosition) instanceof CarModelBean) {
                // Clears every brand's expend flag first, so at most one brand is marked.
                for (int i = 0; i < mDatas.size(); i++) {
                    if (mDatas.get(i) instanceof CarModelBean) {
                        ((CarModelBean) mDatas.get(i)).setExpend(false);
                    }
                }
                // A different brand: fetch its car sets; expansion waits for refreshCarSetList.
                if (mCurrentItemPos != groupPosition) {
                    ((CarModelBean) mDatas.get(groupPosition)).setExpend(true);
                    mCurrentItemPos = groupPosition;
                    mIsGroupOpen = true;
                    CarModelBean bean = (CarModelBean) mDatas.get(mCurrentItemPos);
                    if (bean != null) {
                        mPresenter.getCarSetList(bean);
                    }
                } else {
                    // Same brand tapped again: toggle it using the children already in mCarModels,
                    // with no new request.
                    if (mIsGroupOpen) {//组展开状态，执行关闭动作
                        ((CarModelBean) mDatas.get(groupPosition)).setExpend(false);
                        mChildCount = 0;
                        mListView.collapseGroup(mCurrentItemPos);
                    } else {
                        ((CarModelBean) mDatas.get(groupPosition)).setExpend(true);
                        mChildCount = mCarModels.size();
                        mListView.expandGroup(mCurrentItemPos);
                    }
                    mIsGroupOpen = !mIsGroupOpen;
                    mLastItemPos = mCurrentItemPos;
                    int selectPos = mCurrentItemPos - 1;
                    mListView.setSelectionFromTop(groupPosition, 0);
                    mAdapter.notifyDataSetChanged();
                    // Re-shifts the key positions by the new child count; 0 on collapse restores
                    // the base positions.
                    resetKeyPos(mCurrentItemPos, mChildCount);
                }
            }
            return true;
        });
        mListView.setOnChildClickListener((ExpandableListView.OnChildClickListener) (parent, view, groupPosition, childPosition, id) -> {
            // Ignores further child taps until refreshCarSeries clears the flag.
            if (!isJumping) {
                isJumping = true;
                CarModelBean bean = (CarModelBean) mDatas.get(groupPosition);
                if (bean != null) {
                    mPresenter.getCarSeriesList(bean.getId(), mCarModels.get(childPosition));
                }
                // Brand and set name are kept for the intent built in refreshCarSeries.
                mBrandName = bean.getTitle();
                mBrandId = bean.getId();
                mCarModelName = mCarModels.get(childPosition);
            }
            return true;
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // True when firstVisibleItem decreased since the last call, that is, the content is
            // moving back toward the top.
            private boolean isDown = false;
            private int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    isDown = false;
                } else if (mLastFirstVisibleItem > firstVisibleItem) {
                    isDown = true;
                }
                mLastFirstVisibleItem = firstVisibleItem;

                // While the letter bar is touched its own handler sets the label, so scroll-driven
                // updates are skipped.
                if (isTouchScrolling) {
                    return;
                }
                // Moving forward, the label changes only when a key header row becomes the first
                // visible row.
                if (!isDown) {
                    //滑动过程中，判断下滑到哪个关键字了
                    if (mPosSelector.containsKey(firstVisibleItem)) {
                        mFlKey.setText(mPosSelector.get(firstVisibleItem));
                        mLastKeyPos = firstVisibleItem;
                    }
                } else {
                    //滑动过程中，判断不足一个关键字往上滑
                    if (firstVisibleItem < mLastKeyPos) {
                        // Moving above the current key switches to the previous key in
                        // mKeyPosBackup. For example, with backup [0, 7], mLastKeyPos 7 and first
                        // row 6, indexOf gives 1, so pos is 0 and the label becomes A. An index of
                        // -1 is clamped to the first key.
                        int size = mKeyPosBackup.indexOf(mLastKeyPos);
                        int pos = size - 1 < 0 ? 0 : size - 1;
                        int key = mKeyPosBackup.get(pos);
                        mFlKey.setText(mPosSelector.get(key));
                        mLastKeyPos = key;
                    }
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // opType defaults to 0 and is passed unchanged to CarSeriesActivity.
            mOpType = bundle.getInt("opType", 0);
        }
    }

    @Override
    public void refreshCarModelList(String result) {
        mKeys.clear();
        mDatas.clear();
        mCarModels.clear();
        // The object maps each index key to an array of brand objects with id, title and
        // file_name.
        JSONObject jsonObject = JSONObject.parseObject(result);
        Set<String> keySet = jsonObject.keySet();
        Iterator<String> iterator = keySet.iterator();
        while (iterator.hasNext()) {
            mKeys.add(iterator.next().toString());
        }
        // Sorting gives mDatas, mKeyPos and the letter bar the same key order, which resetKeyPos
        // relies on when it pairs mKeyPos.get(i) with mKeys.get(i).
        Collections.sort(mKeys);
        for (int x = 0; x < mKeys.size(); x++) {
            String key = mKeys.get(x);
            // Example: key A with two brands and key B with one give mDatas ["A", brand, brand,
            // "B", brand], so A sits at 0 and B at 3.
            mDatas.add(key);
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            for (int i = 0; i < jsonArray.size(); i++) {
                CarModelBean bean = new CarModelBean();
                JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                bean.setId(jsonObject2.getString("id"));
                bean.setTitle(jsonObject2.getString("title"));
                bean.setFile_name(jsonObject2.getString("file_name"));
                bean.setExpend(false);
                mDatas.add(bean);
            }
        }
        findKeyInList();
        mFlKey.setVisibility(View.VISIBLE);
        initKeysView();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 查找关键字位置
     */
    private void findKeyInList() {
        // Records each header's group index in all five structures; base and backup start equal
        // because nothing is expanded yet.
        for (int x = 0; x < mDatas.size(); x++) {
            if (mDatas.get(x) instanceof String) {
                String key = mDatas.get(x).toString();
                mSelector.put(key, x);
                mSelectorBackup.put(key, x);
                mPosSelector.put(x, key);
                mKeyPos.add(x);
                mKeyPosBackup.add(x);
            }
        }
    }

    /**
     * 初始化关键字view
     */
    private void initKeysView() {
        mFlKey.setVisibility(View.VISIBLE);
        // A fixed row height lets the touch handler map y straight to a key index.
        mKeyItemHeight = UIUtils.dp2px(getActivity(), 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, mKeyItemHeight);
        for (int i = 0; i < mKeys.size(); i++) {
            TextView tv = new TextView(getActivity());
            tv.setLayoutParams(params);
            tv.setText(mKeys.get(i));
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.gray_66));
            mLlKeys.addView(tv);
        }
        mLlKeys.setOnTouchListener(new View.OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Example: with rows of 60 px, y = 130 gives row 2, the third key. Touches above
                // or below the rows fail the range check.
                int pos = (int) (event.getY() / mKeyItemHeight);
                if (pos > -1 && pos < mKeys.size()) {
                    String key = mKeys.get(pos);
                    mTvKey.setText(key);
                    mFlKey.setText(key);
                    // Scrolls only when the finger crosses into a new key, not on every move
                    // event.
                    if (!key.equals(mLastKey)) {
                        // Uses the shifted positions because setSelectionFromTop takes flat rows,
                        // which include any expanded children.
                        Integer kpos = mSelectorBackup.get(key);
                        mLastKeyPos = kpos;
                        mListView.setSelectionFromTop(kpos, 0);
                        mLastKey = key;
                    }
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isTouchScrolling = true;
                        mTvKey.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isTouchScrolling = true;
                        mTvKey.setVisibility(View.VISIBLE);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isTouchScrolling = false;
                        mTvKey.setVisibility(View.GONE);
                        break;
                }
                // Consuming every event keeps MOVE and UP events coming to this listener, so the
                // overlay is hidden on release.
                return true;
            }
        });

    }

    /**
     * 跳转到车系界面
     *
     * @param list
     */
    @Override
    public void refreshCarSeries(List<CarSeriesEmssionBean> list) {
        // Allows child taps again once the series list arrives.
        isJumping = false;
        Intent intent = new Intent(getActivity(), CarSeriesActivity.class);
        intent.putExtra("brandName", mBrandName);
        intent.putExtra("brandId", mBrandId);
        intent.putExtra("carModelName", mCarModelName);
        // The list is cast to Serializable so it can travel as an intent extra under
        // "emssionList".
        intent.putExtra("emssionList", (Serializable) list);
        intent.putExtra("opType", mOpType);
        startActivity(intent);
    }

    /**
     * 获取子类并进行展开
     *
     * @param list
     */
    @Override
    public void refreshCarSetList(List<CarSetListBean> list) {
        // Replaces the shared children with the set names of the newly tapped brand.
        mCarModels.clear();
        for (CarSetListBean bean : list) {
            mCarModels.add(bean.getCarSet());
        }
        mChildCount = mCarModels.size();
        mAdapter.notifyDataSetChanged();
        // Only one group is open at a time, so the previous group collapses before the new one
        // expands.
        if (mLastItemPos != -1) {
            mListView.collapseGroup(mLastItemPos);
        }
        mListView.expandGroup(mCurrentItemPos);
        mLastItemPos = mCurrentItemPos;
        // Puts the row above the group at the top, clamped at 0; for example, group 5 puts row 4
        // at the top.
        int selectPos = mCurrentItemPos - 1;
        int position = selectPos < 0 ? 0 : selectPos;
        mListView.setSelectionFromTop(position, 0);
        resetKeyPos(mCurrentItemPos, mChildCount);
    }

    /**
     * 重置每个关键字的位置信息
     *
     * @param pos        展开位置（因为是展开在后面，所以现在要做的是把关键字中大于展开位置的关键字位置都加上子类个数）
     * @param childCount 子类个数
     */
    public void resetKeyPos(int pos, int childCount) {
        //  查找到展开组的下标
        int keyIndex = 0;
        // Finds the last key whose base position lies before pos, which is the header of the
        // section holding the expanded group; if there is none, index 0 is kept.
        for (int i = 0; i < mKeyPos.size(); i++) {
            if (mKeyPos.get(i) < pos) {
                keyIndex = i;
            } else {
                break;
            }
        }
        //  拿到展开组的位置偏移值和关键字
        int currentKeyPos = mKeyPos.get(keyIndex);
        Object currentKey = mKeys.get(keyIndex);
        //  遍历关键字位置记录，将大于展开组的偏移值都加上子类的个数
        Set<String> keys = mSelector.keySet();
        Iterator<String> iterator = keys.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // String comparison works because mKeys is sorted the same way, so every key after the
            // section gets the offset. Example: A at 0 and B at 3, with the brand at group 1
            // opened with 4 children, makes B 7 in mSelectorBackup.
            if (key.compareTo(currentKey.toString()) > 0) {
                int value = mSelector.get(key);
                mSelectorBackup.put(key, value + childCount);
            } else {
                mSelectorBackup.put(key, mSelector.get(key));
            }
        }
        //  遍历偏移值和关键字记录，将大于展开组的偏移值都加上子类的个数
        mPosSelector.clear();
        // mPosSelector was cleared just above, so stale rows from a previous expansion are
        // dropped; the example yields {0: A, 7: B} and mKeyPosBackup [0, 7].
        for (int i = 0; i < mKeyPos.size(); i++) {
            int key = mKeyPos.get(i);
            if (key > currentKeyPos) {
                key += childCount;
            }
            mKeyPosBackup.set(i, key);
            String value = mKeys.get(i);
            mPosSelector.put(key, value);
        }
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // initData calls mPresenter, so this must have run before it; the data source also
        // receives this fragment.
        mPresenter = new CarModelPresenterImpl(this, new CarModelDatasourceImpl(this));
        return mPresenter;
    }
}
