/*
 * Scans codes with the camera. onResume opens the camera and asks for a single preview frame.
 * Whichever of onResume and surfaceCreated finds both the camera and the surface ready starts the
 * preview. onPreviewFrame decodes each frame with ZXing and either finishes with the text as the
 * result or asks for the next frame. onPause releases the camera so the next onResume can open it
 * again. The static decode reads codes from a Bitmap the same way.
 */
package com.welnora.purchase.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.welnora.purchase.R;
import com.welnora.purchase.utils.ToastUtils;

import java.io.IOException;

/**
 * 扫码界面：相机预览帧逐帧解码，解出内容后以 "codedContent" 返回 RESULT_OK 并关闭
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Extra key of the decoded text in the result intent.
     */
    public static final String DECODED_CONTENT_KEY = "codedContent";

    private Camera mCamera;
    private Camera.Size mPreviewSize;
    private SurfaceHolder mSurfaceHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Camera.open throws a RuntimeException when the camera cannot be opened, and that
            // lands in the catch below.
            mCamera = Camera.open();
            mCamera.setDisplayOrientation(90);
            // Read once here and used to size every frame in onPreviewFrame.
            mPreviewSize = mCamera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            ToastUtils.shortToast(this, "无法打开相机");
            finish();
            return;
        }
        // One frame at a time: the next one is requested only after this one failed to decode.
        mCamera.setOneShotPreviewCallback(this);
        // Whichever of this and surfaceCreated runs second starts the preview, since the preview
        // needs both the camera and the surface.
        if (mSurfaceHolder != null) {
            startPreview();
        }
    }

    @Override
    protected void onPause() {
        if (mCamera != null) {
            // Cleared before release so no frame callback arrives for a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            mCamera.setPreviewDisplay(mSurfaceHolder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mCamera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mCamera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        int width = mPreviewSize.width;
        int height = mPreviewSize.height;
        // Only the first width x height bytes, the luminance plane, are read; the frame is neither
        // cropped nor rotated.
        String text = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (text != null) {
            Intent intent = new Intent();
            intent.putExtra(DECODED_CONTENT_KEY, text);
            setResult(RESULT_OK, intent);
            finish();
        } else if (mCamera != null) {
            mCamera.setOneShotPreviewCallback(this);
        }
    }

    /**
     * Decodes a QR code or barcode in the image; null when none is found.
     */
    public static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, so a 640 x 480 bitmap takes 307200 ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return decode(new RGBLuminanceSource(width, height, pixels));
    }

    private static String decode(LuminanceSource source) {
        try {
            // A new reader on every call, so the static method shares no state between calls.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
