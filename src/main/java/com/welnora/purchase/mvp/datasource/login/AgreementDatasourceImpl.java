/*
 * Fetches agreement information through the login API service and delivers the AgreementInfoRsp to
 * the caller's HttpResultSubscriber; the only state is the service fetched in the constructor.
 */
package com.welnora.purchase.mvp.datasource.login;

import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.mvp.contract.login.AgreementContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AgreementDatasourceImpl extends BaseDataSourceImpl implements AgreementContract.DataSource{

    /**
     * The same getter supplies this service to the login, register and change-password data
     * sources.
     */
    private LoginApiService mLoginApiService;

    /**
     * No request object is stored; each loadAgreementInfo call makes a new getAgreementInfo call.
     */
    public AgreementDatasourceImpl(LifecycleProvider<ActivityEvent> activityEventLifecycleProvider) {
        super(activityEventLifecycleProvider);
        mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
    }
    /**
     * This call takes no parameters, so no RequestModel is built. It is sent as soon as subscribe
     * runs, after compose(getTransformer()).
     */
    @Override
    public void loadAgreementInfo(HttpResultSubscriber<AgreementInfoRsp> subscriber) {
        mLoginApiService.getAgreementInfo()
                .compose(getTransformer())
                .subscribe(subscriber);
    }
}
