/*
 * Loads the home screen content and the privacy agreement text. getHomeInfo requests the store's
 * home data and routes the banner ads, hot brands and hot goods to separate view calls.
 * getPrivacyAgreement fetches the agreement and passes on its text and URLs only when the text is
 * present. Both show the spinner first; the home load hides it in each outcome branch, while the
 * agreement load hides it in onFinal.
 */
package com.welnora.purchase.mvp.presenter.main;

import com.welnora.purchase.model.home.HomeAdsBean;
import com.welnora.purchase.model.home.HomeHotBrandBean;
import com.welnora.purchase.model.home.HomeHotGoodBean;
import com.welnora.purchase.model.home.HomeReq;
import com.welnora.purchase.model.home.HomeRsp;
import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.mvp.contract.main.HomeContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * 首页
 *
 */

public class HomePresenterImpl implements HomeContract.Presenter {

    private HomeContract.ViewRenderer viewRenderer;
    private HomeContract.DataSource dataSource;

    public HomePresenterImpl(HomeContract.ViewRenderer viewRenderer, HomeContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getHomeInfo() {
        // The store id from SharedPreferencesUtils is the only request parameter.
        HomeReq reqModel = new HomeReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadHomeInfo(reqModel, new HttpResultSubscriber<HomeRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onSuccess(HomeRsp rspModel) {
                viewRenderer.hideSpinner();
                HomeRsp.DataBean dataBean = rspModel.getData();
                // With null data the spinner is hidden, but no section is refreshed or switched to
                // its empty state.
                if (dataBean != null) {
                    //轮播图
                    List<HomeAdsBean> adsList = dataBean.getAds_1();
                    // Ads have no empty-state call, so an empty or missing ad list leaves the
                    // banner showing whatever it had before. Brands and goods below each switch to
                    // an explicit empty state instead.
                    if (!ListUtils.isEmpty(adsList)) {
                        viewRenderer.refreshHomeAds(adsList);
                    }
                    //品牌
                    List<HomeHotBrandBean> brandList = dataBean.getHotBrand();
                    if (ListUtils.isEmpty(brandList)) {
                        viewRenderer.emptyHomeBrand();
                    } else {
                        viewRenderer.refreshHomeBrand(brandList);
                    }
                    //热销商品
                    List<HomeHotGoodBean> goodList = dataBean.getHotGoods();
                    if (ListUtils.isEmpty(goodList)) {
                        viewRenderer.emptyHomeGoods();
                    } else {
                        viewRenderer.refreshHomeGoods(goodList);
                    }
                }
            }
        });
    }

    @Override
    public void getPrivacyAgreement() {
        viewRenderer.showSpinner();
        dataSource.loadPrivacyAgreement(new HttpResultSubscriber<AgreementInfoRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(AgreementInfoRsp rspModel) {
                AgreementInfoRsp.DataBean dataBean = rspModel.getData();
                // Two early returns, for missing data or an empty authorization text, mean
                // refreshPrivacyAgreement is never called with nothing to show.
                if (dataBean == null) {
                    return;
                }
                String content = dataBean.getAuthorization();
                if (StringUtils.isEmpty(content)) {
                    return;
                }
                String agreementUrl = dataBean.getProtocolURL();
                String privacyUrl = dataBean.getProtocolURL();
                // The content comes from getAuthorization. Both URLs are read from getProtocolURL.
                viewRenderer.refreshPrivacyAgreement(content, agreementUrl, privacyUrl);
            }
        });
    }

}
