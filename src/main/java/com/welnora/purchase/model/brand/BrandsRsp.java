/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.welnora.purchase.model.brand;

public class BrandsRsp {
}
