/*
 * Serializable record of one displacement string, with an isExpend flag that starts false by
 * Java's default for boolean fields.
 */
package com.welnora.purchase.model.carmodel;

import java.io.Serializable;

public class CarSeriesEmssionBean implements Serializable {
    private String displacement;
    private boolean isExpend;

    public String getDisplacement() {
        return displacement;
    }

    public boolean isExpend() {
        return isExpend;
    }

    public void setDisplacement(String displacement) {
        this.displacement = displacement;
    }

    public void setExpend(boolean expend) {
        isExpend = expend;
    }
}
