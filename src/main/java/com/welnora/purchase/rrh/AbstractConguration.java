package com.welnora.purchase.rrh;

/**
 * App-wide settings that the network layer reads.
 */
public abstract class AbstractConguration {

    public abstract String getServicesHost();

    public abstract long getConnectTimeout();

    public abstract boolean isNetworkAvailable();
}
