package com.welnora.purchase.model.common;

/**
 * Reply of calls whose success carries no payload; it declares no fields.
 */
public class CommonRsp {
}
