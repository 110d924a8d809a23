/*
 * Exercises the warranty screens against the test server: the store's warranty list and code
 * scanning, claims filed with or without a warranty code, both detail screens, and paging of
 * claims without a code. Each test logs in, launches a screen, and follows any screen it starts by
 * launching the next one with the started intent. Picker and scanner results are faked by
 * answering the pending request for a result. EventBus posts stand in for the car model choice.
 * What the app sent is checked afterwards in server.warranty.claims and server.store.uploads.
 */
package com.welnora.purchase.warranty;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.ui.carmodel.CarModelActivity;
import com.welnora.purchase.ui.warranty.NoWarrantyDetailActivity;
import com.welnora.purchase.ui.warranty.NoWarrantyListActivity;
import com.welnora.purchase.ui.warranty.WarrantyDetailActivity;
import com.welnora.purchase.ui.warranty.WarrantyGoodModelActivity;
import com.welnora.purchase.ui.warranty.WarrantyListActivity;
import com.welnora.purchase.ui.warranty.WarrantyRequestActivity;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.zxing.android.CaptureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WarrantyTest extends ServerTestBase {

    /**
     * RecyclerView creates view holders only after measure and layout, so the list is laid out at
     * 1080 by 5000 pixels first. Without this, findViewHolderForAdapterPosition gives null and
     * itemView throws. A position beyond what 5000 pixels hold would still have no holder.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Clicks and lets the main thread run what the click posted (ButterKnife re-enables clicks). */
    /** Answers the last screen started for a result with the given result. */
    private static Intent answer(Activity activity, Intent result) {
        // Takes the next pending request for a result off the activity's shadow; if there is none,
        // started is null and this line throws. The request's intent is returned so callers can
        // check which screen was asked for.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Delivers RESULT_OK with the given data to the activity, as if the started screen had
        // returned it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result);
        return started.intent;
    }

    private static void pickBrand(int position) {
        // Acts on whichever dialog is showing now. No row view is passed, only the position, which
        // is also used as the id; positions count the letter headers, as the comments at the calls
        // show.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ExpandableListView) dialog.findViewById(R.id.lv_brand)).performItemClick(null, position, position);
    }

    /**
     * Adds a photo from the gallery: the picker answers with the media store Uri of a small PNG.
     * The screen is not drawn again until it is closed: drawing the photo in the grid
     * (ImageView.setImageURI) needs native graphics and --add-opens java.base/java.io on this host.
     */
    private static void addPhoto(WarrantyRequestActivity activity) throws Exception {
        // A media store row is inserted so the picker can answer with a real content Uri.
        // ImageUtils.getFilePath gives the file that Uri maps to, and an 8 by 8 PNG is written
        // there so the app finds a readable image.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "part.png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File png = new File(ImageUtils.getFilePath(activity, uri));
        // The folders for that path may not exist yet, so they are created before writing.
        png.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        // Both storage permissions are granted before the tap, so the photo flow runs as when the
        // user has allowed storage access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = activity.findViewById(R.id.gv_image);
        // The add button sits in the grid's last cell, so that cell's view is built from the
        // adapter and its add-picture view is tapped.
        int last = grid.getAdapter().getCount() - 1;
        tap(grid.getAdapter().getView(last, null, grid).findViewById(R.id.iv_add_picture));
        // The chooser's select-picture entry must start an ACTION_PICK request, which answer then
        // fills with the inserted Uri.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select_picture));
        assertEquals(Intent.ACTION_PICK, answer(activity, new Intent().setData(uri)).getAction());
        // The expected toast is the app's upload-success message, shown once the picked photo has
        // been sent.
        assertEquals("上传成功", lastToast());
    }

    /** Commits the form, then removes the finished screen's window as the system does. */
    private static void commit(WarrantyRequestActivity activity) {
        activity.findViewById(R.id.tv_commit).performClick();
        assertTrue(activity.isFinishing());
        // Removing the decor view and idling the main looper runs what the commit and the window
        // removal posted, before the caller checks the toast.
        activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
    }

    private static void fillCarAndReason(WarrantyRequestActivity activity) {
        // The car model screen is started with opType 1 and not for a result, so the choice comes
        // back over EventBus, and the test posts that event itself.
        tap(activity.findViewById(R.id.tv_select_car_model));
        Intent carModel = shadowOf(activity).getNextStartedActivity();
        assertEquals(CarModelActivity.class.getName(), carModel.getComponent().getClassName());
        assertEquals(1, carModel.getIntExtra("opType", 0));
        // What the car series screen posts once a year is chosen in warranty mode.
        EventBus.getDefault().post(new AllEvent.WarrantySelectCarModelEvent("3001", "示例品牌 轿车A 1.6L 2015"));
        // The event's title appears unchanged in the car model field, which proves the request
        // screen received the post.
        assertEquals("示例品牌 轿车A 1.6L 2015", text(activity, R.id.tv_car_model));
        ((EditText) activity.findViewById(R.id.et_car_no)).setText("京C77777");
        ((EditText) activity.findViewById(R.id.et_warranty_reason)).setText("装车一周后异响");
    }

    private JSONObject lastClaim() {
        // The last entry of the server's claims array, read right after a commit as the claim just
        // sent.
        return server.warranty.claims.getJSONObject(server.warranty.claims.size() - 1);
    }

    @Test
    public void warrantyListShowsTheStoresWarrantiesAndLooksUpScannedCodes() throws Exception {
        logIn();
        WarrantyListActivity activity = launch(WarrantyListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The logged-in store's seed data yields three warranties.
        assertEquals(3, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("ZB2024030002", text(second, R.id.tv_warranty_num));
        assertEquals("保修处理完成", text(second, R.id.tv_deal_status));
        // Only the finished warranty in row 1 offers a new request; row 0 hides that button.
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_request_again).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tv_request_again).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(activity.findViewById(R.id.ll_scan_warranty));
        // The scanner's result carries the code in codedContent. The returned scan request must be
        // the capture screen, and the lookup then starts a request screen for warranty id 3 with
        // that code.
        Intent scan = answer(activity, new Intent().putExtra("codedContent", "ZB2024040003"));
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(WarrantyRequestActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("3", request.getStringExtra("warrantyId"));
        assertEquals("ZB2024040003", request.getStringExtra("warrantyCode"));

        // Two more scans follow: an unknown code, then a code of another account. Each is expected
        // to end in its own refusal toast.
        tap(activity.findViewById(R.id.ll_scan_warranty));
        answer(activity, new Intent().putExtra("codedContent", "ZB0000000000"));
        assertEquals("质保码无效", lastToast());
        tap(activity.findViewById(R.id.ll_scan_warranty));
        answer(activity, new Intent().putExtra("codedContent", "ZB2024040004"));
        assertEquals("该质保单不属于当前账号", lastToast());
    }

    @Test
    public void claimWithoutCodeIsSubmittedWithBrandModelsAndPhoto() throws Exception {
        logIn();
        WarrantyRequestActivity activity = launch(WarrantyRequestActivity.class);
        // The brand picker opens as a dialog of first-level brands. Picking position 3 counts the
        // letter headers, as the list beside it shows, and replaces the dialog with a new one for
        // that brand's sub-brands.
        tap(activity.findViewById(R.id.tv_select_goods_brand));
        Dialog first = ShadowDialog.getLatestDialog();
        pickBrand(3);                       // [F, 飞驰, H, 恒远, M, 明途]
        assertNotSame(first, ShadowDialog.getLatestDialog());
        pickBrand(1);                       // [H, 恒远蓝标, 恒远银标]
        // The field joins the first- and second-level names with a space.
        assertEquals("恒远 恒远蓝标", text(activity, R.id.tv_goods_brand));

        // The model screen is launched here with the intent the request screen started. Tapping
        // row 1 finishes it and fills the request screen's model field.
        tap(activity.findViewById(R.id.tv_goods_model));
        Intent models = shadowOf(activity).getNextStartedActivity();
        WarrantyGoodModelActivity modelScreen = launch(WarrantyGoodModelActivity.class, models);
        RecyclerView list = modelScreen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        tap(row(list, 1).findViewById(R.id.tv_good_model));
        assertTrue(modelScreen.isFinishing());
        assertEquals("刹车片 SC-300", text(activity, R.id.tv_goods_model));

        fillCarAndReason(activity);
        // Committing before any photo is added gives the "upload a picture first" toast, including
        // its leading space, and the form stays open.
        tap(activity.findViewById(R.id.tv_commit));
        assertEquals(" 请先上传图片", lastToast());
        addPhoto(activity);
        // After one photo, the grid holds 2 cells: the photo and the add cell again.
        assertEquals(2, ((GridView) activity.findViewById(R.id.gv_image)).getAdapter().getCount());
        commit(activity);
        assertEquals("质保申请提交成功，请等待处理!", lastToast());
        JSONObject claim = lastClaim();
        // warrantyId 0 marks a claim filed without a warranty code, and secondBrandId is the
        // sub-brand picked in the dialog.
        assertEquals(0, claim.getIntValue("warrantyId"));
        assertEquals("111", claim.getString("secondBrandId"));
        assertEquals("京C77777", claim.getString("carLicense"));
        // The claim's first image path must be a key in the server's stored uploads, so the photo
        // was uploaded before the claim referred to it.
        assertTrue(server.store.uploads.containsKey(claim.getJSONArray("imgs").getString(0)));

        // Listed first among the claims without a code, with its photo.
        NoWarrantyListActivity claims = launch(NoWarrantyListActivity.class);
        tap(row(claims.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_show_detail));
        // The detail shows the typed reason and 1 image cell, with no add cell.
        NoWarrantyDetailActivity detail = launch(NoWarrantyDetailActivity.class, shadowOf(claims).getNextStartedActivity());
        assertEquals("装车一周后异响", text(detail, R.id.tv_warranty_reason));
        assertEquals(1, ((GridView) detail.findViewById(R.id.gv_image)).getAdapter().getCount());
    }

    @Test
    public void claimOnScannedCodeIsPrefilledAndListedUnderItsWarranty() throws Exception {
        logIn();
        // The extras have the same shape the scan lookup passes, plus opType 1, so brand and model
        // come prefilled from warranty 1 without any picking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyRequestActivity.class)
                .putExtra("warrantyId", "1").putExtra("warrantyCode", "ZB2024030001").putExtra("opType", 1);
        WarrantyRequestActivity activity = launch(WarrantyRequestActivity.class, intent);
        assertEquals("恒远 恒远蓝标", text(activity, R.id.tv_goods_brand));
        assertEquals("火花塞 HS-100", text(activity, R.id.tv_goods_model));
        fillCarAndReason(activity);
        addPhoto(activity);
        commit(activity);
        assertEquals("质保申请提交成功，请等待处理!", lastToast());
        // This time the claim points at warranty 1 instead of 0.
        assertEquals(1, lastClaim().getIntValue("warrantyId"));

        WarrantyListActivity list = launch(WarrantyListActivity.class);
        // Row 0 of the warranty list then shows a pending status and the plate just entered.
        View first = row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("提交待处理", text(first, R.id.tv_deal_status));
        assertEquals("京C77777", text(first, R.id.tv_car_no));
    }

    @Test
    public void warrantyDetailShowsTheWarrantyAndItsClaims() throws Exception {
        logIn();
        WarrantyListActivity list = launch(WarrantyListActivity.class);
        // Row 1 is the finished warranty ZB2024030002. Its detail button starts the detail screen,
        // which is launched here with the started intent.
        tap(row(list.findViewById(R.id.recyclerView), 1).findViewById(R.id.tv_show_detail));
        Intent intent = shadowOf(list).getNextStartedActivity();
        WarrantyDetailActivity activity = launch(WarrantyDetailActivity.class, intent);
        assertEquals("ZB2024030002", text(activity, R.id.tv_warranty_num));
        assertEquals("恒远 恒远银标", text(activity, R.id.tv_goods_brand));
        assertEquals("雨刮片 YG-220", text(activity, R.id.tv_goods_model));
        assertEquals("京A12345", text(activity, R.id.tv_car_no));
        ListView claims = activity.findViewById(R.id.lv_list);
        // The one claim under this warranty is shown finished, with its handling time.
        assertEquals(1, claims.getAdapter().getCount());
        View claim = claims.getAdapter().getView(0, null, claims);
        assertEquals("保修处理完成", text(claim, R.id.tv_warranty_status));
        assertEquals("2024-06-03 10:00:00", text(claim, R.id.tv_deal_at));
    }

    @Test
    public void warrantyOfAnotherStoreIsRefused() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarrantyDetailActivity.class)
                .putExtra("warrantyId", "4");
        // The server refuses warranty 4 for this store. The screen shows the refusal as a toast
        // and leaves the number field empty.
        WarrantyDetailActivity activity = launch(WarrantyDetailActivity.class, intent);
        assertEquals("质保单不存在", lastToast());
        assertEquals("", text(activity, R.id.tv_warranty_num));
    }

    @Test
    public void claimsWithoutCodeAreListedPagedAndShownInDetail() throws Exception {
        logIn();
        NoWarrantyListActivity activity = launch(NoWarrantyListActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The first page holds 10 claims. autoLoadMore fetches the next page, which adds one here,
        // for 11.
        assertEquals(10, list.getAdapter().getItemCount());
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoLoadMore();
        assertEquals(11, list.getAdapter().getItemCount());
        View second = row(list, 1);
        assertEquals("恒远", text(second, R.id.tv_goods_brand));
        assertEquals("雨刮片 YG-220", text(second, R.id.tv_goods_model));
        assertEquals("正在处理", text(second, R.id.tv_deal_status));

        // The detail button of row 1 passes warrantyId 11 to the detail screen.
        tap(second.findViewById(R.id.tv_show_detail));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("11", intent.getStringExtra("warrantyId"));
        NoWarrantyDetailActivity detail = launch(NoWarrantyDetailActivity.class, intent);
        assertEquals("恒远 恒远银标", text(detail, R.id.tv_goods_brand));
        assertEquals("尺寸不符", text(detail, R.id.tv_warranty_reason));
        assertEquals("2024-05-11 15:00:00", text(detail, R.id.tv_deal_time));
    }
}
