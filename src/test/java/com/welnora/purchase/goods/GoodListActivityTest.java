/*
 * Opens the goods list after login with a filter bean shaped as the category screen sends it, then
 * checks rows, paging, the cart badge and filtering against the server's catalogue. The category
 * and brand dialogs are driven by finding a row by its first non-empty text and clicking the row
 * or a view inside it. Car filters, types 3 and 6, and the empty state are checked by reopening
 * the screen. Adding to the cart from the list is checked against the minimum order and purchase
 * limit that the server holds.
 */
package com.welnora.purchase.goods;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.ui.goods.GoodListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodListActivityTest extends ServerTestBase {

    private GoodListActivity activity;
    private RecyclerView list;

    @Before
    public void logInFirst() throws Exception {
        logIn();
    }

    /** Opens the goods list as the category screen does, filtered by one category or brand. */
    private void open(int filterType, String id, String name) {
        GoodListFilterBean filter = new GoodListFilterBean();
        filter.setFilterType(filterType);
        filter.setFilterId(id);
        filter.setFilterName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodListActivity.class);
        intent.putExtra("filterBean", filter);
        intent.putExtra("searchType", 1);
        activity = launch(GoodListActivity.class, intent);
        // Both fields are replaced on each open, so a test that reopens the screen reads only the
        // newest activity.
        list = activity.findViewById(R.id.recyclerView);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String badge() {
        FrameLayout cart = activity.findViewById(R.id.fl_cart_layout);
        // The badge is taken as the last child of the cart frame; a hidden badge gives "".
        TextView badge = (TextView) cart.getChildAt(cart.getChildCount() - 1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    private String rowTitle(int position) {
        // Idles first so the adapter's latest data is laid out. findViewByPosition returns null
        // for a position that is not laid out, which would end here in a NullPointerException.
        ShadowLooper.idleMainLooper();
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /** Clicks the row of an adapter view (list or grid) of the latest dialog showing this text. */
    private static void clickInDialog(int listId, int rowId, String title) {
        // Only the newest dialog is searched, so a nested dialog must be open before its rows are
        // clicked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        AbsListView lv = dialog.findViewById(listId);
        ListAdapter adapter = lv.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are built fresh from the adapter rather than taken from the screen. A rowId of
            // 0 clicks the row as a list item; any other rowId clicks the child with that id,
            // which is how the category dialog rows respond.
            View row = adapter.getView(i, null, lv);
            if (title.equals(findText(row))) {
                if (rowId == 0) {
                    lv.performItemClick(row, i, i);
                } else {
                    row.findViewById(rowId).performClick();
                }
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError(title + " not in dialog");
    }

    /**
     * Depth-first search that returns the first TextView with non-empty text. A row whose texts
     * are all empty gives "", which matches no title.
     */
    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (!text.isEmpty()) {
                    return text;
                }
            }
        }
        return "";
    }

    @Test
    public void listLoadsPagesAndShowsServerCartQuantity() throws Exception {
        // Puts 3 of goods 1010 in the cart for 101 before opening, so the badge shows the server's
        // count on the first load.
        server.goods.add(101, "1010", 3);
        open(2, "1", "发动机系统");
        assertEquals("发动机系统", text(R.id.tv_select_cate));
        assertEquals("品牌", text(R.id.tv_select_band));
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("马勒机油滤清器 OC 217", rowTitle(0));
        assertEquals("3", badge());

        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // The first page holds 10 rows. Loading more brings in 1 further row and returns true; the
        // later call returns false once that last page is in.
        assertTrue(refresh.autoLoadMore());
        assertEquals(11, list.getAdapter().getItemCount());
        assertFalse(refresh.autoLoadMore());
    }

    @Test
    public void backingOutOfSearchKeepsTheList() {
        open(2, "1", "发动机系统");
        activity.findViewById(R.id.rl_goods_list_search).performClick();
        // Cancelling the search must leave both the category label and the 10 rows as they were.
        Intent search = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(search, Activity.RESULT_CANCELED, null);
        assertEquals("发动机系统", text(R.id.tv_select_cate));
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryDialogsNarrowTheList() {
        // Type 1 filters by brand, and brand 1 gives 6 rows. The category dialog is then walked
        // three levels deep, each click opening or refilling the selection list. The brand label
        // stays while the rows narrow to 2.
        open(1, "1", "博世");
        assertEquals(6, list.getAdapter().getItemCount());

        activity.findViewById(R.id.rl_drop_category).performClick();
        ShadowLooper.idleMainLooper();
        clickInDialog(R.id.listview, R.id.rl_category, "发动机系统");
        clickInDialog(R.id.lv_selection, R.id.rl_category_child, "点火系统");
        clickInDialog(R.id.lv_selection, R.id.rl_category_child, "火花塞");

        assertEquals("火花塞", text(R.id.tv_select_cate));
        assertEquals("博世", text(R.id.tv_select_band));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("博世双铱金火花塞 FR7KII33X", rowTitle(1));
    }

    @Test
    public void brandDialogsFilterBySubBrandOrByBrandWithoutSubBrands() {
        open(2, "12", "点火系统");
        assertEquals(4, list.getAdapter().getItemCount());

        activity.findViewById(R.id.rl_drop_band).performClick();
        ShadowLooper.idleMainLooper();
        Dialog brands = ShadowDialog.getLatestDialog();
        assertEquals(4, ((AbsListView) brands.findViewById(R.id.lv_brand)).getAdapter().getCount()); // B 博世, N NGK
        // A brand that has sub-brands opens a second dialog. Choosing a sub-brand and committing
        // closes both dialogs and filters by that sub-brand.
        clickInDialog(R.id.lv_brand, 0, "博世");
        Dialog subBrands = ShadowDialog.getLatestDialog();
        clickInDialog(R.id.lv_brand, 0, "博世双铱金");
        subBrands.findViewById(R.id.tv_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(brands.isShowing());
        assertFalse(subBrands.isShowing());
        assertEquals("博世双铱金", text(R.id.tv_select_band));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("博世双铱金火花塞 FR7KII33X", rowTitle(0));

        activity.findViewById(R.id.rl_drop_band).performClick();
        ShadowLooper.idleMainLooper();
        // NGK opens no second dialog, so one click filters by the brand at once.
        clickInDialog(R.id.lv_brand, 0, "NGK");
        assertEquals("NGK", text(R.id.tv_select_band));
        assertEquals("NGK镍合金火花塞 BKR6E", rowTitle(0));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void goodsOfACarAreTheGoodsThatFitIt() {
        open(3, "2402", "长岭 长岭H6 2.0T 2020"); // from the car-model tab
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("曼牌机油滤清器 W 811/80", rowTitle(0));
        open(6, "2211", "北辰-北辰E5 1.5L 2019款"); // from a VIN
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("马勒机油滤清器 OC 217", rowTitle(0));
        // A car with no fitting goods gives 0 rows and shows the empty view.
        open(3, "2111", "安驰 安驰M3 1.6L 2018");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_list_empty).getVisibility());
    }

    @Test
    public void addToCartFromListAddsTheMinimumOrderUpToTheLimit() {
        // The first row's add button adds the minimum order of 2 at once, and each further tap
        // adds 2 more. The second and third taps reach 6, and the fourth would exceed the limit of
        // 6, so it is refused and the server keeps 6.
        open(2, "112", "空气滤清器");
        View addButton = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_add_to_cart);
        addButton.performClick();
        assertEquals("已添加到购物车", lastToast());
        assertEquals("2", badge());
        assertEquals(2, server.goods.cart(101).getJSONObject(0).getIntValue("quantity"));

        addButton.performClick();
        addButton.performClick();
        assertEquals("6", badge());
        addButton.performClick();
        assertEquals("商品限购最多可购买6", lastToast());
        assertEquals(6, server.goods.cartQuantity(101));
    }
}
