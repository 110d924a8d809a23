/*
 * Fetches the payment parameters for an order and hands them to the view in the shape one of its
 * payment methods needs. The response arrives as a raw JSON string parsed with fastjson, and only
 * a status of 1 with a non-empty data object holding a gateway goes further. The gateway's
 * pay_type picks a branch: 5 builds a WxpayBean for either an H5 redirect or an in-app signed
 * order, 1 wraps the signed string in an AlipayBean, and 9 fills a JdpayBean. Every early exit
 * skips the view, leaving only the spinner hidden by onFinal.
 */
package com.welnora.purchase.mvp.presenter.order;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.OrderPaymentReq;
import com.welnora.purchase.mvp.contract.order.OrderPayContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.PayH5Utils;
import com.welnora.purchase.utils.SharedPreferencesUtils;
import com.welnora.purchase.utils.StringUtils;

public class OrderPayPresenterImpl implements OrderPayContract.Presenter {
    private OrderPayContract.ViewRenderer viewRenderer;
    private OrderPayContract.DataSource dataSource;

    public OrderPayPresenterImpl(OrderPayContract.ViewRenderer viewRenderer, OrderPayContract.DataSource dataSource) {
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
     * 获取订单支付
     *
     * @param orderId
     * @param transactionId
     */
    @Override
    public void getOrderPayment(String orderId, String transactionId) {
        OrderPaymentReq req = new OrderPaymentReq(SharedPreferencesUtils.getStoreId(), orderId, transactionId);
        viewRenderer.showSpinner();
        dataSource.loadOrderPayment(req, new HttpResultSubscriber<String>() {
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
            public void onSuccess(String orderPaymentRsp) {
                Log.i("payResult", orderPaymentRsp);
                if (StringUtils.isEmpty(orderPaymentRsp)) {
                    return;
                }
                JSONObject obj = JSON.parseObject(orderPaymentRsp);
                int status = obj.getIntValue("status");
                // Any status other than 1 ends here without a toast or a view call.
                if (status == 1) {
                    String dataBean = obj.getString("data");
                    // The data field is first read as a string so that both a missing value and an
                    // empty object can be rejected before it is read again as an object.
                    if (StringUtils.isEmpty(dataBean) || "{}".equals(dataBean)) {
                        return;
                    }
                    JSONObject dataObject = obj.getJSONObject("data");
                    JSONObject gatewayObject = dataObject.getJSONObject("gateway");
                    if (gatewayObject == null) {
                        return;
                    }
                    int payType = gatewayObject.getIntValue("pay_type");
                    if (payType == 5) {//微信支付
                        GatewaysBean.WxpayBean wxpayBean = new GatewaysBean.WxpayBean();
                        int isRedirect = gatewayObject.getIntValue("isRedirect");
                        String redirectUrl = gatewayObject.getString("redirectUrl");
                        // The redirect URL is stored only when isRedirect is 1, and that same flag
                        // then chooses between the H5 path and the signed-order path.
                        if (isRedirect == 1) {
                            wxpayBean.setRedirectUrl(StringUtils.isEmptyInit(redirectUrl));
                        }
                        wxpayBean.setIsRedirect(isRedirect);
                        if (wxpayBean.getIsRedirect() == 1) {//微信h5支付
                            // On the H5 path the redirect URL is turned into parameters by
                            // PayH5Utils.getPayParams and sent to showWxH5Payment; signOrderString
                            // is not read on this path.
                            String h5Param = PayH5Utils.getPayParams(StringUtils.isEmptyInit(wxpayBean.getRedirectUrl()));
                            viewRenderer.showWxH5Payment(StringUtils.isEmptyInit(h5Param));
                            return;
                        }
                        String signOrderString = gatewayObject.getString("signOrderString");
                        if (StringUtils.isEmpty(signOrderString)) {
                            return;
                        }
                        // signOrderString is parsed once as text into the bean, then read again as
                        // a JSON object to take its package field; when that read yields null, the
                        // fixed default package value is set instead.
                        GatewaysBean.WxpayBean.SignOrderStringBean o2o = JSON.parseObject(signOrderString, GatewaysBean.WxpayBean.SignOrderStringBean.class);
                        JSONObject signOrderStringObject = gatewayObject.getJSONObject("signOrderString");
                        o2o.setPackageX(signOrderStringObject != null ? StringUtils.isEmptyInit(signOrderStringObject.getString("package")) : "Sign=WXPay");
                        if (o2o != null) {
                            wxpayBean.setSignOrderString(o2o);
                        }
                        viewRenderer.showWxPayment(wxpayBean);
                    } else if (payType == 1) {//支付宝支付
                        // The signed order string is passed to the AlipayBean as it came; when it
                        // is empty, no view call is made.
                        String signOrderString = gatewayObject.getString("signOrderString");
                        if (StringUtils.isEmpty(signOrderString)) {
                            return;
                        }
                        GatewaysBean.AlipayBean alipayBean = new GatewaysBean.AlipayBean();
                        alipayBean.setSignOrderString(signOrderString);
                        viewRenderer.showAlipayPayment(alipayBean);
                    } else if (payType == 9) {//京东支付
                        GatewaysBean.JdpayBean jdpayBean = new GatewaysBean.JdpayBean();
                        // Each JdpayBean field is read separately from the gateway and passed
                        // through StringUtils.isEmptyInit, and unlike the other branches nothing
                        // here stops the call to showJdPayment when fields are missing.
                        jdpayBean.setOrderId(StringUtils.isEmptyInit(gatewayObject.getString("orderId")));
                        jdpayBean.setMerchant(StringUtils.isEmptyInit(gatewayObject.getString("merchant")));
                        jdpayBean.setAppId(StringUtils.isEmptyInit(gatewayObject.getString("appId")));
                        jdpayBean.setSignOrderString(StringUtils.isEmptyInit(gatewayObject.getString("signOrderString")));
                        viewRenderer.showJdPayment(jdpayBean);
                    }
                }
            }
        });
    }
}
