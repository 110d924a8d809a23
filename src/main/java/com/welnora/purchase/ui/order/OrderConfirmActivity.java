/*
 * Runs the order confirmation screen. It shows the checkout summary passed in the launching intent
 * and lets the user pick an address, an invoice and optional credit or business-fund deductions,
 * then sends a CreateOrderReq through the presenter. Most choices are written into the shared
 * mCreateOrderReq as they happen, so the pay button only checks the request and sends it. The two
 * amount fields feed calculateCredit and calculateFund through text watchers. Each entry is
 * limited by the other deduction and by its own balance, and then the payable total is worked out
 * again. onCreateOrderResult sends the user to a payment, success or order-list screen and closes
 * this one, while onActivityResult applies a picked address or an external payment result.
 */
package com.welnora.purchase.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.order.CreateOrderReq;
import com.welnora.purchase.model.order.CreateOrderRsp;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.OrderPromotionBean;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.mvp.contract.order.OrderConfirmContract;
import com.welnora.purchase.mvp.datasource.order.OrderConfirmDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.OrderConfirmPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.address.AddressManagerActivity;
import com.welnora.purchase.ui.order.adapter.OrderGoodListAdapter;
import com.welnora.purchase.ui.ticket.adapter.OrderTicketListAdapter;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.widiget.NonScrollListView;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.dialog.PayTypeDialog;
import com.welnora.purchase.widiget.promotions.OrderSalesPop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the invoice adapter's click listener; ButterKnife binds
 * the fields below from their layout ids.
 */
