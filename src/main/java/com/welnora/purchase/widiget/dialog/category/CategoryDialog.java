/*
 * Shows the top-level categories in a list, inside a dialog anchored to the right. initList copies
 * the categories and puts a "全部" entry at the front of each non-empty sub-category list before it
 * builds the adapter. When the adapter reports a pick, the id and name go unchanged to the
 * listener and the dialog closes. The cancel button closes the dialog without a pick.
 */
package com.welnora.purchase.widiget.dialog.category;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.category.CategoryRsp.DataBean.ListBean;
import com.welnora.purchase.model.category.CategoryRsp.DataBean.ListBean.SubListBean;
import com.welnora.purchase.ui.goods.adapter.CategoryFilterAdapter;
import com.welnora.purchase.utils.BaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类选择
 */
public class CategoryDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private ListView mListView;
    /**
     * This holds the caller's beans, so the "全部" entries added by initList also show up in the
     * caller's sub-lists.
     */
    private List<ListBean> mDataList;
    private CategoryFilterAdapter mCategoryAdapter;
    private CateListener mCateListener;
    private TextView mTvCommit, mTvCateName;
    private TextView mTvCancel;


    public interface CateListener {
        void onCateSelect(String cateId, String cateName);
    }

    public CategoryDialog(Context context) {
        super(context, R.style.fullDialog);
        mContext = context;
        mDataList = new ArrayList<>();
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View view = View.inflate(mContext, R.layout.dialog_category, null);
        mListView = view.findViewById(R.id.listview);
        mTvCancel = view.findViewById(R.id.tv_cancel);
        mTvCommit = view.findViewById(R.id.tv_commit);
        mTvCateName = view.findViewById(R.id.tv_cate_name);
        mTvCateName.setText("配件分类");

        mTvCancel.setOnClickListener(this);
        mTvCommit.setOnClickListener(this);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void initList(List<ListBean> dataList) {
        // Replaces the existing list contents with the given categories.
        mDataList.clear();
        mDataList.addAll(dataList);
        //添加全部的
        for (ListBean bean : mDataList) {
            // A null sub-list is swapped for a new local list, which the bean does not keep, so
            // that category gets no "全部" entry.
            List<SubListBean> listBeans = bean.getSubList();
            if (listBeans == null) {
                listBeans = new ArrayList<>();
            }
            if (listBeans.size() > 0) {
                // Checking the first element keeps repeat initList calls from adding the entry
                // twice. For example, [X, Y] becomes [全部, X, Y], and a second pass leaves it as it
                // is.
                if (!(listBeans.get(0).getId() == BaseConstants.CATE_ALL)) {
                    SubListBean listBean = new SubListBean();
                    listBean.setId(BaseConstants.CATE_ALL);
                    listBean.setTitle("全部");
                    listBeans.add(0, listBean);
                }
            }
        }
        mCategoryAdapter = new CategoryFilterAdapter(mContext, mDataList);
        mCategoryAdapter.setCateChildListener(new CategoryFilterAdapter.CateChildListener() {
            @Override
            public void onCateChildSelect(String cateId, String cateName) {
                // Unlike the child and third-level dialogs, this one does not swap a CATE_ALL id
                // for a parent's id. Whatever the adapter reports is forwarded as it is.
                if (mCateListener != null) {
                    mCateListener.onCateSelect(cateId, cateName);
                }
                // The dialog closes after every pick, with or without a listener.
                dismiss();
            }
        });
        mListView.setAdapter(mCategoryAdapter);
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


    public void setCateListener(CateListener cateListener) {
        mCateListener = cateListener;
    }


    @Override
    public void show() {
        // After super.show(), the window is anchored right at full size with a 60dp left padding,
        // so the panel slides in beside a band that stays uncovered.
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
