/*
 * Declares the roles for a ticket list screen that loads tickets and deletes one by its int id.
 * The data source answers through an HttpResultSubscriber, and a delete returns the shared
 * CommonRsp. The view has separate calls for a filled list, an empty list and a finished delete.
 */
package com.welnora.purchase.mvp.contract.ticket;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.ticket.TicketDeleteReq;
import com.welnora.purchase.model.ticket.TicketListBean;
import com.welnora.purchase.model.ticket.TicketListReq;
import com.welnora.purchase.model.ticket.TicketListRsp;
import com.welnora.purchase.rrh.contract.AbstractContract;
import com.welnora.purchase.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;

public interface TicketListContract extends AbstractContract {
    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshTicketList(List<TicketListBean> list);

        void emptyTicketList();

        void deleteTicketSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getTicketList();

        /**
         * Takes a bare int id, while doDeleteTicket needs it inside a TicketDeleteReq.
         */
        void deleteTicket(int id);
    }

    interface DataSource extends AbstractContract.DataSource {
        void loadTicketList(TicketListReq request, HttpResultSubscriber<TicketListRsp> subscriber);

        void doDeleteTicket(TicketDeleteReq request, HttpResultSubscriber<CommonRsp> subscriber);

    }
}
