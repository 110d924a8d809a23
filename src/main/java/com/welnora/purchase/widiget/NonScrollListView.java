/*
 * A ListView measured tall enough for all its rows, using the same AT_MOST height spec as
 * NoScrollWebView, so an outer container does the scrolling.
 */
package com.welnora.purchase.widiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 不可以滚动的listview
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int wSpec, int hSpec) {
        int expandSpec =
                MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(wSpec, expandSpec);
    }
}
