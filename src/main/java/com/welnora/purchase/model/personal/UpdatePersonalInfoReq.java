/*
 * Request that sends an agent's edited personal info: phone, true name, email and the three area
 * ids.
 */
package com.welnora.purchase.model.personal;

public class UpdatePersonalInfoReq {
    private int agentId;
    private String cellphone;
    private String trueName;
    private String email;
    /**
     * Only the ids are sent; the province, city and district names in PersonalInfoRsp have no
     * counterpart here.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * trueName and email are the only fields with getters, so they are the only values callers can
     * read back from this request.
     */
    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
}
