/*
 * Loads the three levels of car selection data for the current store: the brand list, the emission
 * series for a brand and model, and the car sets of a chosen model. Each method builds a request
 * that carries the store id from SharedPreferencesUtils and shows the spinner. It then hands the
 * request and an anonymous HttpResultSubscriber to the data source. The subscriber's callbacks
 * turn errors into toasts, hide the spinner in onFinal and push the result to the view renderer.
 * The presenter keeps no state beyond its two collaborators, so the three loads can be called in
 * any order.
 */
package com.welnora.purchase.mvp.presenter.carmodel;

import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.model.carmodel.CarModelBean;
import com.welnora.purchase.model.carmodel.CarSeriesEmssionBean;
import com.welnora.purchase.model.carmodel.CarSeriesReq;
import com.welnora.purchase.model.carmodel.CarSeriesRsp;
import com.welnora.purchase.model.carmodel.CarSetListBean;
import com.welnora.purchase.model.carmodel.CarSetListReq;
import com.welnora.purchase.model.carmodel.CarSetListRsp;
import com.welnora.purchase.model.common.CommonReq;
import com.welnora.purchase.mvp.contract.carmodel.CarModelContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 品牌车型
 * </pre>
 */
public class CarModelPresenterImpl implements CarModelContract.Presenter {

    /**
     * Receives every spinner, toast and refresh call made from the callbacks below.
     */
    private CarModelContract.ViewRenderer viewRenderer;
    /**
     * Performs the network loads; each load method takes a request plus a subscriber that handles
     * the outcome.
     */
    private CarModelContract.DataSource dataSource;

    public CarModelPresenterImpl(CarModelContract.ViewRenderer viewRenderer,
                                 CarModelContract.DataSource dataSource) {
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
     * 获取车型品牌
     */
    @Override
    public void getCarModelList() {
        // The brand list is scoped to the store, so the stored store id is the only request
        // parameter.
        CommonReq req = new CommonReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        // This endpoint is typed as String, so the body arrives unparsed and onSuccess extracts
        // the payload itself.
        dataSource.loadCarModelList(req, new HttpResultSubscriber<String>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                // The spinner is hidden from onFinal, not from onSuccess or onError, so the call
                // pairs with the showSpinner above in one place.
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(String data) {
                JSONObject jsonObject = JSONObject.parseObject(data);
                String jsonData = jsonObject.getString("data");
                // Only the "data" member is forwarded, still as a JSON string; if it is missing or
                // empty the view is not refreshed and keeps its old list, and no message is shown.
                if (!StringUtils.isEmpty(jsonData)) {
                    viewRenderer.refreshCarModelList(jsonData);
                }
            }
        });
    }

    /**
     * 车型系列
     *
     * @param brandId 品牌id
     */
    @Override
    public void getCarSeriesList(String brandId, String carModel) {
        // Both strings pass through StringUtils.isEmptyInit before they go into the request beside
        // the store id.
        CarSeriesReq req = new CarSeriesReq(SharedPreferencesUtils.getStoreId(),
                StringUtils.isEmptyInit(brandId), StringUtils.isEmptyInit(carModel), 2);
        viewRenderer.showSpinner();
        dataSource.loadCarSeriesList(req, new HttpResultSubscriber<CarSeriesRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarSeriesRsp rsp) {
                List<CarSeriesEmssionBean> seriesData = rsp.getData();
                // A null or empty series list gives a toast saying no matching displacement was
                // found, and refreshCarSeries is skipped, so the view keeps its previous series.
                if (ListUtils.isEmpty(seriesData)) {
                    viewRenderer.showToast("未找到对应的排量");
                    return;
                }
                viewRenderer.refreshCarSeries(seriesData);
            }
        });
    }

    /**
     * 车型
     */
    @Override
    public void getCarSetList(CarModelBean modelBean) {
        // modelBean must not be null, since its id is read directly to select the sets.
        CarSetListReq req = new CarSetListReq(SharedPreferencesUtils.getStoreId(),
                modelBean.getId(), 1);
        viewRenderer.showSpinner();
        dataSource.loadCarSetList(req, new HttpResultSubscriber<CarSetListRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(CarSetListRsp rsp) {
                List<CarSetListBean> setData = rsp.getData();
                // Unlike the series call, a null list becomes an empty one, so the view is always
                // refreshed and an empty result clears what it showed.
                if (setData == null) {
                    setData = new ArrayList<>();
                }
                viewRenderer.refreshCarSetList(setData);
            }
        });
    }
}
