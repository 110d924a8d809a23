package com.welnora.purchase.model.address;

/**
 * Like AddressAddReq, plus the id of the address being changed.
 */
public class AddressUpdateReq extends AddressAddReq {
    private int addressId;

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
}
