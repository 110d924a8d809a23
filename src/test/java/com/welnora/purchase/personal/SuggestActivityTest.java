/*
 * Covers the complaint and suggestion form: sending text with an uploaded picture, the service
 * phone it shows and dials, the local checks on empty fields and the server refusing a signed-out
 * user. The main test enters from the settings screen and fills the three fields. It adds a
 * picture through the gallery helper in Screens, submits, and then reads what the test server
 * stored.
 */
package com.welnora.purchase.personal;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.model.setting.SuggestImageBean;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.ui.setting.SettingActivity;
import com.welnora.purchase.ui.setting.SuggestActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import static com.welnora.purchase.personal.Screens.click;
import static com.welnora.purchase.personal.Screens.pickFromGallery;
import static com.welnora.purchase.personal.Screens.title;
import static com.welnora.purchase.personal.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SuggestActivityTest extends ServerTestBase {

    @Test
    public void textAndUploadedImageAreSubmitted() throws Exception {
        logIn();
        SettingActivity settings = launch(SettingActivity.class);
        click(settings, R.id.ll_suggest);
        SuggestActivity activity = next(settings, SuggestActivity.class);
        assertEquals("投诉建议", title(activity));
        type(activity, R.id.et_msg_title, "配送太慢");
        type(activity, R.id.et_message, "订单三天未发货");
        type(activity, R.id.et_phone, "13800000001");

        GridView images = activity.findViewById(R.id.gv_detect_image);
        // The grid's first cell holds the add-picture button; its view is built from the adapter
        // rather than taken from a laid-out grid.
        images.getAdapter().getView(0, null, images).findViewById(R.id.iv_add_picture).performClick();
        ShadowLooper.idleMainLooper();
        pickFromGallery(activity);
        assertEquals("上传成功", lastToast());
        // After the upload the grid holds 2 items, and item 0 is the picked picture, kept as a
        // local file path.
        assertEquals(2, images.getAdapter().getCount());
        File picture = new File(((SuggestImageBean) images.getAdapter().getItem(0)).getUrl());
        assertTrue(picture.exists());

        activity.findViewById(R.id.tv_commit).performClick();
        assertEquals("提交成功！", lastToast());
        assertTrue(activity.isFinishing());
        // The finished screen's window goes before the looper runs (see pickFromGallery).
        activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        // The looper is idled only now, after the window is removed; by the next line the picked
        // picture's local file must have been deleted.
        ShadowLooper.idleMainLooper();
        assertFalse(picture.exists());
        JSONObject sent = server.personal.feedback.getJSONObject(0);
        assertEquals("配送太慢", sent.getString("title"));
        assertEquals("订单三天未发货", sent.getString("content"));
        assertEquals("13800000001", sent.getString("contact"));
        // The one stored upload's path, joined to the server's base URL, is the image address the
        // sent feedback must carry.
        String path = server.store.uploads.keySet().iterator().next();
        assertEquals(server.baseUrl() + path, sent.getJSONArray("images").getString(0));
    }

    @Test
    public void servicePhoneShownIsTheOneDialled() throws Exception {
        logIn();
        // As in SettingActivityTest, the personal tab is opened and CALL_PHONE granted before the
        // screen, so the shown number and the dialled tel: URI can be compared.
        PersonalFragmentTest.openTab(new FragmentActivity[1]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        SuggestActivity activity = launch(SuggestActivity.class);
        assertEquals("400-800-1234", text(activity, R.id.tv_phone));
        click(activity, R.id.tv_phone);
        confirmDialog();
        assertEquals("tel:400-800-1234", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void emptyTitleOrContentIsRefusedBeforeSending() throws Exception {
        logIn();
        SuggestActivity activity = launch(SuggestActivity.class);
        click(activity, R.id.tv_commit);
        // The title is checked before the content: an empty form gets the title message, and only
        // once a title is typed does the content message appear.
        assertEquals("请输入标题", lastToast());
        type(activity, R.id.et_msg_title, "配送太慢");
        click(activity, R.id.tv_commit);
        assertEquals("请输入内容", lastToast());
        // Neither refusal may reach the server.
        assertEquals(0, server.personal.feedback.size());
    }

    @Test
    public void signedOutSubmitShowsTheServersRefusal() {
        SuggestActivity activity = launch(SuggestActivity.class);
        type(activity, R.id.et_msg_title, "配送太慢");
        type(activity, R.id.et_message, "订单三天未发货");
        click(activity, R.id.tv_commit);
        // There is no logIn here, so the server refuses the submit; the screen shows its message
        // and nothing is stored.
        assertEquals("登录已失效，请重新登录", lastToast());
        assertEquals(0, server.personal.feedback.size());
    }
}
