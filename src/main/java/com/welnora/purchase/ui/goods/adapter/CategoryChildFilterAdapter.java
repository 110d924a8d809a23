/*
 * Shows second-level categories as tiles with a title and an icon, where the entry whose id equals
 * BaseConstants.CATE_ALL gets a fixed drawable instead of a loaded image. Tapping a tile either
 * opens a third-level CategoryThirdDialog, when the entry's getIsThreeCategory returns 1, or
 * reports the entry's id and title straight to the registered CateChildClickListener. Choices made
 * inside the dialog are forwarded to that same listener, so the caller sees one callback for both
 * paths. The dialog is created on first use, kept in a field and refilled before each show.
 */
package com.welnora.purchase.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.category.CateThreeListBean;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.dialog.category.CategoryThirdDialog;
import com.welnora.purchase.widiget.image.EqualSidesImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryChildFilterAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private List<CategoryRsp.DataBean.ListBean.SubListBean> mDataList = new ArrayList<>();

    private Context mContext;
    private CategoryThirdDialog mThirdDialog;

    public CategoryChildFilterAdapter(Context context,
                                      List<CategoryRsp.DataBean.ListBean.SubListBean> dataList) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_category_child_filter, parent, false);
            holder.text = convertView.findViewById(R.id.text);
            holder.picture = convertView.findViewById(R.id.picture);
            holder.container = convertView.findViewById(R.id.rl_category_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.text.setText(mDataList.get(position).getTitle());
        CategoryRsp.DataBean.ListBean.SubListBean subListBean = mDataList.get(position);
        // For the CATE_ALL entry the image is cleared first, so an icon loaded into this recycled
        // view for another entry does not cover the fixed drawable.
        if (subListBean.getId() == BaseConstants.CATE_ALL) {
            holder.picture.setImageDrawable(null);
            holder.picture.setBackgroundResource(R.drawable.ic_category_all);
        } else {
            // Resetting the background to 0 removes the CATE_ALL drawable a recycled view may
            // still carry before the icon is loaded.
            holder.picture.setBackgroundResource(0);
            ImageUtils.showImage(holder.picture, subListBean.getIcon());
        }
        // The bean is stored on the container so the click handler reads the entry bound at click
        // time rather than a captured position.
        holder.container.setTag(subListBean);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CategoryRsp.DataBean.ListBean.SubListBean obj = (CategoryRsp.DataBean.ListBean.SubListBean) view.getTag();
                if (obj != null) {
                    // A value of 1 means the entry has a third level and opens the dialog; any
                    // other value selects the entry directly.
                    if (obj.getIsThreeCategory() == 1) {
                        showCategoryChild(obj);
                    } else if (mCateChildClickListener != null) {
                        // The numeric id is turned into a string by concatenation, e.g. id 12
                        // becomes "12", and the title goes through StringUtils.isEmptyInit.
                        mCateChildClickListener.onCateChildSelect(obj.getId() + "", StringUtils.isEmptyInit(obj.getTitle()));
                    }
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView text;
        RelativeLayout container;
        EqualSidesImageView picture;
    }

    // 三级分类弹出框
    private void showCategoryChild(CategoryRsp.DataBean.ListBean.SubListBean subListBean) {
        // The dialog is built once per adapter and reused for every later tap.
        if (mThirdDialog == null) {
            mThirdDialog = new CategoryThirdDialog(mContext);
        }
        List<CateThreeListBean> threeList = subListBean.getThreeList();
        // A null third-level list becomes an empty one so initList always gets a list.
        if (threeList == null) {
            threeList = new ArrayList<>();
        }
        mThirdDialog.initList(threeList, subListBean.getId() + "", subListBean.getTitle());
        // The forwarding listener is set again on every open and reads mCateChildClickListener
        // when a choice is made, so it may be null and is checked.
        mThirdDialog.setCateThirdListener(new CategoryThirdDialog.CateThirdListener() {
            @Override
            public void onCateChildSelect(String cateId, String cateName) {
                if (mCateChildClickListener != null) {
                    mCateChildClickListener.onCateChildSelect(cateId, cateName);
                }
            }
        });
        mThirdDialog.show();
    }

    /**
     * 选择分类
     */
    public interface CateChildClickListener {

        void onCateChildSelect(String cateId, String cateName);
    }

    /**
     * Optional; both the direct tap and the dialog path skip the callback while this is null.
     */
    private CateChildClickListener mCateChildClickListener;

    public void setCateChildClickListener(CateChildClickListener cateChildClickListener) {
        this.mCateChildClickListener = cateChildClickListener;
    }

}
