/*
 * Agreement dialog that can only be left through its two buttons. The constructor wires agree and
 * disagree. showContent supplies the HTML text and the two link targets. The listener learns the
 * choice after the dialog has closed.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.ui.privacy.PrivacyAgreementActivity;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * 隐私协议弹框: shows the agreement text with links to the user agreement and the privacy policy.
 * Agreeing stores the acceptance, so the next start skips this dialog.
 */
public class PrivacyAgreementDialog extends Dialog {

    public interface OnAgreeClickListener {
        void onAgreeClick();

        void onNotAgreeClick();
    }

    /**
     * May stay null. Both buttons still dismiss the dialog when no listener is set.
     */
    private OnAgreeClickListener mListener;
    private final TextView mTvContent;
    private final TextView mTvAgreement;
    private final TextView mTvPrivacy;

    public PrivacyAgreementDialog(Context context) {
        super(context, R.style.custom_dlg);
        setContentView(R.layout.dlg_privacy_agreement);
        // Not cancelable, so back and outside taps do nothing.
        setCancelable(false);
        mTvContent = findViewById(R.id.tv_content);
        mTvAgreement = findViewById(R.id.tv_agreement);
        mTvPrivacy = findViewById(R.id.tv_privacy);
        findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The choice is stored before dismiss and before the callback, so the listener can
            // already read the saved value.
            SharedPreferencesUtils.saveNewPrivacyAgreement(false);
            // Dismissing before the callback lets the listener move on, for example to another
            // screen, without this dialog still showing.
            dismiss();
            if (mListener != null) {
                mListener.onAgreeClick();
            }
        });
        findViewById(R.id.btn_not_agree).setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onNotAgreeClick();
            }
        });
    }

    public void setOnAgreeClickListener(OnAgreeClickListener listener) {
        mListener = listener;
    }

    public void showContent(String content, final String agreementUrl, final String privacyUrl) {
        // The content is parsed as HTML, so markup in the server text is rendered instead of
        // shown.
        mTvContent.setText(Html.fromHtml(content));
        // Each call to showContent replaces the two click listeners, so the most recent URLs win.
        mTvAgreement.setOnClickListener(v -> open("用户协议", agreementUrl));
        mTvPrivacy.setOnClickListener(v -> open("隐私政策", privacyUrl));
    }

    private void open(String title, String url) {
        // Both links go to the same activity. Only the title and url extras differ.
        Intent intent = new Intent(getContext(), PrivacyAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        getContext().startActivity(intent);
    }
}
