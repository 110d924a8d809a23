package com.welnora.purchase.model.login;

/**
 * Reply of a registration; callers read nothing from it, so it declares no fields.
 */
public class RegisterRsp {
}
