/*
 * Loads and saves the user's personal information through the personal API service. Both methods
 * wrap the caller's request with RequestModel.create and apply the base class's transformer. They
 * then subscribe the caller's subscriber, which alone receives the response or error. The
 * lifecycle provider given to the constructor goes straight to the base class and is not kept
 * here.
 */
package com.welnora.purchase.mvp.datasource.account;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.personal.PersonalInfoReq;
import com.welnora.purchase.model.personal.PersonalInfoRsp;
import com.welnora.purchase.model.personal.UpdatePersonalInfoReq;
import com.welnora.purchase.mvp.contract.account.AccountManagerContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AccountManagerDatasourceImpl extends BaseDataSourceImpl implements AccountManagerContract.DataSource {
    /**
     * getPeronalApiService is called once per instance; the address data sources fetch the same
     * service in the same way.
     */
    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public AccountManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadPersonalInfo(PersonalInfoReq personalInfoReq, HttpResultSubscriber<PersonalInfoRsp> httpResultSubscriber) {
        // The load yields a PersonalInfoRsp, while the update below yields only a CommonRsp, so
        // the edited profile is not handed back by this class.
        mPersonalApiService.getPersonalInfo(RequestModel.create(personalInfoReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void doUpdatePersonalInfo(UpdatePersonalInfoReq updatePersonalInfoReq, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // The caller fills in UpdatePersonalInfoReq; this method adds no fields and does no checks
        // before sending it.
        mPersonalApiService.updatePersonalInfo(RequestModel.create(updatePersonalInfoReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
