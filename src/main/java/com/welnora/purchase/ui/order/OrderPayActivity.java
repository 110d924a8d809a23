/*
 * Shows an order's amount, transaction number and chosen payment method, then starts the matching
 * payment flow when the user taps pay. The tap asks the presenter for gateway data, and the
 * presenter calls back one of the show...Payment methods. Those hand off to the Alipay, JD Pay or
 * WeChat SDK, or to an H5 page. The Alipay result comes back on a worker thread and is passed to
 * mHandler, which opens PaySuccessActivity or shows a toast. The activity stays registered on
 * EventBus from initView until onBaseDestroy, and an OrderPayEvent finishes it.
 */
package com.welnora.purchase.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jdpaysdk.author.JDPayAuthor;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.mvp.contract.order.OrderPayContract;
import com.welnora.purchase.mvp.datasource.order.OrderPayDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.OrderPayPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.html5.WxH5Activity;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.pay.Result;
import com.welnora.purchase.widiget.Titlebar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_sn)
    TextView mTvOrderSn;
    @BindView(R.id.tv_order_pay_type)
    TextView mTvOrderPayType;
    @BindView(R.id.iv_pay_type)
    ImageView mIvPayType;
    @BindView(R.id.tv_order_payprice)
    TextView mTvOrderPayprice;
    @BindView(R.id.tv_order_amount)
    TextView mTvOrderAmount;
    @BindView(R.id.btn_pay_now)
    Button mBtnPayNow;
    /**
     * Payment method code taken from the intent extras; initData maps 1, 5 and 9 to a label and an
     * icon.
     */
    private int mPayType;
    private String mTransactionId;
    private String mOrderNo;
    private String mPayAmount;
    private IWXAPI wxApi;
    /**
     * Message.what values that mHandler dispatches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_CHECK_FLAG = 2;

    private OrderPayContract.Presenter mPresenter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new OrderPayPresenterImpl(this, new OrderPayDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("支付");
        EventBus.getDefault().register(this);
    }

    /**
     * Built with no Looper argument during activity construction, so handleMessage runs on the
     * main thread, where the toast and startActivity calls belong.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj holds the raw result string that doAlipay received from PayTask.
                    Result payResult = new Result((String) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 支付成功
                        Intent intent = new Intent(OrderPayActivity.this, PaySuccessActivity.class);
                        startActivity(intent);
                    } else {
                        String statusMsg;
                        // "8000"代表支付结果确认中
                        if (TextUtils.equals(resultStatus, "8000")) {
                            statusMsg = "支付结果确认中";

                        } else {
                            // 其他值判断为支付失败
                            statusMsg = "支付失败";

                        }
                        ToastUtils.shortToast(OrderPayActivity.this, statusMsg);
                    }
                    break;
                }
                // Shows msg.obj as text after a fixed prefix.
                case SDK_CHECK_FLAG: {
                    ToastUtils.shortToast(OrderPayActivity.this, "检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        // Requires the starting intent to carry extras. A missing "payType" reads as 0, which
        // matches no branch below and leaves the label and icon as laid out.
        Bundle bundle = getIntent().getExtras();
        mPayType = bundle.getInt("payType", 0);
        mTransactionId = bundle.getString("paySn");
        mOrderNo = bundle.getString("orderNo");
        mPayAmount = bundle.getString("payAmount");
        mTvOrderAmount.setText("¥" + mPayAmount);
        mTvOrderSn.setText(mTransactionId);
        if (mPayType == 1) { // 1.支付宝支付
            mTvOrderPayType.setText("支付宝支付");
            mIvPayType.setBackgroundResource(R.drawable.icon_alipay_order_pay);
        }
        else if (mPayType == 9) {
            mIvPayType.setBackgroundResource(R.drawable.ic_jdpay);
            mTvOrderPayType.setText("京东支付");
        }
        else if (mPayType == 5) { // 5.微信支付
            mTvOrderPayType.setText("微信支付");
            mIvPayType.setBackgroundResource(R.drawable.icon_weixin_order_pay);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshListEvent(AllEvent.OrderPayEvent event) {
        // PaySuccessActivity posts this event from its initData, so the payment screen closes once
        // the success screen opens.
        finish();
    }

    @OnClick(R.id.btn_pay_now)
    public void onViewClicked() {
        // The presenter answers through one of the show...Payment callbacks below.
        mPresenter.getOrderPayment(mOrderNo, mTransactionId);
    }

    @Override
    public void showAlipayPayment(GatewaysBean.AlipayBean alipayBean) {
        // A null gateway bean is ignored, so that tap does nothing.
        if (alipayBean != null) {
            doAlipay(alipayBean);
        }
    }

    @Override
    public void showJdPayment(GatewaysBean.JdpayBean jdpayBean) {
        if (jdpayBean != null) {
            doJdPay(jdpayBean);
        }
    }

    @Override
    public void showWxH5Payment(String redirectUrl) {
        Intent intent = new Intent(this, WxH5Activity.class);
        intent.putExtra("redirectUrl", StringUtils.isEmptyInit(redirectUrl));
        startActivity(intent);
        // Finishes right away, since the H5 page takes over the payment flow.
        finish();
    }

    @Override
    public void showWxPayment(GatewaysBean.WxpayBean wxpayBean) {
        if (wxpayBean != null) {
            doWeixinPay(wxpayBean);
        }
    }


    public void doAlipay(final GatewaysBean.AlipayBean alipayBean) {
        // 调用alipay sdk
        final String signOrderString = alipayBean.getSignOrderString();
        // Without a signed order string no thread is started, and the tap has no visible effect.
        if (!StringUtils.isEmpty(signOrderString)) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderPayActivity.this);
                    if (alipay != null) {
                        // 调用支付接口，获取支付结果
                        String result = alipay.pay(signOrderString, true);
                        // An empty result sends no message, so neither a toast nor the success
                        // screen follows.
                        if (!StringUtils.isEmpty(result)) {
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            };
            // PayTask.pay blocks until the payment flow returns, which is why it runs on this
            // thread instead of the main thread.
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    private void doJdPay(GatewaysBean.JdpayBean jdpayBean) {
        JDPayAuthor jdPayAuthor = new JDPayAuthor();
        // The JD SDK is given the order id, merchant, app id and signed order string from the
        // gateway bean, plus an empty final argument.
        jdPayAuthor.author(this, StringUtils.isEmptyInit(jdpayBean.getOrderId()), jdpayBean.getMerchant(), jdpayBean.getAppId(), jdpayBean.getSignOrderString(), "");
    }

    public void doWeixinPay(GatewaysBean.WxpayBean wxpayBean) {
        // 微信支付
        GatewaysBean.WxpayBean.SignOrderStringBean signOrderStringBean = wxpayBean.getSignOrderString();
        if (signOrderStringBean != null) {
            String appId = StringUtils.isEmptyInit(signOrderStringBean.getAppid());
            // Writing the app id into the shared static lets any code that later reads
            // BaseConstants.WEIXIN_APP_ID use this payment's id.
            BaseConstants.WEIXIN_APP_ID = appId;
            wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.WEIXIN_APP_ID);
            wxApi.registerApp(appId);

            // Each request field is copied unchanged from the server's signed order data.
            PayReq request = new PayReq();
            request.appId = appId; // wxApp ID
            request.partnerId = signOrderStringBean.getPartnerid(); // 商家ID
            request.prepayId = signOrderStringBean.getPrepayid();
            request.packageValue = signOrderStringBean.getPackageX();
            request.nonceStr = signOrderStringBean.getNoncestr(); // 随机串
            request.timeStamp = signOrderStringBean.getTimestamp(); // 时间戳
            request.sign = signOrderStringBean.getSign();
            wxApi.registerApp(appId);
            wxApi.sendReq(request);
        }
    }

    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        // Pairs with the register call in initView, so the event bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
