/*
 * Request with agent id, brand id and step, set once by the constructor and given no accessors.
 */
package com.welnora.purchase.model.carmodel;

public class CarSetListReq {
    private int agentId;
    private String brand_id;
    private int    step;

    public CarSetListReq(int agentId, String brand_id, int step) {
        this.agentId = agentId;
        this.brand_id = brand_id;
        this.step = step;
    }
}
