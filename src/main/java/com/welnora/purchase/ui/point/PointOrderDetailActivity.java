/*
 * Shows a points-order detail screen: the order number arrives as an intent extra, the presenter
 * is asked to fetch the detail, and the presenter calls back refreshPointOrderDetail with the
 * result. That callback fills the order, recipient and remark labels from the info block, then
 * inflates one row per ordered item into the goods list and sums the items' total points into the
 * total and paid labels. mPresenter is kept as the concrete contract type so initData can call
 * getPointOrderDetail on it. mOrderNo must be set by initView before initData runs.
 */
package com.welnora.purchase.ui.point;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.point.PointOrderDetailRsp;
import com.welnora.purchase.mvp.contract.point.PointOrderDetailContract;
import com.welnora.purchase.mvp.datasource.point.PointOrderDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.point.PointOrderDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;

import java.util.List;

/**
 * <p>Describe:积分订单详情</p> <br>
 */
public class PointOrderDetailActivity extends BaseActivity implements PointOrderDetailContract.ViewRenderer {

    private PointOrderDetailContract.Presenter mPresenter;
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.tv_order_no)
    TextView mTvOrderNo;
    @BindView(R.id.tv_order_date)
    TextView mTvOrderDate;
    @BindView(R.id.tv_order_paytype)
    TextView mTvOrderPaytype;
    @BindView(R.id.iv_address_icon)
    ImageView mIvAddressIcon;
    @BindView(R.id.tv_receive_name)
    TextView mTvReceiveName;
    @BindView(R.id.tv_receive_address)
    TextView mTvReceiveAddress;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_goods_total_point)
    TextView mTvGoodsTotalPoint;
    @BindView(R.id.tv_actual_pay)
    TextView mTvActualPay;
    @BindView(R.id.ll_goods_list)
    LinearLayout mLlGoodsList;
    @BindView(R.id.tv_order_remark)
    TextView mTvOrderRemark;

    private String mOrderNo;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The presenter gets this activity as its view renderer, plus a data source built with the
        // same activity. The field keeps the typed reference, and the return value hands the
        // presenter to the base class.
        mPresenter = new PointOrderDetailPresenterImpl(this, new PointOrderDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_order_detail;
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("积分订单详情");
        // The "orderNo" extra goes through StringUtils.isEmptyInit before it is stored for the
        // request made in initData.
        mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
    }

    @Override
    protected void initData() {
        mPresenter.getPointOrderDetail(mOrderNo);
    }

    @Override
    public void refreshPointOrderDetail(PointOrderDetailRsp.DataBean orderInfo) {
        // Each nested level is checked for null. A missing order skips all rendering, while a
        // missing info block still lets the goods rows be built.
        PointOrderDetailRsp.DataBean.OrderBean orderBean = orderInfo.getOrder();
        if (null != orderBean) {
            PointOrderDetailRsp.DataBean.OrderBean.InfoBean infoBean = orderBean.getInfo();
            if (null != infoBean) {
                //订单信息
                mTvOrderNo.setText("采购单号：" + (infoBean.getOrderNo()));
                mTvOrderDate.setText("下单时间：" + infoBean.getCreateAt());
                mTvOrderPaytype.setText("支付方式：积分兑换");
                String userRemark = infoBean.getUserRemark();
                // An empty remark hides the label entirely, so the prefix is never shown on its
                // own.
                mTvOrderRemark.setVisibility((StringUtils.isEmpty(userRemark) ? View.GONE : View.VISIBLE));
                mTvOrderRemark.setText("订单备注：" + StringUtils.isEmptyInit(userRemark));

                //收货信息
                mTvReceiveName.setText(StringUtils.isEmptyInit(infoBean.getRecipient()));
                mTvReceiveAddress.setText(StringUtils.isEmptyInit(infoBean.getPcdName()) + StringUtils.isEmptyInit(infoBean.getAddress()));
                mTvCompanyName.setText(StringUtils.isEmptyInit(infoBean.getUserCompanyName()));
            }

            //订单商品
            List<PointOrderDetailRsp.DataBean.OrderBean.OrderGoodsBean> orderGoods = orderBean.getOrderGoods();

            // With a null or empty goods list no row is added, and the two total labels keep their
            // layout text.
            if (!ListUtils.isEmpty(orderGoods)) {
                long totalPoint = 0;
                for (int i = 0; i < orderGoods.size(); i++) {
                    PointOrderDetailRsp.DataBean.OrderBean.OrderGoodsBean orderGoodBean = orderGoods.get(i);
                    // Each item gets its own freshly inflated row, which is attached to
                    // mLlGoodsList once its views are filled.
                    View orderDetailGoods = LayoutInflater.from(this).inflate(R.layout.item_point_order_detail_goods, null);
                    TextView tv_good_name = (TextView) orderDetailGoods.findViewById(R.id.tv_good_name);
                    TextView tv_good_quantity = (TextView) orderDetailGoods.findViewById(R.id.tv_good_quantity);

                    ImageView imageView = (ImageView) orderDetailGoods.findViewById(R.id.iv_goods_image);
                    ImageUtils.showImage(imageView, orderGoodBean.getDefaultImg());
                    tv_good_name.setText(StringUtils.isEmptyInit(orderGoodBean.getGoodsTitle()));
                    // For example, quantity 2 at 15 points per item shows "数量：2 X 15".
                    tv_good_quantity.setText("数量：" + orderGoodBean.getGoodsQuantity() + " X " + orderGoodBean.getGoodsPoint());
                    mLlGoodsList.addView(orderDetailGoods);

                    //商品总额
                    //积分总额
                    totalPoint += orderGoodBean.getGoodsTotalPoint();
                    mTvGoodsTotalPoint.setText(totalPoint + "");
                    //实付积分
                    mTvActualPay.setText(totalPoint + "");

                }
            }
        }
    }
}
