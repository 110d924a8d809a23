/*
 * Tests invoice details: the list, adding with an uploaded business licence, editing, deleting and
 * the checks for a special invoice. The first test takes one invoice through its whole life on the
 * same list screen. It opens the add screen from the button and the edit screen from a row, and
 * checks the test server's stored invoices after each step.
 */
package com.welnora.purchase.personal;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.ticket.TicketAddActivity;
import com.welnora.purchase.ui.ticket.TicketListActivity;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.welnora.purchase.personal.Screens.click;
import static com.welnora.purchase.personal.Screens.clickRow;
import static com.welnora.purchase.personal.Screens.pickFromGallery;
import static com.welnora.purchase.personal.Screens.rows;
import static com.welnora.purchase.personal.Screens.title;
import static com.welnora.purchase.personal.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TicketTest extends ServerTestBase {

    @Test
    public void addWithUploadedLicenceThenEditAndDelete() throws Exception {
        logIn();
        TicketListActivity list = launch(TicketListActivity.class);
        // The server starts with one invoice, so the new one becomes row 1 of the list and index 1
        // of the stored array.
        assertEquals(1, rows(list));
        click(list, R.id.btn_add_ticket);
        TicketAddActivity add = next(list, TicketAddActivity.class);
        assertEquals("新建发票", title(add));
        // an ordinary invoice is marked as chosen and needs only the business licence of the images
        assertEquals(R.drawable.ic_circle_select_pressed, art(add.findViewById(R.id.iv_common_ticket)));
        assertEquals(R.drawable.ic_circle_select_normal, art(add.findViewById(R.id.iv_add_value_ticket)));
        assertTrue(add.findViewById(R.id.iv_bussines_licence).isShown());
        assertFalse(add.findViewById(R.id.iv_open_licence).isShown());
        type(add, R.id.et_company_name, "南山汽配有限公司");
        type(add, R.id.et_invoice_num, "91440300MA5YYYYY02");
        type(add, R.id.et_register_address, "深圳市南山区科技园1栋");
        type(add, R.id.et_register_phone, "0755-80000002");
        click(add, R.id.btn_save);
        // Saving without an uploaded licence is refused before anything is sent.
        assertEquals("请先上传营业执照", lastToast());

        click(add, R.id.iv_bussines_licence);
        pickFromGallery(add);
        assertEquals("上传成功", lastToast());
        // Picking from the gallery uploads at once: exactly one file is stored before the save.
        assertEquals(1, server.store.uploads.size());
        click(add, R.id.btn_save);
        assertEquals("新增成功", lastToast());
        assertTrue(add.isFinishing());
        JSONObject added = server.personal.invoices.getJSONObject(1);
        assertEquals("南山汽配有限公司", added.getString("companyName"));
        String path = server.store.uploads.keySet().iterator().next();
        // The saved businessLicense is the server's base URL plus the stored upload's path.
        assertEquals(server.baseUrl() + path, added.getString("businessLicense"));
        assertEquals(2, rows(list));

        clickRow(list, 1, R.id.ll_edit);
        TicketAddActivity edit = next(list, TicketAddActivity.class);
        assertEquals("编辑发票", title(edit));
        assertEquals("0755-80000002", text(edit, R.id.et_register_phone));
        type(edit, R.id.et_register_phone, "0755-80000003");
        click(edit, R.id.btn_save);
        assertEquals("修改成功", lastToast());
        // added is the object fetched before the edit, so this passes only if the server changes
        // the stored invoice in place.
        assertEquals("0755-80000003", added.getString("registerPhone"));

        clickRow(list, 1, R.id.ll_delete);
        confirmDialog();
        assertEquals("删除成功！", lastToast());
        // Deleting row 1 takes the server back to its one invoice and the list back to one row.
        assertEquals(1, server.personal.invoices.size());
        assertEquals(1, rows(list));
    }

    @Test
    public void specialInvoiceNeedsBankNameAccountAndTaxNumber() throws Exception {
        logIn();
        // Launched directly, with operType 1 in the intent, instead of from the list's add button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TicketAddActivity.class).putExtra("operType", 1);
        TicketAddActivity add = launch(TicketAddActivity.class, intent);
        click(add, R.id.ll_add_value_ticket);
        assertEquals(R.drawable.ic_circle_select_normal, art(add.findViewById(R.id.iv_common_ticket)));
        assertEquals(R.drawable.ic_circle_select_pressed, art(add.findViewById(R.id.iv_add_value_ticket)));
        assertTrue(add.findViewById(R.id.iv_taxpayer_testify).isShown());
        type(add, R.id.et_company_name, "南山汽配有限公司");
        type(add, R.id.et_register_address, "深圳市南山区科技园1栋");
        type(add, R.id.et_register_phone, "0755-80000002");
        // The special invoice's fields are checked one at a time in this order: tax number, bank
        // name, then bank account; each save reports only the first one missing.
        click(add, R.id.btn_save);
        assertEquals("税号不能为空", lastToast());
        type(add, R.id.et_invoice_num, "91440300MA5YYYYY02");
        click(add, R.id.btn_save);
        assertEquals("开户行名称不能为空", lastToast());
        type(add, R.id.et_bank_name, "招商银行深圳分行");
        click(add, R.id.btn_save);
        assertEquals("开户行账号不能为空", lastToast());
        // None of the refused saves reaches the server, which keeps its one seeded invoice.
        assertEquals(1, server.personal.invoices.size());
    }
}
