/*
 * Declares the contract for creating or editing an address. The presenter hands an add or update
 * request to the matching data-source call, and both calls report an AddressAddOrUpdateRsp through
 * a subscriber.
 */
package com.welnora.purchase.mvp.contract.address;

import com.welnora.purchase.model.address.AddressAddOrUpdateRsp;
import com.welnora.purchase.model.address.AddressAddReq;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.model.address.AddressUpdateReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

public interface AddressAddContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void addAddress(AddressAddReq req);

        void updateAddress(AddressUpdateReq req);
    }

    interface DataSource extends AbstractContract.DataSource {

        void doAddAddress(AddressAddReq req, HttpResultSubscriber<AddressAddOrUpdateRsp> subscriber);

        void doUpdateAddress(AddressUpdateReq req, HttpResultSubscriber<AddressAddOrUpdateRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        /**
         * Both success callbacks give the view an AddressListBean rather than the raw
         * AddressAddOrUpdateRsp, so the presenter must take that bean out of the response.
         */
        void addAddressSuccess(AddressListBean bean);

        void updateAddressSuccess(AddressListBean bean);
    }
}
