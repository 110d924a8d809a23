/*
 * Serializable record of one address: its own id and owning agent id, province, city and district
 * ids, recipient name and mobile, postcode, and address text in several forms. Every field has a
 * plain getter and setter with no checks, so any value, including null strings, passes through
 * unchanged.
 */
package com.welnora.purchase.model.address;

import java.io.Serializable;

public class AddressListBean implements Serializable {
    /**
     * address and fullAddress are independent fields; setting one never updates the other.
     */
    private String address;
    private int addressId;
    private int agentId;
    private int cityId;
    private int districtId;
    /**
     * Typed Object, so it accepts any value; serializing this bean fails if it holds something
     * that is not Serializable.
     */
    private Object fixedTel;
    private String fullAddress;
    /**
     * isDefault and isDeleted are ints rather than booleans, and no code here limits them to
     * particular values.
     */
    private int isDefault;
    private int isDeleted;
    private String pcdName;
    private String postcode;
    /**
     * provinceId, cityId and districtId are stored separately, and nothing here checks that they
     * belong together.
     */
    private int provinceId;
    private String recipient;
    private String recipientMobile;

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public int getAgentId() {
        return agentId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getDistrictId() {
        return districtId;
    }

    public Object getFixedTel() {
        return fixedTel;
    }

    public String getFullAddress() {
        return fullAddress;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public String getPcdName() {
        return pcdName;
    }

    public String getPostcode() {
        return postcode;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setFixedTel(Object fixedTel) {
        this.fixedTel = fixedTel;
    }

    public void setFullAddress(String fullAddress) {
        this.fullAddress = fullAddress;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setPcdName(String pcdName) {
        this.pcdName = pcdName;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }
}
