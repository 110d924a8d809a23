/*
 * Dialog listing the accounts used for offline payment. The constructor inflates the layout, wires
 * the close button and sizes the window. setPayInfo rebuilds the rows from the given list and can
 * be called before or after show().
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoRsp;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * @description：线下付款收款账户信息弹框
 */
public class PayInfoDialog extends Dialog {
    /**
     * Kept so setPayInfo can create its inflater from the same context the dialog was built with.
     */
    private Context mContext;
    private LinearLayout mLlPayInfo;

    public PayInfoDialog(@NonNull Context context) {
        super(context, R.style.custom_dlg);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_info, null);
        mLlPayInfo = contentView.findViewById(R.id.ll_pay_info);
        contentView.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(contentView);
        setCancelable(true);
        // Tapping outside and pressing back both close the dialog, in addition to the close
        // button.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 92% of the screen, truncated: a 1080 px screen gives (int) 993.6 = 993 px.
        // It is set after setContentView so that it applies to the inflated content.
        lp.width = (int) (BaseUtils.getScreenWidth(mContext) * 0.92);
        window.setAttributes(lp);
    }

    /**
     * One row per account, in the same form as the offline rows of PayTypeDialog.
     */
    public void setPayInfo(List<NoCheckPayInfoRsp.ListBean> rspList) {
        // Clearing first means a repeated call replaces the rows instead of appending to them.
        // With an empty list the panel is simply left blank.
        mLlPayInfo.removeAllViews();
        if (ListUtils.isEmpty(rspList)) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (NoCheckPayInfoRsp.ListBean bankInfoBean : rspList) {
            // Inflating with the parent but attachToRoot false gives the row the LinearLayout's
            // layout params without adding it. addView at the end of the loop adds it.
            View view = inflater.inflate(R.layout.view_pay_info, mLlPayInfo, false);
            TextView tvBankTitle = view.findViewById(R.id.tv_bank_title);
            TextView tvBankName = view.findViewById(R.id.tv_bank_name);
            TextView tvCompanyName = view.findViewById(R.id.tv_company_name);
            TextView tvBankNo = view.findViewById(R.id.tv_bank_no);
            // Only the title has a fallback: it uses an empty string instead of the bean value.
            // The three other fields are appended to their labels as they are.
            tvBankTitle.setText(StringUtils.isEmptyInitDefault(bankInfoBean.getBrandTitle(), ""));
            tvBankName.setText("开户银行：" + bankInfoBean.getBankName());
            tvCompanyName.setText("公司名称：" + bankInfoBean.getCompanyName());
            tvBankNo.setText("银行账号：" + bankInfoBean.getBankNo());
            mLlPayInfo.addView(view);
        }
    }
}
