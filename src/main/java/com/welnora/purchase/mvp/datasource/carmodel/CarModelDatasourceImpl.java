/*
 * Serves three car lookups on the car model API service: the full car model list, a series list
 * and the models for a car set. Each method wraps the caller's request with RequestModel.create,
 * passes it through the base class's transformer and subscribes the caller's subscriber. The calls
 * share only the service reference, so they may run independently.
 */
package com.welnora.purchase.mvp.datasource.carmodel;

import com.welnora.purchase.model.carmodel.CarSeriesReq;
import com.welnora.purchase.model.carmodel.CarSeriesRsp;
import com.welnora.purchase.model.carmodel.CarSetListReq;
import com.welnora.purchase.model.carmodel.CarSetListRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.mvp.contract.carmodel.CarModelContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.CarModelApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class CarModelDatasourceImpl extends BaseDataSourceImpl implements CarModelContract.DataSource {
    /**
     * Taken from the RetrofitManager singleton when the instance is built and shared by all three
     * lookups.
     */
    private CarModelApiService mCarApiService = RetrofitManager.getInstance().getCarModelApiService();

    public CarModelDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void loadCarModelList(CommonReq commonReq, HttpResultSubscriber<String> httpResultSubscriber) {
        // The subscriber is typed String rather than a model class, so the caller receives the
        // result as text and does any parsing itself.
        mCarApiService.getCarModelList(RequestModel.create(commonReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void loadCarSeriesList(CarSeriesReq carSeriesReq, HttpResultSubscriber<CarSeriesRsp> httpResultSubscriber) {
        // Takes a CarSeriesReq and yields a CarSeriesRsp through the service's getCarSeries
        // method.
        mCarApiService.getCarSeries(RequestModel.create(carSeriesReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

    @Override
    public void loadCarSetList(CarSetListReq carSetListReq, HttpResultSubscriber<CarSetListRsp> httpResultSubscriber) {
        // Despite the method name, this calls getCarModelListOfCarSet, so the result is the car
        // models belonging to the requested car set.
        mCarApiService.getCarModelListOfCarSet(RequestModel.create(carSetListReq)).compose(getTransformer()).subscribe(httpResultSubscriber);
    }

}
