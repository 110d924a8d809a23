/*
 * Fetches the logistics records for one order and hands them to the view as a list.
 * getLogisticsDetail builds the request from the stored store id and the order number, shows the
 * spinner, and passes a callback to the data source. The callback reports errors as a toast, hides
 * the spinner from onFinal, and renders any results. start and detach are empty, so the presenter
 * keeps no state besides its two injected collaborators.
 */
package com.welnora.purchase.mvp.presenter.logistics;

import com.welnora.purchase.model.logistics.LogisticsDetailReq;
import com.welnora.purchase.model.logistics.LogisticsDetailRsp;
import com.welnora.purchase.model.logistics.LogisticsListBean;
import com.welnora.purchase.mvp.contract.logistics.LogisticsDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流详情
 *
 */

public class LogisticsDetailPresenterImpl implements LogisticsDetailContract.Presenter {

    private LogisticsDetailContract.ViewRenderer viewRenderer;
    private LogisticsDetailContract.DataSource dataSource;

    public LogisticsDetailPresenterImpl(LogisticsDetailContract.ViewRenderer viewRenderer, LogisticsDetailContract.DataSource dataSource) {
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
    public void getLogisticsDetail(String orderNo) {
        // The store id is read from SharedPreferencesUtils each time a request is built, not
        // cached in the presenter.
        LogisticsDetailReq reqModel = new LogisticsDetailReq(SharedPreferencesUtils.getStoreId(), orderNo);
        viewRenderer.showSpinner();
        dataSource.loadLogisticsDetail(reqModel, new HttpResultSubscriber<LogisticsDetailRsp>() {
            @Override
            protected void onError(RetrofitException error) {
                super.onError(error);
                viewRenderer.showToast(error.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(LogisticsDetailRsp rspModel) {
                List<LogisticsListBean> dataBean = rspModel.getData();
                // A missing data field is replaced by an empty list, so showLogisticsDetail never
                // receives null on success and the view can show its empty state.
                if (dataBean == null) {
                    dataBean = new ArrayList<LogisticsListBean>();
                }
                viewRenderer.showLogisticsDetail(dataBean);
            }
        });
    }
}
