/*
 * Key names for passing a photo URL list and the current photo index between screens.
 */
package com.welnora.purchase.constants;

public class IntentConstants {

    public static final String PHOTO_URL_LIST = "photoUrlList";
    public static final String PHOTO_CURRENT_INDEX = "photoCurrentIndex";
}
