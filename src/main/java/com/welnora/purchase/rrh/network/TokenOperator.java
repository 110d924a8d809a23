package com.welnora.purchase.rrh.network;

/**
 * Supplies the token that is sent with each call.
 */
public interface TokenOperator {
    String getToken();
}
