/*
 * Tests the account editing screen against the test server's record for store 101. The form must
 * show that record. A saved edit must reach both the server record and the locally stored real
 * name. Validation and login-expiry errors are checked through the last toast. Each test logs in
 * before launching the screen.
 */
package com.welnora.purchase.personal;

import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.account.AccountManagerActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import org.junit.Test;

import static com.welnora.purchase.personal.Screens.click;
import static com.welnora.purchase.personal.Screens.type;
import static org.junit.Assert.assertEquals;

public class AccountManagerActivityTest extends ServerTestBase {

    @Test
    public void showsServerDataAndSavesTheEdit() throws Exception {
        logIn();
        AccountManagerActivity activity = launch(AccountManagerActivity.class);
        assertEquals("13800000001", text(activity, R.id.et_edit_phone));
        assertEquals("张明", text(activity, R.id.et_real_name));
        assertEquals("东风汽配商行", text(activity, R.id.et_company_name));
        assertEquals("广东省 广州市 天河区", text(activity, R.id.tv_edit_city));
        assertEquals("zhang@parts.example", text(activity, R.id.et_email));

        type(activity, R.id.et_real_name, " 李华 ");
        type(activity, R.id.et_email, "li@parts.example");
        click(activity, R.id.btn_save);
        assertEquals("保存成功！", lastToast());
        assertEquals("李华", server.users.byStore(101).getString("truename"));
        assertEquals("li@parts.example", server.users.byStore(101).getString("email"));
        assertEquals("李华", SharedPreferencesUtils.getTrueName());
        // The city was not edited, so the profile's cityId must still be "4401" after saving.
        assertEquals("4401", server.personal.profile(101).getString("cityId"));
    }

    @Test
    public void emptyNameOrEmailIsRefusedBeforeSending() throws Exception {
        logIn();
        AccountManagerActivity activity = launch(AccountManagerActivity.class);
        // A name of only spaces must count as empty, so the trim has to happen before the
        // emptiness check.
        type(activity, R.id.et_real_name, "  ");
        click(activity, R.id.btn_save);
        assertEquals("真实姓名不能为空", lastToast());
        type(activity, R.id.et_real_name, "李华");
        type(activity, R.id.et_email, "");
        click(activity, R.id.btn_save);
        assertEquals("邮箱不能为空", lastToast());
        // The server still has the original name, so neither refused save changed the stored
        // record.
        assertEquals("张明", server.users.byStore(101).getString("truename"));
    }

    @Test
    public void expiredLoginShowsTheServersMessage() throws Exception {
        logIn();
        // Changing storeId on the server record after logging in is what makes this launch produce
        // the expired-login toast.
        server.users.byStore(101).put("storeId", 999);
        launch(AccountManagerActivity.class);
        assertEquals("登录已失效，请重新登录", lastToast());
    }
}
