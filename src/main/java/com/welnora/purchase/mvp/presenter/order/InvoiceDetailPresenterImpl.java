/*
 * Loads one invoice's detail and shows it. getInvoiceDetail builds the request at call time, shows
 * the spinner and leaves the result to the subscriber: onError shows the error message as a toast,
 * onFinal hides the spinner and onSuccess passes the data to the view.
 */
package com.welnora.purchase.mvp.presenter.order;

import com.welnora.purchase.model.order.invoice.InvoiceDetailReq;
import com.welnora.purchase.model.order.invoice.InvoiceDetailRsp;
import com.welnora.purchase.mvp.contract.order.InvoiceDetailContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.SharedPreferencesUtils;

/**
 * Presenter for one invoice's detail, requested by the stored store id plus the order number.
 */
public class InvoiceDetailPresenterImpl implements InvoiceDetailContract.Presenter {

    private InvoiceDetailContract.ViewRenderer viewRenderer;
    private InvoiceDetailContract.DataSource dataSource;

    public InvoiceDetailPresenterImpl(InvoiceDetailContract.ViewRenderer viewRenderer, InvoiceDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    /**
     * Empty, as is start; no state is kept between requests.
     */
    @Override
    public void detach() {

    }

    @Override
    public void start() {

    }


    @Override
    public void getInvoiceDetail(String orderNo) {
        // The store id is read from SharedPreferencesUtils on each call, so a changed store is
        // picked up by the next request.
        InvoiceDetailReq invoiceDetailReq = new InvoiceDetailReq(SharedPreferencesUtils.getStoreId(), orderNo);

        viewRenderer.showSpinner();
        dataSource.loadInvoiceDetail(invoiceDetailReq, new HttpResultSubscriber<InvoiceDetailRsp>() {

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
            public void onSuccess(InvoiceDetailRsp invoiceDetailRsp) {
                InvoiceDetailRsp.DataBean data = invoiceDetailRsp.getData();
                // A response without data leaves the view unchanged apart from the hidden spinner,
                // and no toast is shown.
                if (data != null) {
                    viewRenderer.showInvoiceInfo(data);
                }
            }
        });
    }
}
