/*
 * Builds a full-screen popup that announces a new version and hands the download link to whichever
 * app can view it. All the work happens in the constructor: it inflates the layout, fills in the
 * version and the release notes, and wires the two buttons. One flag, derived from isForceUpdate,
 * controls focus, outside touches, the close button and whether tapping update dismisses the
 * popup. The caller only constructs it and shows it.
 */
package com.welnora.purchase.widiget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;

/**
 * 类描述：版本更新弹窗。"立即更新"用浏览器打开下载链接；强制更新（isForceUpdate == 1）时没有关闭按钮，
 * 也不能点外部或返回键关闭
 */
public class VersionPopupWindow extends PopupWindow {

    public VersionPopupWindow(final Context context, String versionName, String content,
                              final String link, int isForceUpdate) {
        View contentView = View.inflate(context, R.layout.popview_version_update, null);
        setContentView(contentView);
        // Width and height are both MATCH_PARENT, so the 0x66000000 background below becomes a
        // translucent dark layer over the whole screen behind the dialog content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x66000000));
        setAnimationStyle(R.style.dialogWindowAnim);

        // Only the exact value 1 means forced. Zero, 2 or any other value gives a popup that can
        // be dismissed.
        final boolean isForce = isForceUpdate == 1;
        // Focus and outside-touch both follow the flag. When forced, the only dismiss() calls in
        // this class are never reached.
        setFocusable(!isForce);
        setOutsideTouchable(!isForce);

        TextView tvVersionName = contentView.findViewById(R.id.tv_version_name);
        TextView tvContent = contentView.findViewById(R.id.tv_update_content);
        TextView tvUpdate = contentView.findViewById(R.id.tv_update);
        TextView tvClose = contentView.findViewById(R.id.tv_close);
        // isEmptyInit guards a missing name or content. The name follows a literal " V", so "2.1"
        // is shown as 发现新版本 V2.1.
        tvVersionName.setText("发现新版本 V" + StringUtils.isEmptyInit(versionName));
        tvContent.setText(StringUtils.isEmptyInit(content));
        tvClose.setVisibility(isForce ? View.GONE : View.VISIBLE);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If no installed app handles ACTION_VIEW for the parsed link, the toast is
                    // shown and the early return keeps the popup open, whether forced or not.
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.shortToast(context, "未找到可打开下载链接的应用");
                    return;
                }
                // A forced update keeps the popup up, so the app cannot be used until updated.
                if (!isForce) {
                    dismiss();
                }
            }
        });
    }
}
