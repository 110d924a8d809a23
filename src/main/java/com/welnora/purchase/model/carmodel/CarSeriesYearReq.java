/*
 * Request that adds an emssion string to the CarSeriesReq fields; in the constructor emssion comes
 * fourth and step last.
 */
package com.welnora.purchase.model.carmodel;

public class CarSeriesYearReq {

    private int agentId;
    private String brand_id;
    private String car_model;
    private String emssion;
    private int step;

    public CarSeriesYearReq(int agentId, String brand_id, String car_model, String emssion, int step) {
        this.agentId = agentId;
        this.brand_id = brand_id;
        this.car_model = car_model;
        this.emssion = emssion;
        this.step = step;
    }
}
