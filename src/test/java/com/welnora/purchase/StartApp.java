/*
 * Renders the app's first screen to a PNG. It picks the latest dialog's window if one is showing
 * and the activity's window otherwise, lays that view out by hand and draws it into a bitmap,
 * because nothing on Robolectric puts it on a real display.
 */
package com.welnora.purchase;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.welnora.purchase.ui.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (README): starts the API server stand-in, points the app at it, launches
 * WelcomeActivity on Robolectric, prints what shows and saves target/start-screen.png.
 * Run with: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        // Stores true over the false the base class saved, before the activity is built.
        com.welnora.purchase.utils.SharedPreferencesUtils.saveNewPrivacyAgreement(true);
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View shown = dialog != null && dialog.isShowing()
                ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("API server stand-in: " + server.baseUrl());
        System.out.println("Screen shown: " + activity.getClass().getSimpleName()
                + (dialog != null && dialog.isShowing() ? " with " + dialog.getClass().getSimpleName() : ""));
        // AT_MOST lets the view take its wrapped size, up to a 1080 x 1920 screen.
        shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        shown.layout(0, 0, shown.getMeasuredWidth(), shown.getMeasuredHeight());
        // At least 1 x 1, because createBitmap rejects a zero width or height when the view
        // measured empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shown.getWidth()), Math.max(1, shown.getHeight()),
                Bitmap.Config.ARGB_8888);
        shown.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
