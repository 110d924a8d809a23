/*
 * Dialog for submitting a payment receipt for one order. The owner fills it with setOrderListBean
 * and registers a callback for the image and submit taps. It then shows the uploaded picture
 * through showUploadImage and reads getRemark and getOrderListBean when submitting. Only cancel
 * closes it from inside.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.order.NoCheckOrderListBean;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

/**
 * @description：上传付款凭证弹框。点图片和提交都交给回调处理，取消直接关闭
 */
public class UploadOrderImageDialog extends Dialog implements View.OnClickListener {

    private TextView mTvOrderNo;
    private TextView mTvPayAmount;
    private ImageView mIvUploadImage;
    private EditText mEtRemark;
    /**
     * Holds the order being paid, so the submit handler can fetch it back from the dialog.
     */
    private NoCheckOrderListBean mOrderListBean;
    private DialogClickListener mCallBack;

    public UploadOrderImageDialog(@NonNull Context context) {
        super(context, R.style.custom_dlg);
        setContentView(R.layout.dialog_upload_order_image);
        mTvOrderNo = findViewById(R.id.tv_order_no);
        mTvPayAmount = findViewById(R.id.tv_pay_amount);
        mIvUploadImage = findViewById(R.id.iv_upload_image);
        mEtRemark = findViewById(R.id.et_remark);
        mIvUploadImage.setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 92% of the screen, truncated to whole pixels: a 720 px screen gives 662 px.
        lp.width = (int) (BaseUtils.getScreenWidth(context) * 0.92);
        window.setAttributes(lp);
    }

    public void setOrderListBean(NoCheckOrderListBean bean) {
        mOrderListBean = bean;
        // The bean must not be null. Missing fields fall back through isEmptyInit and
        // isEmptyInitZero.
        mTvOrderNo.setText("订单编号：" + StringUtils.isEmptyInit(bean.getOrderNo()));
        mTvPayAmount.setText("应付金额：¥" + StringUtils.isEmptyInitZero(bean.getPayAmount()));
    }

    public NoCheckOrderListBean getOrderListBean() {
        return mOrderListBean;
    }

    public void setCallBack(DialogClickListener callBack) {
        mCallBack = callBack;
    }

    public String getRemark() {
        // The remark is trimmed, so a remark of only whitespace comes back as an empty string.
        return mEtRemark.getText().toString().trim();
    }

    /**
     * Shows the uploaded receipt in place of the add-picture button.
     */
    public void showUploadImage(String imgUrl) {
        // ImageUtils loads the URL into the same ImageView that triggers the pick, so tapping it
        // again reaches the callback once more.
        ImageUtils.showImage(mIvUploadImage, imgUrl);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            dismiss();
            return;
        }
        // Both the image and submit taps go to the callback, which tells them apart by id and must
        // dismiss the dialog itself after a successful submit.
        if (mCallBack != null) {
            mCallBack.onClick(v.getId());
        }
    }
}
