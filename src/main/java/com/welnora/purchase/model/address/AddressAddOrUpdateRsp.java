/*
 * Response wrapper holding one AddressListBean in its data field.
 */
package com.welnora.purchase.model.address;

public class AddressAddOrUpdateRsp {

    private AddressListBean data;

    public AddressListBean getData() {
        return data;
    }

    public void setData(AddressListBean data) {
        this.data = data;
    }
}
