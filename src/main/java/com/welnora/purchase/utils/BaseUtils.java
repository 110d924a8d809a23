package com.welnora.purchase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;
import java.util.UUID;

/**
 * Assorted helpers: sizes, version name, device id, time.
 */
public class BaseUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of the activity's display in pixels.
     */
    public static int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Height of the activity's display in pixels.
     */
    public static int getWindowHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Sets the alpha of the activity's window, e.g. to dim it behind a popup (1f restores it).
     */
    public static void backgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    /**
     * The app's versionName, or "" if it cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Whether the server's dot-separated version parts make a newer version than the local ones.
     * Parts compare as numbers, one by one, and a missing trailing part counts as 0, so 1.2.10 is
     * older than 1.3.0. A part that is not a whole int makes parseInt throw.
     */
    public static boolean isNewerVersion(String[] localParts, String[] serverParts) {
        for (int i = 0; i < Math.max(localParts.length, serverParts.length); i++) {
            int localPart = i < localParts.length ? Integer.parseInt(localParts[i]) : 0;
            int serverPart = i < serverParts.length ? Integer.parseInt(serverParts[i]) : 0;
            if (serverPart != localPart) {
                return serverPart > localPart;
            }
        }
        return false;
    }

    /**
     * A device id that needs no permission: a UUID derived from the build's hardware fields, the
     * same on every call on one device.
     */
    public static String getUniquePsuedoID() {
        String fields = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE
                + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(fields.getBytes()).toString();
    }

    /**
     * Current time in whole seconds since the epoch.
     */
    public static long getSecondTimestampTwo() {
        return System.currentTimeMillis() / 1000;
    }

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
