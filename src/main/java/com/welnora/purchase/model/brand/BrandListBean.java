/*
 * Record of one brand with an int id, a separate string goodsBrandId, a title, a file name and an
 * is_check flag. The flag's getter is isIs_check, following the JavaBean rule of putting is before
 * the field name.
 */
package com.welnora.purchase.model.brand;

public class BrandListBean {

    private String fileName;
    private String goodsBrandId;
    private int    id;
    private boolean is_check;
    private String title;

    public String getFileName() {
        return fileName;
    }

    public String getGoodsBrandId() {
        return goodsBrandId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIs_check() {
        return is_check;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setGoodsBrandId(String goodsBrandId) {
        this.goodsBrandId = goodsBrandId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
