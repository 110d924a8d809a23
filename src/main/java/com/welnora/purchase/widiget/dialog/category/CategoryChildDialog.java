/*
 * Shows the sub-categories of one parent category in a grid, inside a dialog anchored to the
 * right. initList takes the sub-category beans and the parent's id and name. It puts a "全部" entry
 * at the front of each non-empty third-level list that belongs to a bean flagged as having a third
 * level. When an entry is picked, its id and name go to the listener, except that the "全部" entry
 * reports the parent's id and name. The dialog closes after every pick.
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
import com.welnora.purchase.model.category.CategoryRsp.DataBean.ListBean.SubListBean;
import com.welnora.purchase.ui.goods.adapter.CategoryChildFilterAdapter;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.widiget.custom.CategoryChildGridView;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView mTvCancel, mTvCateName;
    private CateChildListener mCateChildListener;
    private List<SubListBean> mDataList = new ArrayList<>();
    private CategoryChildFilterAdapter mCategoryAdapter;
    private CategoryChildGridView mGridView;
    /**
     * These are reported in place of the "全部" entry, so choosing "all" means choosing the parent
     * itself.
     */
    private String mParentCateName, mParentCateId;

    public interface CateChildListener {
        void onCateChildSelect(String cateId, String cateName);
    }

    public CategoryChildDialog(Context context) {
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
     * Call this before show. It replaces earlier contents, and it changes the third-level lists
     * inside the given beans in place.
     */
    public void initList(List<SubListBean> dataList
            , String parentCateId
            , String parentCateName) {
        mParentCateId = StringUtils.isEmptyInit(parentCateId);
        mParentCateName = StringUtils.isEmptyInit(parentCateName);

        mDataList.clear();
        mDataList.addAll(dataList);
        for (SubListBean bean : mDataList) {
            // Only beans whose flag equals 1 get the entry. A null or empty third-level list gets
            // no entry.
            if (bean.getIsThreeCategory() == 1) {
                List<CateThreeListBean> listBeans = bean.getThreeList();
                if (listBeans == null) {
                    listBeans = new ArrayList<>();
                }
                if (listBeans.size() > 0) {
                    // Checking index 0 keeps repeat calls from adding a second entry. For example,
                    // [A, B] becomes [全部, A, B], and a later call finds CATE_ALL first and leaves
                    // the list as it is.
                    if (!(listBeans.get(0).getId() == BaseConstants.CATE_ALL)) {
                        CateThreeListBean listBean = new CateThreeListBean();
                        listBean.setId(BaseConstants.CATE_ALL);
                        listBean.setTitle("全部");
                        listBeans.add(0, listBean);
                    }
                }
            }
        }

        mCategoryAdapter = new CategoryChildFilterAdapter(mContext, mDataList);
        mCategoryAdapter.setCateChildClickListener(new CategoryChildFilterAdapter.CateChildClickListener() {
            @Override
            public void onCateChildSelect(String cateId, String cateName) {
                if (mCateChildListener != null) {
                    // The adapter passes ids as strings, so CATE_ALL is turned into a string
                    // before the comparison.
                    if (String.valueOf(BaseConstants.CATE_ALL).equals(cateId)) {
                        mCateChildListener.onCateChildSelect(mParentCateId, mParentCateName);
                    } else {
                        mCateChildListener.onCateChildSelect(cateId, cateName);
                    }
                }
                // The dialog closes even when no listener is set.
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


    public void setCateChildListener(CateChildListener cateChildListener) {
        mCateChildListener = cateChildListener;
    }


    @Override
    public void show() {
        // This sets the same right-anchored, full-height window, with a 60dp left padding, as the
        // other filter dialogs, after super.show().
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
