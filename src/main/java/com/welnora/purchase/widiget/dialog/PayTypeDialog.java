/*
 * Shows a dialog at the bottom of the screen where the user picks one of up to four pay gateways
 * for an order, then starts that payment or hands the choice back to the host. showPayType must
 * run before the dialog is used. It stores the order number and amount, saves them through
 * SharedPreferencesUtils, and inflates one selectable row for each gateway whose is_abled flag is
 * 1. Tapping a row sets mPayType and redraws the selection icons. Alipay payments run on a worker
 * thread and report to mHandler, WeChat payments go to an H5 page or the WeChat SDK, and type 9
 * and offline payments are delegated to ConfirmCallback, whose host supplies offline bank details
 * through showOrderPayInfo or showPayInfo.
 */
package com.welnora.purchase.widiget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.pay.NoCheckPayInfoRsp;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.ui.html5.WxH5Activity;
import com.welnora.purchase.ui.order.PaySuccessActivity;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.PayH5Utils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.pay.Result;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * @description：支付方式选择Dialog
 */

public class PayTypeDialog extends Dialog implements View.OnClickListener {
    /**
     * Used for inflation and also cast to Activity for the Alipay PayTask, so pay type 1 needs the
     * dialog to be built with an Activity context.
     */
    private Context mContext;
    private View contentView;
    private Button mBtnPayNow;
    /**
     * Rebuilt by showPayType with one child per enabled gateway, in the fixed order WeChat,
     * Alipay, type 9, offline.
     */
    private LinearLayout mLlPayType;
    //微信支付控件
    private View mWxPayView;
    private RelativeLayout mRlWeixinPay;
    private ImageView mIvWeixinPaySelect;
    //支付宝支付控件
    private View mAlipayView;
    private RelativeLayout mRlAlipayPay;
    private ImageView mIvAlipayPaySelect;
    /**
     * Created again on each WeChat SDK payment, using the app id sent in the signed order.
     */
    private IWXAPI wxApi;
    //京东支付控件
    private View mJdPayView;
    private RelativeLayout mRlJdPay;
    private ImageView mIvJdPaySelect;
    //线下支付控件
    private View mOffLinePayView;
    private RelativeLayout mRlOfflinePay;
    private ImageView mIvOfflinePaySelect;
    /**
     * Holds the offline bank-detail rows; it exists only when the offline row was inflated, and
     * resetPayTypeSelect hides it whenever a type is chosen.
     */
    private LinearLayout mLlPayInfo;

    /**
     * Stays 0 until a row is tapped; payNow matches none of its four values for 0, so pressing pay
     * with nothing selected only dismisses the dialog.
     */
    private int mPayType;//1-支付宝支付，5-微信支付，7-线下付款，9-京东支付
    private int mOperType;//0-立即支付，其他-回调所选支付方式
    private String mOrderNo;
    private String mPayAmount;

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    /**
     * Replaced on every showPayType call; a bean is kept even when its is_abled flag is not 1, and
     * only its row is skipped.
     */
    private GatewaysBean.WxpayBean mWxpayBean;
    private GatewaysBean.AlipayBean mAlipayBean;
    private GatewaysBean.JdpayBean mJdpayBean;
    private GatewaysBean.OfflinepayBean mOfflinepayBean;

    /**
     * False until the host has supplied offline bank details; offlinePaySelect asks the host for
     * them only while this is false.
     */
    private boolean mIsShowPayInfo;

    /**
     * Bound to the looper of the thread that builds the dialog, so results posted from the Alipay
     * worker thread start activities and show toasts on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The status is read from Result's class-level resultStatus after parseResult
                    // runs, not from the alipayResult instance.
                    Result alipayResult = new Result((String) msg.obj);
                    alipayResult.parseResult();
                    String resultStatus = Result.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The intent carries no extras; the order number and amount were already
                        // saved through SharedPreferencesUtils in showPayType.
                        Intent intent = new Intent(mContext, PaySuccessActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtils.shortToast(mContext, "支付结果确认中");
                        } else {
                            // 其他值判断为支付失败
                            ToastUtils.shortToast(mContext, "支付失败");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG:
                    // Puts whatever object is attached to the message into the toast text.
                    ToastUtils.shortToast(mContext, "检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * onConfirmCallback receives the chosen type when operType is not 0; the other three methods
     * let the host run type 9 and offline payments and fetch offline bank details.
     */
    public interface ConfirmCallback {
        void onConfirmCallback(int type, String info);
        /**
         * @description:京东支付拉起支付
         */
        void onJdPay(GatewaysBean.JdpayBean jdpayBean);

