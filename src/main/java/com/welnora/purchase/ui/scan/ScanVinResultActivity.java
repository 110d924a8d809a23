/*
 * Confirms a VIN from a captured image: shows the image saved by the scanner, passes it to the
 * presenter, and lets the user edit the code with a custom keyboard. A text watcher keeps the code
 * grouped with spaces. On commit the spaces are removed and the presenter is asked to search;
 * showCarModelList then opens model selection or the goods list. Either way ScanVinEvent is posted
 * so the scanner closes along with this screen.
 */
package com.welnora.purchase.ui.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.mvp.contract.scan.ScanVinResultContract;
import com.welnora.purchase.mvp.datasource.scan.ScanVinResultDatasourceImpl;
import com.welnora.purchase.mvp.presenter.scan.ScanVinResultPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.utils.keyboard.KeyboardUtil;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.keyboard.CustomKeyboardView;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * VIN码确认窗口
 */

public class ScanVinResultActivity extends BaseActivity implements ScanVinResultContract.ViewRenderer, KeyboardUtil.OnFinishKeyCodeListener {


    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.et_show_vin)
    EditText mEtVin;

    @BindView(R.id.iv_show_vin_img)
    ImageView mIvShowVinImg;
    @BindView(R.id.keyboard_view)
    CustomKeyboardView mKeyboardView;
    @BindView(R.id.buttonLayout)
    RelativeLayout mButtonLayout;
    @BindView(R.id.tv_take_photo_again)
    TextView mTvTakePhotoAgain;
    @BindView(R.id.tv_take_commit)
    TextView mTvTakeCommit;


    /**
     * Created in initKeyboard and null before then, which onFinishKeyClick checks.
     */
    private KeyboardUtil mKeyboardUtil;
    private ScanVinResultContract.Presenter mPresenter;


    private Uri uri;
    /**
     * Decoded capture, or null when the file is absent or can't be decoded.
     */
    private Bitmap mVinBitmap;
    private String httpUrl = "";
    private String httpArg = "";

    /**
     * Sets up the custom keyboard, opens it at once, and installs the watcher that keeps the VIN
     * grouped.
     */
    private void initKeyboard() {
        // 创建自定义键盘时临时禁止系统软键盘弹出
        int inputType = mEtVin.getInputType();
        mEtVin.setInputType(InputType.TYPE_NULL);

        mKeyboardUtil = new KeyboardUtil(this, this, mEtVin);
        mKeyboardUtil.setOnFinishKeyCodeListener(this);
        mKeyboardUtil.hideKeyboard();

        // The saved type is restored right after construction, so the field keeps its own input
        // settings while the system keyboard has already been kept away.
        mEtVin.setInputType(inputType);
        mKeyboardUtil.hideSoftInputMethod(mEtVin);


        // Each tap repeats the same suppress-and-restore step, shows the custom keyboard and puts
        // the cursor after the trimmed text.
        mEtVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int inputType = mEtVin.getInputType();
                mEtVin.setInputType(InputType.TYPE_NULL);
                mKeyboardUtil.hideSoftInputMethod(mEtVin);
                mKeyboardUtil.showKeyboard();
                mEtVin.setInputType(inputType);
                String text = StringUtils.isEmptyInit(mEtVin.getText().toString().trim());
                mEtVin.setSelection(text.length());
            }
        });

        mKeyboardUtil.showKeyboard();

        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable text = mEtVin.getEditableText();
                // Deleting one character at a separator position (3, 10 or 14) skips reformatting,
                // so that deletion is not immediately undone by re-adding the space.
                if (before == 1) {
                    //删除
                    if (start == 3 || start == 10 || start == 14) {
                        return;
                    }
                }
                // Editing the Editable here calls this method again at once, so each pass fixes
                // one separator until parseVINNumber returns 0. Spaces at 3, 10 and 14 split a
                // 17-character VIN into groups of 3, 6, 3 and 5, which makes 20 characters.
                switch (KeyboardUtil.parseVINNumber(text.toString())) {
                    case 0:
                        break;
                    case 1:
                        int index = KeyboardUtil.getOneInvalidSeparatorIndex(text.toString());
                        // Code 1 removes the single separator that getOneInvalidSeparatorIndex
                        // reports.
                        text.delete(index, index + 1);
                        break;
                    case 2:
                        text.insert(3, String.valueOf(' '));
                        break;
                    case 3:
                        text.insert(10, String.valueOf(' '));
                        break;
                    case 4:
                        text.insert(14, String.valueOf(' '));
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 显示商品列表
     *
     * @param filterId
     * @param carInfo
     */
    private void showGoodList(String filterId, String carInfo) {
        // The goods list is filtered by the car ids and labelled with the car description. The
        // event then closes the scanner, and finishing here leaves the goods list on top.
        GoodListFilterBean goodListFilterBean = new GoodListFilterBean();
        goodListFilterBean.setFilterName(carInfo);
        goodListFilterBean.setFilterId(filterId);
        goodListFilterBean.setFilterType(BaseConstants.GOOD_VIN_CARIDS);
        IntentUtils.showGoodsList(this, goodListFilterBean);
        EventBus.getDefault().post(new AllEvent.ScanVinEvent());
        finish();
    }


    /**
     * 显示VIN码图片
     */
    private void showVinImage() {
        // Same directory and name that ScanVinActivity.saveToSDCard writes, so this screen shows
        // and uploads the latest capture.
        String path = getFilesDir().getAbsolutePath() + "qpm_purchase/";
        File files = new File(path);
        if (!files.exists()) {
            files.mkdirs();
        }
        final File file = new File(path, "vin_img" + ".jpg");
        if (file.exists()) {
            uri = Uri.fromFile(new File(path, "vin_img" + ".jpg"));
            if (uri != null) {
                mVinBitmap = ImageUtils.decodeUriAsBitmap(this, uri);
            }
            // The upload happens whenever the file exists, even if decoding gave no bitmap.
            mPresenter.uploadVinImage(file.getAbsolutePath());
        }
        if (mVinBitmap != null) {
            mIvShowVinImg.setImageBitmap(mVinBitmap);
        }
    }

    /**
     * 点击识别VIN码
     */
    private void vinCommit() {
        // 20 is 17 VIN characters plus three separators: "ABC DEFGHJ KLM 12345" passes and is sent
        // as "ABCDEFGHJKLM12345". Any other trimmed length only shows a toast.
        String vinNum = mEtVin.getText().toString().trim();
        int length = vinNum.length();
        if (length == 20) {
            vinNum = vinNum.replace(" ", "");
            mPresenter.getVinSearchResult(vinNum);
        } else {
            ToastUtils.shortToast(this, "请输入正确的VIN码");
        }

    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // Also kept in mPresenter so that showVinImage and vinCommit can call it; the same object
        // is returned to the base class.
        mPresenter = new ScanVinResultPresenterImpl(this, new ScanVinResultDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_vin_result;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("VIN确认");
        // Fixes the image area at 300×60 dp before the capture is drawn into it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvShowVinImg.getLayoutParams();
        layoutParams.height = BaseUtils.dp2px(this, 60f);
        layoutParams.width = BaseUtils.dp2px(this, 300f);
        mIvShowVinImg.setLayoutParams(layoutParams);
        showVinImage();


        // initKeyboard ends by showing the custom keyboard, so the screen opens ready for editing.
        initKeyboard();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onFinishKeyClick() {
        // Hides only the custom keyboard; the field keeps its text.
        if (mKeyboardUtil != null) {
            mKeyboardUtil.hideKeyboard();
        }
    }

    @Override
    public void onSearchKeyClick() {

    }


    @OnClick({R.id.tv_take_photo_again, R.id.tv_take_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //再次拍照
            case R.id.tv_take_photo_again:
                // Finishing returns to the scanner below this screen, whose preview was restarted
                // after the capture.
                finish();
                break;
            case R.id.tv_take_commit:
                vinCommit();
                break;
        }
    }

    @Override
    public void showCarModelList(List<VinSearchRsp.DataBean.CarlistBean> carlistBeanList, int isRedirect, String vin) {
        //isRedirect=0代表需要显示车系
        if (isRedirect == 0) {
            // isRedirect 0 passes the whole list to SelectCarModelActivity; the cast requires the
            // list's runtime type to be Serializable.
            Intent intent = new Intent(this, SelectCarModelActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("carModelList", (Serializable) carlistBeanList);
            intent.putExtras(bundle);
            startActivity(intent);
            // As in showGoodList, the event closes the scanner and finishing here leaves the model
            // list on top.
            EventBus.getDefault().post(new AllEvent.ScanVinEvent());
            finish();
        } else {
            // Any non-zero isRedirect uses the first entry, so the list must hold at least one.
            VinSearchRsp.DataBean.CarlistBean carlistBean = carlistBeanList.get(0);
            if (carlistBean != null) {
                String carIds = StringUtils.isEmptyInit(carlistBean.getCarIds());
                String carinfoStr = StringUtils.isEmptyInit(carlistBean.getCarinfo());
                showGoodList(carIds, carinfoStr);
            }
        }
    }

    @Override
    public void showVinResult(String vinResult) {
        mEtVin.setText(vinResult);
        // setText runs the watcher, which inserts the three separators, so a 17-character result
        // has grown to 20 by the time the cursor is placed at its end. Other lengths put the
        // cursor at the original length.
        if (vinResult.length() == 17) {
            mEtVin.setSelection(20);
        } else {
            mEtVin.setSelection(vinResult.length());
        }
    }

}
