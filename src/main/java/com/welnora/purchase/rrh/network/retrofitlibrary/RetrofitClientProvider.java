package com.welnora.purchase.rrh.network.retrofitlibrary;

import com.welnora.purchase.AppConfig;
import com.welnora.purchase.rrh.network.TokenOperator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit client once, from the subclass's template methods: a() the base URL,
 * a(OkHttpClient.Builder) the HTTP client, c() the converter, d() the token source, and b()
 * creates the services with a(Class).
 */
public abstract class RetrofitClientProvider {

    private final Retrofit mRetrofit;

    protected RetrofitClientProvider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        a(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(a())
                .client(builder.build())
                .addConverterFactory(c())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        b();
    }

    protected abstract String a();

    protected void a(OkHttpClient.Builder builder) {
        long timeout = AppConfig.getInstance().getConnectTimeout();
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        final TokenOperator tokenOperator = d();
        if (tokenOperator != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", tokenOperator.getToken()).build()));
        }
    }

    protected abstract void b();

    protected abstract Converter.Factory c();

    protected abstract TokenOperator d();

    protected <T> T a(Class<T> service) {
        return mRetrofit.create(service);
    }
}
