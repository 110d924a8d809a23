/*
 * Stand-in for the XXPermissions library's XXPermissions: only the members this app calls.
 * If every permission is already granted the callback hears hasPermission at once; otherwise
 * the missing ones are requested from the system and the callback hears noPermission for them
 * (the user's answer applies to the next request).
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private static final int REQUEST_CODE = 1025;

    private final Activity mActivity;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        mActivity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... permissions) {
        mPermissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(OnPermission callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : mPermissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.hasPermission(mPermissions, true);
            return;
        }
        ActivityCompat.requestPermissions(mActivity, denied.toArray(new String[0]), REQUEST_CODE);
        callback.noPermission(denied, false);
    }
}
