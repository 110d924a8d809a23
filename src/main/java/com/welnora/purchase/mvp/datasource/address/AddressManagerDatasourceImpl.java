/*
 * Backs an address list: it loads the list, marks one address as default and deletes one, each
 * through the personal API service. Every call wraps the caller's request with
 * RequestModel.create, applies the base class's transformer and subscribes the caller's
 * subscriber. The class keeps no copy of the list. It does not reload after a default change or a
 * delete, so the caller decides when to call loadAddressList again.
 */
package com.welnora.purchase.mvp.datasource.address;

import com.welnora.purchase.model.address.AddressDefaultReq;
import com.welnora.purchase.model.address.AddressDeleteReq;
import com.welnora.purchase.model.address.AddressListReq;
import com.welnora.purchase.model.address.AddressListRsp;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.mvp.contract.address.AddressManagerContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AddressManagerDatasourceImpl extends BaseDataSourceImpl implements AddressManagerContract.DataSource {
    /**
     * Set from the RetrofitManager singleton at construction and shared by all three calls.
     */
    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public AddressManagerDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadAddressList(AddressListReq addressListReq, HttpResultSubscriber<AddressListRsp> httpResultSubscriber) {
        // Only this call returns address data (AddressListRsp); the other two return a CommonRsp.
        mPersonalApiService.getAddressList(RequestModel.create(addressListReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void setAddressDefault(AddressDefaultReq addressDefaultReq, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // Which address becomes default is carried entirely by the AddressDefaultReq the caller
        // builds.
        mPersonalApiService.setAddressDefault(RequestModel.create(addressDefaultReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void deleteAddress(AddressDeleteReq addressDeleteReq, HttpResultSubscriber<CommonRsp> httpResultSubscriber) {
        // A delete reports only through a CommonRsp, so any list already shown stays as it was
        // until it is loaded again.
        mPersonalApiService.deleteAddress(RequestModel.create(addressDeleteReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
