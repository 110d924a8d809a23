/*
 * BaseAdapter that inflates one brand cell per item, reuses recycled cells through a ViewHolder
 * stored as the tag, and fills each cell with the brand's title and image.
 */
package com.welnora.purchase.ui.fragment.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.home.HomeHotBrandBean;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

/**
 * Grid of hot brands (logo + name). Keeps the caller's list, so refills show on the next
 * notifyDataSetChanged.
 */
public class HomeHotBrandAdapter extends BaseAdapter {

    private List<HomeHotBrandBean> mDatas;
    private LayoutInflater mInflater;

    public HomeHotBrandAdapter(Context mContext, List<HomeHotBrandBean> mDatas) {
        this.mInflater = LayoutInflater.from(mContext);
        // The list must not be null, since getCount calls size() on it.
        this.mDatas = mDatas;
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
        // The position doubles as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled cell, so the views are found once and
        // cached in the tag; recycled cells skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so the layout_ attributes on the item's root element
            // are not applied.
            convertView = mInflater.inflate(R.layout.item_home_brand, null);
            holder.imageView = convertView.findViewById(R.id.iv_brand_img);
            holder.titleView = convertView.findViewById(R.id.tv_brand_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text and image are set on every call, for new and recycled cells alike, so a recycled
        // cell never keeps the previous brand.
        HomeHotBrandBean bean = mDatas.get(position);
        holder.titleView.setText(StringUtils.isEmptyInit(bean.getTitle()));
        ImageUtils.showImage(holder.imageView, bean.getFileName());
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        TextView titleView;
    }
}
