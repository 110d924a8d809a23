/*
 * Bottom sheet that offers three search types. Any tap closes it, and only a type button reaches
 * the callback.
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
 * @description：搜索类型选择弹框（关键字 / OE码 / 工厂码），回调所点选项的 id 后关闭
 */
public class SelectSearchTypeDialog extends Dialog implements View.OnClickListener {

    private DialogClickListener mCallBack;

    public SelectSearchTypeDialog(@NonNull Context context) {
        super(context, R.style.custom_dlg);
        setContentView(R.layout.dialog_select_search_type);
        findViewById(R.id.tv_key_type).setOnClickListener(this);
        findViewById(R.id.tv_oecode_type).setOnClickListener(this);
        findViewById(R.id.tv_factory_type).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        // An outside tap closes the sheet without invoking the callback.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCallBack(DialogClickListener callBack) {
        mCallBack = callBack;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before dismiss. Cancel, or a missing callback, only closes the sheet.
        if (v.getId() != R.id.tv_cancel && mCallBack != null) {
            mCallBack.onClick(v.getId());
        }
        dismiss();
    }
}
