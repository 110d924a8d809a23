/*
 * Models the home response as two parts: a DataBean holding ad, hot-brand and hot-goods lists plus
 * a display flag, and a separate list of IndexIocnUrlBean entries that each hold four URLs. List
 * elements reuse HomeAdsBean, HomeHotBrandBean and HomeHotGoodBean. All members are plain
 * accessors, so lists are stored and returned by reference and stay null until set.
 */
package com.welnora.purchase.model.home;

import java.util.List;

public class HomeRsp {

    private DataBean data;
    /**
     * Sits beside data, not inside it, so the URL entries are read from the outer object.
     */
    private List<IndexIocnUrlBean> indexIocnUrl;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public List<IndexIocnUrlBean> getIndexIocnUrl() {
        return indexIocnUrl;
    }

    public void setIndexIocnUrl(List<IndexIocnUrlBean> indexIocnUrl) {
        this.indexIocnUrl = indexIocnUrl;
    }

    public static class DataBean {

        /**
         * An int flag that reads 0 when unset.
         */
        private int isDisplay;
        /**
         * The underscore name is kept as is, and the accessors getAds_1 and setAds_1 follow it.
         */
        private List<HomeAdsBean> ads_1;
        private List<HomeHotBrandBean> hotBrand;
        private List<HomeHotGoodBean> hotGoods;

        public List<HomeAdsBean> getAds_1() {
            return ads_1;
        }

        public void setAds_1(List<HomeAdsBean> ads_1) {
            this.ads_1 = ads_1;
        }

        public List<HomeHotBrandBean> getHotBrand() {
            return hotBrand;
        }

        public void setHotBrand(List<HomeHotBrandBean> hotBrand) {
            this.hotBrand = hotBrand;
        }

        public int getIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(int isDisplay) {
            this.isDisplay = isDisplay;
        }

        public List<HomeHotGoodBean> getHotGoods() {
            return hotGoods;
        }

        public void setHotGoods(List<HomeHotGoodBean> hotGoods) {
            this.hotGoods = hotGoods;
        }
    }

    /**
     * Each entry groups four URL strings with no relation enforced between them.
     */
    public static class IndexIocnUrlBean {

        private String orderUrl;
        private String goodsUrl;
        private String pointUrl;
        private String carUrl;

        public String getOrderUrl() {
            return orderUrl;
        }

        public void setOrderUrl(String orderUrl) {
            this.orderUrl = orderUrl;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public void setGoodsUrl(String goodsUrl) {
            this.goodsUrl = goodsUrl;
        }

        public String getPointUrl() {
            return pointUrl;
        }

        public void setPointUrl(String pointUrl) {
            this.pointUrl = pointUrl;
        }

        public String getCarUrl() {
            return carUrl;
        }

        public void setCarUrl(String carUrl) {
            this.carUrl = carUrl;
        }
    }
}
