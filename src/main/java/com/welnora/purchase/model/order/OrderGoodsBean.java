/*
 * One goods line of an order with image, title, quantity and unit price, all as strings;
 * OrderDetailRsp declares its own nested class of the same name with two more fields.
 */
package com.welnora.purchase.model.order;

public class OrderGoodsBean {
    private String defaultImg;
    private String goodsTitle;
    private String goodsQuantity;
    private String payUnitPrice;

    public String getDefaultImg() {
        return defaultImg;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public String getGoodsQuantity() {
        return goodsQuantity;
    }

    public String getPayUnitPrice() {
        return payUnitPrice;
    }
}
