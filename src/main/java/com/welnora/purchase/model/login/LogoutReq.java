/*
 * Logout request holding one user id, assigned in the constructor that precedes its field
 * declaration.
 */
package com.welnora.purchase.model.login;

public class LogoutReq {
    public LogoutReq(int useId) {
        this.useId = useId;
    }
    private int useId;
}
