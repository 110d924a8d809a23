/*
 * Tests the personal tab fragment hosted in a bare FragmentActivity. When signed in, the tab must
 * show the store's name and phone, and each entry must start its own screen. When signed out, the
 * tab must show the login panel, and entries must lead to login. openTab builds the host and the
 * fragment. click performs a tap, drains the main looper, then reports the screen the host
 * started. The host comes back through a one-element array so openTab can also return the
 * fragment's view.
 */
package com.welnora.purchase.personal;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.account.AccountManagerActivity;
import com.welnora.purchase.ui.address.AddressManagerActivity;
import com.welnora.purchase.ui.fragment.PersonalFragment;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.ui.order.NoCheckOrderListActivity;
import com.welnora.purchase.ui.order.OrderListActivity;
import com.welnora.purchase.ui.point.MyPointActivity;
import com.welnora.purchase.ui.point.PointOrderActivity;
import com.welnora.purchase.ui.pointshop.PointShopActivity;
import com.welnora.purchase.ui.setting.SettingActivity;
import com.welnora.purchase.ui.ticket.TicketListActivity;
import com.welnora.purchase.ui.warranty.NoWarrantyListActivity;
import com.welnora.purchase.ui.warranty.WarrantyListActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

public class PersonalFragmentTest extends ServerTestBase {

    /** The personal tab as MainActivity's pager shows it: attached, then made the visible page. */
    static View openTab(FragmentActivity[] host) {
        // setup() takes the host activity through create, start and resume, so fragments can be
        // added to it right away.
        host[0] = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PersonalFragment fragment = new PersonalFragment();
        // commitNow attaches the fragment synchronously, so its view exists before the visibility
        // hint is set.
        host[0].getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        // Runs the work queued on the main looper by attaching and showing the fragment, so the
        // view is filled in before it is returned.
        ShadowLooper.idleMainLooper();
        return fragment.getView();
    }

    /**
     * Each tap is followed by draining the looper, because the start of the next activity may be
     * posted rather than immediate.
     */
    private static String click(FragmentActivity host, View tab, int id) {
        tab.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return startedScreen(host);
    }

    @Test
    public void showsUserAndServicePhoneAndOpensEachEntry() throws Exception {
        logIn();
        FragmentActivity[] host = new FragmentActivity[1];
        View tab = openTab(host);
        assertEquals("东风汽配商行", ((TextView) tab.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("13800000001", ((TextView) tab.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_nologin).getVisibility());
        // The service phone is read back from shared preferences rather than from the tab's views.
        assertEquals("400-800-1234", SharedPreferencesUtils.getServicePhone());

        // The unsent-orders entry is identified by its "status" extra (2) rather than by class.
        // getNextStartedActivity also removes that intent, so the next click reads a fresh one.
        tab.findViewById(R.id.ll_order_no_send).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, Shadows.shadowOf(host[0]).getNextStartedActivity().getIntExtra("status", -1));
        assertEquals(OrderListActivity.class.getName(), click(host[0], tab, R.id.ll_order_all));
        assertEquals(NoCheckOrderListActivity.class.getName(), click(host[0], tab, R.id.ll_no_check_purchase_list));
        assertEquals(AddressManagerActivity.class.getName(), click(host[0], tab, R.id.ll_address_manager));
        assertEquals(PointShopActivity.class.getName(), click(host[0], tab, R.id.ll_point_shop));
        assertEquals(MyPointActivity.class.getName(), click(host[0], tab, R.id.ll_my_point));
        assertEquals(PointOrderActivity.class.getName(), click(host[0], tab, R.id.ll_point_order));
        assertEquals(TicketListActivity.class.getName(), click(host[0], tab, R.id.ll_ticket_manager));
        assertEquals(WarrantyListActivity.class.getName(), click(host[0], tab, R.id.ll_warranty_list));
        assertEquals(NoWarrantyListActivity.class.getName(), click(host[0], tab, R.id.ll_no_warranty_list));
        assertEquals(SettingActivity.class.getName(), click(host[0], tab, R.id.ll_setting));
        assertEquals(AccountManagerActivity.class.getName(), click(host[0], tab, R.id.tv_aount_manager));
    }

    @Test
    public void signedOutShowsLoginPanelAndEntriesAskToLogIn() {
        // No logIn call here, so the tab opens signed out.
        FragmentActivity[] host = new FragmentActivity[1];
        View tab = openTab(host);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_nologin).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.ll_user_info).getVisibility());
        // An entry that needs an account opens LoginActivity instead, as does the panel's own
        // login button.
        assertEquals(LoginActivity.class.getName(), click(host[0], tab, R.id.ll_address_manager));
        assertEquals(LoginActivity.class.getName(), click(host[0], tab, R.id.btn_no_login));
    }
}
