/*
 * Supplies this app's settings to AbstractConguration through a lazily created singleton: no host,
 * a fixed connect timeout, and a network check against the App instance.
 */
package com.welnora.purchase;

import com.welnora.purchase.rrh.AbstractConguration;
import com.welnora.purchase.rrh.utils.NetworkUtils;

public class AppConfig extends AbstractConguration {

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return InstanceHolder.sConfiguration;
    }

    /**
     * The nested holder class is initialized by the JVM on the first getInstance call, so the
     * single instance is created only then and only once.
     */
    private static class InstanceHolder {
        private static AppConfig sConfiguration = new AppConfig();
    }

    @Override
    public String getServicesHost() {
        return null;
    }

    @Override
    public long getConnectTimeout() {
        // 5 * 60 * 1000 = 300000, which is five minutes if the caller reads it as milliseconds.
        return 5 * 60 * 1000;
    }

    @Override
    public boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(App.getInstance());
    }

}
