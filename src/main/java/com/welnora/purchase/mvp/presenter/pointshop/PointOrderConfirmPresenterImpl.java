/*
 * Prepares and submits a point-shop order. getPointOrderDetail sends the stored store id, goods
 * code and quantity, and shows the first element of the returned list for the view to display
 * before submitting. pointOrderSubmit sends a request built by the caller and, on success, reports
 * a transaction id to the view. Each call shows the spinner first: the detail request hides it in
 * onFinal, while the submit request hides it in both onError and onSuccess. Errors from either
 * call surface as a toast of the exception message.
 */
package com.welnora.purchase.mvp.presenter.pointshop;

import com.welnora.purchase.model.pointshop.PointOrderSubmitReq;
import com.welnora.purchase.model.pointshop.PointOrderSubmitRsp;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailReq;
import com.welnora.purchase.model.pointshop.PointShopOrderDetailRsp;
import com.welnora.purchase.mvp.contract.pointshop.PointOrderComfirmContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.List;

public class PointOrderConfirmPresenterImpl implements PointOrderComfirmContract.Presenter {

    private PointOrderComfirmContract.ViewRenderer viewRenderer;
    private PointOrderComfirmContract.DataSource dataSource;

    public PointOrderConfirmPresenterImpl(PointOrderComfirmContract.ViewRenderer view
            , PointOrderComfirmContract.DataSource dataSource) {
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
    public void getPointOrderDetail(String goodsCode, String quantity) {
        // The store id stays an int here, whereas the goods-detail presenter turns it into a
        // String.
        int storeId = SharedPreferencesUtils.getStoreId();
        PointShopOrderDetailReq req = new PointShopOrderDetailReq(storeId, goodsCode, quantity);

        viewRenderer.showSpinner();
        dataSource.loadPointOrderDetail(req, new HttpResultSubscriber<PointShopOrderDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointShopOrderDetailRsp response) {
                List<PointShopOrderDetailRsp.DataBeanX> dataBeans = response.getData();
                // Only the first element is used; a null or empty list leaves the view unchanged,
                // and further elements are dropped. Example: a list of two entries shows entry 0
                // only.
                if (dataBeans != null && !dataBeans.isEmpty()) {
                    viewRenderer.refreshPointOrderDetail(dataBeans.get(0));
                }
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }
        });
    }


    @Override
    public void pointOrderSubmit(PointOrderSubmitReq req) {
        viewRenderer.showSpinner();
        dataSource.doPointOrderSubmit(req, new HttpResultSubscriber<PointOrderSubmitRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onSuccess(PointOrderSubmitRsp response) {
                viewRenderer.hideSpinner();
                viewRenderer.showToast("提交订单成功");
                String transactionId = response.getTransactionId();
                // A missing transaction id becomes "", so pointOrderSubmitResult never receives
                // null.
                if (transactionId == null){
                    transactionId = "";
                }
                viewRenderer.pointOrderSubmitResult(transactionId);
            }
        });
    }
}
