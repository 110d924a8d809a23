/*
 * Shows third-level categories in a grid, inside a dialog anchored to the right. initList stores
 * the parent's id and name and shows the given entries as they are, with no "全部" entry added here.
 * If a picked entry's id matches CATE_ALL, the listener gets the parent's id and name instead;
 * otherwise it gets the entry's own. The dialog closes after every pick.
 */
package com.welnora.purchase.widiget.dialog.category;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.category.CateThreeListBean;
import com.welnora.purchase.ui.goods.adapter.CategoryThirdFilterAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.custom.CategoryChildGridView;

import java.util.ArrayList;
import java.util.List;

public class CategoryThirdDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvCancel, mTvCateName;
    private CateThirdListener mCateThirdListener;
    private List<CateThreeListBean> mDataList = new ArrayList<>();
    private CategoryThirdFilterAdapter mCategoryAdapter;
    private CategoryChildGridView mGridView;
    /**
     * These values replace the picked entry when its id matches CATE_ALL, so that pick means the
     * whole parent category.
     */
    private String mParentCateName, mParentCateId;

    public interface CateThirdListener {
        void onCateChildSelect(String cateId, String cateName);
    }

    public CategoryThirdDialog(Context context) {
        super(context, R.style.fullDialog);
        mContext = context;
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_category_child, null);
        mGridView = view.findViewById(R.id.lv_selection);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCateName = view.findViewById(R.id.tv_cate_name);
        mTvCateName.setText("配件分类");

        mTvCancel.setOnClickListener(this);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Call this before show. It replaces earlier entries, and the dialog adds no "all" entry, so
     * one appears only if the caller includes it.
     */
    public void initList(List<CateThreeListBean> dataList
            , String parentCateId
            , String parentCateName) {
        mParentCateId = StringUtils.isEmptyInit(parentCateId);
        mParentCateName = StringUtils.isEmptyInit(parentCateName);

        mDataList.clear();
        mDataList.addAll(dataList);
        mCategoryAdapter = new CategoryThirdFilterAdapter(mContext, mDataList);
        mCategoryAdapter.setCateThirdListener(new CategoryThirdFilterAdapter.CateThirdListener() {
            @Override
            public void onCateChildSelect(String cateId, String cateName) {
                if (mCateThirdListener != null){
                    // The adapter reports ids as strings, so CATE_ALL is compared in string form.
                    if (String.valueOf(BaseConstants.CATE_ALL).equals(cateId)) {
                        mCateThirdListener.onCateChildSelect(mParentCateId, mParentCateName);
                    } else {
                        mCateThirdListener.onCateChildSelect(cateId, cateName);
                    }
                }
                // The dialog closes after every pick, with or without a listener.
                dismiss();
            }
        });
        mGridView.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    public void setCateThirdListener(CateThirdListener cateThirdListener) {
        mCateThirdListener = cateThirdListener;
    }


    @Override
    public void show() {
        // After super.show(), the window gets the same right-anchored, full-size layout with a
        // 60dp left padding as the other category dialogs.
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.RIGHT;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setWindowAnimations(R.style.AnimationSelect);
        getWindow().getDecorView().setPadding(BaseUtils.dp2px(mContext, 60), 0, 0, 0);
        getWindow().setAttributes(lp);
    }

}
