package com.welnora.purchase.widiget;

import android.content.Context;
import android.util.AttributeSet;

import com.welnora.purchase.widiget.custom.NoScrollGridView;

/**
 * GridView that measures all its rows, for use inside a scrolling parent or a list row.
 */
public class GridViewForScrollView extends NoScrollGridView {

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
