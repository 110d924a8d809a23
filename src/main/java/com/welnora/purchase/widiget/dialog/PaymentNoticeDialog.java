/*
 * Shows a payment notice for one order as read-only rows of each dealer's amounts and bank
 * account, and lets the user confirm it. setPayNotice stores the order number and rebuilds the
 * rows from the response. The confirm button passes that order number to PaymentNoticeInterface
 * and closes the dialog, while the close button only dismisses it.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnora.purchase.R;
import com.welnora.purchase.model.order.PaymentNoticeRsp;
import com.welnora.purchase.utils.BaseUtils;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * @description：收款通知弹框
 */
public class PaymentNoticeDialog extends Dialog {
    private Context mContext;
    private View contentView;
    private LinearLayout mLlPayInfo;
    private Button mBtnClose;
    private Button mBtnConfirm;

    /**
     * Set by setPayNotice and passed through isEmptyInit to onConfirmNotice; it stays null if
     * setPayNotice was never called.
     */
    private String mOrderNo;

    public interface PaymentNoticeInterface {
        void onConfirmNotice(String orderNo);
    }

    private PaymentNoticeInterface mPaymentNoticeInterface;

    public void setPaymentNoticeInterface(PaymentNoticeInterface paymentNoticeInterface) {
        mPaymentNoticeInterface = paymentNoticeInterface;
    }

    public PaymentNoticeDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.dialog_payment_notice, null);
        mLlPayInfo = contentView.findViewById(R.id.ll_pay_info);
        mBtnClose = contentView.findViewById(R.id.btn_close);
        mBtnConfirm = contentView.findViewById(R.id.btn_confirm);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The size is a fraction of the screen, 92% wide and 80% high; for example, a 1080x1920
        // screen gives 993x1536 pixels after truncation.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int width = BaseUtils.getScreenWidth(mContext);
        int height = BaseUtils.getScreenHeight(mContext);
        lp.width = (int) (width * 0.92);  //设置宽
        lp.height = (int) (height * 0.8);    //设置高
        window.setAttributes(lp);

        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no interface registered, a confirm tap does nothing and the dialog stays
                // open.
                if (null != mPaymentNoticeInterface) {
                    mPaymentNoticeInterface.onConfirmNotice(StringUtils.isEmptyInit(mOrderNo));
                    dismiss();
                }
            }
        });
    }

    /**
     * The order number is stored before the empty check, so an empty list still updates it but
     * leaves the previous rows in place.
     */
    public void setPayNotice(List<PaymentNoticeRsp.ListBean> rspList, String orderNo) {
        mOrderNo = orderNo;
        if (ListUtils.isEmpty(rspList)) {
            return;
        }
        mLlPayInfo.removeAllViews();
        for (int i = 0; i < rspList.size(); i++) {
            PaymentNoticeRsp.ListBean payNoticeBean = rspList.get(i);
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            // One row per list item; text fields go through isEmptyInit, amounts through
            // isEmptyInitZero, and the remark is shown with no label.
            View view = mLayoutInflater.inflate(R.layout.view_payment_notice, null);
            //经销商名称
            TextView tvAgentName = view.findViewById(R.id.tv_agent_name);
            TextView tvOrderAmount = view.findViewById(R.id.tv_order_amount);
            TextView tvCreditAmount = view.findViewById(R.id.tv_credit_amount);
            TextView tvBusinessAmount = view.findViewById(R.id.tv_business_amount);
            TextView tvPayAmount = view.findViewById(R.id.tv_pay_amount);
            TextView tvBankUser = view.findViewById(R.id.tv_bank_user);
            TextView tvBankName = view.findViewById(R.id.tv_bank_name);
            TextView tvBankNo = view.findViewById(R.id.tv_bank_no);
            TextView tvRemark = view.findViewById(R.id.tv_remark);
            tvAgentName.setText("经销商名称：" + StringUtils.isEmptyInit(payNoticeBean.getCompanyName()));
            tvOrderAmount.setText("订货单金额：¥" + StringUtils.isEmptyInitZero(payNoticeBean.getAmount()));
            tvCreditAmount.setText("信用额度：¥" + StringUtils.isEmptyInitZero(payNoticeBean.getCreditAmount()));
            tvBusinessAmount.setText("业务基金：¥" + StringUtils.isEmptyInitZero(payNoticeBean.getBusinessAmount()));
            tvPayAmount.setText("应付款金额：¥" + StringUtils.isEmptyInitZero(payNoticeBean.getPayAmount()));
            tvBankUser.setText("账户名：" + StringUtils.isEmptyInit(payNoticeBean.getBankUser()));
            tvBankName.setText("开户行：" + StringUtils.isEmptyInit(payNoticeBean.getBankName()));
            tvBankNo.setText("账户：" + StringUtils.isEmptyInit(payNoticeBean.getBankNo()));
            tvRemark.setText(StringUtils.isEmptyInit(payNoticeBean.getRemark()));
            mLlPayInfo.addView(view);
        }
    }
}
