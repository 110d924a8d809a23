/*
 * Record of one year entry, pairing a car id with an engine_modle string and a year kept as text,
 * so years compare as strings, not numbers.
 */
package com.welnora.purchase.model.carmodel;

public class CarSeriesYearBean {

    private String carId;
    private String engine_modle;
    private String year;

    public String getCarId() {
        return carId;
    }

    public String getEngine_modle() {
        return engine_modle;
    }

    public String getYear() {
        return year;
    }

    public void setCarId(String carId) {
        this.carId = carId;
    }

    public void setEngine_modle(String engine_modle) {
        this.engine_modle = engine_modle;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
