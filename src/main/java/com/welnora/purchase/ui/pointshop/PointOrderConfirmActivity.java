/*
 * Shows the confirm-order screen for redeeming a point-shop item and submits that order. initView
 * reads the goods code and quantity from the launching intent, and initData asks the presenter for
 * order details with them. initData also creates the submit request, filled with the stored user
 * and store ids. refreshPointOrderDetail then fills both the screen and that request from the
 * response. A different address can be picked through AddressManagerActivity; its result arrives
 * in onActivityResult and overwrites the request's address id. The pay button submits only after
 * details have arrived, and any submit result closes the screen.
 */
package com.welnora.purchase.ui.pointshop;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.pointshop.PointOrderSubmitReq;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointOrderComfirmContract;
import com.welnora.purchase.mvp.datasource.pointshop.PointOrderConfirmDsImpl;
import com.welnora.purchase.mvp.presenter.pointshop.PointOrderConfirmPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.address.AddressManagerActivity;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;

import java.util.List;

/**
 * Description:  积分商城提交订单
 */

public class PointOrderConfirmActivity extends BaseActivity implements PointOrderComfirmContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.address_line1)
    View mAddressLine1;
    @BindView(R.id.rl_arrow_right)
    RelativeLayout mRlArrowRight;
    @BindView(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    @BindView(R.id.tv_addr_person_name)
    TextView mTvAddrPersonName;
    @BindView(R.id.tv_addr_person_phone)
    TextView mTvAddrPersonPhone;
    @BindView(R.id.ll_name_phone)
    LinearLayout mLlNamePhone;
    @BindView(R.id.tv_address_area)
    TextView mTvAddressArea;
    @BindView(R.id.tv_address_detail)
    TextView mTvAddressDetail;
    @BindView(R.id.rl_address_default)
    RelativeLayout mRlAddressDefault;
    @BindView(R.id.tv_address_null)
    TextView mTvAddressNull;
    @BindView(R.id.rl_address_layout)
    RelativeLayout mRlAddressLayout;
    @BindView(R.id.rl_address_view)
    RelativeLayout mRlAddressView;
    @BindView(R.id.address_line2)
    View mAddressLine2;
    @BindView(R.id.address)
    RelativeLayout mAddress;
    @BindView(R.id.btn_order_pay)
    Button mBtnOrderPay;
    @BindView(R.id.total_label)
    TextView mTotalLabel;
    @BindView(R.id.tv_pay_sums)
    TextView mTvPaySums;
    @BindView(R.id.total_layout)
    LinearLayout mTotalLayout;
    @BindView(R.id.fee_label)
    TextView mFeeLabel;
    @BindView(R.id.fee)
    TextView mFee;
    @BindView(R.id.ll_include_freight)
    LinearLayout mLlIncludeFreight;
    @BindView(R.id.rl_sumbit)
    RelativeLayout mRlSumbit;
    @BindView(R.id.iv_credits_pay_select) //积分支付
            ImageView mIvCreditsPayIcon;

    @BindView(R.id.tv_order_goods_name)
    TextView mTvOrderGoodsName;
    @BindView(R.id.tv_order_item_num)
    TextView mTvOrderItemNum;
    @BindView(R.id.tv_car_goods_price)
    TextView mTvCarGoodsPrice;
    @BindView(R.id.tv_car_goods_sale_price)
    TextView mTvCarGoodsSalePrice;
    @BindView(R.id.iv_order_img)
    ImageView mIvOrderImg;
    @BindView(R.id.tv_goods_total)
    TextView mTvGoodsTotal;
    @BindView(R.id.et_leave_message)
    EditText mEtLeaveMessage;

    private String mGoodsCode;  //商品code
    private String mQuantity;   //商品数量
    /**
     * Starts false and becomes true only at the end of refreshPointOrderDetail. Taps on the pay
     * button before the details load therefore do nothing.
     */
    private boolean mCanSumbit; //是否能提交

    private PointOrderComfirmContract.Presenter mPresenter;
    private PointOrderSubmitReq mOrderSubmitReq;

    /**
     * Holds the id returned by the address picker; it stays 0 until a pick succeeds, even if the
     * server supplied a default address.
     */
    private int mAddressId; //选择的地址id
    /**
     * Request code passed to startActivityForResult in selectAddress and matched again in
     * onActivityResult.
     */
    private final int SELECT_ADDRESS_BACK = 1;  //选择地址后，返回值

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter is kept in a contract-typed field so this class can call its point-order
        // methods, and the same object is returned to the base class.
        mPresenter = new PointOrderConfirmPresenterImpl(this, new PointOrderConfirmDsImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_order_confirm;
    }

    @Override
    protected void initView() {
        immersionBar.statusBarColor(R.color.colorPrimary).statusBarDarkFont(true).init();
        mTitlebar.setTitle("确认订单");

        Intent intent = getIntent();
        // These two extras are the only inputs to the detail request that initData sends.
        mGoodsCode = StringUtils.isEmptyInit(intent.getStringExtra("goodsCode"));
        mQuantity = StringUtils.isEmptyInitZero(intent.getStringExtra("quantity"));
        // The credits-payment icon is shown selected from the start, and nothing in this class
        // changes it.
        mIvCreditsPayIcon.setImageResource(R.drawable.ic_circle_select_pressed);
    }

    @Override
    protected void initData() {
        // The submit request is created after the detail call. Detail results, address picks and
        // the remark are all written into this one object before submission.
        mPresenter.getPointOrderDetail(mGoodsCode, mQuantity);

        mOrderSubmitReq = new PointOrderSubmitReq();
        mOrderSubmitReq.setUserId(SharedPreferencesUtils.getUserId());
        mOrderSubmitReq.setAgentId(SharedPreferencesUtils.getStoreId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current address and request untouched.
        if (resultCode != RESULT_OK) { return; }
        switch (requestCode){
            case SELECT_ADDRESS_BACK:
                if (data == null) { return; }
                //地址
                mTvAddressNull.setVisibility(View.GONE);
                mRlAddressDefault.setVisibility(View.VISIBLE);
                // If the result carries no addressId, 0 is stored and sent with the order.
                mAddressId = data.getIntExtra("addressId", 0);
                mOrderSubmitReq.setAddressId(mAddressId);
                String addressName = data.getStringExtra("addressName");
                String addressPhone = data.getStringExtra("addressPhone");
                String addressArea = data.getStringExtra("addressArea");
                String addressDetail = data.getStringExtra("addressDetail");
                mTvAddrPersonName.setText(addressName);
                mTvAddrPersonPhone.setText(addressPhone);
                mTvAddressArea.setText(addressArea);
                mTvAddressDetail.setText(addressDetail);
                break;
            default: break;
        }
    }

    @OnClick({R.id.rl_address_view, R.id.btn_order_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_address_view:
                selectAddress();
                break;
            case R.id.btn_order_pay: //确定
                // Ignored until refreshPointOrderDetail has run, so the request already has goods,
                // quantity, pay type and token fields set.
                if (mCanSumbit) { orderSubmit(); }
                break;
            default:
                break;
        }
    }

    /**
     * 选择地址
     */
    public void selectAddress() {
        Intent intent = new Intent(this, AddressManagerActivity.class);
        // The result comes back to onActivityResult under SELECT_ADDRESS_BACK.
        intent.putExtra("isSelectAddress", true);
        startActivityForResult(intent, SELECT_ADDRESS_BACK);
    }

    private void orderSubmit() {
        // The message is trimmed, so input made only of spaces is sent as an empty remark.
        mOrderSubmitReq.setRemark(mEtLeaveMessage.getText().toString().trim());
        mPresenter.pointOrderSubmit(mOrderSubmitReq);
    }

    @Override
    public void pointOrderSubmitResult(String transactionId) {
        // The screen closes on any submit result; the transaction id is not read.
        finish();
    }

    @Override
    public void refreshPointOrderDetail(PointShopOrderDetailRsp.DataBeanX data) {
        // With no address in the response, the address views and the request's address id keep
        // whatever they held before.
        PointShopOrderDetailRsp.DataBeanX.UserAddressesBean addrInfo = data.getUserAddresses();
        if (addrInfo != null) {
            mTvAddrPersonName.setText(addrInfo.getRecipient());
            mTvAddrPersonPhone.setText(addrInfo.getRecipientMobile());
            mTvAddressArea.setText(addrInfo.getPcdName());
            mTvAddressDetail.setText(addrInfo.getAddress());

            mOrderSubmitReq.setAddressId(addrInfo.getAddressId());
        }
        List<PointShopOrderDetailRsp.DataBeanX.CartGoodsBean> cartGoods = data.getCartGoods();
        if (!ListUtils.isEmpty(cartGoods)) {
            // Only the first cart group is read, and only its first item. With groups [A, B] and A
            // holding items [a1, a2], only a1 is shown and its goods code is submitted.
            PointShopOrderDetailRsp.DataBeanX.CartGoodsBean goodsInfo = cartGoods.get(0);
            if (goodsInfo != null) {
                List<PointShopOrderDetailRsp.DataBeanX.CartGoodsBean.DataBean> childList = goodsInfo.getData();
                if (!ListUtils.isEmpty(childList)) {
                    PointShopOrderDetailRsp.DataBeanX.CartGoodsBean.DataBean childData = childList.get(0);
                    
                    ImageUtils.showImage(mIvOrderImg, childData.getGoodsImage());
                    mTvOrderGoodsName.setText(childData.getGoodsName());
                    mTvOrderItemNum.setText("X" + childData.getQuantity());
                    mTvCarGoodsSalePrice.setText(childData.getPoint() + "积分");

                    mOrderSubmitReq.setGoodsCode(childData.getGoodsCode());
                }
                // The subtotal comes from the group, so it is shown even when the group has no
                // items.
                mTvGoodsTotal.setText("小计：" + goodsInfo.getTotalPoint() + "积分");

                // The submitted quantity is the group's total from the response, not the quantity
                // extra read in initView.
                mOrderSubmitReq.setQuantity(goodsInfo.getTotalQuantity());
            }
        }
        //所有支付积分
        PointShopOrderDetailRsp.DataBeanX.TotalBean totalInfo = data.getTotal();
        if (totalInfo != null) {
            mTvPaySums.setText(totalInfo.getPayPoint() + "积分");
        }
        //支付方式
        mOrderSubmitReq.setPayType(7);

        PointShopOrderDetailRsp.DataBeanX.ConfigBean configInfo = data.getConfig();
        if (configInfo != null) {
            PointShopOrderDetailRsp.DataBeanX.ConfigBean.OrderRiskBean orderRiskInfo = configInfo.getOrderRisk();
            // The order token and time from the response are copied into the request so they are
            // sent with the submit call.
            mOrderSubmitReq.setOrderToken(orderRiskInfo.getOrderToken());
            mOrderSubmitReq.setOrderTime(orderRiskInfo.getOrderTime());
        }

        // Submission is enabled even when the address, goods or total parts of the response were
        // missing.
        mCanSumbit = true;
        
    }
}
