/*
 * Wraps an AlertDialog that shows a loading view. The constructor is private, so instances come
 * only from createDialog, which fills every field. Callers create the dialog, can chain
 * setContent, then call show, and close it with cancel or dismiss.
 */
package com.welnora.purchase.widiget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.utils.UIUtils;

/**
 * 加载数据对话框
 */
public class LoadingDialog {
    private LoadingDialog() {
    }

    /**
     * 创建对话框
     */
    public static LoadingDialog createDialog(Context context) {
        LoadingDialog dialog = new LoadingDialog();
        dialog.mContext = context;
        AlertDialog.Builder builder =
                new AlertDialog.Builder(dialog.mContext, R.style.progress_dialog);
        dialog.mContent = new LinearLayout(context);
        LayoutInflater.from(context).inflate(R.layout.view_loading, dialog.mContent);
        builder.setView(dialog.mContent);
        dialog.mLoadingLayout = dialog.mContent.findViewById(R.id.loading_layout);
        dialog.mDialog = builder.create();
        // By default a tap outside cancels the dialog. setCancelable(false) turns this off
        // together with the back key.
        dialog.mDialog.setCanceledOnTouchOutside(true);
        dialog.mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // Sets the width to 60% of the screen, for example 648 px on a 1080 px screen. show later
        // replaces this with a fixed 200 by 100 dp size.
        dialog.mDialog.getWindow().getAttributes().width = (int) (0.6 * UIUtils.getScreenWidth(context));
        return dialog;
    }

    /**
     * 弹出对话框
     */
    public void show() {
        // Any exception raised while showing or resizing is swallowed, so show never throws to its
        // caller.
        try {
            mLoadingLayout.setVisibility(View.VISIBLE);
            mDialog.show();
            mDialog.getWindow().setLayout(UIUtils.dp2px(mContext, 200),
                    UIUtils.dp2px(mContext, 100));
        } catch (Exception e) {
        }
    }

    /**
     * 取消对话框
     */
    public void cancel() {
        // Unlike dismiss, cancel also runs the listener registered through setOnCancelListener.
        mDialog.cancel();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 设置对话框取消监听
     */
    public void setOnCancelListener( DialogInterface.OnCancelListener l) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (l != null) {
            mDialog.setOnCancelListener(l);
        }
    }

    /**
     * 设置内容
     */
    public LoadingDialog setContent(String message) {
        // The message is dropped if the inflated layout has no such TextView. Returning this lets
        // the call chain after createDialog.
        TextView tv = mContent.findViewById(R.id.loading_tv);
        if (tv != null) {
            tv.setText(message);
        }
        return this;
    }

    /**
     * 对话框是否正在对外显示
     */
    public boolean isShowing() {
        return mDialog.isShowing();
    }

    /**
     * 设置Dialog是否可以手动取消
     */
    public void setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
    }

    private Context mContext;
    private AlertDialog mDialog;
    private LinearLayout mContent;
    private View mLoadingLayout;
}
