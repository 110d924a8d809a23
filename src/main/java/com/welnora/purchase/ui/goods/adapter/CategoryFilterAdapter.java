/*
 * Lists top-level categories as rows with a title and an icon; tapping a row opens a
 * CategoryChildDialog filled with that category's sub list. A choice made in the dialog is passed
 * on to the registered CateChildListener, so the caller learns of second-level selections only
 * through this adapter. The dialog is built on the first tap with its forwarding listener attached
 * once, and later taps refill and reshow the same instance.
 */
package com.welnora.purchase.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.category.CategoryRsp;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.dialog.category.CategoryChildDialog;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private CategoryChildDialog mChildDialog;

    /**
     * Top-level categories; each entry's sub list feeds the dialog.
     */
    private List<CategoryRsp.DataBean.ListBean> mDatas;

    public interface CateChildListener {
        void onCateChildSelect(String cateId, String cateName);
    }

    /**
     * Optional; the dialog's forwarding listener checks it for null at selection time.
     */
    private CateChildListener mCateChildListener;

    public void setCateChildListener(CateChildListener cateChildListener) {
        this.mCateChildListener = cateChildListener;
    }

    public CategoryFilterAdapter(Context mContext, List<CategoryRsp.DataBean.ListBean> datas) {
        this.mContext = mContext;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    // 显示二级分类弹出框
    private void showCategoryChild(CategoryRsp.DataBean.ListBean obj) {
        // The forwarding listener is attached only when the dialog is created; this still works
        // after setCateChildListener is called again because it reads the field when a choice is
        // made.
        if (mChildDialog == null) {
            mChildDialog = new CategoryChildDialog(mContext);
            mChildDialog.setCateChildListener(new CategoryChildDialog.CateChildListener() {
                @Override
                public void onCateChildSelect(String cateId, String cateName) {
                    if (mCateChildListener != null) {
                        mCateChildListener.onCateChildSelect(cateId, cateName);
                    }
                }
            });
        }
        List<CategoryRsp.DataBean.ListBean.SubListBean> subList = obj.getSubList();
        // A null sub list becomes an empty one so initList always gets a list.
        if (subList == null) {
            subList = new ArrayList<>();
        }
        // The id is passed as a string, e.g. 7 becomes "7", together with the title shown in the
        // dialog.
        mChildDialog.initList(subList, obj.getId() + "", obj.getTitle());
        mChildDialog.show();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_category_filter, parent, false);
            mHolder.nameText = convertView.findViewById(R.id.tv_node_name);
            mHolder.nodeImage = convertView.findViewById(R.id.iv_node_img);
            mHolder.iconImage = convertView.findViewById(R.id.iv_node_icon);
            mHolder.rootLayout = convertView.findViewById(R.id.rl_category);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        CategoryRsp.DataBean.ListBean model = mDatas.get(position);
        mHolder.nameText.setText(model.getTitle());
        // The category icon goes into nodeImage, loaded through ImageUtils.
        ImageUtils.showImage(mHolder.nodeImage, model.getIcon());

        // The model is stored on the row so the click handler opens the entry bound at click time.
        mHolder.rootLayout.setTag(model);
        mHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from the cast or from showing the dialog is printed and the tap is
                // ignored.
                try {
                    CategoryRsp.DataBean.ListBean cateModel = (CategoryRsp.DataBean.ListBean) v.getTag();
                    if (cateModel != null) {
                        showCategoryChild(cateModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView nameText;
        ImageView iconImage;
        ImageView nodeImage;

        RelativeLayout rootLayout;
    }

}
