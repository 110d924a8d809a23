/*
 * Lists third-level categories in the same tile layout as the second level, showing a fixed
 * drawable for the entry whose id equals BaseConstants.CATE_ALL and a loaded icon for the rest.
 * Tapping a tile reports the entry's id as a string and its title to the registered
 * CateThirdListener; this level opens nothing further.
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
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.image.EqualSidesImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryThirdFilterAdapter extends BaseAdapter {

    private LayoutInflater mInflater;

    /**
     * The initial empty list is replaced by the constructor argument.
     */
    private List<CateThreeListBean> mDataList = new ArrayList<>();

    public interface CateThirdListener {
        void onCateChildSelect(String cateId, String cateName);
    }

    /**
     * Optional; taps do nothing while it is null.
     */
    private CateThirdListener mCateThirdListener;

    public void setCateThirdListener(CateThirdListener cateThirdListener) {
        this.mCateThirdListener = cateThirdListener;
    }

    public CategoryThirdFilterAdapter(Context context, List<CateThreeListBean> dataList) {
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
            // Inflating with the parent but attachToRoot false gives the row the parent's layout
            // params without adding it to the list.
            convertView = mInflater.inflate(R.layout.item_category_child_filter, parent, false);
            holder.text = convertView.findViewById(R.id.text);
            holder.picture = convertView.findViewById(R.id.picture);
            holder.container = convertView.findViewById(R.id.rl_category_child);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CateThreeListBean cateBean = mDataList.get(position);
        holder.text.setText(cateBean.getTitle());
        // The image is cleared first so a recycled view's earlier icon does not cover the fixed
        // CATE_ALL drawable.
        if (cateBean.getId() == BaseConstants.CATE_ALL) {
            holder.picture.setImageDrawable(null);
            holder.picture.setBackgroundResource(R.drawable.ic_category_all);
        } else {
            // Clearing the background removes a CATE_ALL drawable left on a recycled view before
            // the icon is loaded.
            holder.picture.setBackgroundResource(0);
            ImageUtils.showImage(holder.picture, cateBean.getIcon());
        }
        // The bean is stored on the container so the click handler reads the entry bound at click
        // time.
        holder.container.setTag(cateBean);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CateThreeListBean obj = (CateThreeListBean) view.getTag();
                if (obj != null && mCateThirdListener != null) {
                    // The id becomes a string by concatenation, e.g. 305 becomes "305", and the
                    // title passes through StringUtils.isEmptyInit.
                    mCateThirdListener.onCateChildSelect(obj.getId() + "", StringUtils.isEmptyInit(obj.getTitle()));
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

}
