/*
 * Opens the goods detail screen after logging in, passing the goods and supplier ids as a list row
 * does, and checks its content and buttons against the server's catalogue. The content checks
 * cover name, price, stock, standards and the two promotion popups. The button checks cover the
 * minimum order, purchase limit and stock rules, buy-now handing the server's settlement to order
 * confirmation, and add-to-cart moving the title badge and the server cart. They also cover the
 * banner opening the photo viewer and sharing without WeChat. Each test opens its own activity and
 * reads the results from views, toasts, popups and started intents.
 */
package com.welnora.purchase.goods;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.ui.goods.GoodDetailActivity;
import com.welnora.purchase.ui.order.OrderConfirmActivity;
import com.welnora.purchase.ui.photo.ShowPhotoActivity;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.BadgeView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodDetailActivityTest extends ServerTestBase {

    private GoodDetailActivity activity;

    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** Opens the detail as a goods list row does. */
    private void open(int goodsId, int supplierId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class);
        // goodsId goes as a String and supplierId as an int, the same extra types the home screen
        // is checked to send.
        intent.putExtra("goodsId", "" + goodsId);
        intent.putExtra("supplierId", supplierId);
        activity = launch(GoodDetailActivity.class, intent);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        tap(activity.findViewById(id));
    }

    private String cartBadge() {
        // Walks to the badge by position: the title bar's third child is the right-hand group,
        // whose second child holds the badge as its second child. A change to the Titlebar layout
        // breaks this path. A hidden badge returns empty text, so an empty cart compares as "".
        ViewGroup right = (ViewGroup) ((Titlebar) activity.findViewById(R.id.titlebar)).getChildAt(2);
        BadgeView badge = (BadgeView) ((ViewGroup) right.getChildAt(1)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    @Test
    public void detailShowsGoodsImagesStandardsAndPromotions() {
        open(1001, 21);
        assertEquals("马勒机油滤清器 OC 217", text(R.id.tv_goods_name));
        assertEquals("华东汽配供应中心", text(R.id.tv_goods_supplier_name));
        assertEquals("价格：¥28.00", text(R.id.tv_goods_price));
        assertEquals("库存:320", text(R.id.tv_stock_count));
        assertEquals("品牌:马勒", text(R.id.tv_goods_brand));
        assertEquals("1", text(R.id.et_prodect_num));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.home_banner).getVisibility());
        GridView standards = activity.findViewById(R.id.goods_standards_list);
        assertEquals(2, standards.getAdapter().getCount());
        // getView with a null convert view builds the second standard's row straight from the
        // adapter, with no layout pass needed.
        assertEquals("螺纹：M20x1.5", ((TextView) standards.getAdapter().getView(1, null, standards)
                .findViewById(R.id.tv_standard)).getText().toString());

        click(R.id.rl_goods_sales);
        // The latest popup window recorded on the application is the one this click opened; both
        // promotion popups reuse the same title view id, which is how the second one is told
        // apart.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        assertEquals("商品促销", ((TextView) content.findViewById(R.id.tv_goods_order_sales)).getText().toString());
        ListView promotions = content.findViewById(R.id.lv_goods_sales);
        assertEquals(1, promotions.getAdapter().getCount());
        View promotion = promotions.getAdapter().getView(0, null, promotions);
        assertEquals("单品满10件赠同款1件", ((TextView) promotion.findViewById(R.id.tv_goods_sales_rule)).getText().toString());
        assertEquals("市场价：¥28.00", ((TextView) promotion.findViewById(R.id.tv_gift_goods_price_pop)).getText().toString());
        click(R.id.rl_order_sales);
        content = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("订单促销", ((TextView) content.findViewById(R.id.tv_goods_order_sales)).getText().toString());
    }

    @Test
    public void buyNowOpensOrderConfirmWithTheServersAccount() {
        open(1002, 21);
        // Goods 1002 has a minimum order of 5, so subtracting from the opening quantity is refused
        // with a toast; a single add afterwards shows 10.
        click(R.id.iv_prodect_sub);
        assertEquals("商品起订数量为5", lastToast());
        click(R.id.iv_prodect_add);
        assertEquals("10", text(R.id.et_prodect_num));

        // Buy now gets the settlement from the server before leaving. The accountBean extra
        // carries the server's answer, with pay price 255.00 for 10 units under standard 5002. The
        // server cart for 101 stays at 0, so buying now bypasses the cart.
        click(R.id.tv_buy_now);
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isBuyNow", false));
        assertEquals("1002", next.getStringExtra("goodsId"));
        assertEquals("10", next.getStringExtra("quantity"));
        assertEquals(5002, next.getIntExtra("goodsStandardId", 0));
        AccountCartRsp.DataBean account = (AccountCartRsp.DataBean) next.getSerializableExtra("accountBean");
        assertEquals("255.00", account.getTotal().getPayPrice());
        assertEquals("21", account.getCartGoods().get(0).getAgentInfo().getSupplierId());
        assertEquals("10", account.getCartGoods().get(0).getCarts().get(0).getQuantity());
        assertEquals(0, server.goods.cartQuantity(101));
    }

    @Test
    public void addToCartFromDetailStopsAtThePurchaseLimit() {
        // Goods 1015 is limited to 2, so the second add is refused with the limit toast, and
        // typing 5 into the field is put back to 2 at once.
        open(1015, 21);
        click(R.id.iv_prodect_add);
        click(R.id.iv_prodect_add);
        assertEquals("商品限购最多可购买2", lastToast());
        assertEquals("2", text(R.id.et_prodect_num));
        ((EditText) activity.findViewById(R.id.et_prodect_num)).setText("5");
        assertEquals("2", text(R.id.et_prodect_num));

        click(R.id.tv_add_car);
        // the cart event it posts may make an open cart tab toast after it
        assertTrue(ShadowToast.showedToast("已添加到购物车"));
        // After the add, the badge shows the server's cart count of 2, and the server stores
        // quantity 2 on the first cart line.
        assertEquals("2", cartBadge());
        assertEquals(2, server.goods.cart(101).getJSONObject(0).getIntValue("quantity"));
    }

    @Test
    public void buyingMoreThanTheStockShowsTheServersRefusal() {
        // Quantity 80 exceeds the stock of goods 1012. The refusal toast comes from the server's
        // answer to buy now, and no activity is started.
        open(1012, 21);
        ((EditText) activity.findViewById(R.id.et_prodect_num)).setText("80");
        click(R.id.tv_buy_now);
        assertEquals("库存不足", lastToast());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bannerClickBrowsesTheImagesFullScreen() {
        open(1001, 21);
        // The banner's first child is its pager; clicking the first page starts the photo viewer.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.home_banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), next.getComponent().getClassName());

        // Launching the viewer with the captured intent carries the three images. The counter
        // reads position plus one over the count, so moving to index 2 shows 3/3 once the looper
        // runs the page change.
        ShowPhotoActivity photos = launch(ShowPhotoActivity.class, next);
        TextView counter = photos.findViewById(R.id.tv_num);
        assertEquals("1/3", counter.getText().toString());
        ((ViewPager) photos.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        assertEquals("3/3", counter.getText().toString());
    }

    @Test
    public void shareWithoutWeChatInstalledSaysSo() throws Exception {
        open(1001, 21);
        click(R.id.rl_share_goods);
        // Picasso fetches the share image on its own threads, which wait on the shared clock
        for (int i = 0; i < 50 && !"未安装微信客户端".equals(lastToast()); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("未安装微信客户端", lastToast());
    }
}
