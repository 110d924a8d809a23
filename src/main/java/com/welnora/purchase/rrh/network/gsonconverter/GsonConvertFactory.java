/*
 * Retrofit converter factory that turns each response body into the declared return type, but only
 * after checking the envelope's code field.
 */
package com.welnora.purchase.rrh.network.gsonconverter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads the server's envelope {"code": 200, "msg": "...", "data": ...}: any other code becomes a
 * RetrofitException carrying msg. A String result gets the whole JSON text; any other type is
 * read from it with Gson.
 */
public class GsonConvertFactory extends Converter.Factory {

    public static final int CODE_SUCCESS = 200;

    private final Gson mGson;

    private GsonConvertFactory(Gson gson) {
        mGson = gson;
    }

    public static GsonConvertFactory create(Gson gson) {
        // A null Gson falls back to a default instance, so mGson is never null.
        return new GsonConvertFactory(gson == null ? new Gson() : gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // One lambda serves every return type; the captured type decides between returning raw
        // text and parsing with Gson.
        return (Converter<ResponseBody, Object>) body -> {
            // string() consumes the body, which cannot be read a second time, so the text is kept
            // in json for both the check and the String case.
            String json = body.string();
            // Malformed text throws here, before any check of the code.
            JsonElement element = JsonParser.parseString(json);
            if (element.isJsonObject()) {
                JsonObject envelope = element.getAsJsonObject();
                // A missing code counts as success, and the check is skipped when the top level is
                // not an object, such as an array. For example {"code":500,"msg":"x"} throws with
                // message x, while {"data":1} goes on to be parsed.
                if (envelope.has("code") && envelope.get("code").getAsInt() != CODE_SUCCESS) {
                    throw new RetrofitException(envelope.has("msg")
                            ? envelope.get("msg").getAsString() : "请求失败", null);
                }
            }
            if (type == String.class) {
                return json;
            }
            // The whole envelope is parsed, not only data, so the target type must model the outer
            // object, as the Rsp classes do with their data field.
            return mGson.fromJson(element, type);
        };
    }
}
