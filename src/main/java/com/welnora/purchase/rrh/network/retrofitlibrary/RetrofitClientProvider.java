/*
 * Base for the app's Retrofit client: the constructor builds OkHttp and Retrofit, then asks the
 * subclass to create its services.
 */
package com.welnora.purchase.rrh.network.retrofitlibrary;

import com.welnora.purchase.AppConfig;
import com.welnora.purchase.rrh.network.TokenOperator;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit client once, from the subclass's template methods: getBaseUrl(),
 * configureClient(OkHttpClient.Builder), getConverterFactory(), getTokenOperator(), and
 * createServices(), which creates the services with create(Class).
 */
public abstract class RetrofitClientProvider {

    private final Retrofit mRetrofit;

    /**
     * The constructor calls overridable methods, so they run before the subclass's own field
     * initializers; none of them may rely on subclass fields.
     */
    protected RetrofitClientProvider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Called before build() so the timeouts and interceptors it adds end up in the client.
        configureClient(builder);
        mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(builder.build())
                .addConverterFactory(getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Runs last, once mRetrofit is assigned, because create(Class) depends on it.
        createServices();
    }

    protected abstract String getBaseUrl();

    protected void configureClient(OkHttpClient.Builder builder) {
        // One value from AppConfig sets the connect, read and write timeouts, all in milliseconds.
        long timeout = AppConfig.getInstance().getConnectTimeout();
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
                .readTimeout(timeout, TimeUnit.MILLISECONDS)
                .writeTimeout(timeout, TimeUnit.MILLISECONDS);
        final TokenOperator tokenOperator = getTokenOperator();
        // A null operator skips the token interceptor. Otherwise getToken runs on every request,
        // so a new token applies without rebuilding the client, and header() replaces any token
        // header already set.
        if (tokenOperator != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("token", tokenOperator.getToken()).build()));
        }
    }

    protected abstract void createServices();

    protected abstract Converter.Factory getConverterFactory();

    protected abstract TokenOperator getTokenOperator();

    /**
     * Valid only after mRetrofit is set, that is from createServices onward.
     */
    protected <T> T create(Class<T> service) {
        return mRetrofit.create(service);
    }
}
