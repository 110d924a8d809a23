package com.welnora.purchase;

import android.app.Application;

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
    }
}
