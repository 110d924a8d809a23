/*
 * Brand picker driven entirely by data the caller prepares. initData takes a flat list that mixes
 * letter headers and BrandListBean rows, the adapter tags, the index letters and a map from each
 * letter to its list position. The beans become the adapter's groups and carry their own tick
 * state in is_check, which commit() later reads back from mBrandDatas. The index strip reaches the
 * list only through those positions. Results go out through OnBrandListener. The dialog closes
 * itself only on cancel and on select-all.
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

/**
 * Right-anchored, full-height brand picker for the goods list, with a first-letter index strip.
 * First level: tapping a brand reports it at once. Second level: brands are ticked and committed
 * together as one filter, or "全部" takes all second-level brands of the first-level brand.
 */
public class GoodsBrandListDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private RelativeLayout mRlEmpty;
    /**
     * The touch handler jumps this list to positions from keyPositions, so those positions must be
     * group positions in this list.
     */
    private MyExpandableListView mListView;
    private LinearLayout mLlBrandKeys;
    private OnBrandListener mOnBrandListener;
    /**
     * Mixes letter rows (String) with BrandListBean rows, in the adapter's group order.
     */
    private List<Object> mBrandDatas = new ArrayList<>();
    private BrandFilterListAdapter mBrandListAdapter;
    /**
     * Pixel height of one letter in the index strip. The touch handler divides the touch y by it,
     * so it must equal the height given to each letter view.
     */
    private int mKeyItemHeight;
    /**
     * Chosen at construction: true means a single tap reports a brand, false means brands are
     * ticked and then committed.
     */
    private boolean mIsFirstBrand;

    public interface OnBrandListener {
        /**
         * 二级品牌选择全部
         */
        void onSelectAllSecondBrand();

        /**
         * 提交所选品牌（多个品牌 id、名字以逗号相连）
         */
        void onBrandCommit(GoodListFilterBean filterBean);

        /**
         * 品牌选择
         *
         * @param isChecked 是否选中
         * @param brandId   ID
         * @param brandName 名字
         */
        void onBrandSelected(boolean isChecked, String brandId, String brandName);
    }

    public GoodsBrandListDialog(Context context, boolean isFirstBrand) {
        // fullDialog is the window style. Gravity, size and padding are set later, in show().
        super(context, R.style.fullDialog);
        mContext = context;
        mIsFirstBrand = isFirstBrand;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_goods_brand_list, null);
        mRlEmpty = view.findViewById(R.id.rl_list_empty);
        TextView tvEmptyContent = view.findViewById(R.id.tv_empty_message);
        tvEmptyContent.setText("暂无相关品牌");
        mRlEmpty.setVisibility(View.GONE);

        mListView = view.findViewById(R.id.lv_brand);
        // Groups never expand, so the group arrow is removed.
        mListView.setHeaderDividersEnabled(false);
        mListView.setGroupIndicator(null);
        mLlBrandKeys = view.findViewById(R.id.ll_brand_keys);

        TextView tvSelectAll = view.findViewById(R.id.tv_select_all);
        TextView tvCommit = view.findViewById(R.id.tv_commit);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        tvSelectAll.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        // Only the second level picks several brands, so only it has "all" and "commit".
        tvSelectAll.setVisibility(mIsFirstBrand ? View.GONE : View.VISIBLE);
        tvCommit.setVisibility(mIsFirstBrand ? View.GONE : View.VISIBLE);

        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void initData(List<Object> dataList
            , List<String> tags
            , List<String> keys
            , HashMap<String, Integer> keyPositions
            , List<GoodListFilterBean> filterList) {
        // Rows are appended, not replaced, so a second call would add to the existing list and to
        // the letter strip.
        mBrandDatas.addAll(dataList);
        if (!ListUtils.isEmpty(filterList)) {
            // GoodsUtils applies the current filters to the beans before the adapter is built, so
            // earlier choices appear ticked on the first draw.
            GoodsUtils.setSelectBrandStatus(filterList, mBrandDatas);
        }
        initKeysView(keys, keyPositions);

        mBrandListAdapter = new BrandFilterListAdapter(mContext, mBrandDatas, tags, mIsFirstBrand);
        mListView.setAdapter(mBrandListAdapter);
        // The empty view and the list are mutually exclusive and both depend on the merged
        // mBrandDatas.
        mRlEmpty.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.VISIBLE : View.GONE);
        mListView.setVisibility(ListUtils.isEmpty(mBrandDatas) ? View.GONE : View.VISIBLE);

        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Letter header rows are Strings and are ignored here.
                if (mBrandDatas.get(groupPosition) instanceof BrandListBean) {
                    BrandListBean brandBean = (BrandListBean) mBrandDatas.get(groupPosition);
                    if (mIsFirstBrand) {
                        if (mOnBrandListener != null) {
                            // The first level always reports true and uses empty-string fallbacks.
                            // The dialog stays open, and the listener decides whether to close it.
                            mOnBrandListener.onBrandSelected(true
                                    , StringUtils.isEmptyInit(brandBean.getGoodsBrandId())
                                    , StringUtils.isEmptyInit(brandBean.getTitle()));
                        }
                    } else {
                        // The tick is toggled on the bean itself. notifyDataSetChanged redraws the
                        // rows, and commit() later reads the same flags.
                        brandBean.setIs_check(!brandBean.isIs_check());
                        mBrandListAdapter.notifyDataSetChanged();
                    }
                }
                // Consumed, so groups never expand.
                return true;
            }
        });
    }

    /**
     * 初始化首字母列表：按住字母条拖动时列表跳到该字母
     */
    private void initKeysView(final List<String> keys, final HashMap<String, Integer> keyPositions) {
        // Each letter is 20 dp high, which is 60 px at density 3.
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
            // Last letter jumped to, so that MOVE events within the same letter do not call
            // setSelectionFromTop again.
            private String mLastKey;

            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                // The touch y is divided by the row height. At 60 px rows, y = 130 gives 2, the
                // third letter. A y of -30 truncates to 0, while -70 gives -1 and is ignored. Any
                // y beyond the last letter gives a value of at least size and is also skipped.
                int pos = (int) (ev.getY() / mKeyItemHeight);
                if (pos > -1 && pos < keys.size()) {
                    String key = keys.get(pos);
                    if (!key.equals(mLastKey)) {
                        // The lookup is unboxed, so every letter in keys needs an entry in
                        // keyPositions. The 0 offset puts the letter row at the top of the list.
                        mListView.setSelectionFromTop(keyPositions.get(key), 0);
                        mLastKey = key;
                    }
                }
                // Returning true claims the whole gesture, so the strip keeps receiving MOVE
                // events while the finger is dragged along it.
                return true;
            }
        });
    }

    /**
     * 提交选择：勾选的品牌按列表顺序以逗号相连，作为一个品牌筛选条件
     */
    private void commit() {
        // Ticked beans are joined in list order. Ticked ids 12 and 30 give "12,30", and their
        // titles are joined the same way.
        String commitId = "";
        String commitName = "";
        for (Object item : mBrandDatas) {
            if (item instanceof BrandListBean && ((BrandListBean) item).isIs_check()) {
                BrandListBean brandBean = (BrandListBean) item;
                commitId = StringUtils.isEmpty(commitId) ? brandBean.getGoodsBrandId()
                        : commitId + "," + brandBean.getGoodsBrandId();
                commitName = StringUtils.isEmpty(commitName) ? brandBean.getTitle()
                        : commitName + "," + brandBean.getTitle();
            }
        }
        // If nothing is ticked, a toast is shown, no callback is made and the dialog stays open.
        if (StringUtils.isEmpty(commitId)) {
            ToastUtils.shortToast(mContext, "请选择至少一个品牌");
            return;
        }
        GoodListFilterBean filterBean = new GoodListFilterBean();
        filterBean.setFilterId(commitId);
        filterBean.setFilterName(commitName);
        // The whole selection becomes a single brand-type filter whose id and name hold the comma
        // lists.
        filterBean.setFilterType(BaseConstants.GOOD_FILTER_BRAND);
        if (mOnBrandListener != null) {
            mOnBrandListener.onBrandCommit(filterBean);
        }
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
            case R.id.tv_select_all:
                if (mOnBrandListener != null) {
                    // Select-all leaves the ticks unchanged and leaves it to the listener to apply
                    // all second-level brands.
                    mOnBrandListener.onSelectAllSecondBrand();
                }
                dismiss();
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
        // The attributes are applied after super.show(), once the window is showing. The 60 dp
        // left padding on the decor view keeps the content away from the left edge even though the
        // width is MATCH_PARENT.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimationSelect);
        getWindow().getDecorView().setPadding(BaseUtils.dp2px(mContext, 60), 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
