/*
 * Backs a grid of suggestion images. An entry with a non-empty URL shows that local file and a
 * delete button. An entry with an empty URL shows a take-picture placeholder and no delete button.
 * Clicks on either image go to a single listener set through setSuggestItemImageListener, which
 * receives the entry's position. The adapter only reads the list it was given, so adding and
 * removing entries is left to whoever owns that list.
 */
package com.welnora.purchase.ui.setting.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.setting.SuggestImageBean;
import com.welnora.purchase.utils.StringUtils;

import java.io.File;
import java.util.List;

public class SuggestImageAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<SuggestImageBean> mDataList;
    private SuggestItemImageListener mSuggestItemImageListener;
    private Context mContext;

    public SuggestImageAdapter(Context context, List<SuggestImageBean> dataList) {
        this.mInflater = LayoutInflater.from(context);
        this.mDataList = dataList;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells.
        return mDataList == null ? 0 : mDataList.size();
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
            convertView = mInflater.inflate(R.layout.item_suggest_item_image_gv, null);
            holder.addPicture = convertView.findViewById(R.id.iv_add_picture);
            holder.deletePicture = convertView.findViewById(R.id.iv_delete_picture);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final SuggestImageBean suggestImageBean = mDataList.get(position);
        // The position is stored on each ImageView's tag, so the click handlers read the entry the
        // view currently shows. This matters because recycled views are rebound to other
        // positions.
        holder.addPicture.setTag(position);
        holder.deletePicture.setTag(position);

        // The URL is treated as a local file path and loaded through a file Uri.
        if (!StringUtils.isEmpty(suggestImageBean.getUrl())) {
            holder.addPicture.setImageURI(Uri.fromFile(new File(suggestImageBean.getUrl())));
        } else {
            holder.addPicture.setImageResource(R.drawable.ic_take_picture_new);
        }
        // For the empty-URL placeholder, delete is both hidden and made unclickable, so only
        // entries holding an image can raise onImageDelete.
        holder.deletePicture.setVisibility(StringUtils.isEmpty(suggestImageBean.getUrl()) ? View.GONE : View.VISIBLE);
        holder.deletePicture.setClickable(!StringUtils.isEmpty(suggestImageBean.getUrl()));

        holder.addPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                // Clicks are dropped until a listener has been set.
                if (null != mSuggestItemImageListener) {
                    mSuggestItemImageListener.onImageClick(position);
                }
            }
        });

        holder.deletePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                if (null != mSuggestItemImageListener) {
                    mSuggestItemImageListener.onImageDelete(position);
                }
            }
        });
        return convertView;
    }

    public void setSuggestItemImageListener(SuggestItemImageListener suggestItemImageListener) {
        mSuggestItemImageListener = suggestItemImageListener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped entry, read from the view's tag at
     * click time.
     */
    public interface SuggestItemImageListener {
        void onImageClick(int position);

        void onImageDelete(int position);
    }


    static class ViewHolder {
        ImageView addPicture;
        ImageView deletePicture;

    }
}
