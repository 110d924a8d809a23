/*
 * Shows short or long toasts from text or string resources through one shared Toast, reusing it by
 * changing its text and duration so a new message replaces the current one instead of queueing
 * behind it. Centered and default-position toasts do not share an instance: each method rebuilds
 * the Toast when the cached one has the other gravity.
 */
package com.welnora.purchase.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Built with the application context, so it holds no reference to the calling screen.
     */
    private static Toast mToast;

    public static void longtToast(Context context, String msg) {
        // A centered toast left by shortToastCenter is replaced by a fresh default-position one
        // rather than reused.
        if (mToast == null || mToast.getGravity() == Gravity.CENTER) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_LONG);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }

    public static void shortToast(Context context, int resId) {
        if (mToast == null || mToast.getGravity() == Gravity.CENTER) {
            mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void shortToast(Context context, String msg) {
        if (mToast == null || mToast.getGravity() == Gravity.CENTER) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    /**
     * 描述：土司在屏幕中心显示的公用方法
     *
     * @param msg
     */
    public static void shortToastCenter(Context context, String msg) {
        if (mToast == null || mToast.getGravity() != Gravity.CENTER) {
            mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
            // Setting CENTER marks this instance, so later centered calls can reuse it and the
            // other methods rebuild it.
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(msg);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }
        mToast.show();
    }

    public static void longtToast(Context context, int resId) {
        if (mToast == null || mToast.getGravity() == Gravity.CENTER) {
            mToast = Toast.makeText(context.getApplicationContext(), resId, Toast.LENGTH_LONG);
        } else {
            mToast.setText(resId);
            mToast.setDuration(Toast.LENGTH_LONG);
        }
        mToast.show();
    }
}
