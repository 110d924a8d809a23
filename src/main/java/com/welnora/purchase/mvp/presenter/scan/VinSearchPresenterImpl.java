/*
 * Handles a VIN typed in by hand. It sends the VIN with the current store id to the data source
 * and turns the reply into a car-model list on the view. The request shows the spinner before the
 * call and hides it in onFinal, and an error shows the exception message as a toast. The logic
 * matches the lookup in ScanVinResultPresenterImpl step for step, so a change to one usually
 * belongs in both.
 */
package com.welnora.purchase.mvp.presenter.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.mvp.contract.scan.VinSearchContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * Desc
 * 描述：输入VIN码相关
 */
public class VinSearchPresenterImpl implements VinSearchContract.Presenter {

    private VinSearchContract.ViewRenderer viewRenderer;
    private VinSearchContract.DataSource dataSource;

    public VinSearchPresenterImpl(VinSearchContract.ViewRenderer viewRenderer, VinSearchContract.DataSource dataSource) {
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
    public void getVinSearchResult(String vin) {
        // The store id is read from shared preferences on every call, not cached in the presenter.
        VinSearchReq req = new VinSearchReq(SharedPreferencesUtils.getStoreId(), vin);
        viewRenderer.showSpinner();
        dataSource.loadVinSearchInfo(req, new HttpResultSubscriber<VinSearchRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(VinSearchRsp response) {
                VinSearchRsp.DataBean data = response.getData();
                // Null data ends with no feedback. An empty car list shows a toast instead of an
                // empty list, so showCarModelList is not reached in that case.
                if (null != data) {
                    List<VinSearchRsp.DataBean.CarlistBean> carModelList = data.getCarlist();
                    if (ListUtils.isEmpty(carModelList)) {
                        viewRenderer.showToast("未获取到对应车型");
                        return;
                    }

                    // The view receives the VIN from the response, together with its isRedirect
                    // flag.
                    viewRenderer.showCarModelList(carModelList, data.getIsRedirect(), data.getVin());
                }
            }
        });
    }

}
