/*
 * Empty response type with no fields, so it carries nothing beyond its class.
 */
package com.welnora.purchase.model.login;

public class LogoutRsp {
}
