/*
 * Describes one goods entry: price, unit and code as text, numeric ids for agent, goods, supplier
 * and standard, a promotion flag, plus a URL, file name, title and supplier name. Each property is
 * a plain field with a getter and setter and no logic, so the object is a mutable holder whose
 * values read back unchanged.
 */
package com.welnora.purchase.model.home;

public class HomeHotGoodBean {

    /**
     * The price is stored as a String, so no arithmetic or rounding happens here; callers that
     * compute totals must parse it themselves.
     */
    private String goodsPrice;
    private String fileName;
    private String goodsUnitTitle;
    /**
     * The four int ids default to 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int agentId;
    private int goodsId;
    private int supplierId;
    private int goodsStandardId;
    /**
     * An int rather than a boolean; like the ids it reads 0 until set.
     */
    private int isPromotion;
    private String goodsCode;
    private String goodsUrl;
    private String title;
    private String supplierName;

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getGoodsUnitTitle() {
        return goodsUnitTitle;
    }

    public void setGoodsUnitTitle(String goodsUnitTitle) {
        this.goodsUnitTitle = goodsUnitTitle;
    }

    public int getAgentId() {
        return agentId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public int getGoodsStandardId() {
        return goodsStandardId;
    }

    public void setGoodsStandardId(int goodsStandardId) {
        this.goodsStandardId = goodsStandardId;
    }

    public int getIsPromotion() {
        return isPromotion;
    }

    public void setIsPromotion(int isPromotion) {
        this.isPromotion = isPromotion;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsUrl() {
        return goodsUrl;
    }

    public void setGoodsUrl(String goodsUrl) {
        this.goodsUrl = goodsUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }
}
