/*
 * Drives the home screen, a pull-to-refresh page with an ad banner, grids of hot brands and hot
 * goods, and shortcut buttons for search, VIN scanning, the goods list, orders and the points
 * shop. createPresenter builds the presenter, initViews prepares the widgets and the three backing
 * lists, and initData asks the presenter for data. The data comes back through the refresh and
 * empty callbacks. Those callbacks refill the lists in place, and the adapters and click listeners
 * read the same lists by position, so the callbacks assume initViews has already created them.
 * Banner clicks are routed by ad type to a web page, a filtered goods list, a goods detail screen
 * or the points shop.
 */
package com.welnora.purchase.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.welnora.purchase.R;
import com.welnora.purchase.base.BaseFragment;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.event.AllEvent;
import com.welnora.purchase.model.good.GoodListFilterBean;
import com.welnora.purchase.model.home.HomeAdsBean;
import com.welnora.purchase.model.home.HomeHotBrandBean;
import com.welnora.purchase.model.home.HomeHotGoodBean;
import com.welnora.purchase.mvp.contract.main.HomeContract;
import com.welnora.purchase.mvp.datasource.main.HomeDatasourceImpl;
import com.welnora.purchase.mvp.presenter.main.HomePresenterImpl;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.ui.fragment.adapter.home.HomeHotBrandAdapter;
import com.welnora.purchase.ui.fragment.adapter.home.HomeHotGoodsAdapter;
import com.welnora.purchase.ui.goods.GoodDetailActivity;
import com.welnora.purchase.ui.html5.HomeAdsH5Activity;
import com.welnora.purchase.ui.order.NoCheckOrderListActivity;
import com.welnora.purchase.ui.pointshop.PointShopActivity;
import com.welnora.purchase.utils.IntentUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;
import com.welnora.purchase.utils.ToastUtils;
import com.welnora.purchase.utils.UIUtils;
import com.welnora.purchase.utils.image.GlideImageLoader;
import com.welnora.purchase.widiget.custom.NoScrollGridView;
import com.welnora.purchase.widiget.dialog.PrivacyAgreementDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment implements HomeContract.ViewRenderer, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.home_banner)
    Banner mHomeBanner;
    @BindView(R.id.gv_hot_brand)
    NoScrollGridView mGvHotBrand;
    @BindView(R.id.gv_hot_goods)
    NoScrollGridView mGvHotGoods;
    @BindView(R.id.ll_hot_brand)
    LinearLayout mLlHotBrand;
    @BindView(R.id.ll_hot_goods)
    LinearLayout mLlHotGoods;

    /**
     * Kept as the contract type so this fragment can call getHomeInfo and getPrivacyAgreement; the
     * same object is also handed to the base class.
     */
    private HomeContract.Presenter mPresenter;
    private HomeHotBrandAdapter mHotBrandAdapter;
    /**
     * Ads in banner order: the banner click listener picks the ad by slide position from this
     * list, so it must line up with the image list given to the banner.
     */
    private List<HomeAdsBean> mHomeAdsList;
    /**
     * Owned jointly with mHotBrandAdapter: it is cleared and refilled rather than replaced, so the
     * adapter and the click listener keep seeing the same list.
     */
    private List<HomeHotBrandBean> mHotBrandDataList;
    private List<HomeHotGoodBean> mHotGoodDataList;
    private HomeHotGoodsAdapter mHotGoodAdapter;

    @Override
    protected AbstractContract.Presenter createPresenter() {
        // The data source is also given this fragment, so both the presenter and the data source
        // hold the view.
        mPresenter = new HomePresenterImpl(this, new HomeDatasourceImpl(this));
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Only pull-down refresh is used; pull-up loading is switched off.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);

        // Sizes the banner to the full screen width at a 2:1 ratio, e.g. 1080 px wide gives 540 px
        // high; the cast requires the banner's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mHomeBanner.getLayoutParams();
        layoutParams.width = UIUtils.getScreenWidth(getActivity());
        layoutParams.height = layoutParams.width / 2;
        mHomeBanner.setLayoutParams(layoutParams);

        mHomeAdsList = new ArrayList<>();
        mHotBrandDataList = new ArrayList<>();
        mHotBrandAdapter = new HomeHotBrandAdapter(getActivity(), mHotBrandDataList);
        mGvHotBrand.setAdapter(mHotBrandAdapter);

        mHotGoodDataList = new ArrayList<>();
        mHotGoodAdapter = new HomeHotGoodsAdapter(getActivity(), mHotGoodDataList);
        mGvHotGoods.setAdapter(mHotGoodAdapter);

        mGvHotGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's own list, so the bean always matches the
                // tapped cell.
                HomeHotGoodBean goodBean = mHotGoodDataList.get(position);
                Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                // goodsId is sent as a string built from the id; supplierId is sent as returned.
                intent.putExtra("goodsId", "" + goodBean.getGoodsId());
                intent.putExtra("supplierId", goodBean.getSupplierId());
                startActivity(intent);
            }
        });

        mGvHotBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeHotBrandBean hotBrandBean = mHotBrandDataList.get(position);
                GoodListFilterBean filterBean = new GoodListFilterBean();
                // The brand id becomes a string filter id, tagged as a brand filter and labelled
                // with the brand title.
                filterBean.setFilterId("" + hotBrandBean.getGoodsBrandId());
                filterBean.setFilterType(BaseConstants.GOOD_FILTER_BRAND);
                filterBean.setFilterName(hotBrandBean.getTitle());
                IntentUtils.showGoodsList(getActivity(), filterBean);
            }
        });

        // Focus starts at the banner, and neither grid can take it.
        mHomeBanner.requestFocus();
        mGvHotBrand.setFocusable(false);
        mGvHotGoods.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Home data is requested each time, but the privacy agreement is requested only when the
        // stored flag is true.
        mPresenter.getHomeInfo();

        if (SharedPreferencesUtils.getPrivacyAgreement()) {
            mPresenter.getPrivacyAgreement();
        }
    }

    @Override
    public void emptyHomeBrand() {
        // The section stays hidden until refreshHomeBrand makes it visible again.
        mLlHotBrand.setVisibility(View.GONE);
    }

    @Override
    public void emptyHomeGoods() {
        mLlHotGoods.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The refresh header is closed straight after the request is made, not in the refresh
        // callbacks.
        mPresenter.getHomeInfo();
        mRefreshLayout.finishRefresh();
    }

    @OnClick({R.id.iv_scan, R.id.rl_home_search, R.id.ll_purchase_goods, R.id.ll_vin_search, R.id.ll_purchase_order, R.id.ll_point_shop})
    public void onViewClicked(View view) {
        // The scan icon and the VIN search entry share one path.
        switch (view.getId()) {
            case R.id.iv_scan:
            case R.id.ll_vin_search:
                showScanVin();
                break;
            case R.id.rl_home_search:
                IntentUtils.showSearchUI(getActivity(), 0, 0);
                break;
            case R.id.ll_point_shop:
                showPointShop();
                break;
            case R.id.ll_purchase_goods:
                showPurcaseGoods();
                break;
            case R.id.ll_purchase_order:
                showPurcaseOrder();
                break;
        }
    }

    @Override
    public void refreshHomeAds(List<HomeAdsBean> data) {
        // Replaces the contents in place because the banner listener reads this list. Ad i
        // supplies image i, so a slide position maps back to its ad.
        mHomeAdsList.clear();
        mHomeAdsList.addAll(data);

        ArrayList<String> imags = new ArrayList<>();
        for (HomeAdsBean bean : mHomeAdsList) {
            imags.add(bean.getFileName());
        }

        initAdsAdapter(imags);
    }

    @Override
    public void refreshHomeBrand(List<HomeHotBrandBean> data) {
        // Shown again in case emptyHomeBrand hid it on an earlier load.
        mLlHotBrand.setVisibility(View.VISIBLE);
        mHotBrandDataList.clear();
        mHotBrandDataList.addAll(data);
        mHotBrandAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshHomeGoods(List<HomeHotGoodBean> data) {
        // Shown again in case emptyHomeGoods hid it on an earlier load.
        mLlHotGoods.setVisibility(View.VISIBLE);
        mHotGoodDataList.clear();
        mHotGoodDataList.addAll(data);
        mHotGoodAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshPrivacyAgreement(String content, String agreementUrl, String privacyUrl) {
        // Each call builds and shows a new dialog; both URLs pass through StringUtils.isEmptyInit
        // before display.
        PrivacyAgreementDialog privacyDialog = new PrivacyAgreementDialog(getActivity());
        privacyDialog.showContent(content, StringUtils.isEmptyInit(agreementUrl),
                StringUtils.isEmptyInit(privacyUrl));
        privacyDialog.show();
    }

    /**
     * 轮播图数据
     *
     * @param imagList 图片地址
     */
    private void initAdsAdapter(ArrayList<String> imagList) {
        //设置图片加载器
        mHomeBanner.setImageLoader(new GlideImageLoader());
        // Each ads refresh sets the loader, the images and the listener again, then restarts the
        // banner with the new list.
        mHomeBanner.setImages(imagList);
        // 3 * 1000 ms, so slides change every three seconds.
        mHomeBanner.setDelayTime(3 * 1000);
        mHomeBanner.setBannerStyle(1);
        //设置点击监听事件
        mHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The slide position is an index into the image list, which was built from
                // mHomeAdsList in the same order.
                HomeAdsBean adsBean = mHomeAdsList.get(position);
                if (adsBean != null) {
                    // adType is turned into a string so onAdsClick can match it against "1", "2"
                    // and the other type strings.
                    onAdsClick(adsBean.getAdType() + "", adsBean.getAdValue(), adsBean.getTitle());
                }
            }
        });
        mHomeBanner.start();
    }

    /**
     * Routes a banner click by ad type. Type 1 opens a web page, 2 opens a category list, 3 opens
     * goods detail, 4 opens a brand list and 6 opens the points shop. Type 10, and any type not
     * matched, does nothing.
     */
    private void onAdsClick(String type, String value, String title) {
        if ("1".equals(type)) {
            //H5
            if (!StringUtils.isEmpty(value) && value.startsWith("http")) {
                Intent intent = new Intent(getActivity(), HomeAdsH5Activity.class);
                intent.putExtra("url", value);
                startActivity(intent);
            }
            return;
        }

        if ("2".equals(type)) {
            //品类
            if (StringUtils.isEmpty(value)) {
                // With no category id, an event selects main tab index 1 instead of opening a
                // filtered list.
                EventBus.getDefault().post(new AllEvent.MainTabSelectEvent(1));
                return;
            } else {
                GoodListFilterBean filterBean = new GoodListFilterBean();
                filterBean.setFilterId(value);
                filterBean.setFilterType(BaseConstants.GOOD_FILTER_CATE);
                filterBean.setFilterName(title);
                IntentUtils.showGoodsList(getActivity(), filterBean);
            }

            return;
        }

        if ("3".equals(type)) {
            //商品
            if (!StringUtils.isEmpty(value)) {
                Intent intent = new Intent(getActivity(), GoodDetailActivity.class);
                intent.putExtra("goodsId", value);
                // This path sends the ad type with the goods id; the hot-goods grid sends
                // supplierId instead.
                intent.putExtra("adType", type);
                startActivity(intent);
            }
            return;
        }

        if ("4".equals(type)) {
            //品牌
            if (StringUtils.isEmpty(value)) {
                // A brand ad without an id is ignored.
                return;
            }

            GoodListFilterBean filterBean = new GoodListFilterBean();
            filterBean.setFilterId(value);
            filterBean.setFilterType(BaseConstants.GOOD_FILTER_BRAND);
            filterBean.setFilterName(title);
            IntentUtils.showGoodsList(getActivity(), filterBean);
            return;
        }

        if ("6".equals(type)) {
            //积分商城
            Intent intent = new Intent(getActivity(), PointShopActivity.class);
            startActivity(intent);
            return;
        }

        // Returns without action, the same result as falling through for an unmatched type.
        if ("10".equals(type)) {
            return;
        }
    }

    private void showPointShop() {
        Intent intent = new Intent(getActivity(), PointShopActivity.class);
        startActivity(intent);
    }

    private void showPurcaseGoods() {
        // Passes no filter, unlike the brand and category paths that build a GoodListFilterBean.
        IntentUtils.showGoodsList(getActivity(), null);
    }

    private void showPurcaseOrder() {
        Intent intent = new Intent(getActivity(), NoCheckOrderListActivity.class);
        startActivity(intent);
    }

    private void showScanVin() {
        // Runtime permission requests exist only from API 23; on older versions the scanner opens
        // directly.
        if (Build.VERSION.SDK_INT >= 23) {
            XXPermissions.with(getActivity())
                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The scanner opens only when every requested permission was granted;
                            // a partial grant does not open it here.
                            if (isAll) {
                                IntentUtils.showVinScan(getActivity());
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Tells the user to enable camera or storage access in settings.
                            ToastUtils.shortToast(getActivity(), "请前往设置开启相机或手机存储权限");
                        }
                    });
        } else {
            IntentUtils.showVinScan(getActivity());
        }

    }
}
