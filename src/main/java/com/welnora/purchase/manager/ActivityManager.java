/*
 * Keeps a lazily created single instance that records activities under their toString() key as
 * soft references. exit finishes every activity still reachable and then empties the map.
 */
package com.welnora.purchase.manager;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class ActivityManager {    //Activity 管理类
    private final HashMap<String, SoftReference<Activity>> taskMap = new HashMap<>();
    private static ActivityManager activityManager;
    private Context mContext;

    private ActivityManager(Context context) {
        mContext = context;
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static ActivityManager getActivityManager(Context context) {
        if (activityManager == null) {
            activityManager = new ActivityManager(context);
        }
        return activityManager;
    }

    public final void exit() {
        for (Map.Entry<String, SoftReference<Activity>> entry : taskMap.entrySet()) {
            Activity activity = entry.getValue().get();
            if (activity != null) {
                activity.finish();
            }
        }
        taskMap.clear();
    }

    /**
     * removeActivity must get the same object, because both methods key on toString(); a second
     * put of it replaces the first.
     */
    public final void putActivity(Activity activity) {
        taskMap.put(activity.toString(), new SoftReference<>(activity));

    }

    public final void removeActivity(Activity activity) {
        taskMap.remove(activity.toString());
    }

}
