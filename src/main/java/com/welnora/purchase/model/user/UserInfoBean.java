/*
 * Mutable holder of one user's profile in eleven private fields, each with a plain getter and
 * setter and no validation or derived values. Numeric fields such as id, storeId and agentSellerId
 * are ints and read 0 when unset, so an unset value cannot be told apart from a stored 0.
 * defaultHouseId and userLevelId are strings and read null when unset.
 */
package com.welnora.purchase.model.user;

public class UserInfoBean {

    private int agentSellerId;
    /**
     * The token is stored and returned exactly as given; nothing in this class masks, copies or
     * clears it.
     */
    private String appToken;
    private String cellphone;
    private String companyName;
    private String defaultHouseId;
    private String email;
    private int id;
    /**
     * An int rather than a boolean, so any integer can be stored; nothing here limits it to
     * particular values.
     */
    private int isSupplyCentre;
    private int storeId;
    private String truename;
    private String userLevelId;

    public int getAgentSellerId() {
        return agentSellerId;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getCellphone() {
        return cellphone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDefaultHouseId() {
        return defaultHouseId;
    }

    public String getEmail() {
        return email;
    }

    public int getId() {
        return id;
    }

    public int getIsSupplyCentre() {
        return isSupplyCentre;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getTruename() {
        return truename;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public void setAgentSellerId(int agentSellerId) {
        this.agentSellerId = agentSellerId;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setDefaultHouseId(String defaultHouseId) {
        this.defaultHouseId = defaultHouseId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSupplyCentre(int isSupplyCentre) {
        this.isSupplyCentre = isSupplyCentre;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }
}
