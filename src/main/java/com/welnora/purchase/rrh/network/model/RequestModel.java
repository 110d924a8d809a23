/*
 * Request body that serializes an object to JSON once, when it is created, and then serves those
 * stored bytes.
 */
package com.welnora.purchase.rrh.network.model;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The JSON body of a request.
 */
public class RequestModel extends RequestBody {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private final byte[] mContent;

    private RequestModel(String json) {
        // Encoding in the constructor means contentLength and writeTo always agree, and later
        // changes to the request object are not sent.
        mContent = json.getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    public static RequestModel create(Object request) {
        return new RequestModel(request == null ? "{}" : GSON.toJson(request));
    }

    @Override
    public MediaType contentType() {
        return JSON;
    }

    @Override
    public long contentLength() {
        // This is a byte count, not a character count: each Chinese character takes three UTF-8
        // bytes.
        return mContent.length;
    }

    @Override
    public void writeTo(okio.BufferedSink sink) throws java.io.IOException {
        sink.write(mContent);
    }
}