public class OrderConfirmActivity extends BaseActivity implements OrderConfirmContract.ViewRenderer, OrderTicketListAdapter.OnTicketItemClickListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    @BindView(R.id.tv_address_null)
    TextView mTvAddressNull;
    @BindView(R.id.tv_addr_person_name)
    TextView mTvAddrPersonName;
    @BindView(R.id.tv_addr_person_phone)
    TextView mTvAddrPersonPhone;
    @BindView(R.id.tv_address_area)
    TextView mTvAddressArea;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout mRlArrowRight;
    @BindView(R.id.rl_address_layout)
    RelativeLayout mRlAddressLayout;
    @BindView(R.id.rl_address_default)
    RelativeLayout mRlAddressDefault;
    @BindView(R.id.rl_address_view)
    RelativeLayout mRlAddressView;
    @BindView(R.id.iv_select_ticket)
    ImageView mIvSelectTicket;
    @BindView(R.id.slv_ticket)
    NonScrollListView mSlvTicket;
    @BindView(R.id.ll_name_phone)
    LinearLayout mLlNamePhone;
    @BindView(R.id.lv_ticket_list)
    LinearLayout mLvTicketList;
    @BindView(R.id.tv_credit_fund)
    TextView mTvCreditFund;
    @BindView(R.id.iv_select_credit)
    ImageView mIvSelectCredit;
    @BindView(R.id.rl_use_credit)
    RelativeLayout mRlUseCredit;
    @BindView(R.id.tv_credit_amount)
    TextView mTvCreditAmount;
    /**
     * Every change to this text is checked again by calculateCredit, which may rewrite the text.
     */
    @BindView(R.id.et_use_credit)
    EditText mEtUseCredit;

    @BindView(R.id.rl_credit_fund)
    RelativeLayout mRlCreditFund;

    @BindView(R.id.iv_select_fund)
    ImageView mIvSelectFund;
    @BindView(R.id.rl_use_fund)
    RelativeLayout mRlUseFund;
    /**
     * Every change to this text is checked again by calculateFund, which may rewrite the text.
     */
    @BindView(R.id.et_use_fund)
    EditText mEtUseFund;

    /**
     * Shows the amount still to pay, rewritten by calculatePayAmount whenever a deduction changes.
     */
    @BindView(R.id.tv_pay_total)
    TextView mTvPayTotal;
    @BindView(R.id.ll_order_view)
    LinearLayout mLlOrderView;
    @BindView(R.id.et_leave_message)
    EditText mEtLeaveMessage;
    @BindView(R.id.btn_order_pay)
    Button mBtnOrderPay;
    @BindView(R.id.ll_pay_type)
    LinearLayout mLlPayType;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;

    /**
     * Request filled in over the screen's lifetime: initData sets the store and buy-now fields,
     * and the address, invoice, deduction and pay-type steps update it as the user acts.
     */
    private CreateOrderReq mCreateOrderReq;

    /**
     * 是否开启使用发票
     */
    private boolean mIsOpenTicket;

    /**
     * 是否开启使用信用额度
     */
    private boolean mIsOpenCredit;

    /**
     * 是否开启使用业务基金
     */
    private boolean mIsOpenFund;

    /**
     * Request code for AddressManagerActivity; onActivityResult matches it before applying the
     * chosen address.
     */
    private final int SELECT_ADDRESS_BACK = 1;
    /**
     * Address id sent with the order; the request gets -1 instead when the summary has no default
     * address.
     */
    private int mAddressId;

    private OrderConfirmContract.Presenter mPresenter;

    /**
     * Checkout summary from the launching intent; all rendering and pay decisions read it, and
     * nothing is shown when it is absent.
     */
    private AccountCartRsp.DataBean mDataBean;

    private OrderTicketListAdapter mTicketListAdapter;
    private List<TicketListBean> mTicketListData;

    /**
     * Amount still to pay after deductions, kept as a float; zero or less makes the pay button
     * skip the pay-type dialog.
     */
    private float mTotalAmount;

    private PayTypeDialog mPayTypeDialog;

    /**
     * 是否是立即购买
     */
    private boolean mIsBuyNow;

    /**
     * Available credit and fund balances parsed from the summary; a zero balance makes the
     * matching toggle do nothing, and each balance caps what its amount field accepts.
     */
    private double mBalanceCredit;
    private double mBusinessAmountFund;
    /**
     * A value of 1 swaps the credit label for the summary's remark and hides the credit toggle.
     */
    private int mIsSupplyCentre;

    /**
     * Supplier ids of the goods groups, joined by commas; sent with buy-now orders and used to
     * fetch offline pay info.
     */
    private String mSupplierId;
    /**
     * Original payable total as text; both the clamps and calculatePayAmount subtract deductions
     * from this value, so turning a deduction off brings the total back.
     */
    private String mTotalPayAmount;
    /**
     * Chosen pay type; 7 is set when nothing is left to pay, and onCreateOrderResult later checks
     * for 7 to open the success screen instead of the payment screen.
     */
    private int mPayType;

    /**
     * Latest accepted credit and fund amounts as text; each amount's calculation reads the other
     * to limit how much it may take.
     */
    private String mUseCredit;
    private String mUseFund;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The concrete contract type is kept in mPresenter so createOrder and getOrderPayInfo can
        // be called; the base class gets the same instance.
        mPresenter = new OrderConfirmPresenterImpl(this, new OrderConfirmDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initView() {
        immersionBar.statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        mTitlebar.setTitle("确认订单");
        // The watchers are attached here, so every later change to the amount fields, including
        // changes made in code, goes through the calculation methods.
        initListener();
    }

    @Override
    protected void initData() {
        // accountBean carries the checkout summary, and isBuyNow marks a single-item purchase made
        // without the cart.
        Bundle bundle = getIntent().getExtras();
        mDataBean = (AccountCartRsp.DataBean) bundle.getSerializable("accountBean");
        mIsBuyNow = bundle.getBoolean("isBuyNow", false);
        mCreateOrderReq = new CreateOrderReq();
        // Every request carries the stored store id, whichever purchase mode is used.
        mCreateOrderReq.setAgentId(SharedPreferencesUtils.getStoreId());
        // Buy-now orders name the goods directly; goodsStandardId arrives as an int and is turned
        // into text, so a missing extra becomes "0".
        if (mIsBuyNow) {
            mCreateOrderReq.setGoodsId(bundle.getString("goodsId", ""));
            mCreateOrderReq.setQuantity(bundle.getString("quantity", "0"));
            mCreateOrderReq.setGoodsStandardId("" + bundle.getInt("goodsStandardId", 0));
        }
        if (mDataBean != null) {
            initOrderData();
        }
    }

    /**
     * Fills each section of the screen from mDataBean and seeds the matching request fields; later
     * clicks and calculations depend on the address, totals and balances read here.
     */
    private void initOrderData() {
        AccountCartRsp.DataBean.UserAddressesBean addressesBean = mDataBean.getUserAddresses();
        if (addressesBean != null) {
            mTvAddressNull.setVisibility(View.GONE);
            mRlAddressDefault.setVisibility(View.VISIBLE);
            mTvAddrPersonName.setText(StringUtils.isEmptyInit(addressesBean.getRecipient()));
            mTvAddrPersonPhone.setText(StringUtils.isEmptyInit(addressesBean.getRecipientMobile()));
            mTvAddressArea.setText(StringUtils.isEmptyInit(addressesBean.getPcdName()));
            mTvAddressDetail.setText(StringUtils.isEmptyInit(addressesBean.getAddress()));
            mAddressId = addressesBean.getAddressId();
            mCreateOrderReq.setAddressId(mAddressId);
        } else {
            // Without a default address the placeholder is shown, and the request keeps -1 until
            // the user picks an address.
            mTvAddressNull.setVisibility(View.VISIBLE);
            mRlAddressDefault.setVisibility(View.GONE);
            mCreateOrderReq.setAddressId(-1);
        }
        AccountCartRsp.DataBean.TotalBean totalBean = mDataBean.getTotal();
        if (totalBean != null) {
            // The same total is shown, kept as the base for all deduction maths, and copied into
            // mTotalAmount as the starting amount to pay.
            mTotalPayAmount = StringUtils.isEmptyInitZero(totalBean.getPayPrice());
            mTvPayTotal.setText("¥" + mTotalPayAmount);
            mTotalAmount = Float.parseFloat(mTotalPayAmount);
        }
        // Both balances are parsed as doubles, so the labels below show the double's text form,
        // for example 500.0.
        mBalanceCredit = Double.parseDouble(StringUtils.isEmptyInitZero(mDataBean.getBalanceCredit()));
        mBusinessAmountFund = Double.parseDouble(StringUtils.isEmptyInitZero(mDataBean.getBusinessAmountFund()));
        mIsSupplyCentre = mDataBean.getIsSupplyCentre();
        if (mIsSupplyCentre == 1) {
            mTvCreditAmount.setText(StringUtils.isEmptyInit(mDataBean.getBalanceCreditRemark()));
            mIvSelectCredit.setVisibility(View.GONE);
        } else {
            mTvCreditAmount.setText("信用额度（" + mBalanceCredit + "）");
            mIvSelectCredit.setVisibility(View.VISIBLE);
        }
        // The fund row appears only for a positive fund balance; the credit row stays visible in
        // both branches above.
        mRlCreditFund.setVisibility(mBusinessAmountFund > 0 ? View.VISIBLE : View.GONE);
        mTvCreditFund.setText("业务基金（" + mBusinessAmountFund + "）");

        // Goods groups are rebuilt from scratch, one inflated row per group.
        mLlOrderView.removeAllViews();
        mSupplierId = "";
        List<AccountCartRsp.DataBean.CartGoodsBean> cartGoodsBeanList = mDataBean.getCartGoods();
        if (!ListUtils.isEmpty(cartGoodsBeanList)) {
            for (int i = 0; i < cartGoodsBeanList.size(); i++) {
                AccountCartRsp.DataBean.CartGoodsBean cartGoodsBean = cartGoodsBeanList.get(i);
                AccountCartRsp.DataBean.CartGoodsBean.AgentInfoBean agentInfoBean = cartGoodsBean.getAgentInfo();
                if (agentInfoBean != null) {
                    // Joins supplier ids with no leading comma: groups with ids A then B give "A"
                    // after the first pass and "A,B" after the second; groups without agent info
                    // add nothing.
                    mSupplierId = (StringUtils.isEmpty(mSupplierId) ? (mSupplierId + "") : (mSupplierId + ",")) +
                            StringUtils.isEmptyInit(agentInfoBean.getSupplierId());
                }

                View view = LayoutInflater.from(this).inflate(R.layout.view_comfirm_order_goods, null);
                TextView tvCompanyName = view.findViewById(R.id.tv_company);
                TextView tvGoodsTotal = view.findViewById(R.id.tv_goods_total);
                NonScrollListView listView = view.findViewById(R.id.lv_order);
                TextView tvGoodsSalesList = view.findViewById(R.id.tv_sale_list);
                TextView tvGoodsSales = view.findViewById(R.id.tv_goods_sale);
                tvCompanyName.setText(agentInfoBean != null ? StringUtils.isEmptyInit(agentInfoBean.getCompanyName()) : "");
                tvGoodsTotal.setText("小计：¥" + StringUtils.isEmptyInitZero(cartGoodsBean.getPayAmount()));
                List<AccountCartRsp.DataBean.CartGoodsBean.CartsBean> cartsBeans = cartGoodsBean.getCarts();
                if (!ListUtils.isEmpty(cartsBeans)) {
                    listView.setAdapter(new OrderGoodListAdapter(this, cartsBeans));
                }
                // Only activity groups show the promotion link; the saving label is hidden when
                // the privilege amount is empty or StringUtils treats it as a null price.
                if (cartGoodsBean.getIsActivity() == 1) {
                    String privilegeAmount = cartGoodsBean.getPrivilegeAmount();
                    if (StringUtils.isEmpty(privilegeAmount) || StringUtils.isPriceNull(privilegeAmount)) {
                        tvGoodsSales.setVisibility(View.GONE);
                    } else {
                        tvGoodsSales.setVisibility(View.VISIBLE);
                        tvGoodsSales.setText("(省¥" + cartGoodsBean.getPrivilegeAmount() + ")");
                    }
                    tvGoodsSalesList.setVisibility(View.VISIBLE);
                } else {
                    tvGoodsSalesList.setVisibility(View.GONE);
                    tvGoodsSales.setVisibility(View.GONE);
                }
                List<OrderPromotionBean> promotionBeans = cartGoodsBean.getPromotions();
                // The list is stored as the link's tag, so each row's click opens its own group's
                // promotions; an empty list makes the click do nothing.
                if (promotionBeans == null) promotionBeans = new ArrayList<>();
                tvGoodsSalesList.setTag(promotionBeans);
                tvGoodsSalesList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        List<OrderPromotionBean> promotionBeanList = (List<OrderPromotionBean>) v.getTag();
                        if (!ListUtils.isEmpty(promotionBeanList))
                            showOrderPromotion(promotionBeanList);
                    }
                });
                mLlOrderView.addView(view);
            }
        }

        // Only buy-now requests get the supplier ids here.
        if (mIsBuyNow) {
            mCreateOrderReq.setSupplierId(StringUtils.isEmptyInit(mSupplierId));
        }


        // Invoices are copied into a list held by this activity; the adapter shows it and
        // onTicketItemClick marks entries in it.
        mTicketListData = new ArrayList<>();
        List<TicketListBean> ticketListBeans = mDataBean.getInvoices();
        if (ticketListBeans == null) ticketListBeans = new ArrayList<>();
        mTicketListData.addAll(ticketListBeans);
        mTicketListAdapter = new OrderTicketListAdapter(this, mTicketListData);
        mTicketListAdapter.setOnTicketItemClickListener(this);

        mSlvTicket.setAdapter(mTicketListAdapter);

    }

    /**
     * Shows the promotions in a popup anchored to the root layout; empty lists are ignored.
     */
    private void showOrderPromotion(List<OrderPromotionBean> list) {
        if (!ListUtils.isEmpty(list)) {
            OrderSalesPop pop = new OrderSalesPop(this, list);
            pop.showPopupWindow(mLlRoot);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != data) {

            // Result code 1024 carries a JSON payment result in the jdpay_Result extra; its
            // payStatus picks either the success screen or a toast.
            if (1024 == resultCode) {
                String result = data.getStringExtra("jdpay_Result");
                if (StringUtils.isEmpty(result)) {
                    ToastUtils.shortToast(OrderConfirmActivity.this, "支付失败，请重试");
                    return;
                }
                try {
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject != null) {
                        String payStatus = jsonObject.getString("payStatus");
                        if (StringUtils.isEmpty(payStatus)) {
                            return;
                        }
                        if ("JDP_PAY_SUCCESS".equals(payStatus)) {
                            Intent intent = new Intent(this, PaySuccessActivity.class);
                            startActivity(intent);
                        } else if ("JDP_PAY_CANCEL".equals(payStatus)) {
                            ToastUtils.shortToast(OrderConfirmActivity.this, "支付已取消");
                        } else if ("JDP_PAY_FAIL".equals(payStatus)) {
                            ToastUtils.shortToast(OrderConfirmActivity.this, "支付失败");
                        } else if ("JDP_PAY_NOTHING".equals(payStatus)) {
                            ToastUtils.shortToast(OrderConfirmActivity.this, "支付无操作");
                        }
                    }
                    // Every parsed result ends here, including a null object or an unknown status,
                    // with no further toast; only a parse exception reaches the failure toast
                    // below.
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.shortToast(OrderConfirmActivity.this, "支付失败，请重试");
                return;
            }


            // The address picker returns RESULT_OK with the chosen id and display strings, which
            // replace the shown address and the request's address id.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case SELECT_ADDRESS_BACK:
                        if (null != data) {
                            mTvAddressNull.setVisibility(View.GONE);
                            mRlAddressDefault.setVisibility(View.VISIBLE);
                            // A missing addressId extra gives 0.
                            mAddressId = data.getIntExtra("addressId", 0);
                            mCreateOrderReq.setAddressId(mAddressId);
                            String addressName = data.getStringExtra("addressName");
                            String addressPhone = data.getStringExtra("addressPhone");
                            String addressArea = data.getStringExtra("addressArea");
                            String addressDetail = data.getStringExtra("addressDetail");
                            mTvAddrPersonName.setText(addressName);
                            mTvAddrPersonPhone.setText(addressPhone);
                            mTvAddressArea.setText(addressArea);
                            mTvAddressDetail.setText(addressDetail);
                        }
                        break;
                }
            }
        }


    }

    /**
     * Toggles invoice use; with no invoices it only shows a toast. Turning it off clears the
     * invoice id, so after reopening, an invoice must be clicked again before the pay button
     * accepts the order.
     */
    private void selectTicket() {
        if (ListUtils.isEmpty(mTicketListData)) {
            ToastUtils.shortToast(this, "暂无开票信息");
            return;
        }
        mIsOpenTicket = !mIsOpenTicket;
        mIvSelectTicket.setSelected(mIsOpenTicket);
        mLvTicketList.setVisibility(mIsOpenTicket ? View.VISIBLE : View.GONE);
        if (!mIsOpenTicket) {
            mCreateOrderReq.setInvoiceId(null);
        }
    }

    /**
     * Does nothing when the credit balance is exactly zero. Turning credit off first runs
     * calculateCredit with "0". It then clears the field, which fires the watcher again with empty
     * text and drops credit from the total; the final setter leaves the request without a credit
     * amount.
     */
    private void selectCredit() {
        if (mBalanceCredit == 0) return;
        mIsOpenCredit = !mIsOpenCredit;
        mIvSelectCredit.setSelected(mIsOpenCredit);
        mRlUseCredit.setVisibility(mIsOpenCredit ? View.VISIBLE : View.GONE);
        if (!mIsOpenCredit) {
            calculateCredit("0");
            mEtUseCredit.setText("");
            mCreateOrderReq.setCreditAmount(null);
        }
    }

    /**
     * Same toggle steps as selectCredit, applied to the business fund and its balance.
     */
    private void selectFund() {
        if (mBusinessAmountFund == 0) return;
        mIsOpenFund = !mIsOpenFund;
        mIvSelectFund.setSelected(mIsOpenFund);
        mRlUseFund.setVisibility(mIsOpenFund ? View.VISIBLE : View.GONE);
        if (!mIsOpenFund) {
            calculateFund("0");
            mEtUseFund.setText("");
            mCreateOrderReq.setBusinessAmount(null);
        }
    }

    /**
     * Opens the address manager in selection mode; the choice comes back through onActivityResult
     * under SELECT_ADDRESS_BACK.
     */
    public void selectAddress() {
        Intent intent = new Intent(this, AddressManagerActivity.class);
        intent.putExtra("isSelectAddress", true);
        startActivityForResult(intent, SELECT_ADDRESS_BACK);
    }

    /**
     * One ButterKnife handler covers the address row, the three toggles and the pay button.
     */
    @OnClick({R.id.rl_address_view, R.id.iv_select_credit, R.id.iv_select_ticket, R.id.iv_select_fund, R.id.btn_order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_view:
                selectAddress();
                break;
            case R.id.iv_select_credit:
                selectCredit();
                break;
            case R.id.iv_select_fund:
                selectFund();
                break;
            case R.id.iv_select_ticket:
                selectTicket();
                break;
            case R.id.btn_order_pay:
                // Checks run in order: an enabled invoice needs a selected invoice id, enabled
                // credit needs an amount, and enabled fund needs an amount. The first failure
                // shows a toast and nothing is sent.
                if (mIsOpenTicket && StringUtils.isEmpty(mCreateOrderReq.getInvoiceId())) {
                    ToastUtils.shortToast(this, "请选择一项发票信息");
                } else if (mIsOpenCredit && StringUtils.isEmpty(mCreateOrderReq.getCreditAmount())) {
                    ToastUtils.shortToast(this, "请输入信用额");
                } else if (mIsOpenFund && StringUtils.isEmpty(mCreateOrderReq.getBusinessAmount())) {
                    ToastUtils.shortToast(this, "请输入业务基金");
                } else {
                    String leaveMessage = mEtLeaveMessage.getText().toString().trim();
                    mCreateOrderReq.setRemark(leaveMessage);
                    // With gateways hidden, the order goes out with no pay type. Otherwise,
                    // nothing left to pay sends pay type 7 at once. A positive amount with at
                    // least one gateway opens the pay-type dialog, and with no gateway the order
                    // goes out with no pay type.
                    if (mDataBean.getIsShowGateways() == 0) {
                        mCreateOrderReq.setPayType(null);
                    } else {
                        if (mTotalAmount <= 0) {
                            mPayType = 7;
                            mCreateOrderReq.setPayType("" + mPayType);
                        } else {
                            GatewaysBean gatewaysBean = mDataBean.getGateways();
                            if (gatewaysBean == null || (gatewaysBean.getAlipay() == null && gatewaysBean.getJdpay() == null && gatewaysBean.getWxpay() == null && gatewaysBean.getOfflinepay() == null)) {
                                mCreateOrderReq.setPayType(null);
                            } else {
                                // This break skips the createOrder call below; the dialog's
                                // confirm callback makes that call instead.
                                showPayType();
                                break;
                            }
                        }
                    }
                    mPresenter.createOrder(mCreateOrderReq);
                }
                break;
        }
    }

    /**
     * Builds a new dialog on each click and keeps it in mPayTypeDialog for showOrderPayInfo; the
     * confirm callback stores the chosen type in mPayType so onCreateOrderResult can route on it.
     */
    private void showPayType() {
        if (mDataBean == null) {
            ToastUtils.shortToast(this, "未获取到支付方式");
        } else {
            GatewaysBean gatewaysBean = mDataBean.getGateways();
            mPayTypeDialog = new PayTypeDialog(OrderConfirmActivity.this, 1);
            mPayTypeDialog.showPayType(gatewaysBean, "", "");
            mPayTypeDialog.setConfirmCallback(new PayTypeDialog.ConfirmCallback() {
                @Override
                public void onConfirmCallback(int payType, String jdpayStatus) {
                    mPayType = payType;
                    mCreateOrderReq.setPayType(payType + "");
                    mPresenter.createOrder(mCreateOrderReq);
                }

                @Override
                public void onJdPay(GatewaysBean.JdpayBean jdpayBean) {

                }

                @Override
                public void onOfflinePay(String imgUrl) {

                }

                @Override
                public void onOfflineShowPayInfo(String orderNo) {
                    // Offline pay details are requested for all collected supplier ids; when none
                    // were collected, nothing is requested.
                    if (!StringUtils.isEmpty(mSupplierId))
                        mPresenter.getOrderPayInfo(mSupplierId, "");
                }
            });
            mPayTypeDialog.show();
        }
    }

    /**
     * Keeps a single selection: the clicked invoice is checked and its id stored in the request,
     * and every other one is unchecked. With invoices at 0, 1 and 2 and a click on 1, only index 1
     * ends up checked.
     */
    @Override
    public void onTicketItemClick(int position) {
        if (ListUtils.isEmpty(mTicketListData)) return;
        for (int i = 0; i < mTicketListData.size(); i++) {
            TicketListBean ticketListBean = mTicketListData.get(i);
            if (i == position) {
                ticketListBean.setCheck(true);
                mCreateOrderReq.setInvoiceId(String.valueOf(ticketListBean.getId()));
            } else {
                ticketListBean.setCheck(false);
            }
        }
        mTicketListAdapter.notifyDataSetChanged();
    }

    /**
     * More than one created order opens NoCheckOrderListActivity. A single order opens the success
     * screen when pay type 7 was used, otherwise OrderPayActivity with its transaction id, order
     * number and price; with hidden gateways only a toast is shown. Every path that reaches finish
     * posts a cart event first.
     */
    @Override
    public void onCreateOrderResult(List<CreateOrderRsp.DataBean> dataBeans) {
        if (mDataBean == null) return;

        if (dataBeans.size() > 1) {
            EventBus.getDefault().post(new AllEvent.ShopCartEvent());
            ToastUtils.shortToast(this, "提交订单成功");
            startActivity(new Intent(this, NoCheckOrderListActivity.class));
        } else {
            CreateOrderRsp.DataBean data = dataBeans.get(0);
            if (mDataBean.getIsShowGateways() == 0) {
                ToastUtils.shortToast(this, "提交订单成功，订单待审核中...");
                EventBus.getDefault().post(new AllEvent.ShopCartEvent());
            } else {
                if (mDataBean.getGateways() == null) return;
                EventBus.getDefault().post(new AllEvent.ShopCartEvent());
                if (mPayType == 7) {
                    Intent intent = new Intent(this, PaySuccessActivity.class);
                    // The order number and pay amount are saved to preferences before leaving;
                    // operType is 0 when nothing was due and 1 otherwise.
                    SharedPreferencesUtils.savePayOrderNo(StringUtils.isEmptyInit(data.getOrderNo()));
                    SharedPreferencesUtils.savePayAmount("0");
                    if (mTotalAmount <= 0) {
                        intent.putExtra("operType", 0);
                    } else {
                        intent.putExtra("operType", 1);
                    }
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", mPayType);
                    bundle.putString("paySn", data.getTransactionId());
                    bundle.putString("orderNo", data.getOrderNo());
                    bundle.putString("payAmount", data.getPayPrice());
                    SharedPreferencesUtils.savePayOrderNo(StringUtils.isEmptyInit(data.getOrderNo()));
                    SharedPreferencesUtils.savePayAmount(StringUtils.isEmptyInit(data.getPayPrice()));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        }
        finish();
    }

    /**
     * Cleans up the credit entry, then limits it. More than two decimals are cut, so "12.345"
     * becomes "12.34". A lone "." becomes "0.". A leading zero not followed by a dot is cut to
     * "0", so "05" becomes "0" and the method returns early. Each setText here fires the watcher,
     * so the rewritten text runs through this method again before this call goes on.
     */
    private void calculateCredit(CharSequence s) {
        double payAmount;
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                mEtUseCredit.setText(s);
                mEtUseCredit.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            mEtUseCredit.setText(s);
            mEtUseCredit.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mEtUseCredit.setText(s.subSequence(0, 1));
                mEtUseCredit.setSelection(1);
                return;
            }
        }
        mUseCredit = s.toString().trim();
        if (!StringUtils.isEmpty(mUseCredit)) {
            payAmount = Double.parseDouble(mUseCredit);
            // The amount already taken by the fund is subtracted from the original total to give
            // what credit may still cover.
            double useAmount = useCreditOrFund(mUseFund != null ? mUseFund : "");
            double canAmount = Double.parseDouble(mTotalPayAmount) - useAmount;
            // Worked case: total 100, fund 30 and credit typed as 80 give canAmount 70, so the
            // entry becomes "70.0", or "50.0" with a credit balance of 50. Typing 60 with a
            // balance of 50 takes the second branch and also becomes "50.0".
            if (payAmount > canAmount) {
                mUseCredit = canAmount + "";
                if (canAmount > mBalanceCredit) mUseCredit = mBalanceCredit + "";
                mEtUseCredit.setText(mUseCredit);
                mEtUseCredit.setSelection(mEtUseCredit.length());
            } else if (payAmount <= canAmount && payAmount > mBalanceCredit) {
                mUseCredit = mBalanceCredit + "";
                mEtUseCredit.setText(mUseCredit);
                mEtUseCredit.setSelection(mEtUseCredit.length());
            }
        }
        // Runs for every entry that gets past the leading-zero check, including empty text, so
        // clearing the field also removes credit from the request and the total.
        calculatePayAmount();
    }

    /**
     * Mirror of calculateCredit for the business fund: the same clean-up of the entry, with the
     * credit amount subtracted from the total and mBusinessAmountFund as the upper bound.
     */
    private void calculateFund(CharSequence s) {
        double payAmount;
        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                mEtUseFund.setText(s);
                mEtUseFund.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            mEtUseFund.setText(s);
            mEtUseFund.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                mEtUseFund.setText(s.subSequence(0, 1));
                mEtUseFund.setSelection(1);
                return;
            }
        }
        mUseFund = s.toString().trim();
        if (!StringUtils.isEmpty(mUseFund)) {
            payAmount = Double.parseDouble(mUseFund);
            double useAmount = useCreditOrFund(mUseCredit != null ? mUseCredit : "");
            double canAmount = Double.parseDouble(mTotalPayAmount) - useAmount;
            if (payAmount > canAmount) {
                mUseFund = canAmount + "";
                if (canAmount > mBusinessAmountFund) mUseFund = mBusinessAmountFund + "";
                mEtUseFund.setText(mUseFund);
                mEtUseFund.setSelection(mEtUseFund.length());
            } else if (payAmount <= canAmount && payAmount > mBusinessAmountFund) {
                mUseFund = mBusinessAmountFund + "";
                mEtUseFund.setText(mUseFund);
                mEtUseFund.setSelection(mEtUseFund.length());
            }
        }
        calculatePayAmount();
    }

    /**
     * Writes both deductions into the request, or null when empty, and shows the original total
     * minus both. The float result is rounded half-up to two places through BigDecimal: total 100
     * with credit 33.33 leaves about 66.67, shown as "¥66.67". A result of zero or less shows
     * "¥0.00" and sets mTotalAmount to 0, which makes the pay button use pay type 7.
     */
    private void calculatePayAmount() {
        float totalPayAmount;
        float useCreditAmount = 0;
        float useFundAmount = 0;
        try {
            if (!StringUtils.isEmpty(mUseCredit)) {
                mCreateOrderReq.setCreditAmount(mUseCredit);
                useCreditAmount += Float.parseFloat(mUseCredit);
            } else {
                mCreateOrderReq.setCreditAmount(null);
            }
            if (!StringUtils.isEmpty(mUseFund)) {
                mCreateOrderReq.setBusinessAmount(mUseFund);
                useFundAmount += Float.parseFloat(mUseFund);
            } else {
                mCreateOrderReq.setBusinessAmount(null);
            }

            totalPayAmount = Float.parseFloat(mTotalPayAmount) - useCreditAmount - useFundAmount;
            if (totalPayAmount > 0) {
                BigDecimal valueBigDecimal = new BigDecimal(totalPayAmount);
                String valueStr = valueBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                mTotalAmount = Float.parseFloat(valueStr);
                mTvPayTotal.setText("¥" + valueStr);
            } else {
                mTotalAmount = 0;
                mTvPayTotal.setText("¥0.00");
            }
        } catch (Exception e) {
            // malformed amounts leave the displayed total unchanged
        }
    }

    /**
     * Gives the other deduction as a number for the limit in calculateCredit and calculateFund;
     * empty text gives 0.
     */
    private double useCreditOrFund(String text) {
        double useAmount = 0;
        if (!StringUtils.isEmpty(text)) {
            try {
                useAmount = Double.parseDouble(text);
            } catch (Exception e) {
                // unparsable input counts as zero
            }
        }
        return useAmount;
    }

    private void initListener() {
        mEtUseCredit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged is used, so the amount is worked out again after each typed
                // character.
                calculateCredit(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtUseFund.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                calculateFund(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * This request is made only from the dialog's offline callback in this class, so
     * mPayTypeDialog has been created by the time the info arrives.
     */
    @Override
    public void showOrderPayInfo(List<OrderPayInfoRsp.ListBean> listBeans) {
        mPayTypeDialog.showOrderPayInfo(listBeans);
    }
}
