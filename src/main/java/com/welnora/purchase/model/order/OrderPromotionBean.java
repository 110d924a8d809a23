/*
 * Holds one promotion's dates, rule, title, type and discount amount, all as Strings with plain
 * getters and setters. No dates or amounts are parsed, and there is no check that a begin date
 * comes before its end date. Because every field is a String, the bean can go through Java
 * serialization as a whole.
 */
package com.welnora.purchase.model.order;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime works one out from the class structure, and
 * adding or removing fields changes it.
 */
public class OrderPromotionBean implements Serializable{

    /**
     * beginDate/endDate and promotionBeginDate/promotionEndDate are two separate pairs; the class
     * never compares or links them.
     */
    private String beginDate;
    private String endDate;
    /**
     * A String, so whoever needs the number must parse it.
     */
    private String privilegeAmount;
    private String promotionBeginDate;
    private String promotionEndDate;
    private String promotionRule;
    private String promotionTitle;
    private String promotionType;

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getPrivilegeAmount() {
        return privilegeAmount;
    }

    public String getPromotionBeginDate() {
        return promotionBeginDate;
    }

    public String getPromotionEndDate() {
        return promotionEndDate;
    }

    public String getPromotionRule() {
        return promotionRule;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPrivilegeAmount(String privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public void setPromotionBeginDate(String promotionBeginDate) {
        this.promotionBeginDate = promotionBeginDate;
    }

    public void setPromotionEndDate(String promotionEndDate) {
        this.promotionEndDate = promotionEndDate;
    }

    public void setPromotionRule(String promotionRule) {
        this.promotionRule = promotionRule;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }
}
