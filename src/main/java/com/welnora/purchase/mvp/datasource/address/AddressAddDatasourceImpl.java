/*
 * Creates and edits addresses through the personal API service. Each call wraps the caller's
 * request with RequestModel.create, passes it through the base class's transformer and reports to
 * the caller's subscriber. Add and update return the same type, AddressAddOrUpdateRsp, so a screen
 * can handle both results with one subscriber type.
 */
package com.welnora.purchase.mvp.datasource.address;

import com.welnora.purchase.model.address.AddressAddOrUpdateRsp;
import com.welnora.purchase.model.address.AddressAddReq;
import com.welnora.purchase.model.address.AddressUpdateReq;
import com.welnora.purchase.mvp.contract.address.AddressAddContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AddressAddDatasourceImpl extends BaseDataSourceImpl implements AddressAddContract.DataSource {
    /**
     * Fetched from the RetrofitManager singleton per instance, as in the other personal data
     * sources.
     */
    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public AddressAddDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doAddAddress(AddressAddReq addressAddReq, HttpResultSubscriber<AddressAddOrUpdateRsp> httpResultSubscriber) {
        // A new address goes through addAddress with an AddressAddReq; nothing here checks the
        // fields before sending.
        mPersonalApiService.addAddress(RequestModel.create(addressAddReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void doUpdateAddress(AddressUpdateReq addressUpdateReq, HttpResultSubscriber<AddressAddOrUpdateRsp> httpResultSubscriber) {
        // An existing address goes through updateAddress with its own request type,
        // AddressUpdateReq, but returns the same response type as an add.
        mPersonalApiService.updateAddress(RequestModel.create(addressUpdateReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
