/*
 * Describes one advertisement entry as five independent properties: a value, a file name, a
 * numeric type, a remark and a title. Getters return exactly what the setters stored; string
 * fields default to null and adType to 0.
 */
package com.welnora.purchase.model.home;

public class HomeAdsBean {

    private String adValue;
    private String fileName;
    /**
     * No range check is applied, so any int may be stored.
     */
    private int adType;
    private String remark;
    private String title;

    public String getAdValue() {
        return adValue;
    }

    public void setAdValue(String adValue) {
        this.adValue = adValue;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
