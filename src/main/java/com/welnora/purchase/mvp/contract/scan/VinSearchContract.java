/*
 * Declares the roles for looking up car models by VIN. The presenter takes the VIN as a string,
 * and the data source takes a VinSearchReq and answers through an HttpResultSubscriber. The view
 * gets the car list, the response's int isRedirect flag and the VIN.
 */
package com.welnora.purchase.mvp.contract.scan;

import com.welnora.purchase.model.scan.VinSearchReq;
import com.welnora.purchase.model.scan.VinSearchRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface VinSearchContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void showCarModelList(List<VinSearchRsp.DataBean.CarlistBean> carlist, int isRedirect,
                              String vin);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getVinSearchResult(String vinCode);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadVinSearchInfo(VinSearchReq request, HttpResultSubscriber<VinSearchRsp> subscriber);

    }
}
