/*
 * Wraps a list of invoice profiles in one data field; the list is null until set.
 */
package com.welnora.purchase.model.ticket;

import java.util.List;

public class TicketListRsp {

    private List<TicketListBean> data;

    public List<TicketListBean> getData() { return data; }

    public void setData(List<TicketListBean> data) { this.data = data; }


}
