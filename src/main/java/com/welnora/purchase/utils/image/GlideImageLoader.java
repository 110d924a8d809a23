/*
 * Adapts the banner library's image loading: the path is cast to a String, and a non-String leaves
 * the empty url, so ImageUtils.showImageFit shows its empty-image placeholder.
 */
package com.welnora.purchase.utils.image;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url="";
        try {
            url=(String)path;
        }catch (Exception e){

        }

        ImageUtils.showImageFit(imageView,url);
    }
}
