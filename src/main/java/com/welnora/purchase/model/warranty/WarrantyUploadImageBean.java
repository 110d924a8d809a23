/*
 * Pairs an image url with an int position, set by the constructor and changeable through setters;
 * nothing keeps positions unique or in any range, and the url is stored as given, null included.
 */
package com.welnora.purchase.model.warranty;

public class WarrantyUploadImageBean {
    private int pos;
    private String url;

    public WarrantyUploadImageBean(int pos, String url) {
        this.pos = pos;
        this.url = url;
    }

    public int getPos() {
        return pos;
    }

    public String getUrl() {
        return url;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
