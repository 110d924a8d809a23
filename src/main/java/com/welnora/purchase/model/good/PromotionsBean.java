/*
 * Read-only promotion with title, rule text, begin and end dates kept as unparsed strings, and an
 * optional gift list. Unlike the PromotionGiftsBean it holds, this class is not Serializable.
 */
package com.welnora.purchase.model.good;

import java.util.List;

public class PromotionsBean {
    private String title;
    private String rule;
    private String begindate;
    private String enddate;
    private List<PromotionGiftsBean> promotionGifts;

    public String getTitle() {
        return title;
    }

    public String getRule() {
        return rule;
    }

    public String getBegindate() {
        return begindate;
    }

    public String getEnddate() {
        return enddate;
    }

    public List<PromotionGiftsBean> getPromotionGifts() {
        return promotionGifts;
    }
}
