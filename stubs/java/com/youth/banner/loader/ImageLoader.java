/*
 * Stand-in for the Banner library's ImageLoader: only the members this app calls.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    /**
     * Shows the image at path (one entry of the list given to Banner.setImages) in imageView.
     */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
