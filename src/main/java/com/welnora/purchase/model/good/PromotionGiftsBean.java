package com.welnora.purchase.model.good;

import java.io.Serializable;

/**
 * A gift of a promotion. Serializable because cart checkout beans that hold it travel in a Bundle.
 */
public class PromotionGiftsBean implements Serializable {
    private String giftTitle;
    private String giftPrice;
    private String giftFileName;

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftPrice() {
        return giftPrice;
    }

    public String getGiftFileName() {
        return giftFileName;
    }
}
