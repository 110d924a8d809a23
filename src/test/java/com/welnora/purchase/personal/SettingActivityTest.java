/*
 * Drives the settings screen against the test server: cache size and clearing, the version check,
 * logging out, deleting the account and calling customer service. Each test launches the screen,
 * clicks one of its rows and confirms any dialog that opens. It then checks the toast, the next
 * screen started, the saved user fields or the data the server holds. Tests that need a user call
 * logIn before launching, so the screen reads that user's data.
 */
package com.welnora.purchase.personal;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.ui.setting.SettingActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import apiserver.ApiError;

import static com.welnora.purchase.personal.Screens.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class SettingActivityTest extends ServerTestBase {

    @Test
    public void cacheSizeShownAndCleared() throws Exception {
        // A file of 3 * 1024 = 3072 bytes in the app's cache dir, which the screen must show as
        // 3.00KB; it is written before launch so the size is read with it in place.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        SettingActivity activity = launch(SettingActivity.class);
        TextView cache = activity.findViewById(R.id.tv_cache);
        assertEquals("3.00KB", cache.getText().toString());
        assertEquals("v1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());

        click(activity, R.id.ll_clear_cache);
        // Clearing happens only after the confirm dialog; afterwards the label reads 0K and the
        // file is gone from disk.
        confirmDialog();
        assertEquals("0K", cache.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void newerServerVersionShowsUpdatePopup() {
        // Raising the seeded server version to 1.1, above the app's v1.0, is what makes the check
        // open the update popup with this version name and content.
        server.store.seed.getJSONObject("appVersion").put("versionNo", "1.1");
        server.store.seed.getJSONObject("appVersion").put("updatedContent", "修复已知问题");
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.ll_check_version);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("发现新版本 V1.1",
                ((TextView) popup.getContentView().findViewById(R.id.tv_version_name)).getText().toString());
        assertEquals("修复已知问题",
                ((TextView) popup.getContentView().findViewById(R.id.tv_update_content)).getText().toString());
    }

    @Test
    public void sameOrOlderServerVersionIsReportedAsLatest() {
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.ll_check_version);
        assertEquals("已经是最新版本", lastToast());

        // The second check runs against an older server version; neither click may open a popup,
        // so the latest popup stays null for the whole test.
        server.store.seed.getJSONObject("appVersion").put("versionNo", "0.9");
        click(activity, R.id.ll_check_version);
        assertEquals("已经是最新版本", lastToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void logOutOpensLoginAndClearsUser() throws Exception {
        logIn();
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.tv_login_out);
        assertEquals(LoginActivity.class.getName(), startedScreen(activity));
        // Logging out resets the saved user id to 0 and the saved phone to the empty string.
        assertEquals(0, SharedPreferencesUtils.getUserId());
        assertEquals("", SharedPreferencesUtils.getCellphone());
    }

    @Test
    public void deleteAccountRemovesUserOnServer() throws Exception {
        logIn();
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.ll_deluser);
        confirmDialog();
        assertEquals("账户已经注销禁用，如有问题，请联系客服", lastToast());
        assertEquals(LoginActivity.class.getName(), startedScreen(activity));
        assertEquals(0, SharedPreferencesUtils.getStoreId());
        // byStore throwing ApiError for store 101 shows the account was removed on the server;
        // reaching fail means it was still there.
        try {
            server.users.byStore(101);
            fail("user still on the server");
        } catch (ApiError expected) {
        }
    }

    @Test
    public void customerServiceCallDialsTheServersPhone() throws Exception {
        logIn();
        // Opens the personal tab before the settings screen, as the phone test in
        // SuggestActivityTest also does.
        PersonalFragmentTest.openTab(new FragmentActivity[1]);
        // CALL_PHONE is granted so the confirmed call can start an ACTION_CALL intent, which the
        // last lines read back with its tel: number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SettingActivity activity = launch(SettingActivity.class);
        click(activity, R.id.ll_custom_service);
        confirmDialog();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());
    }
}
