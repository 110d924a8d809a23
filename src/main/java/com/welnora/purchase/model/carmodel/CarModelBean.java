/*
 * Record of one car entry with a string id, brand code, file name and title, plus an isExpend
 * flag.
 */
package com.welnora.purchase.model.carmodel;

public class CarModelBean {
    private String car_brand_code;
    private String file_name;
    private String id;
    private String title;
    /**
     * Starts false on every new instance and changes only through setExpend; under JavaBean naming
     * the property is expend.
     */
    private boolean isExpend = false;

    public String getCar_brand_code() {
        return car_brand_code;
    }

    public String getFile_name() {
        return file_name;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setCar_brand_code(String car_brand_code) {
        this.car_brand_code = car_brand_code;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
