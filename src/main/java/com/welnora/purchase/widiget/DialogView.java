/*
 * Builds and shows modal dialogs styled with R.style.custom_dlg. Each method sets a layout, shows
 * the dialog, and then fills in the title text and binds the buttons. Every method except
 * showPhoneDialog returns the dialog already showing, so the caller can dismiss it. Where the
 * caller supplies a button listener, closing the dialog is left to that listener.
 * getCommonTipDialog, getDeleteDialog and showPhoneDialog close themselves from their own buttons.
 */
package com.welnora.purchase.widiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welnora.purchase.R;

public class DialogView {

    /**
     * 提示对话框
     */
    public static Dialog getTipDialog(Context context, String tip, View.OnClickListener okListener) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_tip);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText(tip);

        Button ok = dialog.findViewById(R.id.btn_ok);
        // The caller's listener is the only action on this button, so the dialog stays open after
        // a tap unless okListener dismisses it, for example through the returned reference.
        ok.setOnClickListener(okListener);
        return dialog;
    }

    public static Dialog getCommonTipDialog(Context context,String tip) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_common_tip);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText(tip);

        Button ok = dialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 通用的对话框
     */
    public static Dialog getCommonDialog(Context context, String title, View.OnClickListener okclick, View.OnClickListener cannelclick, boolean iscancel) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_common);
        // Passing false for iscancel stops the back key from closing the dialog, so one of the two
        // supplied listeners must dismiss it.
        dialog.setCancelable(iscancel);
        dialog.show();
        TextView t = dialog.findViewById(R.id.tv_title);
        t.setText(title);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cannel = dialog.findViewById(R.id.btn_cancel);
        cannel.setOnClickListener(cannelclick);
        ok.setOnClickListener(okclick);
        return dialog;
    }

    public static Dialog getDeleteDialog(Context context, String title, View.OnClickListener okclick) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_common);
        dialog.show();
        TextView t = dialog.findViewById(R.id.tv_title);
        t.setText(title);
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cannel = dialog.findViewById(R.id.btn_cancel);
        // Cancel only dismisses. Confirm runs the caller's okclick instead, which is then
        // responsible for closing the dialog.
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(okclick);
        return dialog;
    }

    /**
     * 提示打电话的框
     */
    public static void showPhoneDialog(final Context context,final String phone) {
        final Dialog dialog = new Dialog(context, R.style.custom_dlg);
        dialog.setContentView(R.layout.dlg_common);
        dialog.show();
        TextView title = dialog.findViewById(R.id.tv_title);
        title.setText(context.getString(R.string.is_call_service_phone));
        Button ok = dialog.findViewById(R.id.btn_ok);
        Button cannel = dialog.findViewById(R.id.btn_cancel);
        cannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null phone skips the call and just closes the dialog. ACTION_CALL dials
                // straight away rather than opening the dialer, and Android allows that only with
                // the CALL_PHONE permission.
                if (phone != null) {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    context.startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        // This is set after show. From then on the back key no longer closes the dialog, so the
        // two buttons are the only way out.
        dialog.setCancelable(false);
    }
}
