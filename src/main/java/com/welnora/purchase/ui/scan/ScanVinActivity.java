/*
 * Runs a camera preview with a scan frame over it, takes a still on request, crops the still to
 * the frame and saves it where the confirmation screen loads it. The SurfaceHolder callback
 * controls the camera's life: it opens the camera and starts the preview when the surface appears,
 * focuses and then runs initCamera when the surface changes, and releases the camera when the
 * surface goes. initCamera sets the two scale factors that the crop uses, so a picture is cropped
 * correctly only after it has run. An EventBus event closes this screen once the VIN has been
 * resolved further on.
 */
package com.welnora.purchase.ui.scan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫描vin码
 */

public class ScanVinActivity extends BaseActivity {

    /**
     * Last parameters applied by initCamera; openLight reads its own fresh copy instead of this
     * one.
     */
    private Camera.Parameters parameters;
    /**
     * Open camera, or null before surfaceCreated, after surfaceDestroyed, or when Camera.open
     * threw; each user checks for null first, and turnOn/turnOff are reached only through
     * openLight's check.
     */
    private Camera camera;


    private Bundle bundle = null; // 声明一个Bundle对象，用来存储数据
    private Uri uri;

    /**
     * Crop rectangle in picture pixels, written by centerSquareScaleBitmap: localtion0 and row
     * come from the scan frame's left and width, localtion1 and row2 from its top and height.
     */
    private int localtion0;
    private int localtion1;
    private int row;
    private int row2;
    /**
     * Picture pixels per surface-view pixel, set in initCamera and 0 until then. Width pairs with
     * the picture's height, and height with its width, because the picture keeps the camera's
     * landscape layout while the preview is shown turned.
     */
    private float scaleWdith;
    private float scaleHeight;


    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.iv_light_icon)
    ImageView mIvLightIcon;
    @BindView(R.id.rl_scan_view)
    RelativeLayout mRlScanView;
    @BindView(R.id.tv_scan_tip)
    TextView mTvScanTip;
    @BindView(R.id.tv_light_text)
    TextView mTvLightText;
    @BindView(R.id.iv_result)
    ImageView mIvResult;
    /**
     * Cropped capture; saveMyBitmap recycles it after writing, so it can't be drawn later.
     */
    private Bitmap bitmapCrop;

    /**
     * 获取摄像头角度
     */
    public static int getPreviewDegree(Activity activity) {
        // 获得手机的方向
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degree = 0;
        // 根据手机的方向计算相机预览画面应该选择的角度
        switch (rotation) {
            // The degree is (90 − 90 × quarter turns of the display) mod 360, so ROTATION_0 gives
            // 90 and ROTATION_180 gives −90, that is 270.
            case Surface.ROTATION_0:
                degree = 90;
                break;
            case Surface.ROTATION_90:
                degree = 0;
                break;
            case Surface.ROTATION_180:
                degree = 270;
                break;
            case Surface.ROTATION_270:
                degree = 180;
                break;
            // An unknown rotation value leaves the degree at 0.
            default:
        }
        return degree;
    }

    /**
     * Android calls surfaceCreated first, then surfaceChanged at least once, and surfaceDestroyed
     * when the surface goes away, so the camera exists only while the preview surface does.
     */
    private final class SurfaceCallback implements SurfaceHolder.Callback {


        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            try {
                // Camera.open() takes the first back-facing camera. Any failure in these steps
                // closes the screen, because nothing on it works without a camera.
                camera = Camera.open(); // 打开摄像头
                camera.setPreviewDisplay(holder); // 设置用于显示拍照影像的 SurfaceHolder 对象
                camera.setDisplayOrientation(getPreviewDegree(ScanVinActivity.this)); // 按屏幕方向设置预览角度
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.shortToast(ScanVinActivity.this, "开启摄像头失败，请重试！");
                finish();
            }
        }


        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Setting the field to null afterwards lets later shutter or torch taps see that there
            // is no camera.
            if (camera != null) {
                camera.stopPreview();
                camera.release(); // 释放照相机
                camera = null;
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // initCamera runs from the autofocus callback, not directly, so the parameters are
            // applied only after the first focus attempt ends. With no camera, nothing is
            // configured and both scale factors stay 0.
            if (null != camera) {
                // 对焦完成后初始化相机参数
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        // 初始化照相机配置
                        initCamera();
                        camera.cancelAutoFocus();
                    }
                });
            }

        }
    }

    /**
     * 初始化拍照配置
     */
    private void initCamera() {
        try {
            if (camera != null) {

                parameters = camera.getParameters(); // 取得相机的参数的操作对象
                parameters.setPictureFormat(ImageFormat.JPEG); // 设置拍照后存储的图片格式
                parameters.setJpegQuality(100); // 设置照片的质量
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);//设置连续自动对焦
                // 设置照片的大小
                parameters.setPictureSize(640, 480);

                // Reads back the stored size, 640×480. Example: a 1080×1920 surface gives
                // scaleWdith 480 / 1080 ≈ 0.444 and scaleHeight 640 / 1920 ≈ 0.333.
                Camera.Size size = parameters.getPictureSize();
                //计算摄像头拍摄画面的分辨率与surfaceView大小关系的倍率
                scaleWdith = (float) size.height * 1f / (float) mSurfaceView.getWidth();
                scaleHeight = (float) size.width * 1f / (float) mSurfaceView.getHeight();

                // The parameters are applied before the preview restarts, so the picture size and
                // focus mode hold for the next takePicture.
                camera.setParameters(parameters); // 讲参数设置到我的camera

                camera.startPreview(); // 打开预览画面
                camera.cancelAutoFocus(); // 取消对焦
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.shortToast(this, "摄像头调用失败！");
            finish();
        }
    }

    /**
     * Receives the JPEG bytes from takePicture and hands them to saveToSDCard; any exception from
     * saving is printed and otherwise ignored, leaving the user on the preview.
     */
    private final class MyPictureCallback implements Camera.PictureCallback {
        // data是一个原始图片数据
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

            try {
                bundle = new Bundle();
                bundle.putByteArray("bytes", data);
                if (data != null) {
                    saveToSDCard(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 保存位图到本地
     *
     * @param data
     */
    public void saveToSDCard(byte[] data) throws IOException {
        // Decodes the JPEG, crops it to the scan frame, writes the crop to the file
        // ScanVinResultActivity reads, then opens that screen. If decoding or cropping gives null,
        // nothing is written and the result screen does not open.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);// 通过这个方法取到的bitmap没有旋转的
        if (bitmap != null) {
            bitmapCrop = centerSquareScaleBitmap(bitmap, BaseUtils.dp2px(this, 60f));
            if (bitmapCrop != null) {
                // Directory and file name must match showVinImage in ScanVinResultActivity, which
                // loads and uploads the image from there.
                String path = getFilesDir().getAbsolutePath() + "qpm_purchase/";

                File files = new File(path);
                if (!files.exists()) {
                    files.mkdirs();
                }

                File file = new File(path, "vin_img" + ".jpg");
                saveMyBitmap(bitmapCrop, file.getAbsolutePath());

                startActivity(new Intent(this, ScanVinResultActivity.class));
            }
        }
        //这里的判断不能少，防止退出当前界面，在拍照后调用
        try {
            // takePicture stops the preview, so it is restarted here so that a second shot is
            // possible after the user returns from the result screen.
            if (camera != null)
                camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存位图到本地
     *
     * @param bitmap
     * @param bitName
     */
    public void saveMyBitmap(Bitmap bitmap, String bitName) throws IOException {
        // The stream overwrites any existing file, so each capture replaces the previous one.
        File f = new File(bitName);
        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Frees the crop's pixels once written, whether or not closing succeeded; saveToSDCard
            // passes bitmapCrop itself, so the bitmap that was saved is the one recycled.
            if (bitmapCrop != null) {
                bitmapCrop.recycle();
            }
        }
    }


    /**
     * 按扫描框区域裁剪位图
     *
     * @param bitmap 原位图
     * @param edge   最小边长
     * @return 新的位图
     */
    public Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edge) {
        // Returns null for a null bitmap or an edge of zero or less. It returns the bitmap
        // unchanged when either side is no longer than edge, and otherwise returns the scan-frame
        // crop.
        if (bitmap != null) {
            if (edge <= 0) {
                return null;
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();

            if (w > edge && h > edge) {

                try {
                    // The frame's horizontal extent becomes the bitmap's vertical one. Example
                    // with scales 0.444 and 0.333 and a 900×300 frame at left 90, top 600: y = 40,
                    // height = 400, x = 200, width = 100, which fits inside 640×480.
                    row = (int) (mRlScanView.getWidth() * scaleWdith);
                    row2 = (int) (mRlScanView.getHeight() * scaleHeight);
                    localtion0 = (int) (mRlScanView.getLeft() * scaleWdith);
                    localtion1 = (int) (mRlScanView.getTop() * scaleHeight);
                    Bitmap bitmap1 = Bitmap.createBitmap(bitmap, localtion1, localtion0, row2, row);

                    return bitmap1;
                } catch (Exception e) {
                    return null;
                }
            } else {
                return bitmap;
            }
        }
        return null;
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Releases the camera here too, in case the surface was not destroyed first, and drops the
        // EventBus registration made in initView.
        if (camera != null) {
            camera.release();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        // This registration is needed for onScanVinEvent to run; onBaseDestroy removes it.
        EventBus.getDefault().register(this);

        mSurfaceView.setFocusable(true); // 设置焦点
        mSurfaceView.setBackgroundColor(40);
        mSurfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceView.getHolder().setFixedSize(BaseUtils.getWindowWidth(this), BaseUtils.getWindowHeight(this));
        mSurfaceView.getHolder().setKeepScreenOn(true); // 让屏幕长亮
        // initView never opens the camera itself; the camera opens only once this callback reports
        // that the surface exists.
        mSurfaceView.getHolder().addCallback(new SurfaceCallback()); // 绑定回调

    }

    @Override
    protected void initData() {

    }

    /**
     * The result screen posts this event just before moving on to the car-model or goods screen,
     * so the scanner closes as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanVinEvent(AllEvent.ScanVinEvent event) {
        finish();
    }


    @OnClick({R.id.iv_back, R.id.ll_take_photo, R.id.ll_open_light, R.id.ll_vin_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_take_photo:
                try {
                    if (camera != null) {
                        // Only the JPEG callback is given; the picture continues through
                        // MyPictureCallback to saveToSDCard. With no camera the tap does nothing.
                        camera.takePicture(null, null, new MyPictureCallback());
                    } else {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_open_light:
                //切换底部按钮背景和文字
                openLight();
                break;
            case R.id.ll_vin_number:
                Intent intent = new Intent(this, InputVinActivity.class);
                startActivity(intent);
                break;
            default:

        }
    }

    /**
     * 切换闪光灯开关
     */
    private void openLight() {
        // On devices without a flash the user is told, and the camera is not touched.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            Toast.makeText(this, "当前设备不支持闪光灯", Toast.LENGTH_LONG).show();
            return;
        }
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            // Switches only between off and torch; any other current flash mode leaves the tap
            // without effect.
            if (Camera.Parameters.FLASH_MODE_OFF.equals(parameters.getFlashMode())) {
                //开启
                turnOn(parameters);
            } else if (Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode())) {
                //关闭
                turnOff(parameters);
            }
        }
    }

    /**
     * 打开闪光灯
     */
    private void turnOn(Camera.Parameters parameters) {
        // The label is set to name the action the next tap will perform.
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        //更新图标
        mIvLightIcon.setImageResource(R.drawable.ic_light_open);
        mTvLightText.setText("关闭闪光灯");
    }

    /**
     * 关闭闪光灯
     */
    private void turnOff(Camera.Parameters parameters) {
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        //更新图标
        mIvLightIcon.setImageResource(R.drawable.ic_light_close);
        mTvLightText.setText("打开闪光灯");
    }


}
