/*
 * Fetches one no-warranty record and hands its data to the view, with the spinner shown for the
 * length of the request. Its only state is the view renderer and data source given to the
 * constructor, and each call builds a fresh request and callback.
 */
package com.welnora.purchase.mvp.presenter.warranty;

import com.welnora.purchase.model.warranty.NoWarrantyDetailReq;
import com.welnora.purchase.model.warranty.NoWarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.NoWarrantyDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class NoWarrantyDetailPresenterImpl implements NoWarrantyDetailContract.Presenter {

    /**
     * Receives the spinner, toast and detail callbacks; it is set once in the constructor and
     * never replaced.
     */
    private NoWarrantyDetailContract.ViewRenderer viewRenderer;
    private NoWarrantyDetailContract.DataSource dataSource;

    public NoWarrantyDetailPresenterImpl(NoWarrantyDetailContract.ViewRenderer viewRenderer, NoWarrantyDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getWarrantyDetail(String warrantyId) {
        // warrantyId goes to the data source on its own, outside the request body. The body
        // carries only the stored store id and a fixed 1.
        NoWarrantyDetailReq req = new NoWarrantyDetailReq(SharedPreferencesUtils.getStoreId(), 1);
        viewRenderer.showSpinner();
        dataSource.loadNoWarrantyDetail(warrantyId, req,
                new HttpResultSubscriber<NoWarrantyDetailRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                // The base subscriber does its own error handling first, then the message is shown
                // and the spinner hidden.
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(NoWarrantyDetailRsp response) {
                // The spinner is hidden before the null check, so a reply without data ends
                // quietly with no toast and no refresh.
                viewRenderer.hideSpinner();
                NoWarrantyDetailRsp.DataBean rspData = response.getData();
                if (rspData != null) {
                    viewRenderer.refreshWarrantyDetail(rspData);
                }
            }
        });
    }

}
