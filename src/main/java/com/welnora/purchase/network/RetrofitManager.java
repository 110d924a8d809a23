/*
 * Gives the app one shared Retrofit setup by filling in the hooks of RetrofitClientProvider. The
 * base URL comes from ServerManager's current version, the OkHttp client gets a
 * DynamicBaseUrlInterceptor, and responses are converted by GsonConvertFactory, with no token
 * operator supplied. createServices() builds one proxy for each API interface through create(),
 * and the getters hand those proxies out. getInstance() returns the single instance, which is
 * built on first use through a holder class.
 */
package com.welnora.purchase.network;

import com.welnora.purchase.manager.ServerManager;
import com.welnora.purchase.network.api.CarModelApiService;
import com.welnora.purchase.network.api.CartApiService;
import com.welnora.purchase.network.api.CategoryApiService;
import com.welnora.purchase.network.api.GoodsApiService;
import com.welnora.purchase.network.api.HomeApiService;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.network.api.PointShopApiService;
import com.welnora.purchase.network.api.VinApiService;
import com.welnora.purchase.network.api.WarrantyApiService;
import com.welnora.purchase.rrh.network.DynamicBaseUrlInterceptor;
import com.welnora.purchase.rrh.network.TokenOperator;
import com.welnora.purchase.rrh.network.UrlProcessor;
import com.welnora.purchase.rrh.network.gsonconverter.GsonConvertFactory;
import com.welnora.purchase.rrh.network.retrofitlibrary.RetrofitClientProvider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public class RetrofitManager extends RetrofitClientProvider {
    /**
     * This field is public and mutable. Each run of getBaseUrl() overwrites it with ServerManager's
     * current base URL, so the initial value holds only until then.
     */
    public static String mCrrentUrl = "https://api.example";
    /**
     * The JVM initializes this holder class only when getInstance() first reads it, so the
     * instance is created lazily and only once, without explicit locking.
     */
    private static class InstanceHolder {
        private static RetrofitManager sRetrofitManager = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManager.InstanceHolder.sRetrofitManager;
    }
    /**
     * The constructor is private, so getInstance() is the only way to obtain an instance.
     */
    private RetrofitManager() {
    }
    private LoginApiService loginApiService;
    private CategoryApiService categoryApiService;
    private PointShopApiService pointShopApiService;
    private CarModelApiService carModelApiService;
    private HomeApiService homeApiService;
    private PersonalApiService peronalApiService;
    private GoodsApiService goodsApiService;
    private CartApiService cartApiService;
    private OrderApiService orderApiService;
    private VinApiService vinApiService;
    private WarrantyApiService warrantyApiService;
    @Override
    protected String getBaseUrl() {
        // The URL is read from ServerManager on every call rather than cached, and each result is
        // also stored in mCrrentUrl for other code to read.
        mCrrentUrl = ServerManager.getInstance().getCurrentVersionBaseUrl();
        return mCrrentUrl;
    }

    @Override
    protected  void configureClient(OkHttpClient.Builder builder) {
        // The base configuration is applied first, so this interceptor is added after any that
        // super adds.
        super.configureClient(builder);
        builder.addInterceptor(new DynamicBaseUrlInterceptor(new UrlProcessor()));
    }

    @Override
    protected Converter.Factory getConverterFactory() {
        return GsonConvertFactory.create(null);
    }

    @Override
    protected TokenOperator getTokenOperator() {
        // Returns null, so the base class receives no token operator.
        return null;
    }

    @Override
    protected void createServices() {
        // The service fields are assigned only here, so every getter below returns null until
        // createServices() has run.
        loginApiService = create(LoginApiService.class);
        pointShopApiService = create(PointShopApiService.class);
        carModelApiService = create(CarModelApiService.class);
        homeApiService = create(HomeApiService.class);
        peronalApiService = create(PersonalApiService.class);
        cartApiService = create(CartApiService.class);
        goodsApiService = create(GoodsApiService.class);
        orderApiService = create(OrderApiService.class);
        categoryApiService = create(CategoryApiService.class);
        vinApiService = create(VinApiService.class);
        warrantyApiService = create(WarrantyApiService.class);
    }
    /**
     * Each getter returns the proxy assigned in createServices(), the same object on every call
     * until createServices() runs again.
     */
    public LoginApiService getLoginApiService() {
        return loginApiService;
    }

    public CategoryApiService getCategoryApiService() {
        return categoryApiService;
    }

    public PointShopApiService getPointShopApiService() {
        return pointShopApiService;
    }

    public CarModelApiService getCarModelApiService() {
        return carModelApiService;
    }

    public HomeApiService getHomeApiService() {
        return homeApiService;
    }

    public PersonalApiService getPeronalApiService() {
        return peronalApiService;
    }

    public GoodsApiService getGoodsApiService() {
        return goodsApiService;
    }

    public CartApiService getCartApiService() {
        return cartApiService;
    }

    public OrderApiService getOrderApiService() {
        return orderApiService;
    }

    public VinApiService getVinApiService() {
        return vinApiService;
    }

    public WarrantyApiService getWarrantyApiService() {
        return warrantyApiService;
    }
}
