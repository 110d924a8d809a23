package com.welnora.purchase;

import android.app.Application;

import com.squareup.picasso.PicassoProvider;

/**
 * The application: holds the instance that SharedPreferencesUtils and the managers read.
 */
public class App extends Application {

    private static App sInstance;
    /**
     * Set once the phone info has been read in this process (login and main screens check it).
     */
    public static boolean isGetPhoneInfo;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Picasso.get() needs the start-up provider of Picasso's AAR, whose manifest is not merged
        // here; it is started the way the system would start it.
        new PicassoProvider().attachInfo(this, null);
    }
}
