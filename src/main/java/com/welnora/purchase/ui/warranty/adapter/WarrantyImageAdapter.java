/*
 * Fills a grid with one ImageView per photo url, loaded through ImageUtils.showImage. Recycled
 * cells keep their ImageView in the view tag, so findViewById runs only when a cell is first
 * inflated.
 */
package com.welnora.purchase.ui.warranty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.utils.image.ImageUtils;

import java.util.List;

/**
 * Read-only grid of warranty photos, one image url per cell.
 */
public class WarrantyImageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mDataList;

    public WarrantyImageAdapter(Context context, List<String> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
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
        // The position is the id, so ids are stable only while the list does not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView ivImage;
        // A new cell is inflated only when the grid offers none to reuse. Its ImageView goes into
        // the tag so a later reuse skips the lookup.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_warranty_image, parent, false);
            ivImage = convertView.findViewById(R.id.iv_image);
            convertView.setTag(ivImage);
        } else {
            ivImage = (ImageView) convertView.getTag();
        }
        // The image is set on every call, including reused cells, so a recycled cell never keeps
        // the previous row's photo.
        ImageUtils.showImage(ivImage, mDataList.get(position));
        return convertView;
    }
}
