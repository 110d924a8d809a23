/*
 * Walks the car-model browse path against the test API server. It opens MainActivity's car-model
 * tab, expands a brand and picks a series, then launches CarSeriesActivity from the started
 * intent. There it expands a displacement, picks a year and checks the goods-list filter placed in
 * the next intent. Because results are posted to the main looper, every click is followed by
 * idling it.
 */
package com.welnora.purchase.carmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ExpandableListView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.carmodel.CarModelBean;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.carmodel.CarSeriesActivity;
import com.welnora.purchase.ui.fragment.CarModelFragment;
import com.welnora.purchase.ui.goods.GoodListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;

public class CarModelTest extends ServerTestBase {

    /** Results reach the screen through the main looper, after the code that asked, as on a device. */
    @Before
    public void resultsOnMainLooper() {
        // Overrides the trampoline installed by the base class, whose @Before JUnit runs first.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static void click(ExpandableListView list, long packed) {
        // Goes through the flat position, so a group click expands or collapses that group and a
        // child click reaches the child listener; the idle then delivers the result.
        list.performItemClick(null, list.getFlatListPosition(packed), 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void browseBrandSetDisplacementYearOpensGoodsOfThatCar() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rl_car_model).performClick();
        ShadowLooper.idleMainLooper();
        CarModelFragment tab = null;
        // tab stays null if the tab shows no CarModelFragment, and the next lookup fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CarModelFragment) {
                tab = (CarModelFragment) f;
            }
        }
        ExpandableListView brands = tab.getView().findViewById(R.id.listview);
        // A, 安驰, B, 北辰, 宝岭, C, 长岭
        assertEquals(7, brands.getExpandableListAdapter().getGroupCount());
        assertEquals("宝岭", ((CarModelBean) brands.getExpandableListAdapter().getGroup(4)).getTitle());
        click(brands, ExpandableListView.getPackedPositionForGroup(1));
        assertEquals(2, brands.getExpandableListAdapter().getChildrenCount(1));
        assertEquals("安驰S5", brands.getExpandableListAdapter().getChild(1, 0));
        // Picking series 0 of brand 1 starts the series screen, which is read back from the
        // activity's shadow.
        click(brands, ExpandableListView.getPackedPositionForChild(1, 0));

        Intent intent = next(main);
        assertEquals(CarSeriesActivity.class.getName(), intent.getComponent().getClassName());
        CarSeriesActivity series = launch(CarSeriesActivity.class, intent);
        ExpandableListView displacements = series.findViewById(R.id.listview);
        assertEquals(2, displacements.getExpandableListAdapter().getGroupCount());
        click(displacements, ExpandableListView.getPackedPositionForGroup(0));
        assertEquals(2, displacements.getExpandableListAdapter().getChildrenCount(0));
        // The chosen year leads to the goods list with a filter whose name joins brand, series,
        // displacement and year, as the last assertion shows.
        click(displacements, ExpandableListView.getPackedPositionForChild(0, 1));

        intent = next(series);
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        GoodListFilterBean filter = (GoodListFilterBean) intent.getSerializableExtra("filterBean");
        assertEquals(3, filter.getFilterType());
        assertEquals("2103", filter.getFilterId());
        assertEquals("安驰 安驰S5 1.5L 2017", filter.getFilterName());
    }
}
