/*
 * Tests the password reset reached from the login screen, where a code is requested by SMS and
 * then sent with the new password typed twice. openWithCode keeps the reset screen's controller in
 * mController so that stopCountdown can destroy it after each test. The first test changes the
 * password on the server and then proves through fresh login screens that only the new one works.
 */
package com.welnora.purchase.login;

import android.widget.EditText;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.MainActivity;
import com.welnora.purchase.ui.login.ChangePwdActivity;
import com.welnora.purchase.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChangePwdActivityTest extends ServerTestBase {

    private static final String PHONE = "13800000001";
    /**
     * Kept so the screen can be destroyed after the test, since a sent code starts a countdown on
     * its own timer thread.
     */
    private ActivityController<ChangePwdActivity> mController;

    @After
    public void stopCountdown() {
        if (mController != null) {
            mController.destroy();
        }
    }

    /** The reset screen as the login screen's forgot-password link opens it, with a code sent. */
    private ChangePwdActivity openWithCode(String phone) throws InterruptedException {
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tv_forget_pwd));
        // Built directly from the intent the login screen started, rather than through launch, so
        // the controller is at hand for the teardown.
        mController = Robolectric.buildActivity(ChangePwdActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup();
        ChangePwdActivity activity = mController.get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        // Requests a code for whatever phone was typed; the toast then tells whether one was sent.
        tap(activity.findViewById(R.id.tv_get_verify_code));
        return activity;
    }

    private static void submit(ChangePwdActivity activity, String code, String pwd, String confirmPwd) {
        ((EditText) activity.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        ((EditText) activity.findViewById(R.id.et_confirm_pwd)).setText(confirmPwd);
        tap(activity.findViewById(R.id.btn_confirm));
    }

    @Test
    public void resetPasswordThenOnlyNewOneLogsIn() throws Exception {
        ChangePwdActivity activity = openWithCode(PHONE);
        assertEquals("验证码发送成功", lastToast());
        TextView codeButton = activity.findViewById(R.id.tv_get_verify_code);
        // Waits for the first countdown tick, which shows 60.
        assertEquals("(60)后重新获取", RegisterActivityTest.countdownText(codeButton));
        // Uses the code the server holds for this phone.
        submit(activity, server.users.smsCode(PHONE), "new56789", "new56789");
        assertEquals("找回密码成功！", lastToast());
        assertTrue(activity.isFinishing());

        LoginActivity login = launch(LoginActivity.class);
        // The old password must be refused before the new one is tried on another login screen.
        LoginActivityTest.logInWith(login, PHONE, "abc12345");
        assertEquals("手机号或密码错误", lastToast());
        login = launch(LoginActivity.class);
        LoginActivityTest.logInWith(login, PHONE, "new56789");
        assertEquals("登录成功", lastToast());
        assertEquals(MainActivity.class.getName(), startedScreen(login));
    }

    @Test
    public void unknownPhoneGetsNoCodeAndFormIsChecked() throws Exception {
        ChangePwdActivity activity = openWithCode("13911112222");
        assertEquals("该手机号未注册", lastToast());
        // No code was sent for this phone, so the submit is refused with the ask-for-a-code
        // message and the screen stays open.
        submit(activity, "123456", "new56789", "new56789");
        assertEquals("请先获取手机验证码", lastToast());
        assertFalse(activity.isFinishing());
    }
}
