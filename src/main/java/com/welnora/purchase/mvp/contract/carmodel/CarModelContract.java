/*
 * Declares the contract for three car lookups: the model list, the series for a brand and model,
 * and the set list for a CarModelBean. Each presenter method maps to one data-source call with a
 * request and a subscriber. The view has one refresh callback per lookup.
 */
package com.welnora.purchase.mvp.contract.carmodel;

import com.welnora.purchase.model.carmodel.CarModelBean;
import com.welnora.purchase.model.carmodel.CarSeriesEmssionBean;
import com.welnora.purchase.model.carmodel.CarSeriesReq;
import com.welnora.purchase.model.carmodel.CarSeriesRsp;
import com.welnora.purchase.model.carmodel.CarSetListBean;
import com.welnora.purchase.model.carmodel.CarSetListReq;
import com.welnora.purchase.model.carmodel.CarSetListRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface CarModelContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getCarModelList();

        /**
         * The brand id and model arrive as plain strings, but the data source takes a
         * CarSeriesReq, which the presenter must build from them.
         */
        void getCarSeriesList(String brandId, String carModel);

        void getCarSetList(CarModelBean carModelBean);
    }

    interface DataSource extends AbstractContract.DataSource {

        /**
         * The model list comes back as a raw String rather than a typed response, and
         * refreshCarModelList also takes a String, so any parsing is left to code outside this
         * contract.
         */
        void loadCarModelList(CommonReq req, HttpResultSubscriber<String> subscriber);

        void loadCarSeriesList(CarSeriesReq req, HttpResultSubscriber<CarSeriesRsp> subscriber);

        void loadCarSetList(CarSetListReq req, HttpResultSubscriber<CarSetListRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void refreshCarModelList(String result);

        void refreshCarSeries(List<CarSeriesEmssionBean> carSeries);

        void refreshCarSetList(List<CarSetListBean> list);
    }
}
