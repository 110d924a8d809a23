/*
 * Tests the login screen: when its button is enabled, a login that stores the user and opens the
 * main screen, a refused login, the links to the agreement pages, and the server switch behind a
 * long press on the logo. logInWith and assertAgreementScreen are package-visible and reused by
 * the reset and register tests. Each test launches a fresh login screen, so every logInWith call
 * starts from an unticked agreement.
 */
package com.welnora.purchase.login;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.manager.ServerManager;
import com.welnora.purchase.rrh.network.UrlProcessor;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.widiget.Titlebar;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LoginActivityTest extends ServerTestBase {

    /** Fills the form, ticks the agreement and taps login. */
    static void logInWith(LoginActivity activity, String phone, String pwd) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        // One tap on the agreement row ticks it on a fresh screen, and the login tap follows.
        tap(activity.findViewById(R.id.ll_agreement));
        tap(activity.findViewById(R.id.tv_login));
    }

    /** The agreement screen shows the title it was opened with and loads its page in the web view. */
    static void assertAgreementScreen(PrivacyAgreementActivity screen, String title, String page) {
        Titlebar titlebar = screen.findViewById(R.id.titlebar);
        // The title text is the title bar's second child.
        assertEquals(title, ((TextView) titlebar.getChildAt(1)).getText().toString());
        String url = Shadows.shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded address is the failure message; only the page path is checked, not the host.
        assertTrue(url, url.contains(page));
    }

    @Test
    public void logInStoresUserAndOpensMain() {
        LoginActivity activity = launch(LoginActivity.class);
        logInWith(activity, "13800000001", "abc12345");
        assertEquals("登录成功", lastToast());
        assertEquals(MainActivity.class.getName(), startedScreen(activity));
        assertTrue(activity.isFinishing());
        // The store id and phone are read back from shared preferences.
        assertEquals(101, SharedPreferencesUtils.getStoreId());
        assertEquals("13800000001", SharedPreferencesUtils.getLoginPhone());

        // logging in again, as after logging out, works with the same password
        LoginActivity again = launch(LoginActivity.class);
        logInWith(again, "13800000001", "abc12345");
        assertEquals(MainActivity.class.getName(), startedScreen(again));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity activity = launch(LoginActivity.class);
        logInWith(activity, "13800000001", "wrong");
        assertEquals("手机号或密码错误", lastToast());
        // No screen started and the login screen stays open.
        assertNull(startedScreen(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void loginButtonNeedsBothFieldsAndAgreement() {
        LoginActivity activity = launch(LoginActivity.class);
        TextView login = activity.findViewById(R.id.tv_login);
        // The button stays disabled until both fields hold text, and a password of spaces only
        // does not count.
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000001");
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("   ");
        assertFalse(login.isEnabled());
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc12345");
        assertTrue(login.isEnabled());
        // An enabled button is still refused while the agreement is unticked, and nothing starts.
        tap(login);
        assertEquals("登录需先同意用户协议和隐私政策", lastToast());
        assertNull(startedScreen(activity));
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromLogin() {
        LoginActivity activity = launch(LoginActivity.class);
        tap(activity.findViewById(R.id.tv_user_protocol));
        // The two taps are read in order, so protocol and privacy each hold the intent of their
        // own link.
        Intent protocol = Shadows.shadowOf(activity).getNextStartedActivity();
        tap(activity.findViewById(R.id.tv_user_privacy_policy));
        Intent privacy = Shadows.shadowOf(activity).getNextStartedActivity();
        // Each intent is launched to check that the agreement screen takes its title and page from
        // it.
        assertAgreementScreen(launch(PrivacyAgreementActivity.class, protocol), "用户协议", "/member/protocol");
        assertAgreementScreen(launch(PrivacyAgreementActivity.class, privacy), "隐私政策", "/member/privacypolicy");
    }

    @Test
    public void longPressOnLogoSwitchesServer() {
        LoginActivity activity = launch(LoginActivity.class);
        // A login call on the test server's base, used to see how UrlProcessor rewrites a request
        // after each switch.
        HttpUrl call = HttpUrl.parse(server.baseUrl() + "/v2/user/login?x=1");

        activity.findViewById(R.id.iv_logo).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing the test server closes the dialog, stores TEST_BASE_URL and makes UrlProcessor
        // move the same path and query onto it.
        tap(dialog.findViewById(R.id.tv_test_server));
        assertFalse(dialog.isShowing());
        assertEquals("已设置为测试环境", lastToast());
        assertEquals(ServerManager.TEST_BASE_URL, SharedPreferencesUtils.getBaseUrl());
        assertEquals(ServerManager.TEST_BASE_URL + "/v2/user/login?x=1", new UrlProcessor().process(call).toString());

        activity.findViewById(R.id.iv_logo).performLongClick();
        dialog = ShadowDialog.getLatestDialog();
        // The dialog opened again reports the stored base address.
        assertEquals("当前：" + ServerManager.TEST_BASE_URL,
                ((TextView) dialog.findViewById(R.id.tv_current_url)).getText().toString());
        // Switching back stores BASE_URL, and the same call is then rewritten onto it.
        tap(dialog.findViewById(R.id.tv_formal_server));
        assertEquals("已设置为正式环境", lastToast());
        assertEquals(ServerManager.BASE_URL, SharedPreferencesUtils.getBaseUrl());
        assertEquals(ServerManager.BASE_URL + "/v2/user/login?x=1", new UrlProcessor().process(call).toString());
    }
}
