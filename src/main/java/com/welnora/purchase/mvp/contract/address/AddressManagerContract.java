/*
 * Declares the contract for the address list. The presenter loads the list, marks one address as
 * default or deletes one. Each data-source call takes a request object and a subscriber. The view
 * gets the list, a separate empty-list signal, or a success notice for each action.
 */
package com.welnora.purchase.mvp.contract.address;

import com.welnora.purchase.model.address.AddressDefaultReq;
import com.welnora.purchase.model.address.AddressDeleteReq;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.model.address.AddressListReq;
import com.welnora.purchase.model.address.AddressListRsp;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface AddressManagerContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getAddressList();

        /**
         * The presenter takes a bare int id, while the matching data-source methods take
         * AddressDefaultReq and AddressDeleteReq, so the presenter has to build those requests
         * from the id.
         */
        void setAddressDefault(int id);

        void deleteAddress(int id);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadAddressList(AddressListReq req, HttpResultSubscriber<AddressListRsp> subscriber);

        void setAddressDefault(AddressDefaultReq req, HttpResultSubscriber<CommonRsp> subscriber);

        void deleteAddress(AddressDeleteReq req, HttpResultSubscriber<CommonRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void refreshAddressList(List<AddressListBean> addressLists);

        /**
         * An empty result has its own callback, apart from refreshAddressList, so the view must
         * handle both paths.
         */
        void emptyAddressList();

        void setAddressSuccess();

        void deleteAddressSuccess();
    }
}
