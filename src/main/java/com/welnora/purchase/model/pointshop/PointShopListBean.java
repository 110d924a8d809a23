/*
 * One points-shop list entry, with id, title, points price, market price and image file name, all
 * held as Strings with getters only.
 */
package com.welnora.purchase.model.pointshop;

public class PointShopListBean {
    private String goodsId;
    private String title;
    private String point;
    private String marketPrice;
    private String fileName;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getPoint() {
        return point;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public String getFileName() {
        return fileName;
    }
}
