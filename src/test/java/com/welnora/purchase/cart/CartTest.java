/*
 * Drives the cart and checkout screens against the test API server, with seed store 101 logged in
 * as the buyer. Each test seeds cart lines through server.goods, opens ShopCartActivity or
 * MainActivity's cart tab and taps through the UI. It then checks both what the screens show and
 * the cart and order state the server now holds. Taps idle the main looper, so server calls and
 * refreshes have landed before the next assertion. The opened controller is kept in screen so that
 * @After can destroy it.
 */
package com.welnora.purchase.cart;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.cart.ShopCartActivity;
import com.welnora.purchase.order.OrderTest;
import com.welnora.purchase.ui.order.InvoiceDetailActivity;
import com.welnora.purchase.ui.order.NoCheckOrderListActivity;
import com.welnora.purchase.ui.order.OrderConfirmActivity;
import com.welnora.purchase.ui.order.OrderPayActivity;
import com.welnora.purchase.ui.order.PaySuccessActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CartTest extends ServerTestBase {

    /**
     * Set by openCart or by the test itself; close() destroys it after each test.
     */
    private ActivityController<?> screen;
    private android.app.Activity activity;

    /** Closes the screen, so its cart stops listening on the event bus for later tests. */
    @After
    public void close() {
        screen.pause().stop().destroy();
    }

    private void openCart() throws Exception {
        logIn();
        // setup runs create, start and resume; the idle then runs anything those steps posted to
        // the main looper before the screen is read.
        screen = Robolectric.buildActivity(ShopCartActivity.class).setup();
        ShadowLooper.idleMainLooper();
        activity = (android.app.Activity) screen.get();
    }

    /** The supplier row at this position, after a layout pass. */
    private View supplier(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measured tall enough for the rows these tests use to be bound, since
        // findViewHolderForAdapterPosition only finds laid-out rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View goods(int supplier, int index) {
        // Goods rows are plain children of the supplier row's goods container, and the index
        // counts within that supplier only.
        return ((ViewGroup) supplier(supplier).findViewById(R.id.ll_car_goods_list)).getChildAt(index);
    }

    private String total() {
        return text(activity.getWindow().getDecorView(), R.id.tv_vip_total_price);
    }

    private JSONObject line(int goodsId) {
        // Reads store 101's cart line on the server; it is null once the line is deleted, which
        // the delete test relies on.
        return Store.find(server.goods.cart(101), "goodsId", goodsId);
    }

    @Test
    public void cartScreenShowsGoodsBySupplierWithCheckedTotal() throws Exception {
        // 1001 (28.00) and 1005 (58.00) belong to the first supplier and 1003 (46.00) to the
        // second, so the adapter has two rows.
        server.goods.add(101, "1001", 2);
        server.goods.add(101, "1003", 2);
        server.goods.add(101, "1005", 1).put("isCheck", 0);
        openCart();
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("华东汽配供应中心", text(supplier(0), R.id.tv_car_company_name));
        assertEquals("南方配件贸易公司", text(supplier(1), R.id.tv_car_company_name));
        assertEquals(2, ((ViewGroup) supplier(0).findViewById(R.id.ll_car_goods_list)).getChildCount());
        assertEquals("马勒燃油滤清器 KL 583", text(goods(0, 1), R.id.tv_goods_name));
        assertEquals("￥58.00", text(goods(0, 1), R.id.tv_goods_price));
        assertEquals("2", text(goods(1, 0), R.id.et_car_prodect_num));
        // Reflects the isCheck 0 stored for 1005.
        assertFalse(goods(0, 1).findViewById(R.id.iv_check_goods).isSelected());
        // 2 x 28.00 + 2 x 46.00; the unchecked line is left out
        assertEquals("￥148.00", total());
        // The title bar's first child is visible on the standalone cart screen.
        assertEquals(View.VISIBLE, ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(0).getVisibility());
    }

    @Test
    public void cartTabShowsEmptyCartThenRefreshesOnCartEvent() throws Exception {
        logIn();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        screen = main;
        activity = main.get();
        // Opens the cart tab inside MainActivity; with no lines in the cart, the empty view shows.
        tap(activity.findViewById(R.id.rl_shop_cart));
        View tab = activity.findViewById(R.id.rl_list_empty);
        assertEquals(View.VISIBLE, tab.getVisibility());
        assertEquals("购物车空空如也~", text(tab, R.id.tv_empty_message));

        // The server cart changes without the screen knowing. Only the cart event makes the screen
        // reload, and the idle lets that reload land.
        server.goods.add(101, "1009", 1);
        EventBus.getDefault().post(new AllEvent.ShopCartEvent());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, tab.getVisibility());
        assertEquals("博世点火线圈 0221604115", text(goods(0, 0), R.id.tv_goods_name));
        // The new line counts in the total, so it arrives checked.
        assertEquals("￥210.00", total());
    }

    @Test
    public void checkingItemSupplierAndAllFollowsServerTotals() throws Exception {
        server.goods.add(101, "1001", 2);
        server.goods.add(101, "1005", 1);
        server.goods.add(101, "1003", 2);
        openCart();
        View checkAll = activity.findViewById(R.id.iv_check_all);
        // Every line starts checked, so check-all shows its pressed art.
        assertEquals(R.drawable.ic_circle_select_pressed, art(checkAll));

        // Unchecking 1001 on the server drops 2 x 28.00, so 206.00 becomes 150.00.
        tap(goods(0, 0).findViewById(R.id.iv_check_goods));
        assertEquals(0, line(1001).getIntValue("isCheck"));
        assertEquals("￥150.00", total());
        assertFalse(checkAll.isSelected());
        assertFalse(goods(0, 0).findViewById(R.id.iv_check_goods).isSelected());

        // The supplier mark unchecks all of that supplier's lines, here only 1003, leaving 1 x
        // 58.00.
        tap(supplier(1).findViewById(R.id.iv_check_supplier_goods));
        assertEquals(0, line(1003).getIntValue("isCheck"));
        assertEquals("￥58.00", total());

        // With some lines unchecked, check-all checks them all again (56 + 58 + 92 = 206.00); the
        // second tap unchecks everything.
        tap(activity.findViewById(R.id.rl_check_all));
        assertEquals("￥206.00", total());
        assertTrue(checkAll.isSelected());
        assertEquals(1, line(1001).getIntValue("isCheck"));
        tap(activity.findViewById(R.id.rl_check_all));
        assertEquals("￥0.00", total());
        assertEquals(0, line(1005).getIntValue("isCheck"));
    }

    @Test
    public void quantityChangesKeepTheGoodsRules() throws Exception {
        server.goods.add(101, "1003", 2);
        server.goods.add(101, "1001", 1);
        openCart();
        // 1003 has a minimum of 2 and moves in steps of 2, so subtracting from 2 is refused with a
        // toast and plus goes to 4.
        tap(goods(0, 0).findViewById(R.id.iv_car_prodect_sub));
        assertEquals("商品起订数量为2", lastToast());
        tap(goods(0, 0).findViewById(R.id.iv_car_prodect_add));
        assertEquals(4, line(1003).getIntValue("quantity"));
        assertEquals("4", text(goods(0, 0), R.id.et_car_prodect_num));
        // The second plus would pass the limit of 6, so the quantity stays 6.
        tap(goods(0, 0).findViewById(R.id.iv_car_prodect_add));
        tap(goods(0, 0).findViewById(R.id.iv_car_prodect_add));
        assertEquals("商品限购最多可购买6", lastToast());
        assertEquals(6, line(1003).getIntValue("quantity"));
        // sold in multiples: no typing
        tap(goods(0, 0).findViewById(R.id.et_car_prodect_num));
        // No dialog has opened earlier in this test, so the latest dialog is the one this tap
        // opened.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.et_goods_num));

        tap(goods(1, 0).findViewById(R.id.et_car_prodect_num));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_goods_num)).setText("500");
        // 500 exceeds 1001's stock, so OK is refused and the server keeps quantity 1.
        tap(dialog.findViewById(R.id.btn_ok));
        assertEquals("库存不足", lastToast());
        assertEquals(1, line(1001).getIntValue("quantity"));

        tap(goods(1, 0).findViewById(R.id.et_car_prodect_num));
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_goods_num)).setText("30");
        // btn_add adds one to the typed 30, so OK stores 31.
        tap(dialog.findViewById(R.id.btn_add));
        tap(dialog.findViewById(R.id.btn_ok));
        assertEquals(31, line(1001).getIntValue("quantity"));
        assertEquals("31", text(goods(1, 0), R.id.et_car_prodect_num));
        // 6 x 46.00 + 31 x 28.00
        assertEquals("￥1144.00", total());

        // 1004 shares 1003's supplier and shows as that supplier's second row after the reload.
        server.goods.add(101, "1004", 1);
        EventBus.getDefault().post(new AllEvent.ShopCartEvent());
        ShadowLooper.idleMainLooper();
        tap(goods(0, 1).findViewById(R.id.et_car_prodect_num));
        EditText typed = ShadowDialog.getLatestDialog().findViewById(R.id.et_goods_num);
        // Typing above 1004's limit of 3 is corrected in the field at once, without pressing OK.
        typed.setText("5");
        assertEquals("商品限购最多可购买3", lastToast());
        assertEquals("3", typed.getText().toString());
    }

    @Test
    public void deletingItemsEmptiesSuppliersAndCart() throws Exception {
        server.goods.add(101, "1001", 1);
        server.goods.add(101, "1003", 2);
        openCart();
        // The second supplier holds only 1003; confirming its deletion removes the whole supplier
        // row, leaving 1 x 28.00.
        tap(goods(1, 0).findViewById(R.id.iv_cart_item_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertNull(line(1003));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("￥28.00", total());

        tap(goods(0, 0).findViewById(R.id.iv_cart_item_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // With the cart empty, the empty view replaces the list and the pay bar hides.
        assertEquals(0, server.goods.cart(101).size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_list_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_car_pay).getVisibility());
    }

    /** Settles the checked cart lines and opens the confirm screen the cart starts. */
    private OrderConfirmActivity settle() {
        // The cart starts the confirm screen with an Intent, and the test launches it itself
        // because Robolectric does not start it.
        tap(activity.findViewById(R.id.btn_buy));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        return confirm;
    }

    /** Submits the confirm screen and pays with the pay type's row of the pay dialog. */
    private Dialog submit(OrderConfirmActivity confirm, int payRow) {
        // Submitting opens the pay dialog and tapping a row selects that pay type; the caller
        // still has to press btn_pay_now.
        tap(confirm.findViewById(R.id.btn_order_pay));
        Dialog pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(payRow));
        return pay;
    }

    @Test
    public void settleShowsConfirmAndSubmitCreatesUnpaidOrderPerSupplier() throws Exception {
        // 20 x 28.00 = 560.00 for the first supplier and 2 x 46.00 = 92.00 for the second.
        server.goods.add(101, "1001", 20);
        server.goods.add(101, "1003", 2);
        openCart();
        OrderConfirmActivity confirm = settle();
        View root = confirm.getWindow().getDecorView();
        // Name, area and detail come from the address list the server holds for the store.
        assertEquals("张明", text(root, R.id.tv_addr_person_name));
        assertEquals("广东省 广州市 天河区", text(root, R.id.tv_address_area));
        assertEquals("天河路1号", text(root, R.id.tv_address_detail));
        ViewGroup groups = confirm.findViewById(R.id.ll_order_view);
        assertEquals(2, groups.getChildCount());
        assertEquals("华东汽配供应中心", text(groups.getChildAt(0), R.id.tv_company));
        ListView lines = groups.getChildAt(0).findViewById(R.id.lv_order);
        assertEquals(1, lines.getAdapter().getCount());
        // Reads the row straight from the adapter rather than from the list's laid-out children.
        assertEquals("X20", text(lines.getAdapter().getView(0, null, lines), R.id.tv_good_quantity));
        // 20 x 28.00 reaches the supplier's 满500减30
        assertEquals("小计：¥530.00", text(groups.getChildAt(0), R.id.tv_goods_total));
        assertEquals("(省¥30.00)", text(groups.getChildAt(0), R.id.tv_goods_sale));
        assertEquals("小计：¥92.00", text(groups.getChildAt(1), R.id.tv_goods_total));
        // The pay total sums the suppliers' subtotals: 530.00 + 92.00 = 622.00.
        assertEquals("¥622.00", text(root, R.id.tv_pay_total));

        Dialog pay = submit(confirm, R.id.rl_offline_pay);
        // Four pay types are offered, and offline pay lists two bank accounts.
        assertEquals(4, ((ViewGroup) pay.findViewById(R.id.ll_pay_type)).getChildCount());
        ViewGroup banks = pay.findViewById(R.id.ll_pay_info);
        assertEquals(2, banks.getChildCount());
        assertEquals("开户银行：中国工商银行上海浦东支行", text(banks.getChildAt(0), R.id.tv_bank_name));
        tap(pay.findViewById(R.id.btn_pay_now));
        assertEquals("提交订单成功", lastToast());
        // Here the confirm screen moves on to NoCheckOrderListActivity, while the single-line
        // offline case further down ends on PaySuccessActivity.
        assertEquals(NoCheckOrderListActivity.class.getName(), startedScreen(confirm));
        JSONArray orders = server.cart.ordersOf(101);
        assertEquals(2, orders.size());
        // One order per supplier: the first carries the discounted 530.00 and status 1, and the
        // second has isPay 0 and the address's recipient.
        assertEquals("530.00", orders.getJSONObject(0).getString("payAmount"));
        assertEquals(1, orders.getJSONObject(0).getIntValue("orderStatus"));
        assertEquals(0, orders.getJSONObject(1).getIntValue("isPay"));
        assertEquals("张明", orders.getJSONObject(1).getString("recipient"));
        // Submitting clears the ordered lines from the server cart.
        assertEquals(0, server.goods.cart(101).size());
        // the cart screen hears the order and empties
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_list_empty).getVisibility());
    }

    @Test
    public void singleOrderPaidByWeChatOpensThePayScreenUnpaid() throws Exception {
        server.goods.add(101, "1009", 1);
        openCart();
        OrderConfirmActivity confirm = settle();
        // A single order paid by WeChat leads to OrderPayActivity, carrying the new order's number
        // and amount.
        tap(submit(confirm, R.id.rl_weixin_pay).findViewById(R.id.btn_pay_now));
        Intent next = shadowOf(confirm).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        JSONObject order = server.cart.ordersOf(101).getJSONObject(0);
        assertEquals(order.getString("orderNo"), next.getStringExtra("orderNo"));
        assertEquals("210.00", next.getStringExtra("payAmount"));
        assertEquals(5, next.getIntExtra("payType", 0));
        // The status stays 1, as it does for the unpaid offline orders above.
        assertEquals(1, order.getIntValue("orderStatus"));
    }

    @Test
    public void creditAsLargeAsTheOrderIsCappedAtTheBalance() throws Exception {
        // Gives the store a 50.00 credit balance, below the 210.00 order.
        Store.find(server.store.list("users"), "storeId", 101).put("balanceCredit", "50.00");
        server.goods.add(101, "1009", 1);
        openCart();
        OrderConfirmActivity confirm = settle();
        tap(confirm.findViewById(R.id.iv_select_credit));
        ((EditText) confirm.findViewById(R.id.et_use_credit)).setText("210");
        // Typing 210 is cut back in place to the balance, shown as the float text 50.0.
        assertEquals("50.0", text(confirm, R.id.et_use_credit));
        tap(submit(confirm, R.id.rl_weixin_pay).findViewById(R.id.btn_pay_now));
        // The order records the capped credit, not the typed amount.
        assertEquals("50.0", server.cart.ordersOf(101).getJSONObject(0).getString("creditAmount"));
    }

    @Test
    public void orderWithInvoicePaidOfflineWaitsForItsReceipt() throws Exception {
        server.goods.add(101, "1001", 1);
        openCart();
        OrderConfirmActivity confirm = settle();
        // Turning on the invoice option shows the list of invoice titles.
        tap(confirm.findViewById(R.id.iv_select_ticket));
        ListView titles = confirm.findViewById(R.id.slv_ticket);
        // Rows are built straight from the adapter, so the second getView after the tap shows the
        // selection the adapter now holds.
        View title = titles.getAdapter().getView(0, null, titles);
        assertEquals("东风汽配商行", text(title, R.id.tv_company_name));
        tap(title.findViewById(R.id.ll_ticket_item));
        assertEquals(R.drawable.ic_circle_select_pressed, art(titles.getAdapter().getView(0, null, titles).findViewById(R.id.iv_check_ticket)));
        tap(submit(confirm, R.id.rl_offline_pay).findViewById(R.id.btn_pay_now));
        assertEquals(PaySuccessActivity.class.getName(), startedScreen(confirm));
        JSONObject order = server.cart.ordersOf(101).getJSONObject(0);
        // The chosen title is stored on the order as invoiceId 1.
        assertEquals("1", order.getString("invoiceId"));

        // the unchecked list asks for the transfer receipt, not online payment, and shows the invoice
        ActivityController<NoCheckOrderListActivity> list = Robolectric.buildActivity(NoCheckOrderListActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // OrderTest's helpers pick the first row of the 全部 tab.
        View row = OrderTest.row(OrderTest.tab(list.get(), "全部"), 0);
        assertTrue(OrderTest.shown(row, R.id.btn_confirm_pay));
        assertFalse(OrderTest.shown(row, R.id.btn_pay_online));
        // The invoice button opens InvoiceDetailActivity, whose title text matches the chosen
        // invoice.
        tap(row.findViewById(R.id.btn_ticket_info));
        assertEquals("东风汽配商行", text(next(list.get(), InvoiceDetailActivity.class), R.id.tv_invoice_name));
        // Destroyed here because @After only tears down screen.
        list.pause().stop().destroy();
    }

    @Test
    public void settlingNeedsCheckedGoodsInStockAndSubmitNeedsAnAddress() throws Exception {
        // 1001 starts unchecked and the tap below unchecks 1016 too, so nothing is checked when
        // btn_buy is pressed.
        server.goods.add(101, "1001", 2).put("isCheck", 0);
        server.goods.add(101, "1016", 5);
        // With no addresses on the server, the final submit has none to use.
        server.personal.addresses.clear();
        openCart();
        tap(goods(1, 0).findViewById(R.id.iv_check_goods));
        tap(activity.findViewById(R.id.btn_buy));
        assertEquals("您还没有选中宝贝哦！", lastToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // stock sold elsewhere since the goods went into the cart
        server.goods.goodsById(1001).put("sku", 1);
        // Re-checking 1001 and reloading through the cart event gives the screen the reduced stock
        // of 1, below the quantity of 2 in the cart.
        tap(goods(0, 0).findViewById(R.id.iv_check_goods));
        EventBus.getDefault().post(new AllEvent.ShopCartEvent());
        ShadowLooper.idleMainLooper();
        tap(activity.findViewById(R.id.btn_buy));
        assertEquals("当前库存不足，请修改购买数量", lastToast());

        // Deleting 1001 leaves only 1016, and check-all checks it, so settling now passes.
        tap(goods(0, 0).findViewById(R.id.iv_cart_item_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        tap(activity.findViewById(R.id.rl_check_all));
        OrderConfirmActivity confirm = settle();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_address_null).getVisibility());
        tap(submit(confirm, R.id.rl_alipay_pay).findViewById(R.id.btn_pay_now));
        // Submitting without an address is refused with a toast and creates no order.
        assertEquals("请选择收货地址", lastToast());
        assertEquals(0, server.cart.ordersOf(101).size());
    }
}
