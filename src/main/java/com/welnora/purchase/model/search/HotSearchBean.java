/*
 * Mutable hot-search entry with an id, a display name, an int search type and a vin flag; every
 * field has both a getter and a setter.
 */
package com.welnora.purchase.model.search;

public class HotSearchBean {
    private String searchId;
    private String searchName;
    private int searchType;
    /**
     * A boolean field named vin gets the JavaBeans getter isVin; when the key is absent it stays
     * false.
     */
    private boolean vin;

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public boolean isVin() {
        return vin;
    }

    public void setVin(boolean vin) {
        this.vin = vin;
    }
}