        /**
         * @description:线下支付
         */
        void onOfflinePay(String orderNo);
        /**
         * @description:线下支付展示支付公司信息
         */
        void onOfflineShowPayInfo(String orderNo);
    }

    private ConfirmCallback mConfirmCallback;

    /**
     * Must be set before pay-now is pressed when operType is not 0, because onClick calls the
     * callback directly in that case.
     */
    public void setConfirmCallback(ConfirmCallback confirmCallback) {
        mConfirmCallback = confirmCallback;
    }

    /**
     * An operType of 0 makes the pay button start the payment here, and any other value returns
     * the selection to the caller. The layout and the button listener are wired here, but the
     * gateway rows appear only after showPayType.
     */
    public PayTypeDialog(@NonNull Context context, int operType) {
        super(context, R.style.MyDialog);
        mContext = context;
        mOperType = operType;
        initView();
        setListener();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        contentView = inflater.inflate(R.layout.dialog_pay_type, null);
        mBtnPayNow = contentView.findViewById(R.id.btn_pay_now);
        mLlPayType = contentView.findViewById(R.id.ll_pay_type);
        setContentView(contentView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The window spans the full width, sits at the bottom and wraps its content height.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;  //设置宽
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //设置高
        window.setAttributes(lp);
    }

    private void setListener() {
        mBtnPayNow.setOnClickListener(this);
    }

    /**
     * @description:微信支付方式选择
     */
    private void weixinPaySelect() {
        mPayType = 5;
        // Order matters: the reset first returns every visible icon to normal, and only then is
        // this row's icon marked.
        resetPayTypeSelect();
        mIvWeixinPaySelect.setBackgroundResource(R.drawable.ic_circle_select_pressed);
    }

    /**
     * @description:支付宝支付方式选择
     */
    private void alipayPaySelect() {
        mPayType = 1;
        resetPayTypeSelect();
        mIvAlipayPaySelect.setBackgroundResource(R.drawable.ic_circle_select_pressed);
    }

    /**
     * @description:京东支付方式选择
     */
    private void jdPaySelect() {
        mPayType = 9;
        resetPayTypeSelect();
        mIvJdPaySelect.setBackgroundResource(R.drawable.ic_circle_select_pressed);
    }

    /**
     * @description:线下支付方式选择
     */
    private void offlinePaySelect() {
        mPayType = 7;
        resetPayTypeSelect();
        mIvOfflinePaySelect.setBackgroundResource(R.drawable.ic_circle_select_pressed);
        // Choosing offline also reveals bank details. The first time, it asks the host through
        // onOfflineShowPayInfo, and the details arrive when the host calls showOrderPayInfo or
        // showPayInfo. After that, it only re-shows mLlPayInfo, which the reset above has just
        // hidden.
        if (null != mOfflinepayBean && null != mConfirmCallback) {
            if (!mIsShowPayInfo) {
                mConfirmCallback.onOfflineShowPayInfo(StringUtils.isEmptyInit(mOrderNo));
            } else {
                mLlPayInfo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * @description:重置支付方式选择
     */
    private void resetPayTypeSelect() {
        // The null checks cover gateways whose rows were never inflated, and the visibility checks
        // skip icons that are not shown.
        if (null != mIvAlipayPaySelect && mIvAlipayPaySelect.getVisibility() == View.VISIBLE) {
            mIvAlipayPaySelect.setBackgroundResource(R.drawable.ic_pay_normal);
        }
        if (null != mIvWeixinPaySelect && mIvWeixinPaySelect.getVisibility() == View.VISIBLE) {
            mIvWeixinPaySelect.setBackgroundResource(R.drawable.ic_pay_normal);
        }
        if (null != mIvOfflinePaySelect && mIvOfflinePaySelect.getVisibility() == View.VISIBLE) {
            mIvOfflinePaySelect.setBackgroundResource(R.drawable.ic_pay_normal);
        }
        if (null != mIvJdPaySelect && mIvJdPaySelect.getVisibility() == View.VISIBLE) {
            mIvJdPaySelect.setBackgroundResource(R.drawable.ic_pay_normal);
        }
        // Hiding the panel here collapses the offline details whenever another type is chosen;
        // offlinePaySelect shows them again.
        if (null != mLlPayInfo) {
            mLlPayInfo.setVisibility(View.GONE);
        }
    }

    /**
     * @description:立即支付
     */
    private void payNow() {
        // Dispatches on mPayType; a value of 0 or any value other than 1, 5, 7 and 9 starts
        // nothing.
        if (mPayType == 5) {
            doWeixinPay();
        } else if (mPayType == 1) {
            doAlipay();
        } else if (mPayType == 9) {
            doJdPay();
        } else if (mPayType == 7) {
            doOfflinePay();
        }
    }

    /**
     * @description:支付宝支付
     */
    public void doAlipay() {
        // Nothing happens if the gateway bean is missing or carries no signed order string.
        if (null != mAlipayBean) {
            final String signOrderString = mAlipayBean.getSignOrderString();
            if (!StringUtils.isEmpty(signOrderString)) {
                //异步处理
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        String result;
                        PayTask alipay = new PayTask((Activity) mContext);
                        if (null != alipay) {
                            result = alipay.pay(signOrderString, true);
                            // An empty result posts no message, so the user then sees neither a
                            // toast nor the success screen.
                            if (!StringUtils.isEmpty(result)) {
                                // The raw result string travels as msg.obj to mHandler, which
                                // parses it on the handler's thread.
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        }
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
        }
    }

    /**
     * @description:微信支付
     */
    public void doWeixinPay() {
        if (null != mWxpayBean) {
            if (mWxpayBean.getIsRedirect() == 1) {  //1-跳转H5支付页面，其他-调用微信SDK支付
                // The redirect URL goes through PayH5Utils.getPayParams, and the returned value is
                // what WxH5Activity is given to open.
                String payUrl = StringUtils.isEmptyInit(mWxpayBean.getRedirectUrl());
                showWxH5Payment(StringUtils.isEmptyInit(PayH5Utils.getPayParams(payUrl)));
            } else {
                GatewaysBean.WxpayBean.SignOrderStringBean wxPayBean = mWxpayBean.getSignOrderString();
                if (null != wxPayBean) {
                    String appId = StringUtils.isEmptyInit(wxPayBean.getAppid());
                    // The app id from the signed order overwrites the static
                    // BaseConstants.WEIXIN_APP_ID, so later reads of it elsewhere get the id
                    // registered here.
                    BaseConstants.WEIXIN_APP_ID = appId;
                    wxApi = WXAPIFactory.createWXAPI(mContext, BaseConstants.WEIXIN_APP_ID);
                    wxApi.registerApp(appId);
                    // Every PayReq field is copied unchanged from the server-signed bean; no part
                    // of the signature is computed in this class.
                    PayReq request = new PayReq();
                    request.appId = appId;
                    request.partnerId = wxPayBean.getPartnerid();
                    request.prepayId = wxPayBean.getPrepayid();
                    request.packageValue = wxPayBean.getPackageX();
                    request.nonceStr = wxPayBean.getNoncestr();
                    request.timeStamp = wxPayBean.getTimestamp();
                    request.sign = wxPayBean.getSign();
                    wxApi.registerApp(appId);
                    wxApi.sendReq(request);
                }
            }
        }
    }

    /**
     * @description:京东支付
     */
    public void doJdPay() {
        // Needs both the bean and a registered callback; the host does the actual launch.
        if (null != mJdpayBean && null != mConfirmCallback) {
            mConfirmCallback.onJdPay(mJdpayBean);
        }
    }

    /**
     * @description:线下支付
     */
    public void doOfflinePay() {
        // Only the order number is handed over; the host drives the offline flow.
        if (null != mOfflinepayBean && null != mConfirmCallback) {
            mConfirmCallback.onOfflinePay(StringUtils.isEmptyInit(mOrderNo));
        }
    }

    /**
     * The URL is passed under the extra key "redirectUrl".
     */
    public void showWxH5Payment(String redirectUrl) {
        Intent intent = new Intent(mContext, WxH5Activity.class);
        intent.putExtra("redirectUrl", StringUtils.isEmptyInit(redirectUrl));
        mContext.startActivity(intent);
    }

    /**
     * @description:展示支付方式
     */
    public void showPayType(GatewaysBean gatewaysBean, String orderNo, String payAmount) {
        // Each call rebuilds all rows, so it can be called again with a new set of gateways. The
        // order number and amount are wrapped in isEmptyInit and saved to shared preferences
        // before any row is built.
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mOrderNo = StringUtils.isEmptyInit(orderNo);
        mPayAmount = StringUtils.isEmptyInit(payAmount);
        SharedPreferencesUtils.savePayOrderNo(mOrderNo);
        SharedPreferencesUtils.savePayAmount(mPayAmount);
        mLlPayType.removeAllViews();
        // Reset so that choosing offline for this order fetches the bank details again.
        mIsShowPayInfo = false;
        mWxpayBean = gatewaysBean.getWxpay();
        // A row is added only when the bean exists and its is_abled flag is exactly 1; clicks on
        // the row are routed to onClick by its id.
        if (null != mWxpayBean && mWxpayBean.getIs_abled() == 1) {
            mWxPayView = inflater.inflate(R.layout.view_pay_type_weixin, null);
            mRlWeixinPay = mWxPayView.findViewById(R.id.rl_weixin_pay);
            mIvWeixinPaySelect = mWxPayView.findViewById(R.id.iv_weixin_pay_select);
            mRlWeixinPay.setOnClickListener(this);
            mLlPayType.addView(mWxPayView);
        }
        mAlipayBean = gatewaysBean.getAlipay();
        if (null != mAlipayBean && mAlipayBean.getIs_abled() == 1) {
            mAlipayView = inflater.inflate(R.layout.view_pay_type_alipay, null);
            mRlAlipayPay = mAlipayView.findViewById(R.id.rl_alipay_pay);
            mIvAlipayPaySelect = mAlipayView.findViewById(R.id.iv_alipay_pay_select);
            mRlAlipayPay.setOnClickListener(this);
            mLlPayType.addView(mAlipayView);
        }
        mJdpayBean = gatewaysBean.getJdpay();
        if (null != mJdpayBean && mJdpayBean.getIs_abled() == 1) {
            mJdPayView = inflater.inflate(R.layout.view_pay_type_jd, null);
            mRlJdPay = mJdPayView.findViewById(R.id.rl_jd_pay);
            mIvJdPaySelect = mJdPayView.findViewById(R.id.iv_jd_pay_select);
            mRlJdPay.setOnClickListener(this);
            mLlPayType.addView(mJdPayView);
        }
        mOfflinepayBean = gatewaysBean.getOfflinepay();
        if (null != mOfflinepayBean && mOfflinepayBean.getIs_abled() == 1) {
            mOffLinePayView = inflater.inflate(R.layout.view_pay_type_offline, null);
            mRlOfflinePay = mOffLinePayView.findViewById(R.id.rl_offline_pay);
            mIvOfflinePaySelect = mOffLinePayView.findViewById(R.id.iv_offline_pay_select);
            // mLlPayInfo lives inside the offline row, so it is set only when offline is enabled;
            // showOrderPayInfo and showPayInfo use it directly and need that row to exist.
            mLlPayInfo = mOffLinePayView.findViewById(R.id.ll_pay_info);
            mRlOfflinePay.setOnClickListener(this);
            mLlPayType.addView(mOffLinePayView);
        }
    }

    /**
     * @description:展示订单支付信息
     */
    public void showOrderPayInfo(List<OrderPayInfoRsp.ListBean> rspList) {
        // The flag is set before the empty check, so an empty reply still stops offlinePaySelect
        // from asking again, and the previous rows stay in place.
        mIsShowPayInfo = true;
        if (ListUtils.isEmpty(rspList)) {
            return;
        }
        mLlPayInfo.removeAllViews();
        // Flattens the bank entries of all agents into one list and stamps each entry with its
        // agent's id and company name; agents without bank info are skipped. For example, two
        // agents with 2 and 0 entries give 2 rows, both labelled with the first agent's company.
        List<OrderPayInfoRsp.ListBean.BankInfoBean> bankInfoList = new ArrayList<>();
        for (int i = 0; i < rspList.size(); i++) {
            OrderPayInfoRsp.ListBean orderPayInfoBean = rspList.get(i);
            List<OrderPayInfoRsp.ListBean.BankInfoBean> bankInfoBeanList = orderPayInfoBean.getBankInfo();
            if (ListUtils.isEmpty(bankInfoBeanList)) {
                continue;
            }
            OrderPayInfoRsp.ListBean.AgentInfoBean agentInfoBean = orderPayInfoBean.getAgentInfo();
            for (OrderPayInfoRsp.ListBean.BankInfoBean bankInfoBean : bankInfoBeanList) {
                if (null != agentInfoBean) {
                    // The id is made a string by joining it to an empty string; entries of an
                    // agent with null agent info keep whatever agent fields they already had.
                    bankInfoBean.setcAgentId("" + agentInfoBean.getId());
                    bankInfoBean.setcAgentCompanyName(agentInfoBean.getCompanyName());
                }
                bankInfoList.add(bankInfoBean);
            }
        }
        if (!ListUtils.isEmpty(bankInfoList)) {
            for (OrderPayInfoRsp.ListBean.BankInfoBean bankInfoBean : bankInfoList) {
                LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
                View view = mLayoutInflater.inflate(R.layout.view_pay_info, null);
                TextView tvBankTitle = view.findViewById(R.id.tv_bank_title);
                TextView tvBankName = view.findViewById(R.id.tv_bank_name);
                TextView tvCompanyName = view.findViewById(R.id.tv_company_name);
                TextView tvBankNo = view.findViewById(R.id.tv_bank_no);
                // The first line shows the agent company name, and the second line shows the brand
                // title passed through isEmptyInitDefault with an empty default.
                tvBankTitle.setText("供应商名称：" + bankInfoBean.getcAgentCompanyName() + "\n" +
                        StringUtils.isEmptyInitDefault(bankInfoBean.getBrandTitle(), ""));
                tvBankName.setText("开户银行：" + bankInfoBean.getBankName());
                tvCompanyName.setText("公司名称：" + bankInfoBean.getCompanyName());
                tvBankNo.setText("银行账号：" + bankInfoBean.getBankNo());
                mLlPayInfo.addView(view);
            }
        }
        // The panel is made visible even when every agent lacked bank info, in which case it is
        // empty.
        mLlPayInfo.setVisibility(View.VISIBLE);
    }


    /**
     * @description:展示支付信息
     */
    public void showPayInfo(List<NoCheckPayInfoRsp.ListBean> rspList) {
        // Same flow as showOrderPayInfo, except that each response item is already one bank entry
        // and its title shows only the brand title, with no agent name.
        mIsShowPayInfo = true;
        if (ListUtils.isEmpty(rspList)) {
            return;
        }
        mLlPayInfo.removeAllViews();
        for (int i = 0; i < rspList.size(); i++) {
            NoCheckPayInfoRsp.ListBean bankInfoBean = rspList.get(i);
            LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
            View view = mLayoutInflater.inflate(R.layout.view_pay_info, null);
            TextView tvBankTitle = view.findViewById(R.id.tv_bank_title);
            TextView tvBankName = view.findViewById(R.id.tv_bank_name);
            TextView tvCompanyName = view.findViewById(R.id.tv_company_name);
            TextView tvBankNo = view.findViewById(R.id.tv_bank_no);
            tvBankTitle.setText(StringUtils.isEmptyInitDefault(bankInfoBean.getBrandTitle(), ""));
            tvBankName.setText("开户银行：" + bankInfoBean.getBankName());
            tvCompanyName.setText("公司名称：" + bankInfoBean.getCompanyName());
            tvBankNo.setText("银行账号：" + bankInfoBean.getBankNo());
            mLlPayInfo.addView(view);
        }
        mLlPayInfo.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the pay button and all four gateway rows, told apart by view id.
        switch (v.getId()) {
            case R.id.btn_pay_now:
                // With operType 0 the payment starts here. Otherwise the selected type, which is 0
                // if nothing was picked, goes to the host with an empty info string. The dialog
                // closes either way, and an Alipay thread keeps running and reports through
                // mHandler.
                if (mOperType == 0) {
                    payNow();
                } else {
                    mConfirmCallback.onConfirmCallback(mPayType, "");
                }
                dismiss();
                break;
            case R.id.rl_weixin_pay:
                weixinPaySelect();
                break;
            case R.id.rl_alipay_pay:
                alipayPaySelect();
                break;
            case R.id.rl_jd_pay:
                jdPaySelect();
                break;
            case R.id.rl_offline_pay:
                offlinePaySelect();
                break;
            default:
                break;
        }
    }
}
