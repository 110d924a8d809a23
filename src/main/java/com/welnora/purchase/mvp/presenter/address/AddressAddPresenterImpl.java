/*
 * Sends new or edited addresses to the data source and hands the saved address back to the view.
 * addAddress and updateAddress each show a spinner and then hide it themselves in onError and in
 * onSuccess, since neither callback overrides onFinal. An error becomes a toast. A success passes
 * the response's AddressListBean to addAddressSuccess or updateAddressSuccess, but only when that
 * bean is not null. Only updateAddress shows a success toast. start and detach do nothing.
 */
package com.welnora.purchase.mvp.presenter.address;

import com.welnora.purchase.model.address.AddressAddOrUpdateRsp;
import com.welnora.purchase.model.address.AddressAddReq;
import com.welnora.purchase.model.address.AddressListBean;
import com.welnora.purchase.model.address.AddressUpdateReq;
import com.welnora.purchase.mvp.contract.address.AddressAddContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

public class AddressAddPresenterImpl implements AddressAddContract.Presenter {
    private AddressAddContract.ViewRenderer viewRenderer;
    private AddressAddContract.DataSource dataSource;

    public AddressAddPresenterImpl(AddressAddContract.ViewRenderer viewRenderer, AddressAddContract.DataSource dataSource) {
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
    public void addAddress(AddressAddReq addressAddReq) {
        viewRenderer.showSpinner();
        dataSource.doAddAddress(addressAddReq, new HttpResultSubscriber<AddressAddOrUpdateRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                // The spinner is hidden here and again in onSuccess, because this callback has no
                // onFinal override to do it once.
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(AddressAddOrUpdateRsp addressAddOrUpdateRsp) {
                // The spinner is hidden before the null check, so a response without an address
                // still clears it, while the view gets no success callback.
                viewRenderer.hideSpinner();
                AddressListBean addressListBean = addressAddOrUpdateRsp.getData();
                if (addressListBean != null) {
                    viewRenderer.addAddressSuccess(addressListBean);
                }
            }
        });
    }

    @Override
    public void updateAddress(AddressUpdateReq addressUpdateReq) {
        viewRenderer.showSpinner();
        dataSource.doUpdateAddress(addressUpdateReq, new HttpResultSubscriber<AddressAddOrUpdateRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(AddressAddOrUpdateRsp addressAddOrUpdateRsp) {
                viewRenderer.hideSpinner();
                // The success toast comes before the null check, so it appears even when the
                // response carries no address and updateAddressSuccess is skipped.
                viewRenderer.showToast("修改成功！");
                AddressListBean addressListBean = addressAddOrUpdateRsp.getData();
                if (addressListBean != null) {
                    viewRenderer.updateAddressSuccess(addressListBean);
                }
            }
        });
    }
}
