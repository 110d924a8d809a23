/*
 * Record holding one carSet string with a plain getter and setter.
 */
package com.welnora.purchase.model.carmodel;

public class CarSetListBean {

    private String carSet;

    public String getCarSet() {
        return carSet;
    }

    public void setCarSet(String carSet) {
        this.carSet = carSet;
    }
}
