/*
 * Write-only request body: every field has a setter and no getter, so values leave the object only
 * through reflective serialization. AddressUpdateReq extends it and adds addressId. Any field
 * never set goes out at its Java default: agentId and isDefault as 0, the Strings as null.
 */
package com.welnora.purchase.model.address;

/**
 * Body of an address add; region ids are Strings, isDefault is 1 or 0.
 */
public class AddressAddReq {
    /**
     * agentId is an int here, while GoodsListReq sends it as a String.
     */
    private int agentId;
    private String recipient;
    private String recipientMobile;
    private String address;
    private String provinceId;
    private String cityId;
    private String districtId;
    /**
     * Stays 0 unless setIsDefault is called.
     */
    private int isDefault;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
