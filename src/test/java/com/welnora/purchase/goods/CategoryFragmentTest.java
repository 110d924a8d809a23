/*
 * Drives the category tab of the main screen under Robolectric after logging in, checking it
 * against the server's category tree. The test switches to the tab, checks the first-level menu
 * and the second-level list, picks menu entries to move the list, and clicks a third-level grid
 * cell to check the filter sent to the goods list. The main looper is idled after each click so
 * posted work runs before the assertions. The controller sits in a field so the after-method can
 * take the same activity down.
 */
package com.welnora.purchase.goods;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.goods.GoodListActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class CategoryFragmentTest extends ServerTestBase {

    /**
     * Kept as a field so closeMain can run this instance through pause, stop and destroy.
     */
    private ActivityController<MainActivity> main;

    /** Closes the main screen, so its tabs stop listening on the event bus for later tests. */
    @After
    public void closeMain() {
        main.pause().stop().destroy();
    }

    /** The row of the category list on screen with this title. */
    private static View shownRow(ListView list, String title) {
        // Searches only the children now attached to the list, so a row scrolled off screen counts
        // as not shown and ends in an AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_child_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError(title + " not shown");
    }

    @Test
    public void categoryTabShowsLevelsAndOpensGoodsListOfThirdLevel() throws Exception {
        logIn();
        // setup() runs create, start and resume and makes the window visible; idling then lets the
        // posted server loads land.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // This local shadows the controller field for the rest of the test.
        MainActivity main = this.main.get();
        main.findViewById(R.id.rl_category).performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = main.findViewById(R.id.lv_menu);
        ListView cate = main.findViewById(R.id.lv_cate);
        // The server's tree has three first-level entries, and index 1 pins their order.
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("制动系统", menu.getAdapter().getItem(1));
        // 发动机系统: 滤清器, 点火系统 stand alone, 皮带 merges into the parent's row; and so on
        assertEquals(6, cate.getAdapter().getCount());

        // Picking the third menu entry with a null view makes the list jump to that section, so
        // its row is among the attached children that shownRow searches.
        menu.performItemClick(null, 2, 2);
        ShadowLooper.idleMainLooper();
        GridView grid = shownRow(cate, "电器系统").findViewById(R.id.gridView);
        assertEquals(2, grid.getAdapter().getCount());

        menu.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        // Picking the first entry again must scroll the list back to the top.
        assertEquals(0, cate.getFirstVisiblePosition());
        grid = shownRow(cate, "滤清器").findViewById(R.id.gridView);
        assertEquals(3, grid.getAdapter().getCount());
        // The second cell of this grid is the third-level category whose id, name and filter type
        // 2 travel to GoodListActivity in the filterBean extra.
        grid.getChildAt(1).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(GoodListActivity.class.getName(), next.getComponent().getClassName());
        GoodListFilterBean filter = (GoodListFilterBean) next.getSerializableExtra("filterBean");
        assertEquals("112", filter.getFilterId());
        assertEquals("空气滤清器", filter.getFilterName());
        assertEquals(2, filter.getFilterType());
    }
}
