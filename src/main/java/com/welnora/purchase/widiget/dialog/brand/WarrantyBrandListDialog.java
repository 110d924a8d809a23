/*
 * Shows a brand list in a full-height dialog that slides in from the right, with a vertical strip
 * of index letters beside it that scrolls the list to the matching section. Callers construct it
 * with a first-level flag, call initData once with the rows, tags, index letters, letter positions
 * and any filters already chosen, set a listener and then call show. Tapping a brand group row
 * reports that brand's id and title, together with the flag, to the listener. A separate commit
 * path joins every checked brand into comma-separated id and name strings, then closes the dialog.
 */
package com.welnora.purchase.widiget.dialog.brand;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.brand.BrandListBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.ui.goods.adapter.BrandFilterListAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.goods.GoodsUtils;
import com.welnora.purchase.widiget.carmodel.MyExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WarrantyBrandListDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mRlEmpty;
    private TextView mTvEmptyContent;
    private MyExpandableListView mListView;
    private TextView mTvCommit;
    private TextView mTvCancel;
    private OnBrandListener mOnBrandListener;
    /**
     * Mixed rows: only BrandListBean entries count as brands, and commit and group clicks skip
     * every other entry type.
     */
    private List<Object> mBrandDatas = new ArrayList<>();
    private BrandFilterListAdapter mBrandListAdapter;
    private LinearLayout mLlBrandKeys;
    /**
     * mKeyItemHeight is the pixel height of one index letter and turns a touch Y into a letter
     * index; mLastKeyPos is the list position last scrolled to.
     */
    private int mKeyItemHeight, mLastKeyPos;
    /**
     * Passed back unchanged as the first argument of every onBrandSelected call.
     */
    private boolean mIsFirstBrand;

    public interface OnBrandListener {
        /**
         * 品牌选择
         *
         * @param isFirstBrand 是否一级品牌
         * @param brandId      ID
         * @param brandName    名字
         */
        void onBrandSelected(boolean isFirstBrand, String brandId, String brandName);
    }

    public WarrantyBrandListDialog(Context context, boolean isFirstBrand) {
        super(context, R.style.fullDialog);
        mContext = context;
        mIsFirstBrand = isFirstBrand;
        initView();
    }

    /**
     * 提交选择
     */
    private void commit() {
        if (mOnBrandListener == null) {
            return;
        }

        // Example: checked brands with ids "3" and "8" and titles "A" and "B" give commitNum 2,
        // commitId "3,8" and commitName "A,B". The empty-string checks keep a comma from being put
        // before the first value.
        int commitNum = 0;
        String commitId = "";
        String commitName = "";
        for (int i = 0; i < mBrandDatas.size(); i++) {
            if (mBrandDatas.get(i) instanceof BrandListBean) {
                if (((BrandListBean) mBrandDatas.get(i)).isIs_check()) {
                    commitNum++;
                    BrandListBean brandBean = (BrandListBean) mBrandDatas.get(i);
                    if (StringUtils.isEmpty(commitId)) {
                        commitId = brandBean.getGoodsBrandId();
                    } else {
                        commitId = commitId + "," + brandBean.getGoodsBrandId();
                    }

                    if (StringUtils.isEmpty(commitName)) {
                        commitName = brandBean.getTitle();
                    } else {
                        commitName = commitName + "," + brandBean.getTitle();
                    }
                }
            }
        }

        // With nothing checked the dialog shows a toast and stays open.
        if (commitNum == 0) {
            ToastUtils.shortToast(mContext, "请选择至少一个品牌");
            return;
        }

        // The joined ids and names go into a filter bean marked with the brand filter type, and
        // then the dialog closes.
        GoodListFilterBean filterBean = new GoodListFilterBean();
        filterBean.setFilterId(commitId);
        filterBean.setFilterName(commitName);
        filterBean.setFilterType(BaseConstants.GOOD_FILTER_BRAND);
        dismiss();
    }

    /**
     * 初始化首字母列表
     *
     * @param keys         首字母
     * @param keyPositions 首字母对应品牌列表的位置
     */
    private void initKeysView(final List<String> keys,
                              final HashMap<String, Integer> keyPositions) {
        // Every letter view gets this fixed height, so the touch handler can find the letter under
        // the finger by plain division.
        mKeyItemHeight = BaseUtils.dp2px(mContext, 20);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, mKeyItemHeight);

        for (int i = 0; i < keys.size(); i++) {
            TextView tvKey = new TextView(mContext);
            tvKey.setLayoutParams(params);
            tvKey.setText(keys.get(i));
            tvKey.setTextSize(12);
            tvKey.setTextColor(mContext.getResources().getColor(R.color.gray_66));
            mLlBrandKeys.addView(tvKey);
        }

        mLlBrandKeys.setOnTouchListener(new View.OnTouchListener() {
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // Example: at a height of 40px per letter, a touch at Y=130 gives (int) 3.25 = 3,
                // which is the fourth letter. A touch below the last letter fails the range check
                // and is ignored.
                int pos = (int) (ev.getY() / mKeyItemHeight);
                if (pos > -1 && pos < keys.size()) {
                    String key = keys.get(pos);
                    // Comparing with mLastKey stops a drag inside one letter's band from scrolling
                    // the list again on every move event. Every letter in keys needs an entry in
                    // keyPositions, because the Integer is unboxed.
                    if (!key.equals(mLastKey)) {
                        mLastKeyPos = keyPositions.get(key);
                        mListView.setSelectionFromTop(mLastKeyPos, 0);
                        mLastKey = key;
                    }
                }
                // Returning true consumes the down event, so move events keep arriving while the
                // finger slides along the strip.
                return true;
            }
        });
    }

    private void initView() {
        // The view is inflated with no parent because setContentView attaches it. The empty view
        // stays hidden until initData knows whether there are rows.
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_brand_list, null);
        mRlEmpty = view.findViewById(R.id.rl_list_empty);
        mTvEmptyContent = view.findViewById(R.id.tv_empty_message);
        mTvEmptyContent.setText("暂无相关品牌");
        mRlEmpty.setVisibility(View.GONE);

        mListView = view.findViewById(R.id.lv_brand);
        mListView.setHeaderDividersEnabled(false);
        mListView.setGroupIndicator(null);
        mLlBrandKeys = view.findViewById(R.id.ll_brand_keys);

        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCommit = view.findViewById(R.id.tv_commit);
        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        // The commit button starts hidden.
        mTvCommit.setVisibility(View.GONE);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Rows and letter views are appended, not replaced, so a second call duplicates them.
     * keyPositions maps each letter to a group position in dataList.
     */
    public void initData(List<Object> dataList
            , List<String> tags
            , List<String> keys
            , HashMap<String, Integer> keyPositions
            , List<GoodListFilterBean> filterList) {
        mBrandDatas.addAll(dataList);

        //已经选择的
        if (!ListUtils.isEmpty(filterList)) {
            // Brands chosen earlier are marked as checked before the adapter is created, so the
            // first drawing already shows them.
            GoodsUtils.setSelectBrandStatus(filterList, mBrandDatas);
        }

        initKeysView(keys, keyPositions);

        mBrandListAdapter = new BrandFilterListAdapter(mContext
                , mBrandDatas
                , tags
                , mIsFirstBrand);

        mListView.setAdapter(mBrandListAdapter);

        mRlEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mListView.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);

        // Returning true stops groups from expanding or collapsing on tap. The listener is called
        // without a null check, so setOnBrandListener must be called before the user can tap.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (mBrandDatas.get(groupPosition) instanceof BrandListBean) {
                    BrandListBean brandBean = (BrandListBean) mBrandDatas.get(groupPosition);
                    mOnBrandListener.onBrandSelected(mIsFirstBrand
                            , StringUtils.isEmptyInit(brandBean.getGoodsBrandId())
                            , StringUtils.isEmptyInit(brandBean.getTitle()));
                }
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }


    public void setOnBrandListener(OnBrandListener brandListener) {
        mOnBrandListener = brandListener;
    }


    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(). Gravity right, full size and a 60dp
        // left padding on the decor view place the panel against the right edge and leave a 60dp
        // band on the left.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimationSelect);
        getWindow().getDecorView().setPadding(BaseUtils.dp2px(mContext, 60), 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
