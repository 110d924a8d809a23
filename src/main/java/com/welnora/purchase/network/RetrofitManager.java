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

/**
 * App-wide holder for the API services. The nested holder class creates the single instance on the
 * first getInstance call, and class initialization makes that creation thread-safe.
 */
public class RetrofitManager extends RetrofitClientProvider {
    /**
     * This field is public and mutable. Each run of a() overwrites it with ServerManager's current
     * base URL, so the initial value holds only until then.
     */
    public static String mCrrentUrl = "https://api.example";
    private static class InstanceHolder {
        private static RetrofitManager sRetrofitManager = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return RetrofitManager.InstanceHolder.sRetrofitManager;
    }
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
    protected String a() {
        mCrrentUrl = ServerManager.getInstance().getCurrentVersionBaseUrl();
        return mCrrentUrl;
    }

    @Override
    protected  void a(OkHttpClient.Builder builder) {
        // The dynamic base URL interceptor is added after the parent's setup, so it comes after
        // any interceptors added there.
        super.a(builder);
        builder.addInterceptor(new DynamicBaseUrlInterceptor(new UrlProcessor()));
    }

    @Override
    protected Converter.Factory c() {
        return GsonConvertFactory.create(null);
    }

    @Override
    protected TokenOperator d() {
        // No TokenOperator is supplied.
        return null;
    }

    @Override
    protected void b() {
        // The service fields are assigned only here, so every getter below returns null until b()
        // has run.
        loginApiService =  a(LoginApiService.class);
        pointShopApiService = a(PointShopApiService.class);
        carModelApiService = a(CarModelApiService.class);
        homeApiService = a(HomeApiService.class);
        peronalApiService = a(PersonalApiService.class);
        cartApiService = a(CartApiService.class);
        goodsApiService = a(GoodsApiService.class);
        orderApiService = a(OrderApiService.class);
        categoryApiService = a(CategoryApiService.class);
        vinApiService = a(VinApiService.class);
        warrantyApiService = a(WarrantyApiService.class);
    }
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
