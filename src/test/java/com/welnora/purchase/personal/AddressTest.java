/*
 * Tests the address list, the add/edit form and the region picker against the test server's
 * addresses for store 101. In the add flow, the list opens the form and the form opens the picker
 * for a result. Robolectric does not hand the picker's result back to the form, so the test passes
 * it across by hand. Each test then checks both the screens and the server's stored addresses,
 * including which address is the default.
 */
package com.welnora.purchase.personal;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.address.AddressAddActivity;
import com.welnora.purchase.ui.address.AddressManagerActivity;
import com.welnora.purchase.ui.address.AddressRegionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static com.welnora.purchase.personal.Screens.click;
import static com.welnora.purchase.personal.Screens.clickRow;
import static com.welnora.purchase.personal.Screens.rows;
import static com.welnora.purchase.personal.Screens.title;
import static com.welnora.purchase.personal.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends ServerTestBase {

    @Test
    public void addWithRegionChosenLevelByLevel() throws Exception {
        logIn();
        AddressManagerActivity list = launch(AddressManagerActivity.class);
        assertEquals(1, rows(list));
        click(list, R.id.btn_add_addr);
        AddressAddActivity add = next(list, AddressAddActivity.class);
        assertEquals("新建地址", title(add));
        type(add, R.id.et_user_name, "王强");
        type(add, R.id.et_add_phoned, "13900000002");
        type(add, R.id.et_add_detail, "科技园1栋");

        click(add, R.id.rl_add_area);
        // The pending for-result intent is kept so that receiveResult below can match the picker's
        // result to the request the form made.
        ShadowActivity.IntentForResult pick = shadowOf(add).peekNextStartedActivityForResult();
        AddressRegionActivity region = next(add, AddressRegionActivity.class);
        // Each row click goes one level deeper, and the title joins the names chosen so far with
        // "-". Row 0 at the top gives "广东省", then row 1 gives "广东省-深圳市". Clicking the district
        // ends the choice and finishes the picker.
        assertEquals(2, rows(region));
        clickRow(region, 0, R.id.tv_ares);
        assertEquals("广东省", title(region));
        clickRow(region, 1, R.id.tv_ares);
        assertEquals("广东省-深圳市", title(region));
        clickRow(region, 0, R.id.tv_ares);
        assertTrue(region.isFinishing());
        Intent chosen = shadowOf(region).getResultIntent();
        shadowOf(add).receiveResult(pick.intent, shadowOf(region).getResultCode(), chosen);
        // Each region name is followed by a space, so the area text ends with a trailing space.
        assertEquals("广东省 深圳市 南山区 ", text(add, R.id.tv_area));

        click(add, R.id.btn_save);
        assertTrue(add.isFinishing());
        assertEquals(2, server.personal.addressesOf(101).size());
        JSONObject added = server.personal.addressesOf(101).getJSONObject(1);
        // fullAddress is the province, city and district names run together with no spaces,
        // followed by the detail text.
        assertEquals("广东省深圳市南山区科技园1栋", added.getString("fullAddress"));
        assertEquals(440305, added.getIntValue("districtId"));
        // Adding a second address leaves address 1 as the default.
        assertEquals(1, server.personal.defaultAddress(101).getIntValue("addressId"));
        // The list shows the new row even though the test never asks it to refresh.
        assertEquals(2, rows(list));
    }

    @Test
    public void regionWithoutSubRegionsEndsTheChoice() throws Exception {
        logIn();
        // This extra top-level region has no child regions and becomes row 2 after the two
        // existing ones. Choosing it ends the picker at once and returns its regionId as
        // districtId.
        server.personal.regions.add(new JSONObject().fluentPut("regionId", "81").fluentPut("regionName", "香港特别行政区").fluentPut("parentId", "1"));
        AddressRegionActivity region = launch(AddressRegionActivity.class);
        clickRow(region, 2, R.id.tv_ares);
        assertTrue(region.isFinishing());
        assertEquals("81", shadowOf(region).getResultIntent().getStringExtra("districtId"));
    }

    @Test
    public void editSetDefaultAndDelete() throws Exception {
        logIn();
        AddressManagerActivity list = launch(AddressManagerActivity.class);
        clickRow(list, 0, R.id.ll_edit);
        AddressAddActivity edit = next(list, AddressAddActivity.class);
        assertEquals("编辑地址", title(edit));
        assertEquals("广东省 广州市 天河区", text(edit, R.id.tv_area));
        type(edit, R.id.et_add_detail, "天河路99号");
        click(edit, R.id.btn_save);
        assertEquals("修改成功！", lastToast());
        assertEquals("天河路99号", server.personal.defaultAddress(101).getString("address"));

        // A copy of the default address becomes a second, non-default address with id 2, added
        // directly on the server.
        JSONObject second = (JSONObject) server.personal.defaultAddress(101).clone();
        second.put("addressId", 2);
        second.put("isDefault", 0);
        server.personal.addresses.add(second);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoRefresh();
        assertEquals(2, rows(list));
        // Tapping the default area of row 1 makes address 2 the default on the server.
        clickRow(list, 1, R.id.rl_default_address);
        assertEquals(2, server.personal.defaultAddress(101).getIntValue("addressId"));

        // Deleting only happens after the confirmation dialog is accepted. The server and the list
        // then both drop back to one address.
        clickRow(list, 0, R.id.ll_delete);
        confirmDialog();
        assertEquals("删除成功！", lastToast());
        assertEquals(1, server.personal.addressesOf(101).size());
        assertEquals(1, rows(list));
    }

    @Test
    public void emptyRequiredFieldGivesItsMessage() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("operType", 1);
        intent.setClassName(org.robolectric.RuntimeEnvironment.getApplication(), AddressAddActivity.class.getName());
        AddressAddActivity add = launch(AddressAddActivity.class, intent);
        // Required fields are checked in order (receiver, phone, region), and each save reports
        // only the first empty one.
        click(add, R.id.btn_save);
        assertEquals("收货人不能为空", lastToast());
        type(add, R.id.et_user_name, "王强");
        click(add, R.id.btn_save);
        assertEquals("联系方式不能为空", lastToast());
        type(add, R.id.et_add_phoned, "13900000002");
        click(add, R.id.btn_save);
        assertEquals("所在地区不能为空", lastToast());
        assertEquals(1, server.personal.addressesOf(101).size());
        // Every refused save leaves the form open with a canceled result, and nothing is added on
        // the server.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());
    }
}
