/*
 * Drives the product detail screen: initData asks the presenter for the goods detail, and the
 * presenter answers through the ViewRenderer callbacks, which fill the title, price, stock, specs,
 * image banner, standards grid, promotions and HTML description. showGoodsInfo stores the ordering
 * rules (step mode, purchase cap, minimum quantity), which the plus/minus buttons and the quantity
 * text watcher then enforce. Add-to-cart and buy-now pass the current quantity to the presenter,
 * which replies through addToCartSuccess or buyNowAccountInfo. Sharing uses the info saved by
 * showGoodsDetail plus a bitmap fetched through the presenter, which is cached and sent to WeChat
 * as a mini program card.
 */
package com.welnora.purchase.ui.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseActivity;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.good.GoodsDetailRsp;
import com.welnora.purchase.model.good.PromotionsBean;
import com.welnora.purchase.model.shopcart.AccountCartRsp;
import com.welnora.purchase.mvp.contract.goods.GoodsDetailContract;
import com.welnora.purchase.mvp.datasource.goods.GoodsDetailDatasourceImpl;
import com.welnora.purchase.mvp.presenter.goods.GoodsDetailPresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.cart.ShopCartActivity;
import com.welnora.purchase.ui.goods.adapter.GoodsStandardsListAdapter;
import com.welnora.purchase.ui.order.OrderConfirmActivity;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.LoginUtils;
import com.welnora.purchase.utils.ShareUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.image.GlideImageLoader;
import com.welnora.purchase.utils.image.ImageUtils;
import com.welnora.purchase.widiget.Titlebar;
import com.welnora.purchase.widiget.custom.CustomLinearLayout;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.welnora.purchase.ui.photo.ShowPhotoActivity;
import com.welnora.purchase.widiget.promotions.OrderSalesPopupWindow;
import com.welnora.purchase.widiget.scrollview.SlideLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter calls back into this activity through ViewRenderer, and the title bar reports its
 * cart and right icon taps through ITitleBarListener.
 */
