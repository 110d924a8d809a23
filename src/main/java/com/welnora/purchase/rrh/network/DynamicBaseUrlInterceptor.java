/*
 * OkHttp interceptor that passes each outgoing request through UrlProcessor just before it is
 * sent, so the base URL is looked up again for every call.
 */
package com.welnora.purchase.rrh.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends every call, absolute upload URLs included, to the current base URL.
 */
public class DynamicBaseUrlInterceptor implements Interceptor {

    private final UrlProcessor mUrlProcessor;

    public DynamicBaseUrlInterceptor(UrlProcessor urlProcessor) {
        mUrlProcessor = urlProcessor;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Only the URL is replaced; newBuilder keeps the method, headers and body of the original
        // request.
        return chain.proceed(request.newBuilder().url(mUrlProcessor.process(request.url())).build());
    }
}
