/*
 * Declares the home-screen contract: one home load answered with a HomeRsp, whose view side takes
 * three lists for ads, hot brands and hot goods, plus a separate privacy-agreement load that
 * reuses the AgreementInfoRsp type from the login agreement flow.
 */
package com.welnora.purchase.mvp.contract.main;

import com.welnora.purchase.model.home.HomeAdsBean;
import com.welnora.purchase.model.home.HomeHotBrandBean;
import com.welnora.purchase.model.home.HomeHotGoodBean;
import com.welnora.purchase.model.home.HomeReq;
import com.welnora.purchase.model.home.HomeRsp;
import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface HomeContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void loadHomeInfo(HomeReq req, HttpResultSubscriber<HomeRsp> subscriber);

        /**
         * Takes no request object, unlike loadHomeInfo, and reports the same response type as
         * AgreementContract's loadAgreementInfo.
         */
        void loadPrivacyAgreement(HttpResultSubscriber<AgreementInfoRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshHomeAds(List<HomeAdsBean> list);

        void refreshHomeBrand(List<HomeHotBrandBean> list);

        void refreshHomeGoods(List<HomeHotGoodBean> list);

        /**
         * The content and the two URLs arrive as separate strings; content is shown as HTML.
         */
        void refreshPrivacyAgreement(String content, String agreementUrl, String privacyUrl);

        /**
         * Only brands and goods have empty callbacks; ads have none.
         */
        void emptyHomeBrand();

        void emptyHomeGoods();

    }

    interface Presenter extends AbstractContract.Presenter {
        void getHomeInfo();

        void getPrivacyAgreement();
    }
}
