/*
 * Feeds a grid of warranty photo slots. Each slot shows the local image file whose path is in the
 * bean's url, or a take-picture placeholder when the url is empty, and a delete icon appears only
 * on filled slots. Taps on either icon are reported by position to one listener set through
 * setWarrantyUploadImageListener. The adapter never changes the list it was given, so the
 * listener's owner must edit that same list and refresh the grid. Row views are recycled through a
 * ViewHolder kept in each row's tag.
 */
package com.welnora.purchase.ui.warranty.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.warranty.WarrantyUploadImageBean;
import com.welnora.purchase.utils.StringUtils;

import java.io.File;
import java.util.List;

public class WarrantyImageUploadAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<WarrantyUploadImageBean> mDataList;

    private Context mContext;
    private WarrantyUploadImageListener mWarrantyUploadImageListener;

    public WarrantyImageUploadAdapter(Context context, List<WarrantyUploadImageBean> dataList) {
        mInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty grid, so nothing is shown.
        if (mDataList == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so after a slot is removed every later slot takes a new
        // id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated and its holder
        // is stored in the tag for later reuse.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_warranty_image_gv, null);
            holder.addPicture = convertView.findViewById(R.id.iv_add_picture);
            holder.deletePicture = convertView.findViewById(R.id.iv_delete_picture);
            view = convertView;
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        WarrantyUploadImageBean imageBean = mDataList.get(position);
        // The position goes into each icon's tag on every bind, because the click handlers read it
        // at tap time; a recycled row therefore reports the slot it shows now, not the one it was
        // first inflated for.
        holder.addPicture.setTag(position);
        holder.deletePicture.setTag(position);

        if (!StringUtils.isEmpty(imageBean.getUrl())) {
            holder.addPicture.setImageURI(Uri.fromFile(new File(imageBean.getUrl())));
        } else {
            holder.addPicture.setImageResource(R.drawable.ic_take_picture_new);
        }

        // Hidden and unclickable for an empty slot, so onImageDelete only fires for slots that
        // hold a picture.
        holder.deletePicture.setVisibility(StringUtils.isEmpty(imageBean.getUrl()) ? View.GONE : View.VISIBLE);
        holder.deletePicture.setClickable(!StringUtils.isEmpty(imageBean.getUrl()));
        holder.addPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the tag instead of the captured position, so the value stays correct even
                // if the view was rebound after this listener was set.
                int position = (int) v.getTag();
                // With no listener set, taps are ignored.
                if (mWarrantyUploadImageListener != null) {
                    mWarrantyUploadImageListener.onImageClick(position);
                }
            }
        });

        holder.deletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                if (mWarrantyUploadImageListener != null) {
                    mWarrantyUploadImageListener.onImageDelete(position);
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        ImageView addPicture;
        ImageView deletePicture;
    }

    public void setWarrantyUploadImageListener(
            WarrantyUploadImageListener warrantyUploadImageListener) {
        mWarrantyUploadImageListener = warrantyUploadImageListener;
    }

    /**
     * Both callbacks receive an index into the adapter's data list.
     */
    public interface WarrantyUploadImageListener {
        void onImageClick(int position);

        void onImageDelete(int position);
    }
}