public class GoodDetailActivity extends BaseActivity implements
        GoodsDetailContract.ViewRenderer, Titlebar.ITitleBarListener {
    @BindView(R.id.titlebar)
    Titlebar mTitlebar;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.iv_default_image)
    ImageView mIvDefaultImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_supplier_name)
    TextView mTvGoodsSupplierName;
    @BindView(R.id.tv_stock_count)
    TextView mTvStockCount;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.tv_packet_spec)
    TextView mTvPacketSpec;
    @BindView(R.id.tv_goods_unit)
    TextView mTvGoodsUnit;
    @BindView(R.id.tv_goods_brand)
    TextView mTvGoodsBrand;
    @BindView(R.id.goods_standards_list)
    NoScrollGridView mGoodsStandardsList;
    @BindView(R.id.ll_goods_strandards)
    LinearLayout mLlGoodsStrandards;
    @BindView(R.id.goods_sales_layout)
    LinearLayout mGoodsSalesLayout;
    @BindView(R.id.rl_goods_sales)
    RelativeLayout mRlGoodsSales;
    @BindView(R.id.rl_order_sales)
    RelativeLayout mRlOrderSales;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.rl_collectlayout)
    RelativeLayout mRlCollectlayout;
    @BindView(R.id.rl_car_model)
    RelativeLayout mRlCarModel;
    @BindView(R.id.tv_add_car)
    TextView mTvAddCar;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.rootview)
    CustomLinearLayout mRootview;
    @BindView(R.id.iv_prodect_sub)
    ImageView mIvProdectSub;
    @BindView(R.id.et_prodect_num)
    EditText mEtProdectNum;
    @BindView(R.id.iv_prodect_add)
    ImageView mIvProdectAdd;
    @BindView(R.id.content_layout)
    LinearLayout mContentLayout;
    @BindView(R.id.prodect_webview)
    WebView mProdectWebview;
    @BindView(R.id.tv_show_detail_tip)
    TextView mTvShowDetailTip;
    @BindView(R.id.slide_details_layout)
    SlideLayout mSlideDetailsLayout;
    @BindView(R.id.iv_to_top)
    ImageView mIvToTop;
    @BindView(R.id.line1)
    View mLine1;
    // 微信分享相关
    private String mSharePath;
    private String mShareOriginalId;
    private String mShareTitle;
    /**
     * Set by showShareImageBitmap and reused by later share taps so the image is fetched only
     * once. onBaseDestroy recycles it.
     */
    private Bitmap mShareBitmap;
    private int mLiteVersion;
    private String mShareImageUrl;
    /**
     * Null until showGoodsInfo runs. addQuantity, subQuantity and buyNowAccountInfo read it
     * without a null check, so they assume the detail has already arrived.
     */
    private GoodsDetailRsp.DataBean.GoodsInfoBean mGoodsInfoBean;
    /**
     * Purchase cap, in force only when mIsValidRestrictions is 1 and this value is positive.
     */
    private int mRestrictionsNum;
    private int mIsValidRestrictions;
    private String mAdsType;
    /**
     * 1 means quantity moves in steps of the least order number and the field cannot be typed
     * into. 0 lets the text watcher check typed values.
     */
    private int mIsOrderMultiple;
    private String mGoodsId;
    private int mSupplierId;
    /**
     * Assigned in createPresenter; initData and every click handler call through it.
     */
    private GoodsDetailContract.Presenter mPresenter;
    /**
     * These two lists keep the same instances for the screen's life: showGoodsInfo refills them in
     * place, and the promotion popups are built from them.
     */
    private List<PromotionsBean> mGoodsPromotionList;
    private List<PromotionsBean> mOrderPromotionList;
    /**
     * The adapter holds this same list, so showGoodsDetail clears and refills it and then
     * notifies, rather than replacing it.
     */
    private List<GoodsDetailRsp.DataBean.GoodsStandardsBean> mStandardsList;
    private GoodsStandardsListAdapter mStandardsListAdapter;
    /**
     * Registered with the app id in initView; shareGoods uses it to check that WeChat is installed
     * and to send the request.
     */
    private IWXAPI wxApi;

    /**
     * Releases the cached share bitmap's pixel memory when the screen goes away and clears the
     * field so it cannot be reused.
     */
    @Override
    protected void onBaseDestroy() {
        super.onBaseDestroy();
        if (mShareBitmap != null) {
            mShareBitmap.recycle();
            mShareBitmap = null;
        }
    }

    /**
     * Keeps a typed reference as well as returning it to the base class, so later calls can use
     * the goods-specific methods.
     */
    @Override
    protected AbstractContract.Presenter createPresenter() {
        mPresenter = new GoodsDetailPresenterImpl(this, new GoodsDetailDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    /**
     * 初始化广告栏
     *
     * @param imagesList
     */
    private void initAdsAdapter(final ArrayList<String> imagesList) {
        //设置图片加载器
        mHomeBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mHomeBanner.setImages(imagesList);
        //设置轮播时间
        mHomeBanner.setDelayTime(3000);
        //设置为指示器例样式
        mHomeBanner.setBannerStyle(2);
        //设置点击事件
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ShowPhotoActivity.start(GoodDetailActivity.this, imagesList, position);
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mHomeBanner.start();
    }

    @Override
    protected void initView() {
        mTitlebar.setTitle("商品详情");
        mTitlebar.showCartIcon(true);
        mTitlebar.showHomeIcon(true);
        mTitlebar.setListener(this);
        // The banner and the placeholder image are both made square, with each side equal to the
        // screen width, so swapping between them on load keeps the layout the same height.
        LinearLayout.LayoutParams bannerParams = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();
        int screenWidth = UIUtils.getScreenWidth(this);
        bannerParams.width = screenWidth;
        bannerParams.height = screenWidth;
        mHomeBanner.setLayoutParams(bannerParams);

        LinearLayout.LayoutParams defaultImgagParams = (LinearLayout.LayoutParams) mIvDefaultImage.getLayoutParams();
        defaultImgagParams.width = screenWidth;
        defaultImgagParams.height = screenWidth;
        mIvDefaultImage.setLayoutParams(defaultImgagParams);

        mStandardsList = new ArrayList<>();
        mStandardsListAdapter = new GoodsStandardsListAdapter(this, mStandardsList);
        // A ColorDrawable with color 0 is fully transparent, so grid cells show no pressed
        // highlight.
        mGoodsStandardsList.setSelector(new ColorDrawable(0));
        mGoodsStandardsList.setAdapter(mStandardsListAdapter);

        initWebView();

        // 注册app到微信中
        wxApi = WXAPIFactory.createWXAPI(this, BaseConstants.WEIXIN_APP_ID, true);
        // Must run before any share, since shareGoods relies on this registered instance.
        wxApi.registerApp(BaseConstants.WEIXIN_APP_ID);
        // setText calls made inside this watcher fire it again. Each branch is written so the
        // second pass finds a value it leaves unchanged, which stops the chain.
        mEtProdectNum.addTextChangedListener(new TextWatcher() {
            // Runs as the edit is applied, so s holds the text with this keystroke. Only
            // free-typing mode (mIsOrderMultiple == 0) with an active limit (flag 1 and a positive
            // mRestrictionsNum) is checked; a value over the limit is replaced by the limit and the
            // caret moved to the end.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(mIsOrderMultiple == 0)) {
                    return;
                }
                String inputNum = s.toString();
                if (StringUtils.isEmpty(inputNum)) {
                    return;
                }
                try {
                    if (mIsValidRestrictions == 1 && mRestrictionsNum > 0) {
                        int inputNumInt = Integer.parseInt(inputNum);
                        if (inputNumInt > mRestrictionsNum) {
                            inputNum = mRestrictionsNum + "";
                            mEtProdectNum.setText(inputNum);
                            mEtProdectNum.setSelection(inputNum.length());
                            ToastUtils.shortToast(GoodDetailActivity.this, "商品限购最多可购买" + mRestrictionsNum);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Normalises leading zeros once the edit is done, and only in free-typing mode.
            @Override
            public void afterTextChanged(Editable s) {
                if (!(mIsOrderMultiple == 0)) {
                    return;
                }
                try {
                    // A lone "0" becomes "1", so the field never shows a zero quantity. The second
                    // pass then sees "1" and does nothing.
                    if (s.length() == 1) {
                        if (s.toString().equals("0")) {
                            mEtProdectNum.setText("1");
                            mEtProdectNum.setSelection(mEtProdectNum.getText().toString().trim().length());
                            return;
                        }
                    } else if (s.length() > 1) {
                        String tempinput = s.toString();
                        // Drops one leading zero per pass. For example, "05" becomes "5". "007"
                        // becomes "07", and the re-fired watcher turns that into "7".
                        if (tempinput.startsWith("0")) {
                            int index = tempinput.indexOf("0");
                            tempinput = tempinput.substring(index + 1);
                            mEtProdectNum.setText(tempinput);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reads the field as an int. An empty field gives 0, so pressing plus on an empty field yields
     * 1, or the least order number in step mode.
     */
    public int getCurQuantity() {
        String inputNum = mEtProdectNum.getText().toString().trim();
        if (StringUtils.isEmpty(inputNum)) {
            return 0;
        }
        return Integer.parseInt(inputNum);
    }

    /**
     * 加商品数量
     */
    private void addQuantity() {
        // Example in step mode with a least order number of 5: 10 becomes 15. If the cap is 12,
        // the result is clamped to 12 and a toast shows the limit. In normal mode 10 becomes 11.
        int leastOrderNumber = mGoodsInfoBean.getLeastOrderNumber();
        int quantity = getCurQuantity();
        int isOrderMultiple = mGoodsInfoBean.getIsOrderMultiple();
        // Same cap test as the text watcher, so typing and the plus button keep the same limit.
        boolean isValidRestrictions = mIsValidRestrictions == 1 && mRestrictionsNum > 0;
        if (isOrderMultiple == 1) {
            // 起订量递增
            quantity += leastOrderNumber;
        } else {
            // 递增数量为1
            quantity += 1;
        }
        if (isValidRestrictions) {
            // 商品限购
            if (quantity > mRestrictionsNum) {
                quantity = mRestrictionsNum;
                ToastUtils.shortToast(this, "商品限购最多可购买" + mRestrictionsNum);
            }
        }
        mEtProdectNum.setText("" + quantity);
        // Moves the caret to the end of the new number, for example to position 2 after "15".
        mEtProdectNum.setSelection((String.valueOf(quantity)).length());
    }

    /**
     * 减商品数量
     */
    private void subQuantity() {
        // The checks run in order: at 1 or below it does nothing, and at or below the least order
        // number it only shows a toast. Example in step mode with a minimum of 5: 15 becomes 10,
        // then 5, then the toast.
        int leastOrderNumber = mGoodsInfoBean.getLeastOrderNumber();
        int quantity = getCurQuantity();
        if (quantity <= 1) {
            // 默认数量为1 过滤不点击
            return;
        }
        if (quantity <= leastOrderNumber) {
            // 起订量限制
            ToastUtils.shortToast(this, "商品起订数量为" + leastOrderNumber);
            return;
        }
        // The step mode is read from the goods bean here, while the watcher uses the cached
        // mIsOrderMultiple. Both come from the same showGoodsInfo call.
        int isOrderMultiple = mGoodsInfoBean.getIsOrderMultiple();
        if (isOrderMultiple == 1) {
            // 起订量递增
            quantity -= leastOrderNumber;
        } else {
            // 递增数量为1
            quantity -= 1;
        }
        mEtProdectNum.setText("" + quantity);
        mEtProdectNum.setSelection((String.valueOf(quantity)).length());
    }

    /**
     * Reads the goods id, supplier id (default 0) and ad type from the launching intent, then
     * starts the detail request. The promotion lists are created first because the presenter's
     * callbacks refill them.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        mGoodsId = StringUtils.isEmptyInit(intent.getStringExtra("goodsId"));
        mSupplierId = intent.getIntExtra("supplierId", 0);
        mAdsType = StringUtils.isEmptyInit(intent.getStringExtra("adType"));
        mGoodsPromotionList = new ArrayList<>();
        mOrderPromotionList = new ArrayList<>();
        // 获取商品详情数据
        mPresenter.getGoodsDetail(mGoodsId, mSupplierId, mAdsType);
    }

    /**
     * Asks for the cart count on every resume, so the title bar badge is current after returning
     * from the cart or the order screens.
     */
    @Override
    protected void onBaseResume() {
        super.onBaseResume();
        mPresenter.getCartQuantity();
    }

    public void refreshWebViewContent(String content) {
        // A null base URL makes the HTML load against about:blank, so relative links and images
        // inside the content have no site to resolve against.
        mProdectWebview.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    /**
     * Updates the badge with the count the presenter reports, then posts a ShopCartEvent on the
     * default EventBus so subscribers elsewhere can refresh their cart data.
     */
    @Override
    public void addToCartSuccess(int quantity) {
        mTitlebar.setCartQuantity(quantity);
        EventBus.getDefault().post(new AllEvent.ShopCartEvent());
    }

    /**
     * Opens order confirmation in buy-now mode. It forwards the account data, goods id, standard
     * id and the raw quantity text as a String, not the parsed getCurQuantity value.
     */
    @Override
    public void buyNowAccountInfo(AccountCartRsp.DataBean dataBean) {
        Intent intent = new Intent(this, OrderConfirmActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("accountBean", dataBean);
        bundle.putBoolean("isBuyNow", true);
        bundle.putString("goodsId", mGoodsId);
        bundle.putString("quantity", mEtProdectNum.getText().toString().trim());
        bundle.putInt("goodsStandardId", mGoodsInfoBean.getGoodsStandardId());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Hides the placeholder and shows the banner before starting it, the reverse of
     * onGoodsImageEmpty.
     */
    @Override
    public void showGoodsImage(final ArrayList<String> images) {
        mIvDefaultImage.setVisibility(View.GONE);
        mHomeBanner.setVisibility(View.VISIBLE);
        initAdsAdapter(images);
    }

    /**
     * Shows the standards section only when the list is non-empty, then refills the adapter's
     * backing list.
     */
    @Override
    public void showGoodsDetail(GoodsDetailRsp.DataBean dataBean) {
        List<GoodsDetailRsp.DataBean.GoodsStandardsBean> standardsBeanList = dataBean.getGoodsStandards();
        mLlGoodsStrandards.setVisibility(ListUtils.isEmpty(standardsBeanList) ? View.GONE : View.VISIBLE);
        // A null standards list returns here, before the share fields are read, so in that case a
        // share tap finds mSharePath unset and shows the missing share info toast.
        if (standardsBeanList == null) {
            return;
        }
        mStandardsList.clear();
        mStandardsList.addAll(standardsBeanList);
        mStandardsListAdapter.notifyDataSetChanged();

        // 获取转发信息
        GoodsDetailRsp.DataBean.TranspondBean transpond = dataBean.getTranspond();
        // Saves the mini program share target: the path, the original id (later used as userName),
        // the title and the program type. The image URL is stored without the empty-string
        // conversion and is checked on the share tap.
        if (transpond != null) {
            mSharePath = StringUtils.isEmptyInit(transpond.getPath());
            mShareOriginalId = StringUtils.isEmptyInit(transpond.getOriginal_id());
            mShareTitle = StringUtils.isEmptyInit(transpond.getTitle());
            mLiteVersion = transpond.getMINIPROGRAM_TYPE_PREVIEW();
            mShareImageUrl = transpond.getImage_url();
        }

    }

    @Override
    public void onGoodsImageEmpty() {
        mHomeBanner.setVisibility(View.GONE);
        mIvDefaultImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCartQuantity(int cartQuantity) {
        mTitlebar.setCartQuantity(cartQuantity);
    }

    /**
     * A null bitmap means the default share logo is used. isOverSize is then forced false, so the
     * logo is sent as full bytes rather than through the thumbnail path.
     */
    @Override
    public void showShareImageBitmap(Bitmap bitmap, boolean isOverSize) {
        if (bitmap == null) {
            // 获取可能请求错误或地址为空 默认的shareIcon
            mShareBitmap = ShareUtils.drawableToBitmap(getResources().getDrawable(R.drawable.ic_share_logo));
            isOverSize = false;
        } else {
            mShareBitmap = bitmap;
        }
        // Only the thumbnail path is taken when isOverSize is true.
        shareGoods(mShareBitmap, isOverSize);
    }

    /**
     * isActivity, isCollection and isSupplyCentre are received but not read in this method.
     */
    @Override
    public void showGoodsInfo(GoodsDetailRsp.DataBean.GoodsInfoBean goodsInfoBean,
                              int isActivity, int isCollection,
                              int isSupplyCentre) {
        // Cached first because the later quantity and click handlers read limits and ids from it.
        mGoodsInfoBean = goodsInfoBean;
        //显示收藏状态
        mIvCollect.setBackgroundResource(R.drawable.ic_collect_pressed);
        mTvGoodsName.setText(StringUtils.isEmptyInit(goodsInfoBean.getTitle()));
        String supplyName = goodsInfoBean.getSupplierName();
        if (!StringUtils.isEmpty(supplyName)) {
            mTvGoodsSupplierName.setVisibility(View.VISIBLE);
            mTvGoodsSupplierName.setText(supplyName);
        }
        // Only when the price is null and stock is 0 are both buttons greyed out and made
        // unclickable. A missing price with stock above zero takes the else branch and shows the
        // price text through isEmptyInitZero.
        if (StringUtils.isPriceNull(goodsInfoBean.getGoodsPrice())
                && goodsInfoBean.getSku() == 0) {
            mTvGoodsPrice.setText("暂无库存");
            mTvAddCar.setBackgroundColor(getResources().getColor(R.color.gray_9f));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.gray_66));
            mTvAddCar.setClickable(false);
            mTvBuyNow.setClickable(false);
        } else {
            mTvGoodsPrice.setText("价格：¥" + StringUtils.isEmptyInitZero(goodsInfoBean.getGoodsPrice()));
            mTvAddCar.setBackgroundColor(getResources().getColor(R.color.yellow));
            mTvBuyNow.setBackgroundColor(getResources().getColor(R.color.main_orange));
            mTvAddCar.setClickable(true);
            mTvBuyNow.setClickable(true);
        }
        int stock = goodsInfoBean.getSku();
        mTvStockCount.setText("库存:" + stock);
        mTvGoodsUnit.setText("单位:" + StringUtils.isEmptyInit(goodsInfoBean.getUnitTitle()));
        mTvPacketSpec.setText("包装规格:" + StringUtils.isEmptyInit(goodsInfoBean.getUnitValue()));
        mTvGoodsBrand.setText("品牌:" + StringUtils.isEmptyInit(goodsInfoBean.getBrandTitle()));
        // Starts the quantity at the least order number. For example, a minimum of 3 puts "3" in
        // the field with the caret after it. This runs before the step and cap fields below are
        // updated, so the text watcher checks it against the values from any previous call.
        mEtProdectNum.setText("" + goodsInfoBean.getLeastOrderNumber());
        mEtProdectNum.setSelection((String.valueOf(goodsInfoBean.getLeastOrderNumber())).length());
        // 获取商品限购数量
        mRestrictionsNum = mGoodsInfoBean.getRestrictionsNum();
        mIsValidRestrictions = mGoodsInfoBean.getIsValidRestrictions();
        mIsOrderMultiple = goodsInfoBean.getIsOrderMultiple();
        // In step mode the field is disabled, so only the plus and minus buttons can change the
        // quantity and it stays on multiples of the minimum.
        if (mIsOrderMultiple == 1) {
            // 起订量递增
            mEtProdectNum.setEnabled(false);
        } else {
            mEtProdectNum.setEnabled(true);
        }
        List<PromotionsBean> activityGood = goodsInfoBean.getGoodsPromotions();
        List<PromotionsBean> activityOrder = goodsInfoBean.getOrderPromotions();
        if (activityGood == null) {
            activityGood = new ArrayList<>();
        }
        if (activityOrder == null) {
            activityOrder = new ArrayList<>();
        }
        mGoodsPromotionList.clear();
        mOrderPromotionList.clear();
        mGoodsPromotionList.addAll(activityGood);
        mOrderPromotionList.addAll(activityOrder);
        // The sales container is only ever made visible here and never hidden again. Each row is
        // then shown or hidden according to its own list.
        if (!(ListUtils.isEmpty(mGoodsPromotionList) && ListUtils.isEmpty(mOrderPromotionList))) {
            mGoodsSalesLayout.setVisibility(View.VISIBLE);
        }
        mRlGoodsSales.setVisibility(ListUtils.isEmpty(mGoodsPromotionList) ? View.GONE : View.VISIBLE);
        mRlOrderSales.setVisibility(ListUtils.isEmpty(mOrderPromotionList) ? View.GONE : View.VISIBLE);
    }

    /**
     * When the user is not logged in, this method does nothing.
     */
    @Override
    public void onCartIconClick() {
        if (LoginUtils.isLogin()) {
            startActivity(new Intent(this, ShopCartActivity.class));
        }
    }

    @Override
    public void onRightIconClick() {

    }

    /**
     * 分享商品
     *
     * @param imageBitmap
     * @param isOverSize
     */
    private void shareGoods(Bitmap imageBitmap, boolean isOverSize) {
        // 分享商品到好友
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.shortToast(this, "未安装微信客户端");
            return;
        }
        // Checked after the installed check, so a device without WeChat shows that toast even when
        // share info is missing.
        if (StringUtils.isEmpty(mSharePath)) {
            ToastUtils.shortToast(this, "未获取到分享信息");
            return;
        }
        // Builds the mini program card from the fields saved in showGoodsDetail. The program type
        // comes from the server instead of being fixed.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com";
        miniProgramObj.miniprogramType = mLiteVersion;
        miniProgramObj.userName = mShareOriginalId;
        miniProgramObj.path = mSharePath;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = mShareTitle;
        msg.description = "";
        // When isOverSize is true, the image goes through ImageUtils.createBitmapThumbnail;
        // otherwise the full bitmap is encoded by ShareUtils.bmpToByteArray. A null bitmap sends
        // the card without thumbData.
        if (imageBitmap != null) {
            byte[] thumbBmp = isOverSize ? ImageUtils.createBitmapThumbnail(imageBitmap, 32)
                    : ShareUtils.bmpToByteArray(imageBitmap, false);
            msg.thumbData = thumbBmp;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ShareUtils.buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a single WeChat chat, not to Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    @OnClick({R.id.rl_share_goods, R.id.tv_add_car, R.id.tv_buy_now, R.id.iv_collect,
            R.id.iv_prodect_sub, R.id.iv_prodect_add, R.id.rl_order_sales,
            R.id.rl_goods_sales})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The first tap fetches the bitmap through the presenter, which then calls
            // showShareImageBitmap and shares it. Later taps reuse the cached bitmap and always
            // pass isOverSize as false.
            case R.id.rl_share_goods:
                // 调起微信客户端
                if (mShareBitmap != null) {
                    shareGoods(mShareBitmap, false);
                    return;
                }
                // 获取网络图片bitmap
                if (!StringUtils.isEmpty(mShareImageUrl)) {
                    mPresenter.getShareImageBitmap(mShareImageUrl);
                } else {
                    // An empty URL is still sent, so the presenter's callback can pass a null
                    // bitmap and the default share logo is used.
                    mPresenter.getShareImageBitmap("");
                }
                break;
            case R.id.tv_add_car:
                // 加入购物车
                if (mGoodsInfoBean != null) {
                    int quantity = getCurQuantity();
                    mPresenter.addToCart(mGoodsId, quantity,
                            mGoodsInfoBean.getGoodsStandardId(), mGoodsInfoBean.getSupplierId());
                }
                break;
            case R.id.tv_buy_now:
                // 立即购买
                if (mGoodsInfoBean != null) {
                    int quantity = getCurQuantity();
                    mPresenter.buyNow(mGoodsId, quantity,
                            mGoodsInfoBean.getGoodsStandardId(), mGoodsInfoBean.getSupplierId());
                }
                break;
            // The collect tap has no action here.
            case R.id.iv_collect:
                break;
            case R.id.iv_prodect_sub:
                subQuantity();
                break;
            case R.id.iv_prodect_add:
                addQuantity();
                break;
            case R.id.rl_goods_sales:
                // 商品促销
                if (!StringUtils.isEmpty(mGoodsPromotionList)) {
                    OrderSalesPopupWindow goodsPopupWindow = new OrderSalesPopupWindow(this,
                            getString(R.string.is_goods_sales), mGoodsPromotionList);
                    goodsPopupWindow.showPopupWindow(mRootview);
                }
                break;
            case R.id.rl_order_sales:
                // 订单促销
                if (!StringUtils.isEmpty(mOrderPromotionList)) {
                    OrderSalesPopupWindow orderPopupWindow = new OrderSalesPopupWindow(this,
                            getString(R.string.is_order_sales), mOrderPromotionList);
                    orderPopupWindow.showPopupWindow(mRootview);
                }
                break;
        }
    }

    @Override
    public void showWebViewContent(String goodsDetail) {
        refreshWebViewContent(goodsDetail);
    }

    private void initWebView() {
        // The goods description is shown as a single column with wide viewport and overview mode,
        // and JavaScript and DOM storage are turned on so the HTML can run its scripts.
        WebSettings webSettings = mProdectWebview.getSettings();
        //设置显示字符集的编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //设置布局算法
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        //设置WebView支持通过JS打开新的视图
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAppCacheEnabled(true);
        //不支持多窗口
        webSettings.setSupportMultipleWindows(false);
        //页面加载速度前提
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //使用 js
        webSettings.setJavaScriptEnabled(true);
        //禁用内置变焦控制
        webSettings.setBuiltInZoomControls(false);
        //支持缩放
        webSettings.setSupportZoom(true);
        //使用宽视图模式
        webSettings.setUseWideViewPort(true);
        //设置默认缩放是否强制缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= 7) {
            webSettings.setLoadWithOverviewMode(true);
        }
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mProdectWebview.setWebChromeClient(new WebChromeClient());
        mProdectWebview.setWebViewClient(new WebViewClient() {
            //开始载入页面调用的，我们可以设定一个loading的页面，告诉用户程序在等待网络响应。
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //在页面加载结束时调用。我们可以关闭loading 条，切换程序动作。
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Returning true after loading the URL in the same view keeps every clicked link
            // inside this WebView rather than handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loadurl(view, url);
                return true;
            }
        });

    }

    private void loadurl(WebView view, String url) {
        view.loadUrl(url);
    }

}
