/*
 * Bottom sheet offering two image sources. The owner registers a DialogClickListener and receives
 * the id of the tapped view, either tv_take_photo or tv_select_picture, and then decides when to
 * dismiss.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.welnora.purchase.R;
import com.welnora.purchase.widiget.dialog.listener.DialogClickListener;

/**
 * @description：选择图片来源弹框（拍照 / 相册 / 取消）
 */
public class SelectImageDialog extends Dialog implements View.OnClickListener {

    /**
     * With no callback set, the two choices do nothing and only cancel responds.
     */
    private DialogClickListener mCallBack;

    public SelectImageDialog(@NonNull Context context) {
        super(context, R.style.custom_dlg);
        setContentView(R.layout.dialog_select_image);
        findViewById(R.id.tv_take_photo).setOnClickListener(this);
        findViewById(R.id.tv_select_picture).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // An outside tap also closes the sheet, and the callback is not called.
        setCanceledOnTouchOutside(true);
        // Bottom sheet across the full width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCallBack(DialogClickListener callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // Cancel closes here; the two choices are passed on and the caller dismisses.
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        if (mCallBack != null) {
            // The raw view id is passed, so the caller compares it with the layout's ids.
            mCallBack.onClick(v.getId());
        }
    }
}
