/*
 * Tests the search screen: a typed key opens the goods list with the key inside a filter bean, the
 * server records each search under store 101, and later openings of the screen list those searches
 * as history. open starts the screen with operType 0 after logging in. search types a key, taps
 * the search button and returns the next screen started, or null when none was. assertGoodsList
 * checks such an intent, so each search in a test is read as a single intent from the activity's
 * shadow.
 */
package com.welnora.purchase.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.search.HotSearchBean;
import com.welnora.purchase.ui.goods.GoodListActivity;
import com.welnora.purchase.ui.search.SearchActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchActivityTest extends ServerTestBase {

    /** Opened as the home page's search bar opens it. */
    private SearchActivity open() throws Exception {
        logIn();
        return launch(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("operType", 0));
    }

    /**
     * The intent is taken off the shadow's queue, so a later call sees only screens started after
     * this one.
     */
    private static Intent search(SearchActivity activity, String key) {
        ((TextView) activity.findViewById(R.id.et_home_search_txt)).setText(key);
        tap(activity.findViewById(R.id.tv_search));
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** A bound click, then the main looper runs what it posted (ButterKnife's re-enabling too). */
    private static void assertGoodsList(Intent intent, String key, int searchType) {
        // Every search goes to the goods list with filter type 4; only the searchType extra
        // differs, and it reads as 0 when absent.
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        GoodListFilterBean filter = (GoodListFilterBean) intent.getSerializableExtra("filterBean");
        assertEquals(key, filter.getFilterName());
        assertEquals(4, filter.getFilterType());
        assertEquals(searchType, intent.getIntExtra("searchType", 0));
    }

    @Test
    public void typedKeyOpensGoodsListAndIsKeptInHistory() throws Exception {
        SearchActivity first = open();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_search_history_null).getVisibility());
        // The spaces around the key are trimmed before it reaches the filter and the server, and
        // the type sent by default is 1.
        assertGoodsList(search(first, " 刹车片 "), "刹车片", 1);
        assertTrue(first.isFinishing());
        // Reads the first search the server stored for store 101.
        JSONObject sent = server.home.searches(101).getJSONObject(0);
        assertEquals("刹车片", sent.getString("searchName"));
        assertEquals(1, sent.getIntValue("searchType"));

        // Opened a second time without extras; its history must now hold exactly the one search.
        SearchActivity again = launch(SearchActivity.class);
        ListView history = again.findViewById(R.id.lv_history_search);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_show_history_list).getVisibility());
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("刹车片", ((HotSearchBean) history.getAdapter().getItem(0)).getSearchName());
        // Clicking the history row repeats that search with the same key and type.
        history.performItemClick(null, 0, 0);
        assertGoodsList(Shadows.shadowOf(again).getNextStartedActivity(), "刹车片", 1);
    }

    @Test
    public void searchTypeChosenInDialogGoesWithTheKey() throws Exception {
        SearchActivity activity = open();
        tap(activity.findViewById(R.id.tv_search_key));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the OE code type closes the dialog and relabels the key button; searches then
        // carry type 2 instead of 1.
        dialog.findViewById(R.id.tv_oecode_type).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("OE码", ((TextView) activity.findViewById(R.id.tv_search_key)).getText().toString());
        assertGoodsList(search(activity, "0986494"), "0986494", 2);
        assertEquals(2, server.home.searches(101).getJSONObject(0).getIntValue("searchType"));
    }

    @Test
    public void clearHistoryEmptiesTheList() throws Exception {
        search(open(), "机油滤清器");
        SearchActivity activity = launch(SearchActivity.class);
        tap(activity.findViewById(R.id.btn_clear_history));
        // Clearing empties the list, hides the history block and shows the empty-history text.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_history_search)).getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_show_history_list).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_search_history_null).getVisibility());
        // A fresh screen still shows no history, so the clear outlasts the screen that made it.
        SearchActivity reopened = launch(SearchActivity.class);
        assertEquals(0, ((ListView) reopened.findViewById(R.id.lv_history_search)).getAdapter().getCount());
    }

    @Test
    public void blankKeyIsIgnored() throws Exception {
        SearchActivity activity = open();
        // A key of spaces only starts nothing, leaves the screen open, shows no toast and records
        // no search.
        assertNull(search(activity, "   "));
        assertFalse(activity.isFinishing());
        assertNull(lastToast());
        assertTrue(server.home.searches(101).isEmpty());
    }
}
