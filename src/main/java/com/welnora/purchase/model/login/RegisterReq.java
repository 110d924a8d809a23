/*
 * Registration request with a cellphone, province, city and district ids, a company name, a
 * password and its confirmation, an SMS code, a user category and an overTime value. Unlike the
 * other login requests it has only the implicit no-argument constructor plus a setter for every
 * field, so it is filled piece by piece. No setter validates or cross-checks anything, so nothing
 * here ensures that password and confirmPassword match.
 */
package com.welnora.purchase.model.login;

public class RegisterReq {

    private String cellphone;
    /**
     * Region ids are strings, kept as given and not range-checked.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String companyName;
    private String password;
    private String confirmPassword;
    private String smsCode;
    /**
     * userCategory and overTime are ints that read 0 until set.
     */
    private int userCategory;
    private int overTime;

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public int getUserCategory() {
        return userCategory;
    }

    public void setUserCategory(int userCategory) {
        this.userCategory = userCategory;
    }

    public int getOverTime() {
        return overTime;
    }

    public void setOverTime(int overTime) {
        this.overTime = overTime;
    }
}
