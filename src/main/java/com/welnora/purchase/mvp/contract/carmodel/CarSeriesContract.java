/*
 * Declares the contract for listing the years of one car series. The presenter takes brand id,
 * model and emssion as strings, the data source fetches a CarSeriesYearRsp through a subscriber,
 * and the view is refreshed with the CarSeriesYearBean list.
 */
package com.welnora.purchase.mvp.contract.carmodel;

import com.welnora.purchase.model.carmodel.CarSeriesYearBean;
import com.welnora.purchase.model.carmodel.CarSeriesYearReq;
import com.welnora.purchase.model.carmodel.CarSeriesYearRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface CarSeriesContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {

        void getCarModelYearList(String brandId, String carModel, String emssion);
    }

    interface DataSource extends AbstractContract.DataSource {

        void loadCarSeriesYearList(CarSeriesYearReq req, HttpResultSubscriber<CarSeriesYearRsp> subscriber);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void refreshCarSeriesYearList(List<CarSeriesYearBean> yearData);
    }
}
