/*
 * Tests the order screens, making orders through the app's own API calls instead of the cart
 * screens. order puts goods in store 101's cart and creates orders, paid takes an order through
 * offline payment and a receipt, and the tests then ship, split, audit or cancel orders on the
 * server before launching list, detail, pay and success screens. Every screen launched goes into
 * mScreens so close can shut it down after the test. List rows are reached through the public
 * static helpers tab, row and shown.
 */
package com.welnora.purchase.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.order.CreateOrderReq;
import com.welnora.purchase.model.order.OfflinePayReq;
import com.welnora.purchase.model.order.OrderOperReq;
import com.welnora.purchase.model.uploadfile.PurchaseOrderReceiptReq;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.OrderApiService;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.ui.logistics.LogisticsDetailActivity;
import com.welnora.purchase.ui.order.InvoiceDetailActivity;
import com.welnora.purchase.ui.order.NoCheckOrderListActivity;
import com.welnora.purchase.ui.order.OrderDetailActivity;
import com.welnora.purchase.ui.order.OrderListActivity;
import com.welnora.purchase.ui.order.OrderPayActivity;
import com.welnora.purchase.ui.order.PaySuccessActivity;
import com.welnora.purchase.ui.order.SplitOrderDetailActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.image.ImageUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends ServerTestBase {

    /**
     * The app's Retrofit order service, used to make and pay orders without going through the
     * screens.
     */
    private final OrderApiService mApi = RetrofitManager.getInstance().getOrderApiService();
    private final List<ActivityController<?>> mScreens = new ArrayList<>();
    /**
     * Pay type sent when creating orders; the pay screen test sets "1" before calling order.
     */
    private String mPayType = "5";

    @Override
    protected <T extends Activity> T launch(Class<T> type, Intent intent) {
        // The controller is kept so close can later take the screen through its shutdown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        mScreens.add(screen);
        // Runs work the screen posted while starting before the test reads it.
        ShadowLooper.idleMainLooper();
        return screen.get();
    }

    /** Closes the screens, so none stays on the event bus for later tests. */
    @After
    public void close() {
        for (ActivityController<?> screen : mScreens) {
            // Each screen is paused, stopped and destroyed in that order.
            screen.pause().stop().destroy();
        }
    }

    /**
     * Submits the goods (one of each) as the cart's confirm screen does: one unpaid order per
     * supplier, to be paid by mPayType, with invoice title 1. Gives the last order made.
     */
    private JSONObject order(String... goodsIds) throws Exception {
        // Logs in on each call; every good goes into store 101's cart as one unit.
        logIn();
        for (String goodsId : goodsIds) {
            server.goods.add(101, goodsId, 1);
        }
        CreateOrderReq req = new CreateOrderReq();
        req.setAgentId(101);
        req.setAddressId(1);
        req.setPayType(mPayType);
        req.setInvoiceId("1");
        // blockingFirst waits for the server's answer, so the orders exist when the next line
        // reads them.
        mApi.createOrder(RequestModel.create(req)).blockingFirst();
        // Returns the last order in store 101's list, which for goods of two suppliers is not the
        // only one made. The tests read this object again after later calls and assert the changes
        // those calls made.
        return server.cart.ordersOf(101).getJSONObject(server.cart.ordersOf(101).size() - 1);
    }

    /** Pays an order offline through the app's calls: offline payment chosen, then the receipt. */
    private JSONObject paid(String... goodsIds) throws Exception {
        String orderNo = order(goodsIds).getString("orderNo");
        // Chooses offline payment for the order before its receipt is sent.
        mApi.orderOfflinePay(RequestModel.create(new OfflinePayReq(101, orderNo))).blockingFirst();
        return sendReceipt(orderNo);
    }

    /** Saves the transfer receipt of an order paid offline and confirms the payment, as the list does. */
    private JSONObject sendReceipt(String orderNo) {
        PurchaseOrderReceiptReq receipt = new PurchaseOrderReceiptReq();
        receipt.setAgentId(101);
        receipt.setOrderNo(orderNo);
        // Only an image path is sent with the receipt here.
        receipt.setImgs("/uploads/receipt.jpg");
        mApi.savePurchaseOrderReceiptInfo(RequestModel.create(receipt)).blockingFirst();
        // Operation 7 for store 101 and this order; the order is then read back.
        mApi.orderOper(RequestModel.create(new OrderOperReq(101, orderNo, 7))).blockingFirst();
        // Returns the server's record of the order after both calls.
        return server.orders.find(101, orderNo);
    }

    /** Taps the list screen's tab of this title and gives its page. */
    public static View tab(Activity activity, String title) {
        ViewGroup tabs = activity.findViewById(R.id.sliding_tab);
        // Taps every tab whose text equals title; when none matches, the current page is returned
        // unchanged.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (title.equals(((TextView) tabs.getChildAt(i)).getText().toString())) {
                tap(tabs.getChildAt(i));
            }
        }
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // Gets the fragment of the current page from the adapter and returns its view.
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    public static RecyclerView list(View tab) {
        return tab.findViewById(R.id.recyclerView);
    }

    public static View row(View tab, int position) {
        RecyclerView list = list(tab);
        // Measures and lays out the list at 1080 by 8000 pixels so it binds rows, since before
        // layout it has no view holders. A position outside what was laid out gives a null holder
        // and fails on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static boolean shown(View parent, int id) {
        // Fails with a null pointer if the view has no child with this id.
        return parent.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static Intent status(int status) {
        // Opens the order list with the given status extra; the tests pass 0 and 3 and then tap
        // the tab they need.
        return new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", status);
    }

    /** The toast of the pay SDK's answer, which comes from its own thread. */
    private static String sdkAnswer() throws InterruptedException {
        // Polls up to 200 times, 50 ms apart, so for about ten seconds, running the main looper
        // each time, until the failed-payment toast appears; it returns the last toast either way.
        for (int i = 0; i < 200 && !"支付失败".equals(lastToast()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return lastToast();
    }

    @Test
    public void orderListTabsListPaidOrdersByStatusAndLoadMorePages() throws Exception {
        // Six orders of one good each, all paid offline; the first two made are then shipped.
        String[] goods = {"1001", "1005", "1007", "1010", "1012", "1013"};
        for (String goodsId : goods) {
            paid(goodsId);
        }
        server.orders.ship(101, server.cart.ordersOf(101).getJSONObject(0).getString("orderNo"));
        server.orders.ship(101, server.cart.ordersOf(101).getJSONObject(1).getString("orderNo"));
        JSONObject unpaid = order("1009");
        OrderListActivity activity = launch(OrderListActivity.class, status(0));
        View all = tab(activity, "全部");
        // The first load shows five of the six paid orders; the unpaid order is not on this list
        // at all.
        assertEquals(5, list(all).getAdapter().getItemCount());
        // Newest first: the last paid order, still waiting to ship.
        View newest = row(all, 0);
        assertEquals("待发货", text(newest, R.id.tv_order_status));
        assertEquals("博世后刹车片 0986494", text(newest, R.id.tv_good_name));
        assertEquals("¥150.00", text(newest, R.id.tv_order_total));
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertEquals(6, list(all).getAdapter().getItemCount());
        assertEquals("待收货", text(row(all, 5), R.id.tv_order_status));

        View toReceive = tab(activity, "待收货");
        assertEquals(2, list(toReceive).getAdapter().getItemCount());
        // The newer of the two shipped orders comes first.
        assertEquals("采购单号：" + server.cart.ordersOf(101).getJSONObject(1).getString("orderNo"),
                text(row(toReceive, 0), R.id.tv_order_num));
        assertTrue(shown(row(toReceive, 0), R.id.btn_commit));
        // No order has been received yet, so that tab shows its empty view.
        assertEquals(View.VISIBLE, tab(activity, "已收货").findViewById(R.id.rl_list_empty).getVisibility());
        // The last order stays unpaid throughout.
        assertEquals(0, unpaid.getIntValue("isPay"));
    }

    @Test
    public void detailInvoiceAndLogisticsScreensShowTheChosenOrder() throws Exception {
        // Three goods in one order, paid offline and then shipped.
        JSONObject order = paid("1001", "1015", "1012");
        String orderNo = order.getString("orderNo");
        server.orders.ship(101, orderNo);
        OrderListActivity activity = launch(OrderListActivity.class, status(3));
        View row = row(tab(activity, "待收货"), 0);

        tap(row.findViewById(R.id.btn_show_order_detail));
        OrderDetailActivity detail = next(activity, OrderDetailActivity.class);
        assertEquals("订单编号：" + orderNo, text(detail, R.id.tv_order_num));
        assertEquals("待收货", text(detail, R.id.tv_order_status));
        assertEquals("张明", text(detail, R.id.tv_addr_person_name));
        // The goods come to 708.00 and the order's spend-500-save-30 promotion applies since 708
        // is at least 500, so 708.00 - 30.00 = 678.00 is paid.
        assertEquals("¥708.00", text(detail, R.id.tv_order_amount));
        assertEquals("¥678.00", text(detail, R.id.tv_actual_pay));
        assertEquals("线下付款", text(detail, R.id.tv_pay_type));
        // One child view for each of the three goods.
        assertEquals(3, ((ViewGroup) detail.findViewById(R.id.ll_goods_view)).getChildCount());
        View promotion = ((ViewGroup) detail.findViewById(R.id.ll_order_promotion)).getChildAt(0);
        assertEquals("订单满500减30", text(promotion, R.id.tv_order_promotion_title));
        assertEquals("- ¥30.00", text(promotion, R.id.tv_order_promotion_amount));

        // The same list row opens each of the three screens in turn.
        tap(row.findViewById(R.id.btn_ticket_info));
        InvoiceDetailActivity invoice = next(activity, InvoiceDetailActivity.class);
        assertEquals("采购单号：" + orderNo, text(invoice, R.id.tv_order_num));
        assertEquals("已开票", text(invoice, R.id.tv_apply_status));
        assertEquals("普通发票", text(invoice, R.id.tv_invoice_type));
        assertEquals("东风汽配商行", text(invoice, R.id.tv_invoice_name));
        assertEquals("91440101MA5XXXXX01", text(invoice, R.id.tv_invoice_number));

        tap(row.findViewById(R.id.btn_logistics_info));
        LogisticsDetailActivity logistics = next(activity, LogisticsDetailActivity.class);
        RecyclerView express = logistics.findViewById(R.id.recyclerView);
        assertEquals(1, express.getAdapter().getItemCount());
        // row searches the whole window, so it finds the logistics screen's own list.
        View parcel = row(logistics.getWindow().getDecorView(), 0);
        assertEquals("迅达快运", text(parcel, R.id.tv_logistics_name));
        assertEquals("运单号：XD" + orderNo, text(parcel, R.id.tv_logistics_number));
        ViewGroup steps = parcel.findViewById(R.id.ll_logistic_list);
        // The one shipment has three steps, and the first is the delivery step.
        assertEquals(3, steps.getChildCount());
        assertEquals("快件正在派送中", text(steps.getChildAt(0), R.id.tv_logistic_content));
    }

    @Test
    public void splitOrderListsItsChildOrdersWhichAreReceivedOneByOne() throws Exception {
        String orderNo = paid("1001", "1005").getString("orderNo");
        // Splits the paid order into two children, numbered with -1 and -2 after the parent's
        // number.
        server.orders.split(101, orderNo);
        NoCheckOrderListActivity unchecked = launch(NoCheckOrderListActivity.class);
        // The parent is the only order, so it is row 0 of the all tab.
        View parent = row(tab(unchecked, "全部"), 0);
        assertTrue(shown(parent, R.id.btn_split_detail));
        tap(parent.findViewById(R.id.btn_split_detail));
        SplitOrderDetailActivity split = next(unchecked, SplitOrderDetailActivity.class);
        View splitList = split.getWindow().getDecorView();
        assertEquals(2, list(splitList).getAdapter().getItemCount());
        // Child -2 carries the second good, at 58.00.
        assertEquals("采购单号：" + orderNo + "-2", text(row(splitList, 1), R.id.tv_order_num));
        assertEquals("马勒燃油滤清器 KL 583", text(row(splitList, 1), R.id.tv_good_name));
        assertEquals("58.00", text(row(splitList, 1), R.id.tv_order_total));
        // a child row offers only what this screen handles; the list's row keeps its own buttons
        for (int id : new int[]{R.id.btn_split_detail, R.id.btn_pay_info, R.id.btn_pay_info_notice, R.id.btn_cancel,
                R.id.btn_pay_online, R.id.btn_confirm_pay, R.id.btn_commit}) {
            assertFalse(shown(row(splitList, 1), id));
        }
        assertTrue(shown(row(splitList, 1), R.id.btn_show_order_detail));
        assertTrue(shown(parent, R.id.btn_pay_info));

        // Shipping the parent puts it, with both children, under the awaiting-receipt tab.
        server.orders.ship(101, orderNo);
        OrderListActivity activity = launch(OrderListActivity.class, status(3));
        ViewGroup children = row(tab(activity, "待收货"), 0).findViewById(R.id.ll_goods_list);
        assertEquals(2, children.getChildCount());
        assertEquals("子采购单号：" + orderNo + "-1", text(children.getChildAt(0), R.id.tv_order_num));
        assertTrue(shown(children.getChildAt(0), R.id.btn_child_commit));
        // Receiving the first child asks for confirmation, which confirmDialog gives.
        tap(children.getChildAt(0).findViewById(R.id.btn_child_commit));
        confirmDialog();
        assertEquals("收货成功！", lastToast());
        // Only child -1 changes its status on the server.
        assertEquals(4, server.orders.find(101, orderNo + "-1").getIntValue("orderStatus"));
        // the order waits for its other child
        assertEquals(3, server.orders.find(101, orderNo).getIntValue("orderStatus"));
        // Reads the row again to see the child's new state.
        children = row(tab(activity, "待收货"), 0).findViewById(R.id.ll_goods_list);
        assertEquals("已收货", text(children.getChildAt(0), R.id.tv_order_status));
        assertFalse(shown(children.getChildAt(0), R.id.btn_child_commit));
    }

    @Test
    public void cancelAndConfirmReceiptChangeTheOrderOnServerAndInTheList() throws Exception {
        // An unpaid order is cancelled from the unchecked list once the dialog is confirmed.
        JSONObject unpaid = order("1009");
        NoCheckOrderListActivity unchecked = launch(NoCheckOrderListActivity.class);
        View all = tab(unchecked, "全部");
        assertTrue(shown(row(all, 0), R.id.btn_cancel));
        tap(row(all, 0).findViewById(R.id.btn_cancel));
        confirmDialog();
        assertEquals("取消成功！", lastToast());
        // The object returned by order now shows the server's cancelled status.
        assertEquals(6, unpaid.getIntValue("orderStatus"));
        assertEquals("已取消", text(row(all, 0), R.id.tv_order_status));
        assertFalse(shown(row(all, 0), R.id.btn_cancel));

        JSONObject shipped = paid("1001");
        server.orders.ship(101, shipped.getString("orderNo"));
        OrderListActivity activity = launch(OrderListActivity.class, status(3));
        View toReceive = tab(activity, "待收货");
        // Confirming receipt empties that tab and moves the order to the received tab.
        tap(row(toReceive, 0).findViewById(R.id.btn_commit));
        confirmDialog();
        assertEquals("收货成功！", lastToast());
        assertEquals(4, shipped.getIntValue("orderStatus"));
        assertEquals(View.VISIBLE, toReceive.findViewById(R.id.rl_list_empty).getVisibility());
        assertEquals("已收货", text(row(tab(activity, "已收货"), 0), R.id.tv_order_status));
    }

    @Test
    public void uncheckedOrdersPayOnlineThroughEachGatewayAndStayUnpaid() throws Exception {
        // Goods of two suppliers make two orders: audited is the last one made, order the first.
        JSONObject audited = order("1001", "1009");
        JSONObject order = server.cart.ordersOf(101).getJSONObject(0);
        NoCheckOrderListActivity activity = launch(NoCheckOrderListActivity.class);
        View all = tab(activity, "全部");
        assertEquals(2, list(all).getAdapter().getItemCount());
        // the other supplier's order waits for the seller's audit before it can be paid
        assertFalse(shown(row(all, 0), R.id.btn_pay_online));
        // The last order has not been audited, so row 0 offers no online payment.
        assertEquals(0, audited.getIntValue("auditPurchaseStatus"));
        View row = row(all, 1);
        assertEquals("采购单号：" + order.getString("orderNo"), text(row, R.id.tv_order_num));
        assertEquals("待付款", text(row, R.id.tv_order_status));
        assertTrue(shown(row, R.id.btn_pay_online));
        tap(row.findViewById(R.id.btn_pay_online));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The pay dialog lists four pay types.
        assertEquals(4, ((ViewGroup) pay.findViewById(R.id.ll_pay_type)).getChildCount());
        // The first gateway answers at once with a cancelled payment.
        tap(pay.findViewById(R.id.rl_jd_pay));
        tap(pay.findViewById(R.id.btn_pay_now));
        assertEquals("支付已取消", lastToast());

        tap(row.findViewById(R.id.btn_pay_online));
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.rl_weixin_pay));
        // The second gateway is tried with no check on its answer.
        tap(pay.findViewById(R.id.btn_pay_now));

        tap(row.findViewById(R.id.btn_pay_online));
        pay = ShadowDialog.getLatestDialog();
        tap(pay.findViewById(R.id.rl_alipay_pay));
        tap(pay.findViewById(R.id.btn_pay_now));
        // The third answers from its own thread with a failure; after all three nothing started
        // and the order is still unpaid with status 1.
        assertEquals("支付失败", sdkAnswer());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, order.getIntValue("isPay"));
        assertEquals(1, order.getIntValue("orderStatus"));
    }

    @Test
    public void payScreenStartsTheOrdersGatewayAndTheOrderStaysUnpaid() throws Exception {
        // Must be set before order, which sends it.
        mPayType = "1";
        JSONObject order = order("1009");
        // as the confirm screen opens it for one order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class)
                .putExtra("payType", 1).putExtra("paySn", order.getString("transactionId"))
                .putExtra("orderNo", order.getString("orderNo")).putExtra("payAmount", "210.00");
        OrderPayActivity pay = launch(OrderPayActivity.class, intent);
        // The payType extra chooses the gateway named on the screen, and the amount extra is shown
        // with a currency sign.
        assertEquals("支付宝支付", text(pay, R.id.tv_order_pay_type));
        assertEquals("¥210.00", text(pay, R.id.tv_order_amount));
        // Paying starts that gateway, which fails, and no other screen starts.
        tap(pay.findViewById(R.id.btn_pay_now));
        assertEquals("支付失败", sdkAnswer());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(0, order.getIntValue("isPay"));
    }

    /** Answers the gallery pick the screen started with a small picture. */
    private static void pickPicture(Activity activity) throws Exception {
        // Inserts an image row into the media store and writes an 8 by 8 PNG at the path
        // ImageUtils gives for its uri, so the screen finds a real file there.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "receipt.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File png = new File(ImageUtils.getFilePath(activity, uri));
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Takes the pick intent the screen started, which must be ACTION_PICK, and answers it with
        // the new uri.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, started.intent.getAction());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Lets the screen handle the result before the test goes on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offlinePaymentWithNoticeAndTransferReceiptPaysTheOrder() throws Exception {
        JSONObject audited = order("1001", "1009");
        // Auditing the last order makes its row offer the payment notice in place of online
        // payment.
        server.orders.audit(101, audited.getString("orderNo"));
        JSONObject order = server.cart.ordersOf(101).getJSONObject(0);
        NoCheckOrderListActivity activity = launch(NoCheckOrderListActivity.class);
        View all = tab(activity, "全部");
        // The pay info dialog lists the seller's bank accounts.
        tap(row(all, 0).findViewById(R.id.btn_pay_info));
        ViewGroup banks = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_info);
        assertEquals("开户银行：中国建设银行广州天河支行", text(banks.getChildAt(0), R.id.tv_bank_name));
        // an audited order is paid after its payment notice is read and confirmed
        assertFalse(shown(row(all, 0), R.id.btn_pay_online));
        assertTrue(shown(row(all, 0), R.id.btn_pay_info_notice));
        tap(row(all, 0).findViewById(R.id.btn_pay_info_notice));
        Dialog notice = ShadowDialog.getLatestDialog();
        View account = ((ViewGroup) notice.findViewById(R.id.ll_pay_info)).getChildAt(0);
        assertEquals("应付款金额：¥210.00", text(account, R.id.tv_pay_amount));
        assertEquals("账户名：南方配件贸易公司", text(account, R.id.tv_bank_user));
        // Confirming the notice is stored on the server and swaps the notice button for the pay
        // button.
        tap(notice.findViewById(R.id.btn_confirm));
        assertEquals(1, audited.getIntValue("isConfirmPaymentNotice"));
        assertFalse(shown(row(all, 0), R.id.btn_pay_info_notice));
        assertTrue(shown(row(all, 0), R.id.btn_pay_online));

        tap(row(all, 1).findViewById(R.id.btn_pay_online));
        Dialog pay = ShadowDialog.getLatestDialog();
        // Choosing offline payment shows the bank accounts in the pay dialog itself.
        tap(pay.findViewById(R.id.rl_offline_pay));
        banks = pay.findViewById(R.id.ll_pay_info);
        assertEquals("银行账号：6222020000000021", text(banks.getChildAt(0), R.id.tv_bank_no));
        tap(pay.findViewById(R.id.btn_pay_now));
        assertEquals("订单已提交线下付款", lastToast());
        // Offline payment stores pay type 7 but leaves the order unpaid until the receipt is
        // confirmed.
        assertEquals(7, order.getIntValue("payType"));
        assertEquals(0, order.getIntValue("isPay"));
        assertFalse(shown(row(all, 1), R.id.btn_pay_online));
        assertTrue(shown(row(all, 1), R.id.btn_confirm_pay));
        tap(row(all, 1).findViewById(R.id.btn_confirm_pay));
        Dialog upload = ShadowDialog.getLatestDialog();
        // Granted before the image tap, which the test follows at once with the picture choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(upload.findViewById(R.id.iv_upload_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_picture));
        pickPicture(activity);
        ((TextView) upload.findViewById(R.id.et_remark)).setText("已转账");
        tap(upload.findViewById(R.id.btn_ok));
        assertEquals("已转账", order.getString("receiptRemark"));
        // receiptImgs holds the full address; cutting off the server's base leaves the key the
        // uploaded file was stored under.
        assertTrue(server.store.uploads.containsKey(order.getString("receiptImgs").substring(server.baseUrl().length())));
        // Confirming the payment marks the order paid and moves its row to awaiting shipment.
        confirmDialog();
        assertEquals("操作成功！", lastToast());
        assertEquals(1, order.getIntValue("isPay"));
        assertEquals("待发货", text(row(all, 1), R.id.tv_order_status));
        assertFalse(shown(row(all, 1), R.id.btn_confirm_pay));
    }

    @Test
    public void paySuccessScreenShowsTheStoredOrderAndOpensItsDetail() throws Exception {
        JSONObject order = order("1012");
        String orderNo = order.getString("orderNo");
        NoCheckOrderListActivity list = launch(NoCheckOrderListActivity.class);
        View all = tab(list, "全部");
        tap(row(all, 0).findViewById(R.id.btn_pay_online));
        Dialog pay = ShadowDialog.getLatestDialog();
        // Offline payment is chosen in the list's dialog, and the receipt is then sent through the
        // API.
        tap(pay.findViewById(R.id.rl_offline_pay));
        tap(pay.findViewById(R.id.btn_pay_now));
        sendReceipt(orderNo);

        // as the list screen opens it when a payment ends well
        PaySuccessActivity success = launch(PaySuccessActivity.class);
        assertEquals("支付成功", text(success, R.id.tv_pay_tip));
        assertEquals("¥260.00", text(success, R.id.tv_pay_amount));
        // the list hears of the payment and reloads when shown again
        mScreens.get(0).pause().resume();
        // Moves the base's timer on three seconds before the row is read.
        timer.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals("待发货", text(row(all, 0), R.id.tv_order_status));

        tap(success.findViewById(R.id.btn_order_detail));
        // Opening the detail clears the stored pay order number to an empty string.
        assertEquals("", SharedPreferencesUtils.getPayOrderNo());
        OrderDetailActivity detail = next(success, OrderDetailActivity.class);
        assertEquals("订单编号：" + orderNo, text(detail, R.id.tv_order_num));
        assertEquals("待发货", text(detail, R.id.tv_order_status));
        assertEquals("¥260.00", text(detail, R.id.tv_actual_pay));
    }

    @Test
    public void serverRefusalsAreShownOnTheScreens() throws Exception {
        JSONObject order = order("1001");
        NoCheckOrderListActivity activity = launch(NoCheckOrderListActivity.class);
        View all = tab(activity, "全部");
        // cancelled elsewhere after the list was loaded
        mApi.orderOper(RequestModel.create(new OrderOperReq(101, order.getString("orderNo"), 6))).blockingFirst();
        // The row still offers payment, and the server's refusal comes back as a toast.
        tap(row(all, 0).findViewById(R.id.btn_pay_online));
        assertEquals("订单已取消", lastToast());

        // an order paid offline may still be cancelled until it is shipped
        JSONObject paid = paid("1005");
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoRefresh();
        // After the refresh the paid order is newest and still offers cancel.
        assertTrue(shown(row(all, 0), R.id.btn_cancel));
        // Shipped after the row was drawn, so the cancel tap reaches the server for an order that
        // has already shipped.
        server.orders.ship(101, paid.getString("orderNo"));
        tap(row(all, 0).findViewById(R.id.btn_cancel));
        confirmDialog();
        assertEquals("该订单当前不能取消", lastToast());
        // The refused cancel leaves the order at status 3.
        assertEquals(3, paid.getIntValue("orderStatus"));

        // An order number the server does not know gets the not-found toast.
        launch(OrderDetailActivity.class, new Intent().putExtra("orderNo", "20990101"));
        assertEquals("订单不存在", lastToast());
    }
}
