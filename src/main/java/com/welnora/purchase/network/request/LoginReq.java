/*
 * Login request holding phone, password and overTime, all fixed in the constructor; the class has
 * no getters.
 */
package com.welnora.purchase.network.request;

public class LoginReq {
    private String cellphone;
    private String password;
    private String overTime;

    public LoginReq(String cellphone, String password, String overTime) {
        this.cellphone = cellphone;
        this.password = password;
        this.overTime = overTime;
    }
}
