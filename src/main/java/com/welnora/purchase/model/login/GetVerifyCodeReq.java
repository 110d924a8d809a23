/*
 * Request for a verification code, carrying a cellphone and an SMS type string, both set only by
 * the constructor.
 */
package com.welnora.purchase.model.login;

public class GetVerifyCodeReq {

    private String cellphone;
    private String smsType;

    public GetVerifyCodeReq(String cellphone, String smsType) {
        this.cellphone = cellphone;
        this.smsType = smsType;
    }

}
