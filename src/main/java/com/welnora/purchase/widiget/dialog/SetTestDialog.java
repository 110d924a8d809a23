/*
 * Dialog for switching the server environment. It shows the current base URL taken from
 * ServerManager and reports the chosen environment as a number.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.manager.ServerManager;

/**
 * @description：切换服务器环境弹框。which 为 1 表示测试环境，2 表示正式环境；保存由监听方完成
 */
public class SetTestDialog extends Dialog implements View.OnClickListener {

    public interface TestDialogListener {
        void onApiChangeConfirm(int which);
    }

    private TestDialogListener mDialogListener;

    public SetTestDialog(@NonNull Context context) {
        super(context, R.style.custom_dlg);
        setContentView(R.layout.dialog_set_test);
        TextView tvCurrent = findViewById(R.id.tv_current_url);
        // The URL is read once, at construction, so the label does not change if the same instance
        // is shown again after a switch.
        tvCurrent.setText("当前：" + ServerManager.getInstance().getCurrentVersionBaseUrl());
        findViewById(R.id.tv_test_server).setOnClickListener(this);
        findViewById(R.id.tv_formal_server).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        setCanceledOnTouchOutside(true);
    }

    public void setDialogListener(TestDialogListener dialogListener) {
        mDialogListener = dialogListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.tv_cancel && mDialogListener != null) {
            // Any id that is neither cancel nor tv_test_server maps to 2, which here means the
            // formal button.
            mDialogListener.onApiChangeConfirm(id == R.id.tv_test_server ? 1 : 2);
        }
        // Every button closes the dialog, including after the listener has run.
        dismiss();
    }
}
