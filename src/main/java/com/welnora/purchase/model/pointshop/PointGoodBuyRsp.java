package com.welnora.purchase.model.pointshop;

/**
 * Reply of a points purchase; callers read nothing from it, so it declares no fields.
 */
public class PointGoodBuyRsp {
}
