/*
 * Makes the image view square: it measures with the width spec on both axes, then forces the
 * measured height to equal the measured width.
 */
package com.welnora.purchase.widiget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView whose height always equals its width.
 */
public class EqualSidesImageView extends ImageView {

    public EqualSidesImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
