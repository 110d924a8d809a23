/*
 * Declares no constants; it only reserves a class for preference keys.
 */
package com.welnora.purchase.constants;

public class PreferenceConstants {

}
