/*
 * Shows one points shop item and lets the user choose a quantity and start a points purchase.
 * initView reads the goods id from the launching intent and makes the banner square; initData asks
 * the presenter for the details, which come back through refreshPointGoodDetail and fill the
 * banner, name, price and stock and set the mSku and mGoodsCode fields. Those two fields drive the
 * rest: the plus button caps the quantity at mSku, and the buy button sends mGoodsCode with the
 * typed quantity to the presenter, whose callback buyPointGoodResult opens the order confirmation
 * screen.
 */
package com.welnora.purchase.ui.pointshop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.model.pointshop.PointGoodDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointGoodDetailContract;
import com.welnora.purchase.mvp.datasource.pointshop.PointGoodDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.pointshop.PointGoodDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.image.GlideImageLoader;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.ui.photo.ShowPhotoActivity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

/**
 * 积分商品详情
 */
public class PointGoodDetailActivity extends BaseActivity implements PointGoodDetailContract.ViewRenderer {

    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price_coin)
    TextView mTvGoodsPriceCoin;
    @BindView(R.id.goods_detail_layout)
    LinearLayout mGoodsDetailLayout;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.tv_stock_count)
    TextView mTvStockCount;
    @BindView(R.id.tv_free_shipping)
    TextView mTvFreeShipping;
    @BindView(R.id.tv_show_detail_tip)
    TextView mTvShowDetailTip;
    @BindView(R.id.tv_change_goods)
    TextView mTvChangeGoods;
    @BindView(R.id.ll_coin_buy)
    LinearLayout mLlCoinBuy;
    @BindView(R.id.tv_credit_plus)
    TextView mTvCreditPlus;
    @BindView(R.id.et_credit_number)
    EditText mEtCreditNumber;
    @BindView(R.id.tv_credit_minus)
    TextView mTvCreditMinus;
    @BindView(R.id.rl_number)
    RelativeLayout mRlNumber;
    @BindView(R.id.tv_price_coin)
    TextView mTvPriceCoin;
    @BindView(R.id.ll_goods_price_coin)
    LinearLayout mLlGoodsPriceCoin;
    @BindView(R.id.ll_bottom)
    RelativeLayout mLlBottom;

    /**
     * Held as the contract type so the detail and buy requests can be made on it; initData relies
     * on createPresenter having assigned it.
     */
    private PointGoodDetailContract.Presenter mPresenter;
    private String mGoodsId,mGoodsCode;
    /**
     * Starts at 0, so the plus button cannot raise the quantity until a detail response has set
     * the stock.
     */
    private int mSku;//商品库存

    /**
     * Sets up the top banner for the given image URLs with Glide loading and 3000 ms between
     * slides; tapping a slide opens ShowPhotoActivity with the whole list and the tapped position.
     */
    private void initAdsAdapter(final ArrayList<String> images) {
        mHomeBanner.setImageLoader(new GlideImageLoader());
        mHomeBanner.setImages(images);
        mHomeBanner.setDelayTime(3000);
        mHomeBanner.setBannerStyle(1);
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ShowPhotoActivity.start(PointGoodDetailActivity.this, images, position);
            }
        });
        mHomeBanner.start();
    }

    /**
     * Reads the quantity field, treating empty text as 0, and increments only while below mSku;
     * with stock 5, "4" becomes "5" while "5" stays unchanged. The cursor is moved to the end
     * after each change.
     */
    private void quantityAdd() {
        String number = mEtCreditNumber.getText().toString();
        int num = 0;
        if (!StringUtils.isEmpty(number)) {
            num = Integer.parseInt(number);
        }
        if (num < mSku) {
            num++;
            mEtCreditNumber.setText(String.valueOf(num));
            mEtCreditNumber.setSelection(mEtCreditNumber.length());
        }
    }

    @Override
    public void buyPointGoodResult() {
        // The confirmation screen receives the stored goods code and the current trimmed quantity
        // text from this screen, not data from the purchase response.
        Intent intent = new Intent(PointGoodDetailActivity.this,PointOrderConfirmActivity.class);
        intent.putExtra("goodsCode",mGoodsCode);
        intent.putExtra("quantity",mEtCreditNumber.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new PointGoodDetailPresenterImpl(this, new PointGoodDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_good_detail;
    }

    @Override
    protected void initView() {
        // The goods id from the launching intent is the only input to the detail request made in
        // initData.
        mGoodsId = StringUtils.isEmptyInit(getIntent().getStringExtra("goodsId"));

        mTitlebar.setTitle("积分购");

        // The cast requires the banner's parent to be a LinearLayout; width and height are both
        // set to the screen width, so on a 1080-pixel-wide screen the banner becomes 1080 x 1080.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();
        linearParams.width = UIUtils.getScreenWidth(this);
        linearParams.height = linearParams.width;
        mHomeBanner.setLayoutParams(linearParams);

        mTvShowDetailTip.setText("暂无商品图文详情");
    }

    @Override
    protected void initData() {
        mPresenter.getPointGoodDetail(mGoodsId);
    }

    @Override
    public void refreshPointGoodDetail(PointGoodDetailRsp.DataBean data) {
        PointGoodDetailRsp.DataBean.GoodsInfoBean infoBean = data.getGoodsInfo();
        // Without goods info nothing is updated, so mSku stays 0 and no goods code is stored,
        // leaving the plus button without effect.
        if (null != infoBean) {
            ArrayList<String> images = new ArrayList<String>();
            // The banner receives a single image, the goods file name.
            images.add(infoBean.getFileName());
            initAdsAdapter(images);
            mTvGoodsName.setText(StringUtils.isEmptyInit(infoBean.getTitle()));
            mTvGoodsPriceCoin.setText(StringUtils.isEmptyInitZero(infoBean.getPoint()));
            mTvStockCount.setText("库存：" + infoBean.getSku());
            mSku = infoBean.getSku();
            mGoodsCode = infoBean.getGoodsCode();
        }
    }

    @OnClick({R.id.ll_coin_buy, R.id.tv_credit_plus, R.id.et_credit_number, R.id.tv_credit_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coin_buy:
                // The purchase is requested only after a goods code has been stored from the
                // detail response.
                if(!StringUtils.isEmpty(mGoodsCode)){
                    mPresenter.buyPointGood(mGoodsCode,mEtCreditNumber.getText().toString().trim());
                }
                break;
            case R.id.tv_credit_plus:
                quantityAdd();
                break;
            // Taps on the quantity field itself are bound but need no action.
            case R.id.et_credit_number:
                break;
            case R.id.tv_credit_minus:
                quantitySub();
                break;
        }
    }

    /**
     * Reads the quantity and decrements only while it is above 1, so "3" becomes "2" and "1"
     * stays. Empty text is replaced by "1", and since num remains 0 no decrement follows.
     */
    public void quantitySub() {
        String number = mEtCreditNumber.getText().toString();
        int num = 0;
        if (!StringUtils.isEmpty(number)) {
            num = Integer.parseInt(number);
        } else {
            mEtCreditNumber.setText(String.valueOf(1));
        }
        if (num > 1) {
            num--;
            mEtCreditNumber.setText(String.valueOf(num));
            mEtCreditNumber.setSelection(mEtCreditNumber.length());
        }
    }
}
