/*
 * Response wrapper holding a list of AddressListBean; data stays null until setData is called.
 */
package com.welnora.purchase.model.address;

import java.util.List;

public class AddressListRsp {

    private List<AddressListBean> data;

    public List<AddressListBean> getData() {
        return data;
    }

    public void setData(List<AddressListBean> data) {
        this.data = data;
    }
}
