/*
 * Tracks live activities through one eagerly created instance, mapping hashCode to weak reference,
 * and finishes them by exact class. finish never removes live entries; they leave only through
 * remove, or when their reference is cleared and finish drops them.
 */
package com.welnora.purchase.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * 管理所有Activity,不注入Application
 */
public class ActivityTracker {

    private static class EmptyActivity extends Activity {
    }

    private static ActivityTracker mTracker = new ActivityTracker();
    private HashMap<Integer, WeakReference<Activity>> mTrackSet;

    private ActivityTracker() {
        mTrackSet = new HashMap<>(10);
    }

    public static ActivityTracker get() {
        return mTracker;
    }

    public void finishExcept(Class<? extends Activity> clas) {
        finish(true, clas);
    }

    /**
     * When exclude is true, each activity whose class is not clas is finished; when false, only
     * those of exactly clas are, so subclasses never match. With A, B and C tracked,
     * finishExcept(B.class) finishes A and C.
     */
    public void finish(boolean exclude, Class<? extends Activity> clas) {
        if (mTrackSet.isEmpty()) {
            return;
        }
        Set<Integer> keys = mTrackSet.keySet();
        Iterator<Integer> iterator = keys.iterator();
        while (iterator.hasNext()) {
            Integer next = iterator.next();
            WeakReference<Activity> weakReference = mTrackSet.get(next);
            Activity activity = weakReference.get();
            if (activity == null) {
                iterator.remove();
            } else {
                if (exclude && activity.getClass() != clas
                        || !exclude && activity.getClass() == clas)
                    activity.finish();
            }
        }
    }

    /**
     * No tracked activity can be an EmptyActivity, so every live one is finished.
     */
    public void finishAll() {
        finishExcept(EmptyActivity.class);
    }

    public void put(Activity activity){
        mTrackSet.put(activity.hashCode(),new WeakReference<>(activity));
    }

    public void remove(Activity activity){
        mTrackSet.remove(activity.hashCode());
    }

}
