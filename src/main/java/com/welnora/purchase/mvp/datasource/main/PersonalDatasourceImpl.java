/*
 * Fetches customer service info through the personal API service, which the constructor takes from
 * the RetrofitManager instance via getPeronalApiService. getCustomServiceInfo sends no request
 * body and composes the base class's transformer before subscribing the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.main;

import com.welnora.purchase.model.service.SeviceInfoRsp;
import com.welnora.purchase.mvp.contract.main.PersonalContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.LoginApiService;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class PersonalDatasourceImpl extends BaseDataSourceImpl implements PersonalContract.DataSource {

    private LoginApiService mLoginApiService;
    private PersonalApiService mPersonalApiService;

    public PersonalDatasourceImpl(LifecycleProvider<ActivityEvent> impl) {
        super(impl);

        this.mLoginApiService = RetrofitManager.getInstance().getLoginApiService();
        this.mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();
    }

    @Override
    public void getCustomServiceInfo(HttpResultSubscriber<SeviceInfoRsp> subscriber) {
        // Results reach the caller only through the subscriber; the method itself returns nothing.
        mPersonalApiService.getCustomServiceInfo().compose(getTransformer()).subscribe(subscriber);
    }
}
