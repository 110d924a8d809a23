/*
 * Loads the detail of a single warranty by id and passes the returned data bean to the view. It
 * keeps no state beyond the view renderer and data source given to the constructor, and each call
 * sends a new request with its own callback.
 */
package com.welnora.purchase.mvp.presenter.warranty;

import com.welnora.purchase.model.warranty.WarrantyDetailReq;
import com.welnora.purchase.model.warranty.WarrantyDetailRsp;
import com.welnora.purchase.mvp.contract.warranty.WarrantyDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class WarrantyDetailPresenterImpl implements WarrantyDetailContract.Presenter {

    private WarrantyDetailContract.ViewRenderer viewRenderer;
    private WarrantyDetailContract.DataSource dataSource;

    public WarrantyDetailPresenterImpl(WarrantyDetailContract.ViewRenderer viewRenderer, WarrantyDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * The lifecycle hooks do nothing, since the presenter stores no subscription to cancel.
     */
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }

    @Override
    public void getWarrantyDetail(String warrantyId) {
        // warrantyId is passed apart from the request, which carries only the stored store id and a
        // fixed 1.
        WarrantyDetailReq req = new WarrantyDetailReq(SharedPreferencesUtils.getStoreId(), 1);
        viewRenderer.showSpinner();
        dataSource.loadWarrantyDetail(warrantyId, req,
                new HttpResultSubscriber<WarrantyDetailRsp>() {
            @Override
            protected void onError(RetrofitException re) {
                // Base error handling runs first; then the message becomes a toast and the spinner
                // is cleared.
                super.onError(re);
                viewRenderer.showToast(re.getMessage());
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(WarrantyDetailRsp response) {
                // Hiding comes first, so a response with null data closes the spinner without any
                // toast or refresh.
                viewRenderer.hideSpinner();
                WarrantyDetailRsp.DataBean rspData = response.getData();
                if (rspData != null) {
                    viewRenderer.refreshWarrantyDetail(rspData);
                }
            }
        });
    }

}
