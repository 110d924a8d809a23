/*
 * Shows the outcome of a payment, reading the order number and amount from shared preferences and
 * the payment kind from the intent. Opening it posts events that close OrderPayActivity and notify
 * any order-list subscriber. Either button first clears the stored pay info, then closes the
 * screen or opens the order detail.
 */
package com.welnora.purchase.ui.order;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.Titlebar;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_pay_tip)
    TextView mTvPayTip;
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayAmount;
    private String mOrderNo;
    private String mPayAmount;
    private int mOperType;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The screen makes no requests, so it uses the shared empty presenter.
        return AbstractContract.Presenter.EMPTY;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("支付结果");
        mOrderNo = SharedPreferencesUtils.getPayOrderNo();
        mPayAmount = SharedPreferencesUtils.getPayAmount();
        mOperType = getIntent().getIntExtra("operType", 0); // 在线支付:0  线下付款:1
        // operType 1 hides the amount and shows the offline tip; any other value, including a
        // missing extra, shows the stored amount.
        if (mOperType == 1) { // 从线下付款过来
            mTvPayTip.setText("已提交线下付款");
            mTvPayAmount.setVisibility(View.INVISIBLE);
        } else { // 从在线支付过来
            mTvPayAmount.setText("¥" + mPayAmount);
        }
    }

    @Override
    protected void initData() {
        // OrderPayActivity subscribes to this event and finishes when it arrives.
        EventBus.getDefault().post(new AllEvent.OrderPayEvent());
        EventBus.getDefault().post(new AllEvent.NoCheckOrderListEvent());
    }

    private void clearPayInfo() {
        SharedPreferencesUtils.savePayOrderNo("");
        SharedPreferencesUtils.savePayAmount("");
    }

    @OnClick({R.id.btn_finish, R.id.btn_order_detail})
    public void onViewClicked(View view) {
        // Runs before the switch, so the stored order number and amount are cleared even when the
        // detail button then stops on an empty number; mOrderNo keeps its own copy.
        clearPayInfo();
        switch (view.getId()) {
            case R.id.btn_finish:
                finish();
                break;
            case R.id.btn_order_detail:
                if (StringUtils.isEmpty(mOrderNo)) {
                    ToastUtils.shortToast(this, "未获取到订单编号");
                    return;
                }
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("orderNo", mOrderNo);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
