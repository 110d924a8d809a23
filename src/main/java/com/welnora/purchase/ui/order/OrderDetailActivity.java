/*
 * Shows one order's details. initData reads the order number from the launching intent and asks
 * the presenter to load it. The presenter later calls showOrderDetail with the result, and that
 * method fills the header, recipient, amounts, payment type, points and company name. It then
 * builds one inflated row per promotion and one per ordered item. createPresenter must run before
 * initData, since initData calls the presenter that createPresenter stores.
 */
package com.welnora.purchase.ui.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.order.OrderDetailRsp;
import com.welnora.purchase.mvp.contract.order.OrderDetailContract;
import com.welnora.purchase.mvp.datasource.order.OrderDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.order.OrderDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;

import java.util.List;

/**
 * @annotation 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailContract.ViewRenderer{

  /**
   * Package-private so OrderDetailActivity_ViewBinding can assign these fields directly.
   */
  @BindView(R.id.titlebar)
  Titlebar mTitlebar;
  @BindView(R.id.tv_order_num)
  TextView mTvOrderNum;
  @BindView(R.id.tv_order_date)
  TextView mTvOrderDate;
  @BindView(R.id.tv_order_status)
  TextView mTvOrderStatus;
  @BindView(R.id.iv_address_icon)
  ImageView mIvAddressIcon;
  @BindView(R.id.tv_addr_person_name)
  TextView mTvAddrPersonName;
  @BindView(R.id.tv_addr_person_phone)
  TextView mTvAddrPersonPhone;
  @BindView(R.id.tv_address_area)
  TextView mTvAddressArea;
  @BindView(R.id.tv_order_amount)
  TextView mTvOrderAmount;
  @BindView(R.id.tv_actual_pay)
  TextView mTvActualPay;
  @BindView(R.id.tv_pay_type)
  TextView mTvPayType;
  @BindView(R.id.tv_point)
  TextView mTvPoint;
  @BindView(R.id.tv_company_name)
  TextView mTvCompanyName;
  @BindView(R.id.ll_goods_view)
  LinearLayout mLlGoodsView;
  @BindView(R.id.ll_order_promotion)
  LinearLayout mLlOrderPromotion;

  /**
   * Order number taken from the intent extra "orderNo"; it is the only input to the detail
   * request.
   */
  private String mOrderNo;
  /**
   * Kept with the contract's own type so getOrderDetail can be called; the base class receives the
   * same object from createPresenter.
   */
  private OrderDetailContract.Presenter mPresenter;

  @Override
  protected AbstractContract.Presenter createPresenter() {
    // The presenter gets this activity both as its view renderer and as the context for its data
    // source.
    mPresenter = new OrderDetailPresenterImpl(this, new OrderDetailDatasourceImpl(this));
    return mPresenter;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_order_detail;
  }

  @Override
  protected void initView() {
    mTitlebar.setTitle("订单详情");
  }

  @Override
  protected void initData() {
    mOrderNo = StringUtils.isEmptyInit(getIntent().getStringExtra("orderNo"));
    // Relies on mPresenter already being set by createPresenter.
    mPresenter.getOrderDetail(mOrderNo);
  }

  @Override
  public void showOrderDetail(OrderDetailRsp.DataBean data) {
    //基本信息
    mTvOrderNum.setText("订单编号：" + data.getOrderNo());
    mTvOrderDate.setText("下单时间：" + data.getCreatedAt());
    mTvOrderStatus.setText(data.getOrderStatusMsg());
    //收件人信息
    mTvAddrPersonName.setText(data.getRecipient());
    mTvAddrPersonPhone.setText(data.getRecipientMobile());
    mTvAddressArea.setText(data.getRecipientDetailAddress());
    //应付实付
    mTvOrderAmount.setText("¥" + data.getAmount());
    mTvActualPay.setText("¥" + data.getRealAmount());
    //支付类型
    mTvPayType.setText(StringUtils.isEmptyInit(data.getPayName()));
    //积分
    mTvPoint.setText(data.getPoint() + "");
    //公司名称
    mTvCompanyName.setText(data.getUserCompnayName());

    // When the promotions object is missing, the section is left as the layout defines it; when
    // its list is empty, the section is hidden.
    OrderDetailRsp.DataBean.OrderPromotionsBean orderPromotion = data.getOrderPromotions();
    if (orderPromotion != null) {
      List<OrderDetailRsp.DataBean.OrderPromotionsBean.PromotionsBean> promotions = orderPromotion.getPromotions();
      if (ListUtils.isEmpty(promotions)) {
        mLlOrderPromotion.setVisibility(View.GONE);
      } else {
        mLlOrderPromotion.setVisibility(View.VISIBLE);
        // Old rows are removed first so a repeated callback does not stack duplicate promotion
        // rows.
        mLlOrderPromotion.removeAllViews();
        for (int i = 0; i < promotions.size(); i++) {
          OrderDetailRsp.DataBean.OrderPromotionsBean.PromotionsBean bean = promotions.get(i);
          View view = LayoutInflater.from(this).inflate(R.layout.item_order_promotion, null);
          TextView tvOrderPromotionTitle = (TextView) view.findViewById(R.id.tv_order_promotion_title);
          TextView tvOrderPromotionAmount = (TextView) view.findViewById(R.id.tv_order_promotion_amount);
          tvOrderPromotionTitle.setText(StringUtils.isEmptyInit(bean.getPromotionTitle()));
          // An empty privilege amount falls back to "0", so such a promotion shows as "- ¥0".
          tvOrderPromotionAmount.setText("- ¥" + StringUtils.isEmptyInitDefault(bean.getPrivilegeAmount(), "0"));
          mLlOrderPromotion.addView(view);
        }
      }
    }

    //商品详情
    List<OrderDetailRsp.DataBean.OrderGoodsBean> orderGoods = data.getOrderGoods();
    // Each ordered item becomes one inflated row appended to the goods container; an empty or
    // absent list adds nothing.
    if (!ListUtils.isEmpty(orderGoods)) {
      for (int i = 0; i < orderGoods.size(); i++) {
        OrderDetailRsp.DataBean.OrderGoodsBean bean = orderGoods.get(i);
        View view = LayoutInflater.from(this).inflate(R.layout.item_order_detail_goods, null);
        TextView tvGoodName = (TextView)view.findViewById(R.id.tv_good_name);
        TextView tvPromotion = (TextView)view.findViewById(R.id.tv_promotion);
        TextView tvGoodsQuantity = (TextView) view.findViewById(R.id.tv_goods_quantity);
        TextView tvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        TextView tvGoodsSpec = (TextView) view.findViewById(R.id.tv_goods_spec);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_goods_image);
        ImageUtils.showImage(imageView, bean.getDefaultImg());
        tvGoodName.setText(StringUtils.isEmptyInit(bean.getGoodsTitle()));
        // Quantity shown with an X prefix, so a quantity of 3 reads "X3".
        tvGoodsQuantity.setText("X" + bean.getGoodsQuantity());
        tvGoodsPrice.setText("¥" + StringUtils.isEmptyInitZero(bean.getPayUnitPrice()));
        tvGoodsSpec.setText(StringUtils.isEmptyInit(bean.getGoodsStandardName()));
        tvPromotion.setText(StringUtils.isEmptyInit(bean.getPromotionTitle()));
        mLlGoodsView.addView(view);
      }
    }
  }

}
