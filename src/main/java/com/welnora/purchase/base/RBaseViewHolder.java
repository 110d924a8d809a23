/*
 * Adds image loading from a URL to the quick-adapter view holder, falling back to a drawable
 * placeholder when the URL is empty. Both methods return the holder so calls can be chained.
 */
package com.welnora.purchase.base;

import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;

public class RBaseViewHolder extends com.chad.library.adapter.base.BaseViewHolder {

    public RBaseViewHolder(View view) {
        super(view);
    }

    public RBaseViewHolder setHttpImage(int viewId, String url) {
        // R.drawable.image_loading is the default placeholder for the shorter overload.
        setHttpImage(viewId, url, R.drawable.image_loading);
        return this;
    }

    public RBaseViewHolder setHttpImage(int viewId, String url, @DrawableRes int placeholder) {
        ImageView mImageView = getView(viewId);

        // The placeholder is used only for an empty URL; on the other path it is not passed to
        // ImageUtils.
        if (StringUtils.isEmpty(url)) {
            mImageView.setImageResource(placeholder);
            return this;
        }

        ImageUtils.showImage(mImageView, StringUtils.isEmptyInit(url));
        return this;
    }

}
