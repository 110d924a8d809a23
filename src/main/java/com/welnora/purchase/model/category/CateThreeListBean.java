/*
 * Mutable third-level category entry. Unlike the parsed reply beans it has a setter for every
 * field, so code can build entries itself, such as the marker entry, and reuse parsed ones.
 */
package com.welnora.purchase.model.category;

/**
 * A third-level category; id -888 marks the "全部" entry the dialogs insert.
 */
public class CateThreeListBean {
    private int id;
    private String title;
    private String icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
