/*
 * Caches one chosen image locally as a pair of list position and URL, both given at construction
 * and changeable later through the setters.
 */
package com.welnora.purchase.model.setting;

/**
 * <p>用于：本地图片列表缓存pojo<p>
 */

public class SuggestImageBean {
    private int pos;
    private String url;

    public SuggestImageBean(int pos, String url) {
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
