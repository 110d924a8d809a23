/*
 * Drives the main screen under Robolectric after logging in, and checks its tab bar, its version
 * check and what it does when the server no longer knows the stored login. start logs in and then
 * launches the screen with the given value as its "type" extra. popup reads the newest popup
 * window the application's shadow recorded, which is null when none was shown. The version tests
 * change the server's seeded app version, or the package's own version name, before starting,
 * because the check runs as the screen opens.
 */
package com.welnora.purchase.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.fragment.CarModelFragment;
import com.welnora.purchase.ui.fragment.CategoryFragment;
import com.welnora.purchase.ui.fragment.HomeFragment;
import com.welnora.purchase.ui.fragment.PersonalFragment;
import com.welnora.purchase.ui.fragment.ShopCartFragment;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ServerTestBase {

    /**
     * Logs in first so the screen finds a stored login; the argument goes into the "type" extra
     * unchanged.
     */
    private MainActivity start(int type) throws Exception {
        logIn();
        return launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", type));
    }

    /**
     * Returns null when no popup window has been shown in this test, which sameVersionShowsNothing
     * relies on.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsFragment() throws Exception {
        MainActivity activity = start(1);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        // The three arrays run in step: tapping tabs[i] must check boxes[i] and show fragments[i].
        int[] tabs = {R.id.rl_category, R.id.rl_car_model, R.id.rl_shop_cart, R.id.rl_personal, R.id.rl_home_page};
        int[] boxes = {R.id.cb_category, R.id.cb_car_model, R.id.cb_shop_cart, R.id.cb_personal, R.id.cb_home_page};
        Class<?>[] fragments = {CategoryFragment.class, CarModelFragment.class, ShopCartFragment.class,
                PersonalFragment.class, HomeFragment.class};
        assertEquals(0, pager.getCurrentItem());
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_home_page)).isChecked());
        // The taps start with the tab after home and end on home, so every tap moves the pager to
        // a new page.
        for (int i = 0; i < tabs.length; i++) {
            activity.findViewById(tabs[i]).performClick();
            // Runs what the click posted to the main looper, such as the page change, before the
            // pager is read.
            shadowOf(getMainLooper()).idle();
            // The page index is one past the array index and wraps at five: category is page 1,
            // and the last tap, home at i = 4, gives (4 + 1) % 5 = 0.
            assertEquals((i + 1) % 5, pager.getCurrentItem());
            Fragment shown = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertEquals(fragments[i], shown.getClass());
            // The fragment must both be visible and carry the user-visible hint, so a page that is
            // attached but not current fails.
            assertTrue(shown.isVisible() && shown.getUserVisibleHint());
            assertTrue(((CheckBox) activity.findViewById(boxes[i])).isChecked());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdatePopupThatOpensTheLink() throws Exception {
        // Raises the server's seeded version above the app's so the check at start finds a newer
        // one, and sets the update text as well.
        server.store.seed.getJSONObject("appVersion").fluentPut("versionNo", "1.1").fluentPut("updatedContent", "修复问题");
        MainActivity activity = start(0);
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        TextView name = popup.getContentView().findViewById(R.id.tv_version_name);
        assertEquals("发现新版本 V1.1", name.getText().toString());
        // Tapping update must start a view intent on the seeded download path and close the popup.
        popup.getContentView().findViewById(R.id.tv_update).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("/download/app.apk", view.getData().toString());
        assertFalse(popup.isShowing());
    }

    @Test
    public void versionsCompareByPartNotByJoinedDigits() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        // Sets the installed version name through the package manager shadow. Compared part by
        // part, 1.2.10 is older than 1.3.0 because 2 < 3; joining the digits would give 1210
        // against 130 and no popup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(name).versionName = "1.2.10";
        server.store.seed.getJSONObject("appVersion").put("versionNo", "1.3.0");
        start(0);
        assertTrue(popup().isShowing());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // Relies on the seeded "1.0" matching the version the app reports, so no update is found.
        assertEquals("1.0", server.store.seed.getJSONObject("appVersion").getString("versionNo"));
        start(0);
        assertNull(popup());
    }

    @Test
    public void invalidLoginGoesBackToLogin() throws Exception {
        logIn();
        // Clearing the server's users after logging in leaves the stored login pointing at no
        // account.
        server.store.list("users").clear();
        MainActivity activity = launch(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 1));
        // The screen must send the user back to login, finish itself, show the expired-login
        // message and reset the stored store id to 0.
        assertEquals(LoginActivity.class.getName(), startedScreen(activity));
        assertTrue(activity.isFinishing());
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals(0, SharedPreferencesUtils.getStoreId());
    }
}
