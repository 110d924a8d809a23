package com.welnora.purchase.mvp.contract.order;

import com.welnora.purchase.model.order.invoice.InvoiceDetailReq;
import com.welnora.purchase.model.order.invoice.InvoiceDetailRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

/**
 * Contract for the invoice detail screen: the presenter takes an order number and the view gets
 * back a single invoice.
 */
public interface InvoiceDetailContract extends AbstractContract {

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        /**
         * Receives only the nested DataBean, not the whole InvoiceDetailRsp.
         */
        void showInvoiceInfo(InvoiceDetailRsp.DataBean dataBean);
    }

    interface Presenter extends AbstractContract.Presenter {
        void getInvoiceDetail(String orderNo);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadInvoiceDetail(InvoiceDetailReq req, HttpResultSubscriber<InvoiceDetailRsp> callback);
    }
}
