/*
 * Tests finding car models by VIN, either typed on the app's own VIN keyboard or read from a
 * photographed QR code, and then opening the goods list for a model. The PhotoCamera shadow stands
 * in for the device camera: it focuses at once and hands back the static photo, which photograph
 * sets before opening the camera screen. The search result is read from the next started intent:
 * the model-choice screen with a list, the goods list at once for a single model, or nothing and a
 * toast. Native graphics make Bitmap drawing and JPEG encoding real, so the code drawn into the
 * photo can be read back.
 */
package com.welnora.purchase.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.welnora.purchase.R;
import com.welnora.purchase.ServerTestBase;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.ui.goods.GoodListActivity;
import com.welnora.purchase.ui.scan.InputVinActivity;
import com.welnora.purchase.ui.scan.ScanVinActivity;
import com.welnora.purchase.ui.scan.ScanVinResultActivity;
import com.welnora.purchase.ui.scan.SelectCarModelActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = VinTest.PhotoCamera.class)
public class VinTest extends ServerTestBase {

    /** Results reach the screen through the main looper, after the code that asked, as on a device. */
    @Before
    public void resultsOnMainLooper() {
        // The same main-looper scheduler as in PointsTest; searches here finish only when a test
        // idles the looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /** Two models share this VIN's WMI/VDS and model year 2016 (G); the next has one. */
    static final String VIN = "LACS5A1C7G1100001";
    static final String ONE_MODEL_VIN = "LBLR1K2F1J1200002";

    /** The device camera: focuses at once and takes {@link #photo} as its picture. */
    @Implements(Camera.class)
    public static class PhotoCamera extends ShadowCamera {
        /**
         * Static so the shadow instance Robolectric makes for the camera can read it; photograph
         * sets it before the picture is taken, and it keeps its value between tests.
         */
        static byte[] photo;
        @RealObject
        Camera mReal;

        @Implementation
        protected void autoFocus(Camera.AutoFocusCallback callback) {
            // Reports focus success at once with the real camera, so code that takes the picture
            // after focusing does not wait.
            callback.onAutoFocus(true, mReal);
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                                   Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called; the shutter and raw callbacks get nothing.
            jpeg.onPictureTaken(photo, mReal);
        }
    }

    /** A 640x480 JPEG as the camera takes it, with a QR code of the text in the middle, or none. */
    static byte[] photo(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            // The code is 69 by 69 pixels with a one-module margin, placed at x 286 and y 206: 286
            // + 34 is 320 and 206 + 34 is 240, the centre of the 640 by 480 picture.
            BitMatrix code = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 69, 69,
                    Collections.singletonMap(EncodeHintType.MARGIN, 1));
            for (int y = 0; y < code.getHeight(); y++) {
                for (int x = 0; x < code.getWidth(); x++) {
                    bitmap.setPixel(286 + x, 206 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded at full quality into bytes shaped like a camera's JPEG.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    static Intent next(android.app.Activity activity) {
        // Takes the next started intent off the activity's queue, or null when none was started,
        // so each call sees a given intent only once.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Presses the VIN keyboard's keys of these codes (a character's code is the character). */
    static void press(KeyboardView keyboard, int... codes) {
        // The listener is read by reflection from the keyboard view, and keys are fed to it
        // directly rather than by touching the view.
        KeyboardView.OnKeyboardActionListener listener =
                ReflectionHelpers.callInstanceMethod(keyboard, "getOnKeyboardActionListener");
        for (int code : codes) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                // A key is matched on its first code; every key with that code gets an onKey, and
                // a code with no key is passed over silently.
                if (key.codes[0] == code) {
                    listener.onKey(code, key.codes);
                }
            }
        }
        // The looper is idled once, after all the keys, so anything they posted runs before the
        // caller checks the screen.
        ShadowLooper.idleMainLooper();
    }

    private InputVinActivity typeVin(String vin) throws Exception {
        logIn();
        InputVinActivity activity = launch(InputVinActivity.class);
        // Clicking the VIN field is what has to bring up the keyboard view; the assert checks that
        // before typing.
        activity.findViewById(R.id.et_vin).performClick();
        KeyboardView keyboard = activity.findViewById(R.id.keyboard_view);
        assertTrue(keyboard.isShown());
        press(keyboard, vin.chars().toArray());
        return activity;
    }

    @Test
    public void typedVinShowsItsModels() throws Exception {
        InputVinActivity activity = typeVin(VIN);
        // The 17 characters are shown in groups of 3, 6, 3 and 5: LAC, S5A1C7, G11, 00001.
        assertEquals("LAC S5A1C7 G11 00001", ((EditText) activity.findViewById(R.id.et_vin)).getText().toString());
        activity.findViewById(R.id.btn_vin_search).performClick();
        ShadowLooper.idleMainLooper();

        Intent intent = next(activity);
        assertEquals(SelectCarModelActivity.class.getName(), intent.getComponent().getClassName());
        List<VinSearchRsp.DataBean.CarlistBean> models =
                (List<VinSearchRsp.DataBean.CarlistBean>) intent.getSerializableExtra("carModelList");
        assertEquals(2, models.size());
        assertEquals("安驰-安驰S5 1.8L 2016款", models.get(1).getCarinfo());
        // The input screen closes once it has opened the model list.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongCheckDigitIsRefused() throws Exception {
        // Differs from VIN only in the ninth character, the check digit, 8 instead of 7; the
        // search is refused and no screen is started.
        InputVinActivity activity = typeVin("LACS5A1C8G1100001");
        press(activity.findViewById(R.id.keyboard_view), -10); // search key
        assertEquals("VIN码校验位错误，请核对后重新输入", lastToast());
        assertEquals(null, next(activity));
    }

    /** Opens the camera screen, lets the surface come up and takes the photo; the result screen. */
    private ScanVinResultActivity photograph(byte[] photo) throws Exception {
        logIn();
        PhotoCamera.photo = photo;
        ScanVinActivity scan = launch(ScanVinActivity.class);
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surface.getHolder();
        // Each callback registered on the fake holder gets surfaceCreated and then surfaceChanged,
        // as if the preview surface came up; this is done before the take-photo click.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, surface.getWidth(), surface.getHeight());
        }
        scan.findViewById(R.id.ll_take_photo).performClick();
        // The camera screen's started intent is only recorded, so the test launches the result
        // screen from it.
        Intent intent = next(scan);
        assertEquals(ScanVinResultActivity.class.getName(), intent.getComponent().getClassName());
        return launch(ScanVinResultActivity.class, intent);
    }

    @Test
    public void photographedVinIsRecognisedAndSearched() throws Exception {
        ScanVinResultActivity result = photograph(photo(VIN));
        EditText vin = result.findViewById(R.id.et_show_vin);
        // The decoded text is shown in the same grouped form as typed input.
        assertEquals("LAC S5A1C7 G11 00001", vin.getText().toString());
        result.findViewById(R.id.tv_take_commit).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = next(result);
        assertEquals(SelectCarModelActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, ((List<?>) intent.getSerializableExtra("carModelList")).size());
    }

    @Test
    public void photoWithoutCodeIsNotRecognised() throws Exception {
        ScanVinResultActivity result = photograph(photo(null));
        assertEquals("未识别到VIN码，请重新拍照", lastToast());
        // With no code in the photo the field stays empty, and submitting it is refused.
        assertEquals("", ((EditText) result.findViewById(R.id.et_show_vin)).getText().toString());
        result.findViewById(R.id.tv_take_commit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的VIN码", lastToast());
    }

    private Intent search(String vin) throws Exception {
        logIn();
        InputVinActivity activity = launch(InputVinActivity.class);
        ((EditText) activity.findViewById(R.id.et_vin)).setText(vin);
        activity.findViewById(R.id.btn_vin_search).performClick();
        ShadowLooper.idleMainLooper();
        // The result is the next started intent, or null when the search started nothing.
        return next(activity);
    }

    @Test
    public void pickedModelOpensItsGoods() throws Exception {
        SelectCarModelActivity select = launch(SelectCarModelActivity.class, search(VIN));
        RecyclerView list = select.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the 2016 model, the same second model the typed-VIN test checks.
        TextView model = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_model);
        assertEquals("安驰-安驰S5 1.8L 2016款", model.getText().toString());
        model.performClick();

        Intent intent = next(select);
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        GoodListFilterBean filter = (GoodListFilterBean) intent.getSerializableExtra("filterBean");
        // Picking a model passes filter type 6 and that model's id to the goods list.
        assertEquals(6, filter.getFilterType());
        assertEquals("2102", filter.getFilterId());
    }

    @Test
    public void vinOfOneModelOpensItsGoodsAtOnce() throws Exception {
        // A VIN with a single model skips the model list and opens the goods list with that
        // model's id.
        Intent intent = search(ONE_MODEL_VIN);
        assertEquals(GoodListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2301", ((GoodListFilterBean) intent.getSerializableExtra("filterBean")).getFilterId());
    }

    @Test
    public void vinOfNoKnownModelFindsNone() throws Exception {
        // This VIN matches no model, so nothing is started and a toast reports that no model was
        // found.
        assertEquals(null, search("LAAAA1110G1000000"));
        assertEquals("未获取到对应车型", lastToast());
    }
}
