/*
 * Drives the welcome screen through its first-start privacy dialog and through its timed launch on
 * later starts. firstStart saves the new-privacy-agreement flag as true before launching, so the
 * dialog with the expected guideline text appears. The first two tests then press agree or
 * disagree in that dialog. The last two tests launch without setting the flag and step the shared
 * timer to see which screen opens.
 */
package com.welnora.purchase.ui;

import android.app.Dialog;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class WelcomeActivityTest extends ServerTestBase {

    /**
     * The launched activity is handed back through started[0] because the method's return value is
     * already the dialog.
     */
    private Dialog firstStart(WelcomeActivity[] started) {
        SharedPreferencesUtils.saveNewPrivacyAgreement(true);
        started[0] = launch(WelcomeActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String text = ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString();
        // Passing text as the message makes a failure print the dialog's actual content.
        assertTrue(text, text.contains("个人信息保护指引"));
        return dialog;
    }

    @Test
    public void firstStartAgreeOpensLoginAndIsRemembered() {
        WelcomeActivity[] activity = new WelcomeActivity[1];
        firstStart(activity).findViewById(R.id.btn_agree).performClick();
        assertEquals(LoginActivity.class.getName(), startedScreen(activity[0]));
        assertTrue(activity[0].isFinishing());
        // After agreeing, the flag reads false, which is what "remembered" means in this test's
        // name.
        assertFalse(SharedPreferencesUtils.getNewPrivacyAgreement());
    }

    @Test
    public void firstStartDisagreeClosesTheApp() {
        WelcomeActivity[] activity = new WelcomeActivity[1];
        firstStart(activity).findViewById(R.id.btn_not_agree).performClick();
        // Disagreeing starts no next screen and only finishes the activity.
        assertNull(startedScreen(activity[0]));
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void laterStartOpensLoginAfterThreeSecondsWithoutUser() {
        WelcomeActivity activity = launch(WelcomeActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // Nothing has started after two seconds, and login appears after the third, so the delay
        // lies above 2 seconds and at most 3.
        timer.advanceTimeBy(2, TimeUnit.SECONDS);
        assertNull(startedScreen(activity));
        timer.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(), startedScreen(activity));
    }

    @Test
    public void laterStartOpensMainWithStoredUser() throws Exception {
        // With the user stored by logIn, the same three-second wait leads to the main screen
        // instead of login.
        logIn();
        WelcomeActivity activity = launch(WelcomeActivity.class);
        timer.advanceTimeBy(3, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), startedScreen(activity));
    }
}
