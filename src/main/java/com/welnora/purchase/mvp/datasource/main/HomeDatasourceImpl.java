/*
 * Loads the home data and the agreement info using two services taken from the RetrofitManager
 * instance in the constructor. loadHomeInfo uses the home service and loadPrivacyAgreement uses
 * the login service. Both calls compose the base class's transformer before subscribing the
 * caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.main;

import com.welnora.purchase.model.home.HomeReq;
import com.welnora.purchase.model.home.HomeRsp;
import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.mvp.contract.main.HomeContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.HomeApiService;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HomeDatasourceImpl extends BaseDataSourceImpl implements HomeContract.DataSource {

    private HomeApiService mHomeApiService;
    private LoginApiService mLoginApiService;

    public HomeDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        // The lifecycle provider goes to the base class before either service is fetched.
        super(impl);

        this.mHomeApiService = RetrofitManager.getInstance().getHomeApiService();
        this.mLoginApiService = RetrofitManager.getInstance().getLoginApiService();

    }

    @Override
    public void loadHomeInfo(HomeReq req, HttpResultSubscriber<HomeRsp> subscriber) {
        mHomeApiService.getHomeInfo(RequestModel.create(req)).compose(getTransformer()).subscribe(subscriber);
    }

    @Override
    public void loadPrivacyAgreement(HttpResultSubscriber<AgreementInfoRsp> subscriber) {
        // Unlike loadHomeInfo, no request object is built here: getAgreementInfo takes no
        // arguments, so nothing passes through RequestModel.create.
        mLoginApiService.getAgreementInfo().compose(getTransformer()).subscribe(subscriber);
    }

}
