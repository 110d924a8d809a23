/*
 * Loads and deletes invoice records for the current store and reports the results to the view
 * renderer. Each call builds a request with the store id from shared preferences, shows the
 * spinner and passes an anonymous HttpResultSubscriber to the data source. Unlike the other
 * presenters, this one hides the spinner separately in onError and in onSuccess rather than in
 * onFinal, so any new callback path must hide it too.
 */
package com.welnora.purchase.mvp.presenter.ticket;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.TicketDeleteReq;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.model.ticket.TicketListReq;
import com.welnora.purchase.model.ticket.TicketListRsp;
import com.welnora.purchase.mvp.contract.ticket.TicketListContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.purchase.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.purchase.utils.ListUtils;
import com.welnora.purchase.utils.SharedPreferencesUtils;

import java.util.List;

/**
 * Desc 发票
 */
public class TicketListPresenterImpl implements TicketListContract.Presenter {

    private TicketListContract.ViewRenderer viewRenderer;
    private TicketListContract.DataSource dataSource;

    public TicketListPresenterImpl(TicketListContract.ViewRenderer viewRenderer, TicketListContract.DataSource dataSource) {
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
     * 获取发票列表
     */
    @Override
    public void getTicketList() {
        // Only the store id is sent, and the whole list comes back from this one call.
        TicketListReq req = new TicketListReq(SharedPreferencesUtils.getStoreId());
        viewRenderer.showSpinner();
        dataSource.loadTicketList(req, new HttpResultSubscriber<TicketListRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onSuccess(TicketListRsp response) {
                // The spinner is hidden before the branch, so it goes away for both an empty list
                // and a filled one.
                viewRenderer.hideSpinner();
                List<TicketListBean> data = response.getData();
                // An empty list goes to emptyTicketList, so refreshTicketList is reached only with
                // records to show.
                if (ListUtils.isEmpty(data)) {
                    viewRenderer.emptyTicketList();
                } else {
                    viewRenderer.refreshTicketList(data);
                }
            }
        });

    }

    /**
     * 删除发票
     */
    @Override
    public void deleteTicket(int invoiceId) {
        // The delete is keyed by the store id and the invoice id together.
        TicketDeleteReq req = new TicketDeleteReq(SharedPreferencesUtils.getStoreId(), invoiceId);
        viewRenderer.showSpinner();
        dataSource.doDeleteTicket(req, new HttpResultSubscriber<CommonRsp>() {
            @Override
            protected void onError(RetrofitException retrofitException) {
                super.onError(retrofitException);
                viewRenderer.hideSpinner();
                viewRenderer.showToast(retrofitException.getMessage());
            }

            @Override
            public void onSuccess(CommonRsp response) {
                // On success the spinner is hidden, a success toast shows and deleteTicketSuccess
                // notifies the view. Nothing here reloads the list.
                viewRenderer.hideSpinner();
                viewRenderer.showToast("删除成功！");
                viewRenderer.deleteTicketSuccess();
            }
        });
    }

}
