/*
 * Exercises the points shop and the user's points against the test server. It covers paging the
 * goods list, redeeming through the detail and confirm screens, the server's refusals, the balance
 * and log, cancelling and receiving orders, and the rules page. Before each test the main-thread
 * scheduler is moved onto the main looper and the user is logged in. Lists are read through the
 * private helpers at the bottom, which lay a RecyclerView out so its rows exist. Tests compare row
 * and screen text with the seeded data, then check the server's balance, stock and order state
 * after each action.
 */
package com.welnora.purchase.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.point.MyPointActivity;
import com.welnora.purchase.ui.point.PointOrderActivity;
import com.welnora.purchase.ui.point.PointOrderDetailActivity;
import com.welnora.purchase.ui.point.PointRuleActivity;
import com.welnora.purchase.ui.pointshop.PointGoodDetailActivity;
import com.welnora.purchase.ui.pointshop.PointOrderConfirmActivity;
import com.welnora.purchase.ui.pointshop.PointShopActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PointsTest extends ServerTestBase {

    /** Results reach the screen through the main looper, after the code that asked, as on a device. */
    @Before
    public void resultsOnMainLooper() throws Exception {
        // The handler replaces every main-thread scheduler with one on the main looper, so a test
        // idles the looper where it needs results, as after loading more.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        logIn();
    }

    @Test
    public void shopListsGoodsWithPointPricesPageByPage() {
        PointShopActivity shop = launch(PointShopActivity.class);
        assertEquals(10, rows(shop));
        View first = row(shop, 0);
        assertEquals("车载吸尘器", text(first, R.id.tv_goods_name));
        assertEquals("300", text(first, R.id.tv_goods_coin));
        assertEquals("市场价：129.00元", text(first, R.id.tv_market_price));

        // The first page holds 10 goods; the first autoLoadMore starts a load that adds 2 more
        // once the looper runs, and the second returns false, as no further page is loaded.
        assertTrue(refresh(shop).autoLoadMore());
        ShadowLooper.idleMainLooper();
        assertEquals(12, rows(shop));
        assertFalse(refresh(shop).autoLoadMore());
    }

    @Test
    public void redeemThroughDetailAndConfirmSpendsPoints() {
        PointShopActivity shop = launch(PointShopActivity.class);
        tap(row(shop, 0).findViewById(R.id.ll_point_shop));
        PointGoodDetailActivity detail = next(shop, PointGoodDetailActivity.class);
        assertEquals("车载吸尘器", text(detail, R.id.tv_goods_name));
        assertEquals("库存：20", text(detail, R.id.tv_stock_count));
        // After one press of plus the quantity reads 2, so the order below is for 2 items at 300
        // points each, 600 in all.
        tap(detail.findViewById(R.id.tv_credit_plus));
        assertEquals("2", text(detail, R.id.et_credit_number));
        tap(detail.findViewById(R.id.ll_coin_buy));

        PointOrderConfirmActivity confirm = next(detail, PointOrderConfirmActivity.class);
        assertEquals("张明", text(confirm, R.id.tv_addr_person_name));
        assertEquals("天河路1号", text(confirm, R.id.tv_address_detail));
        assertEquals("X2", text(confirm, R.id.tv_order_item_num));
        assertEquals("600积分", text(confirm, R.id.tv_pay_sums));
        ((EditText) confirm.findViewById(R.id.et_leave_message)).setText("工作日送货");
        tap(confirm.findViewById(R.id.btn_order_pay));
        assertEquals("提交订单成功", lastToast());
        assertTrue(confirm.isFinishing());
        // Spending 600 of the 620 starting points leaves 20, and the stock of goods 301 drops from
        // 20 to 18.
        assertEquals(20, server.points.balance(101));
        assertEquals(18, Store.find(server.points.goods, "goodsId", "301").getIntValue("sku"));

        PointOrderActivity orders = launch(PointOrderActivity.class);
        // The user's point orders go from the 2 seeded ones to 3, newest first; its number is cut
        // from the row label to look up the stored remark.
        assertEquals(3, rows(orders));
        View top = row(orders, 0);
        assertEquals("待发货", text(top, R.id.tv_order_status));
        assertEquals("600", text(top, R.id.tv_total_point));
        String orderNo = text(top, R.id.tv_order_num).replace("订单编号：", "");
        assertEquals("工作日送货", server.points.order(orderNo).getString("userRemark"));
    }

    @Test
    public void tooFewPointsGivesTheServersMessage() {
        // A balance of 250 is less than the 300 one item costs, so the server refuses and no
        // screen is started.
        server.points.setBalance(101, 250);
        PointGoodDetailActivity detail = launch(PointGoodDetailActivity.class, intent(PointGoodDetailActivity.class)
                .putExtra("goodsId", "301"));
        tap(detail.findViewById(R.id.ll_coin_buy));
        assertEquals("积分不足，当前积分：250", lastToast());
        assertNull(startedScreen(detail));
    }

    @Test
    public void submitWithoutAnAddressIsRefused() {
        // With no saved address the submit is refused on the screen, which stays open, and the
        // balance keeps its 620.
        server.personal.addresses.clear();
        PointOrderConfirmActivity confirm = launch(PointOrderConfirmActivity.class,
                intent(PointOrderConfirmActivity.class).putExtra("goodsCode", "PG302").putExtra("quantity", "1"));
        tap(confirm.findViewById(R.id.btn_order_pay));
        assertEquals("请选择收货地址", lastToast());
        assertFalse(confirm.isFinishing());
        assertEquals(620, server.points.balance(101));
    }

    @Test
    public void plusStopsAtStockAndOutOfStockIsRefused() {
        PointGoodDetailActivity detail = launch(PointGoodDetailActivity.class, intent(PointGoodDetailActivity.class)
                .putExtra("goodsId", "312"));
        // For goods 312 plus leaves the quantity at 1, and buying is refused for stock without
        // starting a screen.
        tap(detail.findViewById(R.id.tv_credit_plus));
        assertEquals("1", text(detail, R.id.et_credit_number));
        tap(detail.findViewById(R.id.ll_coin_buy));
        assertEquals("库存不足", lastToast());
        assertNull(startedScreen(detail));
    }

    @Test
    public void myPointsShowsBalanceAndLog() {
        MyPointActivity mine = launch(MyPointActivity.class);
        // 800 obtained minus 180 consumed gives the 620 total; the log has 4 entries, newest
        // first.
        assertEquals("总积分：620", text(mine, R.id.tv_total_point));
        assertEquals("800", text(mine, R.id.tv_obtain_point));
        assertEquals("180", text(mine, R.id.tv_comsume_point));
        assertEquals(4, rows(mine));
        View latest = row(mine, 0);
        assertEquals("积分兑换", text(latest, R.id.tv_point_description));
        assertEquals("-100", text(latest, R.id.tv_point));
        assertEquals("P20240402001", text(latest, R.id.tv_order_no));
        tap(mine.findViewById(R.id.ll_rule));
        assertEquals(PointRuleActivity.class.getName(), startedScreen(mine));
    }

    @Test
    public void cancelAndConfirmReceiptChangeTheStatus() {
        PointOrderActivity orders = launch(PointOrderActivity.class);
        assertEquals(2, rows(orders));
        View waiting = row(orders, 0);
        assertEquals("待发货", text(waiting, R.id.tv_order_status));
        assertEquals(View.GONE, waiting.findViewById(R.id.btn_order_commit).getVisibility());
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.btn_order_cancel).getVisibility());
        // Cancelling the waiting order sets its status to 6, gives back its 100 points (620 to
        // 720) and relabels row 0.
        tap(waiting.findViewById(R.id.btn_order_cancel));
        confirmDialog();
        assertEquals("取消成功！", lastToast());
        assertEquals(6, server.points.order("P20240402001").getIntValue("orderStatus"));
        assertEquals(720, server.points.balance(101));
        assertEquals("已取消", text(row(orders, 0), R.id.tv_order_status));

        View shipped = row(orders, 1);
        assertEquals("待收货", text(shipped, R.id.tv_order_status));
        assertEquals(View.GONE, shipped.findViewById(R.id.btn_order_cancel).getVisibility());
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.btn_order_commit).getVisibility());
        // Confirming receipt of the shipped order sets its status to 4 and hides the row's confirm
        // button.
        tap(shipped.findViewById(R.id.btn_order_commit));
        confirmDialog();
        assertEquals(4, server.points.order("P20240320001").getIntValue("orderStatus"));
        assertEquals("已收货", text(row(orders, 1), R.id.tv_order_status));
        assertEquals(View.GONE, row(orders, 1).findViewById(R.id.btn_order_commit).getVisibility());
    }

    @Test
    public void cancellingAShippedOrderGivesTheServersMessage() {
        PointOrderActivity orders = launch(PointOrderActivity.class);
        // The status is changed on the server after the list has loaded, so the row still offers
        // cancel; the server refuses it and the balance stays at 620.
        server.points.order("P20240402001").put("orderStatus", 3);
        tap(row(orders, 0).findViewById(R.id.btn_order_cancel));
        confirmDialog();
        assertEquals("该订单不能取消", lastToast());
        assertEquals(620, server.points.balance(101));
    }

    @Test
    public void detailShowsTheOrder() {
        PointOrderActivity orders = launch(PointOrderActivity.class);
        tap(row(orders, 0).findViewById(R.id.btn_order_detail));
        PointOrderDetailActivity detail = next(orders, PointOrderDetailActivity.class);
        assertEquals("采购单号：P20240402001", text(detail, R.id.tv_order_no));
        assertEquals("订单备注：周末送货", text(detail, R.id.tv_order_remark));
        assertEquals("广东省 广州市 天河区天河路1号", text(detail, R.id.tv_receive_address));
        assertEquals("东风汽配商行", text(detail, R.id.tv_company_name));
        ViewGroup goods = detail.findViewById(R.id.ll_goods_list);
        assertEquals(1, goods.getChildCount());
        // The detail lists one good, quantity 1 at 100 points, and the amount paid is 100.
        assertEquals("数量：1 X 100", text(goods.getChildAt(0), R.id.tv_good_quantity));
        assertEquals("100", text(detail, R.id.tv_actual_pay));
    }

    @Test
    public void rulesPageLoadsInTheWebView() {
        PointRuleActivity rules = launch(PointRuleActivity.class);
        WebView web = rules.findViewById(R.id.webview);
        // The rules screen must load this fixed page address into its WebView.
        assertEquals("https://www.shop.example/h5/pointrule", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds an explicit intent for a screen, for tests that launch it directly with extras.
     */
    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static SmartRefreshLayout refresh(Activity activity) {
        return activity.findViewById(R.id.refreshLayout);
    }

    /**
     * Counts the adapter's items, which can be more than the rows laid out on screen.
     */
    private static int rows(Activity activity) {
        return ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Lays the list out (rows exist only after a layout pass) and gives one row's view. */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The exact 1080 by 6000 size lets the list bind its rows in one pass; a position outside
        // the laid-out area has no view holder, and findViewHolderForAdapterPosition then returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

}
