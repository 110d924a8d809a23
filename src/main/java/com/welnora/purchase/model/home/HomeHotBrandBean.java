/*
 * Describes one brand entry as five plain strings (a URL, an initial, a file name, a title and a
 * brand id), each with a getter and setter. Nothing is derived or validated, so an unset field
 * reads back as null.
 */
package com.welnora.purchase.model.home;

public class HomeHotBrandBean {

    private String brandUrl;
    private String initial;
    private String fileName;
    private String title;
    /**
     * The id is a String, unlike the int ids in HomeHotGoodBean, so it is not parsed or
     * range-checked here.
     */
    private String goodsBrandId;

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGoodsBrandId() {
        return goodsBrandId;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }
}
