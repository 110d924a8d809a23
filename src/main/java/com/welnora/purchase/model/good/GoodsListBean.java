/*
 * One row of a goods list: ids, supplier, title, price text, image name and the order-quantity
 * fields, all read-only. goodsId is an int here though BuyNowReq and GoodsDetailReq take it as a
 * String, so a row passed to those requests needs String.valueOf or similar.
 */
package com.welnora.purchase.model.good;

public class GoodsListBean {
    private int goodsId;
    private int goodsStandardId;
    private int supplierId;
    private String supplierName;
    private String title;
    private String goodsPrice;
    private String fileName;
    private int sku;
    /**
     * leastOrderNumber, isOrderMultiple, isValidRestrictions and restrictionsNum are plain ints,
     * so absent keys read as 0.
     */
    private int leastOrderNumber;
    private int isOrderMultiple;
    private int isValidRestrictions;
    private int restrictionsNum;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsStandardId() {
        return goodsStandardId;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getFileName() {
        return fileName;
    }

    public int getSku() {
        return sku;
    }

    public int getLeastOrderNumber() {
        return leastOrderNumber;
    }

    public int getIsOrderMultiple() {
        return isOrderMultiple;
    }

    public int getIsValidRestrictions() {
        return isValidRestrictions;
    }

    public int getRestrictionsNum() {
        return restrictionsNum;
    }
}
