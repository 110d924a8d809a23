/*
 * Loads the model years for a brand, a model name and an emission value. The method builds a
 * request with the store id and shows the spinner, then hands the request to the data source. The
 * subscriber toasts errors and hides the spinner in onFinal. It then either refreshes the year
 * list or toasts when no years come back.
 */
package com.welnora.purchase.mvp.presenter.carmodel;

import com.welnora.purchase.model.carmodel.CarSeriesYearBean;
import com.welnora.purchase.model.carmodel.CarSeriesYearReq;
import com.welnora.purchase.model.carmodel.CarSeriesYearRsp;
import com.welnora.purchase.mvp.contract.carmodel.CarSeriesContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 车型年份
 * </pre>
 */
public class CarSeriesPresenterImpl implements CarSeriesContract.Presenter {

    /**
     * Target of all spinner, toast and list updates from the callback.
     */
    private CarSeriesContract.ViewRenderer viewRenderer;
    private CarSeriesContract.DataSource dataSource;

    public CarSeriesPresenterImpl(CarSeriesContract.ViewRenderer viewRenderer,
                                  CarSeriesContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    /**
     * 车型年份
     *
     * @param brandId  品牌ID
     * @param carModel 车型名称
     * @param emssion  品牌排量
     */
    @Override
    public void getCarModelYearList(String brandId, String carModel, String emssion) {
        // Each of the three strings passes through StringUtils.isEmptyInit and is placed in the
        // request in parameter order, after the store id.
        CarSeriesYearReq req = new CarSeriesYearReq(SharedPreferencesUtils.getStoreId(),
                StringUtils.isEmptyInit(brandId), StringUtils.isEmptyInit(carModel),
                StringUtils.isEmptyInit(emssion), 3);
        viewRenderer.showSpinner();
        dataSource.loadCarSeriesYearList(req, new HttpResultSubscriber<CarSeriesYearRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // Hidden in onFinal rather than in each outcome callback, keeping it paired with
                // the showSpinner above.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarSeriesYearRsp rsp) {
                List<CarSeriesYearBean> yearData = rsp.getData();
                // When the list is null or empty, the user gets a toast that no year was found for
                // the car and refreshCarSeriesYearList is skipped, so the view keeps its earlier
                // years.
                if (ListUtils.isEmpty(yearData)) {
                    viewRenderer.showToast("未获取到车对应的年份");
                    return;
                }
                viewRenderer.refreshCarSeriesYearList(yearData);
            }
        });
    }
}
