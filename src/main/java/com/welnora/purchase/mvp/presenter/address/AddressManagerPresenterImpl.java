/*
 * Lists the addresses of the store whose id is held in shared preferences, deletes them and sets
 * one as the default. Each method shows a spinner and builds a request from that store id, adding
 * an address id where one is needed. It then calls the matching data-source method with its own
 * callback. getAddressList tells the view either that the list is empty or hands it the full list,
 * while deleteAddress and setAddressDefault only report success. In every method an error becomes
 * a toast. getAddressList and setAddressDefault hide the spinner in both onError and onSuccess,
 * while deleteAddress hides it in onFinal.
 */
package com.welnora.purchase.mvp.presenter.address;

import com.welnora.purchase.model.address.AddressDefaultReq;
import com.welnora.purchase.model.address.AddressDeleteReq;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.model.address.AddressListReq;
import com.welnora.purchase.model.address.AddressListRsp;
import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.mvp.contract.address.AddressManagerContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.List;

public class AddressManagerPresenterImpl implements AddressManagerContract.Presenter {

    private AddressManagerContract.ViewRenderer viewRenderer;
    private AddressManagerContract.DataSource dataSource;

    public AddressManagerPresenterImpl(AddressManagerContract.ViewRenderer viewRenderer,
                                       AddressManagerContract.DataSource dataSource) {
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
    public void getAddressList() {
        AddressListReq addressListReq = new AddressListReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadAddressList(addressListReq, new HttpResultSubscriber<AddressListRsp>() {

            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(AddressListRsp addressListRsp) {
                viewRenderer.hideSpinner();
                List<AddressListBean> addressListBeenList = addressListRsp.getData();
                // ListUtils.isEmpty picks the view call: an empty list goes to emptyAddressList,
                // and a list of, say, three entries goes to refreshAddressList whole.
                if (ListUtils.isEmpty(addressListBeenList)) {
                    viewRenderer.emptyAddressList();
                } else {
                    viewRenderer.refreshAddressList(addressListBeenList);
                }
            }
        });
    }

    @Override
    public void deleteAddress(int addressId) {
        // This constructor takes the store id first and the address id second.
        AddressDeleteReq addressDeleteReq = new AddressDeleteReq(SharedPreferencesUtils.getStoreId(), addressId);
        viewRenderer.showSpinner();
        dataSource.deleteAddress(addressDeleteReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                // No list comes back from a delete, so the view is only told that the deletion
                // succeeded and must reload or update its list itself.
                viewRenderer.showToast("删除成功！");
                viewRenderer.deleteAddressSuccess();
            }
        });
    }


    @Override
    public void setAddressDefault(int addressId) {
        // The argument order here is address id and then store id, the reverse of AddressDeleteReq
        // above.
        AddressDefaultReq addressDefaultReq = new AddressDefaultReq(addressId, SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.setAddressDefault(addressDefaultReq, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // Here the toast comes before the spinner is hidden, the reverse of the order in
                // getAddressList's onError.
                viewRenderer.showToast(e.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CommonRsp commonRsp) {
                viewRenderer.hideSpinner();
                // setAddressSuccess gets no data, so the view learns only that the call succeeded.
                viewRenderer.setAddressSuccess();
            }
        });
    }
}
