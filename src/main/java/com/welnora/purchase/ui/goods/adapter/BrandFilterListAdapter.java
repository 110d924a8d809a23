/*
 * Feeds an expandable list whose groups are a mixed list: BrandListBean entries render as brand
 * rows with a logo, an arrow and a check icon, and any other object renders as a section title
 * through its toString. Every group reports the same shared child list of strings, so each
 * expanded group shows the same children, drawn with a hidden icon on their own background. Both
 * group kinds inflate one layout and share a ViewHolder, so getGroupView sets visibility and
 * background on every bind. getGroupType and getGroupTypeCount let the list keep recycled group
 * views apart by kind.
 */
package com.welnora.purchase.ui.goods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.brand.BrandListBean;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

public class BrandFilterListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Mixed group entries; a row's kind is decided by whether the entry is a BrandListBean, not by
     * any flag stored with it.
     */
    private List<Object> mDatas;
    /**
     * Shared by all groups: child lookups and counts ignore groupPosition.
     */
    private List<String> mChildDatas;
    /**
     * When true, brand rows hide their check icon.
     */
    private boolean mIsFirstBrand;

    /**
     * Must equal the number of distinct values getGroupType can return (TYPE_TITLE and TYPE_ITEM),
     * because the list keeps one recycle pool per type.
     */
    private final int TYPE_COUNT = 2;
    private final int TYPE_TITLE = 0;
    private final int TYPE_ITEM = 1;

    /**
     * Background colours are resolved once in the constructor so each bind only sets an int.
     */
    private int mTitleBg = 0;
    private int mItemBg = 0;
    private int mChildItemBg = 0;

    public BrandFilterListAdapter(Context context, List<Object> datas, List<String> childDatas,
                                  boolean isFirstBrand){
        this.mContext = context;
        this.mDatas = datas;
        this.mChildDatas = childDatas;
        this.mIsFirstBrand = isFirstBrand;
        this.mInflater = LayoutInflater.from(context);
        mTitleBg = mContext.getResources().getColor(R.color.gray_f8);
        mItemBg = mContext.getResources().getColor(R.color.white);
        mChildItemBg = mContext.getResources().getColor(R.color.gray_f2);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // groupPosition is ignored, so child index 2 returns the same string under every group.
        return mChildDatas.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_filter_brand, null);
            mHolder.titleText = convertView.findViewById(R.id.tv_item);
            mHolder.iconImage = convertView.findViewById(R.id.iv_img);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        mHolder.titleText.setText(mChildDatas.get(childPosition));
        // INVISIBLE rather than GONE keeps the icon's space in the child row layout.
        mHolder.iconImage.setVisibility(View.INVISIBLE);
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
    public int getGroupType(int groupPosition) {
        // For groups ["Hot", brandBean], position 0 yields TYPE_TITLE and position 1 yields
        // TYPE_ITEM.
        if(mDatas.get(groupPosition) instanceof BrandListBean){
            return TYPE_ITEM;
        } else {
            return TYPE_TITLE;
        }
    }

    @Override
    public int getGroupTypeCount() {
        return TYPE_COUNT;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        // The type is read before the recycled view is reused; with separate pools per type,
        // convertView comes from a row of the same kind.
        int type = getGroupType(groupPosition);
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_brand_filter, null);
            mHolder.titleText = convertView.findViewById(R.id.tv_item);
            mHolder.iconImage = convertView.findViewById(R.id.iv_img);
            mHolder.rightImage = convertView.findViewById(R.id.iv_img_right);
            mHolder.checkImage = convertView.findViewById(R.id.iv_check);
            mHolder.rootLayout = convertView.findViewById(R.id.rl_all);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }

        // Title rows hide all three images, since the shared layout shows them for brand rows.
        if(type == TYPE_TITLE){
            mHolder.titleText.setText(mDatas.get(groupPosition).toString());
            mHolder.iconImage.setVisibility(View.GONE);
            mHolder.rightImage.setVisibility(View.GONE);
            mHolder.checkImage.setVisibility(View.GONE);
            convertView.setBackgroundColor(mTitleBg);
        } else {
            BrandListBean brandListBean = (BrandListBean) mDatas.get(groupPosition);
            mHolder.titleText.setText(brandListBean.getTitle());
            mHolder.iconImage.setVisibility(View.VISIBLE);
            // Hide the check mark for brand rows when the adapter was built with isFirstBrand
            // true.
            if(mIsFirstBrand){
                mHolder.checkImage.setVisibility(View.GONE);
            }
            mHolder.rightImage.setVisibility(View.VISIBLE);
            // The check state is drawn as the view's background, chosen from the bean's isIs_check
            // flag.
            mHolder.checkImage.setBackgroundResource(brandListBean.isIs_check()
                    ? R.drawable.icon_brand_checked : R.drawable.icon_brand_normal);
            String fileName = brandListBean.getFileName();
            // The brand logo is loaded by file name through ImageUtils.
            ImageUtils.showImage(mHolder.iconImage, fileName);
            convertView.setBackgroundColor(mItemBg);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False because ids are positions and shift when the data lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Shared by group and child rows; child rows fill only titleText and iconImage.
     */
    static class ViewHolder {
        TextView titleText;
        ImageView iconImage;
        ImageView rightImage;
        ImageView checkImage;
        RelativeLayout rootLayout;
    }
}
