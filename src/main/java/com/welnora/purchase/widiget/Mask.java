package com.welnora.purchase.widiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Layer laid over a bottom-tab icon. It draws only its background from the layout and is not
 * clickable, so taps reach the tab container beneath.
 */
public class Mask extends View {

    public Mask(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
