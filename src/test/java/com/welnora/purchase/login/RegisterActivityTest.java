/*
 * Tests registration reached from the login screen: an SMS code, the password typed twice, a
 * company name and a region from the area picker, then the agreement and the register button.
 * fillForm does everything up to agreeing and checks the code step on the way, so the tests differ
 * only in their last taps. The success test goes on through the success screen, a login with the
 * new account and the account screen, which must show the chosen region. mController holds the
 * register screen so stopCountdown can destroy it and end the code countdown.
 */
package com.welnora.purchase.login;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.account.AccountManagerActivity;
import com.welnora.purchase.ui.login.LoginActivity;
import com.welnora.purchase.ui.login.RegisterActivity;
import com.welnora.purchase.ui.login.RegisterSuccessActivity;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import apiserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RegisterActivityTest extends ServerTestBase {

    private static final String PHONE = "13900000002";
    private ActivityController<RegisterActivity> mController;

    @After
    public void stopCountdown() {
        if (mController != null) {
            mController.destroy();
        }
    }

    /** The register screen as the login screen's register link opens it. */
    private RegisterActivity open() {
        // Starts from login so the register screen gets the intent its link builds.
        LoginActivity login = launch(LoginActivity.class);
        tap(login.findViewById(R.id.tv_register));
        // Built here rather than through launch so the controller stays for the teardown.
        mController = Robolectric.buildActivity(RegisterActivity.class,
                Shadows.shadowOf(login).getNextStartedActivity()).setup();
        return mController.get();
    }

    /** The countdown ticks on its own timer thread and posts each tick to the main thread. */
    static String countdownText(TextView button) throws InterruptedException {
        // Polls up to 300 times, sleeping 10 ms and running the main looper each time, so for
        // about three seconds, until the text starts with "(". After that it returns whatever the
        // text is, so a countdown that never ticks shows as a failed comparison rather than a
        // hang.
        for (int n = 0; n < 300 && !button.getText().toString().startsWith("("); n++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return button.getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Gets a code, fills the form and picks a region, as a user does before agreeing. */
    private RegisterActivity fillForm(String confirmPwd) throws InterruptedException {
        RegisterActivity activity = open();
        type(activity, R.id.et_phone, PHONE);
        TextView codeButton = activity.findViewById(R.id.btn_verify_code);
        // Requesting a code must show the sent message, start the countdown at 60 and disable the
        // button.
        tap(codeButton);
        assertEquals("验证码发送成功", lastToast());
        assertEquals("(60)后重新获取", countdownText(codeButton));
        assertFalse(codeButton.isEnabled());
        // Uses the code the server stored for this phone.
        type(activity, R.id.et_verify_code, server.users.smsCode(PHONE));
        type(activity, R.id.et_pwd, "pass5678");
        type(activity, R.id.et_confirm_pwd, confirmPwd);
        type(activity, R.id.et_company_name, "南城汽配");
        tap(activity.findViewById(R.id.tv_select_area));
        // The region picker is answered with a result holding the area text and the province, city
        // and district ids.
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putExtra("area", "广东省 深圳市 南山区").putExtra("provinceId", "44")
                .putExtra("cityId", "4403").putExtra("districtId", "440305"));
        // The chosen area text replaces the select button's text.
        assertEquals("广东省 深圳市 南山区", ((TextView) activity.findViewById(R.id.tv_select_area)).getText().toString());
        return activity;
    }

    @Test
    public void registerWithSmsCodeOpensSuccessScreenAndNewUserLogsIn() throws Exception {
        RegisterActivity activity = fillForm("pass5678");
        // fillForm leaves the agreement unticked, so one tap ticks it.
        tap(activity.findViewById(R.id.cb_agreement));
        tap(activity.findViewById(R.id.btn_register));
        assertEquals("注册成功！", lastToast());
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The server now holds a user with this phone.
        assertNotNull(Store.find(server.store.list("users"), "cellphone", PHONE));

        RegisterSuccessActivity success = launch(RegisterSuccessActivity.class, next);
        Spanned text = (Spanned) ((TextView) success.findViewById(R.id.tv_register_success_content)).getText();
        // The phone number is the text under the first TextAppearanceSpan of the success message.
        TextAppearanceSpan phone = text.getSpans(0, text.length(), TextAppearanceSpan.class)[0];
        assertEquals(PHONE, text.subSequence(text.getSpanStart(phone), text.getSpanEnd(phone)).toString());

        LoginActivity login = launch(LoginActivity.class);
        LoginActivityTest.logInWith(login, PHONE, "pass5678");
        assertEquals("登录成功", lastToast());
        // The account screen shows the region chosen at registration, so it was sent with the
        // form.
        AccountManagerActivity account = launch(AccountManagerActivity.class);
        assertEquals("广东省 深圳市 南山区", ((TextView) account.findViewById(R.id.tv_edit_city)).getText().toString());
    }

    @Test
    public void mismatchedPasswordsAndUnagreedTermsAreRefused() throws Exception {
        RegisterActivity activity = fillForm("pass9999");
        tap(activity.findViewById(R.id.cb_agreement));
        tap(activity.findViewById(R.id.btn_register));
        // pass5678 and pass9999 differ, so the register tap is refused.
        assertEquals("两个密码不一致", lastToast());

        type(activity, R.id.et_confirm_pwd, "pass5678");
        // The agreement was ticked before the first attempt, so this tap unticks it and the
        // register tap is refused for lack of consent.
        tap(activity.findViewById(R.id.cb_agreement));
        tap(activity.findViewById(R.id.btn_register));
        assertTrue(lastToast(), lastToast().startsWith("未同意"));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // Nothing started and no user was created.
        assertNull(Store.find(server.store.list("users"), "cellphone", PHONE));
    }

    @Test
    public void wrongSmsCodeIsRefusedByServer() throws Exception {
        RegisterActivity activity = fillForm("pass5678");
        // A code of letters replaces the real one; the server refuses it and the screen stays
        // open.
        type(activity, R.id.et_verify_code, "abcdef");
        tap(activity.findViewById(R.id.cb_agreement));
        tap(activity.findViewById(R.id.btn_register));
        assertEquals("验证码错误", lastToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void registeredPhoneGetsNoCode() {
        RegisterActivity activity = open();
        type(activity, R.id.et_phone, "13800000001");
        // The phone already belongs to a seeded user, so no code is stored and the button stays
        // enabled with no countdown.
        tap(activity.findViewById(R.id.btn_verify_code));
        assertEquals("该手机号已注册", lastToast());
        assertNull(server.users.smsCode("13800000001"));
        assertTrue(((TextView) activity.findViewById(R.id.btn_verify_code)).isEnabled());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromRegister() {
        RegisterActivity activity = open();
        // The same two pages as on the login screen, reached through the register screen's own
        // links.
        tap(activity.findViewById(R.id.tv_register_agreement));
        Intent protocol = Shadows.shadowOf(activity).getNextStartedActivity();
        tap(activity.findViewById(R.id.tv_user_privacy_policy));
        Intent privacy = Shadows.shadowOf(activity).getNextStartedActivity();
        LoginActivityTest.assertAgreementScreen(launch(PrivacyAgreementActivity.class, protocol), "用户协议", "/member/protocol");
        LoginActivityTest.assertAgreementScreen(launch(PrivacyAgreementActivity.class, privacy), "隐私政策", "/member/privacypolicy");
    }
}
