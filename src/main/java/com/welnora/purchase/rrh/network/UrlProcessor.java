package com.welnora.purchase.rrh.network;

import com.welnora.purchase.manager.ServerManager;
import com.welnora.purchase.network.RetrofitManager;

import okhttp3.HttpUrl;

/**
 * Moves a request URL onto the base URL chosen now, keeping its path and query.
 */
public class UrlProcessor {

    public HttpUrl process(HttpUrl url) {
        RetrofitManager.mCrrentUrl = ServerManager.getInstance().getCurrentVersionBaseUrl();
        HttpUrl base = HttpUrl.parse(RetrofitManager.mCrrentUrl);
        if (base == null) {
            return url;
        }
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
