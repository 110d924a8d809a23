/*
 * Request with agent id, brand id, car model and step, all fixed at construction; CarSetListReq
 * has the same fields without the car model.
 */
package com.welnora.purchase.model.carmodel;

public class CarSeriesReq {
    private int agentId;
    private String brand_id;
    private String car_model;
    private int    step;

    public CarSeriesReq(int agentId, String brand_id, String car_model, int step) {
        this.agentId = agentId;
        this.brand_id = brand_id;
        this.car_model = car_model;
        this.step = step;
    }
}
