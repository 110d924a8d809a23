/*
 * Feeds an ExpandableListView of car models whose group list mixes plain title entries with
 * CarModelBean entries, and every group expands to the same shared list of child strings.
 * getGroupType sorts each group entry into one of two view types. getGroupView uses that type to
 * pick between a grey header row with no icon or arrow and a white model row with a picture loaded
 * by file name and an arrow that follows the bean's expand flag. Child rows reuse the same layout
 * on a darker grey background, and all three row colours are read from resources once in the
 * constructor.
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
import com.welnora.purchase.model.carmodel.CarModelBean;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.HashMap;
import java.util.List;

public class CarModelListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<Object> mDatas;
    /**
     * A single list shared by every group, because the group position is ignored whenever children
     * are read.
     */
    private List<String> mChildDatas;//车型子数据
    private int mImageSize;
    //条目的类型总数
    private final int TYPE_COUNT = 2;
    /**
     * Values returned by getGroupType; they must stay in the range 0 to TYPE_COUNT - 1, because
     * the list uses them as indexes into its recycling pools.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    /**
     * Resolved colour ints rather than resource ids, so the bind methods can pass them straight to
     * setBackgroundColor.
     */
    private int mTitleBg = 0;
    private int mItemBg = 0;
    private int mChildItemBg = 0;
    private HashMap<String, Integer> mSelector;

    /**
     * The lists are kept by reference, so changes made to them later appear after the adapter is
     * notified.
     */
    public CarModelListAdapter(Context mContext, List<Object> list, List<String> list_child) {
        super();
        this.mContext = mContext;
        this.mDatas = list;
        this.mChildDatas = list_child;
        mInflater = LayoutInflater.from(mContext);
        mImageSize = UIUtils.dp2px(mContext, 40.0F);

        mTitleBg = this.mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = this.mContext.getResources().getColor(R.color.white);
        mChildItemBg = this.mContext.getResources().getColor(R.color.gray_f2);
    }

    /**
     * Looks up only childPosition, so every group returns the same entry for the same child index.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are recycled apart from group rows, so a reused view here always comes from
        // another child row.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel, null);
            holder.titleView = convertView
                    .findViewById(R.id.tv_item);
            holder.imageView = convertView
                    .findViewById(R.id.iv_img);
            holder.arrowView = convertView.findViewById(R.id.iv_img_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleView.setText(mChildDatas.get(childPosition));
        // INVISIBLE keeps the icon's space, so child text starts at the same inset as a model row
        // that shows its picture; the arrow always points right.
        holder.imageView.setVisibility(View.INVISIBLE);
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

    /**
     * Any entry that is not a CarModelBean, such as a String header, counts as a title; for
     * example, the list ["A", someBean] gives the types 0 and 1.
     */
    @Override
    public int getGroupType(int groupPosition) {
        if (mDatas.get(groupPosition) instanceof CarModelBean) {
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }
    }

    /**
     * Two types let the list keep title rows and model rows in separate recycle pools, so a title
     * row whose icon and arrow were hidden is only reused for another title.
     */
    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        int type = getGroupType(groupPosition);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_carmodel, null);
            holder.titleView = convertView
                    .findViewById(R.id.tv_item);
            holder.imageView = convertView
                    .findViewById(R.id.iv_img);
            holder.arrowView = convertView.findViewById(R.id.iv_img_right);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == TYPE_TITLE) {
            // A title shows its entry's toString() and hides both images with GONE, so the text
            // takes the full row.
            holder.titleView.setText(mDatas.get(groupPosition).toString());
            holder.imageView.setVisibility(View.GONE);
            holder.arrowView.setVisibility(View.GONE);
            convertView.setBackgroundColor(mTitleBg);
        } else {
            CarModelBean bean = (CarModelBean) mDatas.get(groupPosition);
            holder.titleView.setText(bean.getTitle());
            // Only the icon is set back to visible here; the arrow is left as it was inflated,
            // which holds because the title rows that hide it never come back as model rows.
            holder.imageView.setVisibility(View.VISIBLE);
            // The arrow follows the bean's own flag, not the isExpanded argument, so code that
            // expands or collapses a group must update that flag and refresh the adapter before
            // the arrow turns.
            if (bean.isExpend()) {
                holder.arrowView.setBackgroundResource(R.drawable.icon_item_up_arrow);
            } else {
                holder.arrowView.setBackgroundResource(R.drawable.icon_item_right_arrow);
            }

            String file_name = bean.getFile_name();
            ImageUtils.showImage(holder.imageView, file_name);
            convertView.setBackgroundColor(mItemBg);
        }
        return convertView;
    }

    /**
     * Ids are plain positions, so they do not follow an entry when the list changes.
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
