/*
 * Logs in, opens the main screen and takes the home view from the first fragment of its pager,
 * then checks the server's home content. The test covers the hot goods and hot brands grids and
 * their clicks to goods detail and goods list. It also covers the ad banner, which opens an in-app
 * page that the test server serves. Pull-to-refresh is checked to rebuild the sections after the
 * server's home data is edited in place.
 */
package com.welnora.purchase.home;

import android.content.Intent;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.home.HomeHotGoodBean;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.goods.GoodDetailActivity;
import com.welnora.purchase.ui.goods.GoodListActivity;
import com.welnora.purchase.ui.html5.HomeAdsH5Activity;

import org.junit.Test;
import org.robolectric.Shadows;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeFragmentTest extends ServerTestBase {

    private MainActivity activity;

    private View home() throws Exception {
        logIn();
        activity = launch(MainActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Reads the view of the pager's first fragment, which the tests treat as the home screen;
        // Fragment.getView is null until that fragment has created its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(0).getView();
    }

    private Intent next() {
        // Each call takes the next started intent off the queue, so the calls must follow the
        // clicks in the same order.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsServerContentAndOpensAdsGoodsAndBrands() throws Exception {
        View home = home();
        GridView goods = home.findViewById(R.id.gv_hot_goods);
        GridView brands = home.findViewById(R.id.gv_hot_brand);
        assertEquals(2, goods.getAdapter().getCount());
        assertEquals(3, brands.getAdapter().getCount());
        View row = goods.getAdapter().getView(0, null, goods);
        assertEquals("马勒机油滤清器 OC 217", ((TextView) row.findViewById(R.id.goods_name)).getText().toString());
        assertEquals("价格：¥28.00", ((TextView) row.findViewById(R.id.goods_price)).getText().toString());

        // Clicking a hot good sends goodsId as the String 1001 and supplierId as the int 21, the
        // same extras GoodDetailActivityTest.open builds.
        goods.performItemClick(row, 0, 0);
        Intent detail = next();
        assertEquals(GoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1001", detail.getStringExtra("goodsId"));
        assertEquals(21, detail.getIntExtra("supplierId", 0));

        // The second brand, id 3, opens the list as a brand filter of type 1.
        brands.performItemClick(null, 1, 1);
        Intent list = next();
        assertEquals(GoodListActivity.class.getName(), list.getComponent().getClassName());
        GoodListFilterBean filter = (GoodListFilterBean) list.getSerializableExtra("filterBean");
        assertEquals("3", filter.getFilterId());
        assertEquals(1, filter.getFilterType());
        assertEquals("曼牌", filter.getFilterName());

        View banner = home.findViewById(R.id.home_banner);
        // The banner is measured and laid out by hand at 1080 by 540 so its ViewPager populates
        // its pages; without that pass getChildAt(0) has no page to click.
        banner.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY));
        banner.layout(0, 0, 1080, 540);
        ViewPager ads = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(4, ads.getAdapter().getCount());
        ads.getChildAt(0).performClick();
        Intent page = next();
        assertEquals(HomeAdsH5Activity.class.getName(), page.getComponent().getClassName());
        // The ad URL is built from the test server's base URL, so the same page can be fetched
        // below.
        assertEquals(server.baseUrl() + "/pages/spring-sale", page.getStringExtra("url"));
        HomeAdsH5Activity h5 = launch(HomeAdsH5Activity.class, page);
        WebView web = h5.findViewById(R.id.webview);
        assertEquals(page.getStringExtra("url"), Shadows.shadowOf(web).getLastLoadedUrl());
        // Fetches the same URL over OkHttp to check that the server really returns HTML with the
        // expected text, since the shadow WebView only records the URL it was asked to load.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(page.getStringExtra("url")).build()).execute()) {
            assertEquals("text/html; charset=utf-8", served.header("Content-Type"));
            assertTrue(served.body().string().contains("春季保养节"));
        }
    }

    @Test
    public void pullToRefreshReloadsAndHidesAnEmptySection() throws Exception {
        View home = home();
        // Edits the server's home JSON in place, so the next load returns no hot brands and only
        // one hot good. After autoRefresh, the empty brand section is gone, and the remaining good
        // is the one that was second before.
        server.home.data.getJSONArray("hotBrand").clear();
        server.home.data.getJSONArray("hotGoods").remove(0);
        ((SmartRefreshLayout) home.findViewById(R.id.refreshLayout)).autoRefresh();
        assertEquals(View.GONE, home.findViewById(R.id.ll_hot_brand).getVisibility());
        GridView goods = home.findViewById(R.id.gv_hot_goods);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals("曼牌机油滤清器 W 811/80", ((HomeHotGoodBean) goods.getAdapter().getItem(0)).getTitle());
    }
}
