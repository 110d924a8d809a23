/*
 * Paged goods query: agentId, page number and size, plus optional filters for category, brand, car
 * series, title, OE code, factory code, VIN and VIN car ids. Every filter is a String left null
 * unless its setter is called, so a request carries only the filters the caller sets.
 */
package com.welnora.purchase.model.good;

public class GoodsListReq {
    /**
     * A String here, though most other requests send agentId as an int.
     */
    private String agentId;
    /**
     * currentPageNo and pageSize stay 0 unless set.
     */
    private int currentPageNo;
    private int pageSize;
    private String cateId;
    private String goodsBrandId;
    private String carSeriesId;
    private String title;
    private String oeCode;
    private String factoryCode;
    private String vin;
    private String vinCarIds;

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    /**
     * The only getter, so a caller can read the page it just asked for and move on with
     * setCurrentPageNo(getCurrentPageNo() + 1).
     */
    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public void setCarSeriesId(String carSeriesId) {
        this.carSeriesId = carSeriesId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOeCode(String oeCode) {
        this.oeCode = oeCode;
    }

    public void setFactoryCode(String factoryCode) {
        this.factoryCode = factoryCode;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinCarIds(String vinCarIds) {
        this.vinCarIds = vinCarIds;
    }
}
