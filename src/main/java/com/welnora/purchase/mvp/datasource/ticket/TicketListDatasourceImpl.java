/*
 * Lists tickets and deletes a ticket through the personal API service. Each method wraps its
 * request object with RequestModel.create, runs the service observable through the base class's
 * getTransformer(), and subscribes the caller's HttpResultSubscriber, which alone receives the
 * reply or error. The class keeps no state besides the service field, so reloading the list after
 * a delete is up to the caller.
 */
package com.welnora.purchase.mvp.datasource.ticket;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.TicketDeleteReq;
import com.welnora.purchase.model.ticket.TicketListReq;
import com.welnora.purchase.model.ticket.TicketListRsp;
import com.welnora.purchase.mvp.contract.ticket.TicketListContract;
import com.welnora.purchase.network.RetrofitManager;
import com.welnora.purchase.network.api.PersonalApiService;
import com.welnora.purchase.rrh.datasource.BaseDataSourceImpl;
import com.welnora.purchase.rrh.network.model.RequestModel;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class TicketListDatasourceImpl extends BaseDataSourceImpl implements TicketListContract.DataSource {

    private PersonalApiService mPersonalApiService = RetrofitManager.getInstance().getPeronalApiService();

    public TicketListDatasourceImpl(LifecycleProvider<ActivityEvent> lifecycleProvider) {
        super(lifecycleProvider);
    }

    @Override
    public void doDeleteTicket(TicketDeleteReq dto, HttpResultSubscriber<CommonRsp> subscriber) {
        // The delete reply is a plain CommonRsp; no updated list comes back from this call.
        mPersonalApiService.deleteTicket(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

    @Override
    public void loadTicketList(TicketListReq dto, HttpResultSubscriber<TicketListRsp> subscriber) {
        // Whatever fields TicketListReq carries are passed through untouched inside the
        // RequestModel wrapper.
        mPersonalApiService.getTicketList(RequestModel.create(dto))
                .compose(getTransformer())
                .subscribe(subscriber);
    }

}
