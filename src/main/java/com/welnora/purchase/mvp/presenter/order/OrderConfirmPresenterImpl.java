/*
 * Builds the order confirmation screen's two network requests and routes their results to the
 * view. Each public method shows the renderer's spinner and passes a request built here to the
 * data source with an anonymous HttpResultSubscriber. That subscriber turns errors into toasts,
 * hides the spinner in onFinal, and hands non-empty results to the renderer. The store id read
 * from SharedPreferencesUtils is sent as the agent id, so it must be stored before these calls.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.model.order.CreateOrderReq;
import com.welnora.purchase.model.order.CreateOrderRsp;
import com.welnora.purchase.model.order.pay.OrderPayInfoReq;
import com.welnora.purchase.model.order.pay.OrderPayInfoRsp;
import com.welnora.purchase.mvp.contract.order.OrderConfirmContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

import java.util.List;

public class OrderConfirmPresenterImpl implements OrderConfirmContract.Presenter {
    private OrderConfirmContract.ViewRenderer viewRenderer;
    private OrderConfirmContract.DataSource dataSource;

    public OrderConfirmPresenterImpl(OrderConfirmContract.ViewRenderer viewRenderer, OrderConfirmContract.DataSource dataSource) {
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
     * 获取支付信息
     *
     * @param supplierId
     * @param goodsId
     */
    @Override
    public void getOrderPayInfo(String supplierId, String goodsId) {
        OrderPayInfoReq req = new OrderPayInfoReq();
        req.setAgentId(SharedPreferencesUtils.getStoreId());
        req.setSupplierId(supplierId);
        // goodsId is optional: when it is null or empty the request leaves the goods id unset, so
        // only the supplier and agent are sent.
        if (!StringUtils.isEmpty(goodsId)) {
            req.setGoodsId(goodsId);
        }
        viewRenderer.showSpinner();
        dataSource.loadOrderPayInfo(req, new HttpResultSubscriber<OrderPayInfoRsp>() {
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
            public void onSuccess(OrderPayInfoRsp orderPayInfoRsp) {
                List<OrderPayInfoRsp.ListBean> listBean = orderPayInfoRsp.getList();
                // An empty or missing list ends here with no view call and no toast, so the screen
                // stays as it was and only the spinner is removed through onFinal.
                if (ListUtils.isEmpty(listBean)) {
                    return;
                }
                viewRenderer.showOrderPayInfo(listBean);
            }
        });
    }

    /**
     * 生成多个订单
     *
     * @param req
     */
    @Override
    public void createOrder(CreateOrderReq req) {
        // An address id of zero or below counts as no address chosen, so the user gets a prompt
        // toast and neither the spinner nor the request is started.
        if (req.getAddressId() <= 0) {
            viewRenderer.showToast("请选择收货地址");
            return;
        }
        viewRenderer.showSpinner();
        dataSource.doCreateOrder(req, new HttpResultSubscriber<CreateOrderRsp>() {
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
            public void onSuccess(CreateOrderRsp createOrderRsp) {
                List<CreateOrderRsp.DataBean> dataBeanList = createOrderRsp.getData();
                // Unlike the pay info call, an empty result here is reported to the user with a
                // toast instead of being ignored.
                if (!ListUtils.isEmpty(dataBeanList)) {
                    viewRenderer.onCreateOrderResult(dataBeanList);
                } else {
                    viewRenderer.showToast("未获取到订单信息");
                }
            }
        });
    }
}
