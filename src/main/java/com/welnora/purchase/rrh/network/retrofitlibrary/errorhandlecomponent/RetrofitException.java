package com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent;

/**
 * A failed call: the server's message, or a readable text for a network failure.
 */
public class RetrofitException extends RuntimeException {

    public RetrofitException(String message, Throwable cause) {
        super(message, cause);
    }

    public static RetrofitException from(Throwable t) {
        if (t instanceof RetrofitException) {
            return (RetrofitException) t;
        }
        if (t instanceof java.io.IOException) {
            return new RetrofitException("网络连接失败，请稍后重试", t);
        }
        return new RetrofitException(t.getMessage() == null ? "请求失败" : t.getMessage(), t);
    }
}
