/*
 * Fetches the child regions of one parent id and gives them to the view as a list. getRegion wraps
 * the parent id in a request, shows a spinner and calls the data source, and the callback's
 * onFinal hides the spinner. On failure the view gets a toast with the error message, followed by
 * showRegionFailure. On success a null data list is replaced by an empty ArrayList, so this method
 * never hands null to showRegionResult.
 */
package com.welnora.purchase.mvp.presenter.address;

import com.welnora.purchase.model.address.region.RegionListBean;
import com.welnora.purchase.model.address.region.RegionReq;
import com.welnora.purchase.model.address.region.RegionRsp;
import com.welnora.purchase.mvp.contract.address.AddressRegionContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter that loads the regions under one parentId. start and detach do nothing.
 */
public class AddressRegionPresenterImpl implements AddressRegionContract.Presenter {

    private AddressRegionContract.ViewRenderer viewRenderer;
    private AddressRegionContract.DataSource dataSource;

    public AddressRegionPresenterImpl(AddressRegionContract.ViewRenderer viewRenderer,
                                      AddressRegionContract.DataSource dataSource) {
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
    public void getRegion(String parentId) {
        // The parent id is passed through unchanged, and no check for null or empty values is made
        // here.
        RegionReq regionReq = new RegionReq(parentId);
        viewRenderer.showSpinner();
        dataSource.getRegion(regionReq, new HttpResultSubscriber<RegionRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
                // The failure is reported through two separate view calls: first the message for
                // the user, then a distinct failure signal.
                viewRenderer.showRegionFailure();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(RegionRsp regionRsp) {
                List<RegionListBean> regionListBeenList = regionRsp.getData();
                if (regionListBeenList == null) {
                    // A missing list becomes an empty one, so the view handles "no regions" and
                    // "no data" through the same showRegionResult call.
                    regionListBeenList = new ArrayList<>();
                }
                viewRenderer.showRegionResult(regionListBeenList);
            }
        });
    }
}
