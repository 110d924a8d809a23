/*
 * Feeds an ExpandableListView whose groups are CarSeriesEmssionBean rows titled by displacement,
 * and every group expands to one shared list of CarSeriesYearBean rows titled by year. Both kinds
 * of row inflate the same series layout. Groups hide the icon with GONE and show an up or right
 * arrow, chosen from the bean's expand flag, on white. Children keep an invisible icon slot and a
 * right arrow on light grey. The icon visibility is fixed once when a row is inflated, and text,
 * arrow and background are set again on every bind.
 */
package com.welnora.purchase.ui.fragment.adapter.carmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.carmodel.CarSeriesEmssionBean;
import com.welnora.purchase.model.carmodel.CarSeriesYearBean;

import java.util.List;

public class CarSeriesListAdapter extends BaseExpandableListAdapter {


    private Context mContext;
    private LayoutInflater mInflater;
    private List<CarSeriesEmssionBean> mDatas;
    /**
     * Shared by all groups; getChild and getChildrenCount ignore groupPosition, so expanding any
     * displacement lists the same years.
     */
    private List<CarSeriesYearBean> mChildDatas;//子数据

    private int mItemBg = 0;
    private int mChildItemBg = 0;

    /**
     * The lists are kept by reference, and both colours are resolved to ints once here rather than
     * on every bind.
     */
    public CarSeriesListAdapter(Context mContext, List<CarSeriesEmssionBean> list, List<CarSeriesYearBean> list_child) {
        super();
        this.mContext = mContext;
        this.mDatas = list;
        this.mChildDatas = list_child;
        mInflater = LayoutInflater.from(mContext);

        mItemBg = this.mContext.getResources().getColor(R.color.white);
        mChildItemBg = this.mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildDatas.get(childPosition);
    }

    /**
     * Child ids are just the child index, so the same id repeats across groups, which is
     * acceptable only while hasStableIds stays false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Visibility is set only on inflation; this holds because ExpandableListView recycles
        // group and child rows in separate pools, so a child row is never handed a view inflated
        // as a group.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel_series, null);
            holder.titleView = convertView
                    .findViewById(R.id.tv_item);
            holder.imageView = convertView
                    .findViewById(R.id.iv_img);
            holder.arrowView = convertView.findViewById(R.id.iv_img_right);
            // INVISIBLE keeps the icon's width, so year text starts further in than a group's
            // displacement text, whose icon is GONE.
            holder.imageView.setVisibility(View.INVISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(mChildDatas.get(childPosition).getYear());
        holder.arrowView.setBackgroundResource(R.drawable.icon_item_right_arrow);

        convertView.setBackgroundColor(mChildItemBg);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildDatas.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel_series, null);
            holder.titleView = convertView
                    .findViewById(R.id.tv_item);
            holder.imageView = convertView
                    .findViewById(R.id.iv_img);
            holder.arrowView = convertView.findViewById(R.id.iv_img_right);
            // GONE removes the icon's space, so displacement text sits flush at the start of the
            // row.
            holder.imageView.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The arrow follows the bean's stored flag, not the isExpanded argument, so whoever
        // expands or collapses a group must update that flag and refresh the adapter.
        if (mDatas.get(groupPosition).isExpend()) {
            holder.arrowView.setBackgroundResource(R.drawable.icon_item_up_arrow);
        } else {
            holder.arrowView.setBackgroundResource(R.drawable.icon_item_right_arrow);
        }
        holder.titleView.setText(mDatas.get(groupPosition).getDisplacement());
        convertView.setBackgroundColor(mItemBg);

        return convertView;
    }

    /**
     * Ids are positions and are not tied to a bean, so they change whenever the list is reordered.
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolder {
        ImageView imageView;
        ImageView arrowView;
        TextView titleView;
    }
}
