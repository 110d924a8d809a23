/*
 * Creates a count badge in code and attaches it to its target during construction. The target is
 * cast to ViewGroup and given FrameLayout.LayoutParams, so it must be a ViewGroup that accepts
 * those params. The caller sets the count through the inherited TextView methods.
 */
package com.welnora.purchase.widiget.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red count badge pinned to the top-right corner of a FrameLayout target. It starts
 * hidden; show() and hide() toggle it.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, View target) {
        super(context);
        // Sizes are written in dp and multiplied by density. On a 3.0-density screen the corner
        // radius is 24 px, the minimum width 48 px and each side padding 12 px.
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFE53935);
        background.setCornerRadius(8 * density);
        setBackground(background);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // With this minimum width a single digit still renders as a round badge rather than a thin
        // pill.
        setMinWidth((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        setVisibility(GONE);
        ((ViewGroup) target).addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
