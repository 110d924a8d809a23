/*
 * Loads the year list for a car series through the car model API service: loadCarSeriesYearList
 * wraps the caller's CarSeriesYearReq with RequestModel.create. It passes the call through the
 * base class's transformer and subscribes the caller's subscriber.
 */
package com.welnora.purchase.mvp.datasource.carmodel;

import com.welnora.purchase.model.carmodel.CarSeriesYearReq;
import com.welnora.purchase.model.carmodel.CarSeriesYearRsp;
import com.welnora.purchase.mvp.contract.carmodel.CarSeriesContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.CarModelApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CarSeriesDatasourceImpl extends BaseDataSourceImpl implements CarSeriesContract.DataSource {
    /**
     * Fetched from the RetrofitManager singleton per instance, the same service
     * CarModelDatasourceImpl uses.
     */
    private CarModelApiService mCarApiService = RetrofitManager.getInstance().getCarModelApiService();

    public CarSeriesDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadCarSeriesYearList(CarSeriesYearReq carSeriesYearReq, HttpResultSubscriber<CarSeriesYearRsp> httpResultSubscriber) {
        // The series to look up is carried by the CarSeriesYearReq; the result reaches only the
        // given subscriber, and nothing is returned.
        mCarApiService.getCarSeriesYear(RequestModel.create(carSeriesYearReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
