/*
 * Password-change request built in one constructor call from cellphone, new password, confirmation
 * and SMS code.
 */
package com.welnora.purchase.model.login;

public class ChangePwdReq {
    private String cellphone;
    private String password;
    private String confirmPassword;
    private String smsCode;

    /**
     * Stores the values without comparing password to confirmPassword.
     */
    public ChangePwdReq(String cellphone, String password, String confirmPassword, String smsCode) {
        this.cellphone = cellphone;
        this.password = password;
        this.confirmPassword = confirmPassword;
        this.smsCode = smsCode;
    }

}
