/*
 * Loads the detail of one point-shop item and buys it with points. Both methods turn the stored
 * store id into a String by concatenating it with "" and show the spinner. They then call the data
 * source with a subscriber whose onFinal hides the spinner, so neither onError nor onSuccess
 * touches it. Detail results with a data body go to refreshPointGoodDetail. A purchase success
 * calls buyPointGoodResult, and a purchase error shows the message as a toast.
 */
package com.welnora.purchase.mvp.presenter.pointshop;

import com.welnora.purchase.model.pointshop.PointGoodBuyReq;
import com.welnora.purchase.model.pointshop.PointGoodBuyRsp;
import com.welnora.purchase.model.pointshop.PointGoodDetailReq;
import com.welnora.purchase.model.pointshop.PointGoodDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointGoodDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

public class PointGoodDetailPresenterImpl implements PointGoodDetailContract.Presenter {

    private PointGoodDetailContract.ViewRenderer viewRenderer;
    private PointGoodDetailContract.DataSource dataSource;

    public PointGoodDetailPresenterImpl(PointGoodDetailContract.ViewRenderer view, PointGoodDetailContract.DataSource dataSource) {
        this.viewRenderer = view;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getPointGoodDetail(String goodsId) {
        PointGoodDetailReq req = new PointGoodDetailReq(SharedPreferencesUtils.getStoreId() + "", goodsId);
        viewRenderer.showSpinner();
        dataSource.loadPointGoodDetail(req, new HttpResultSubscriber<PointGoodDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                // A failed detail load shows no toast; beyond the base class's handling, the only
                // visible effect is the spinner being hidden in onFinal.
                super.onError(e);
            }

            @Override
            public void onSuccess(PointGoodDetailRsp response) {
                PointGoodDetailRsp.DataBean dataBean = response.getData();
                // Without a data body, the view keeps whatever it showed before.
                if (dataBean != null) {
                    viewRenderer.refreshPointGoodDetail(dataBean);
                }
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }

    /**
     * Buys quantity of the item identified by goodsCode. The response body is not read, and
     * success only notifies the view.
     */
    @Override
    public void buyPointGood(String goodsCode, String quantity) {
        // quantity travels as a String, unchanged, next to the stringified store id.
        PointGoodBuyReq req = new PointGoodBuyReq(SharedPreferencesUtils.getStoreId() + ""
                , goodsCode, quantity);
        viewRenderer.showSpinner();
        dataSource.buyPointGoodDetail(req, new HttpResultSubscriber<PointGoodBuyRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointGoodBuyRsp response) {
                viewRenderer.buyPointGoodResult();
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }
}
