/*
 * Represents one order in a point order list: a flat set of order, payment, recipient and status
 * fields plus a list of nested OrderGoodsBean lines. Every member is a getter/setter pair with no
 * validation or derivation, so the bean holds exactly what was last set. Int fields default to 0,
 * and Strings and the goods list default to null. Status appears both as int codes such as
 * orderStatus and payType and as Strings such as payStatusName, and nothing here keeps the two
 * consistent.
 */
package com.welnora.purchase.model.point;

import java.util.List;

public class PointOrderListBean {

    private String address;
    /**
     * arrivedAt and createdAt are Strings, so time comparisons need parsing by the caller, and a
     * value never set reads null.
     */
    private String arrivedAt;
    private String createdAt;
    /**
     * isConfirmed and isPay are ints rather than booleans, so their setters accept any int, not
     * just two values.
     */
    private int isConfirmed;
    private int isPay;
    private String orderNo;
    private int orderStatus;
    private int orderType;
    private String payCode;
    /**
     * This display String is kept beside the int payType and isPay; updating one of them does not
     * update the others.
     */
    private String payStatusName;
    private int payType;
    private String pcdName;
    /**
     * This order-level point total is stored as delivered. Nothing here sums it from the goods
     * lines, so it can differ from their values.
     */
    private int point;
    private String recipient;
    private String recipientMobile;
    private String remark;
    /**
     * settlementStatus and withdrawStatus are free Strings, with no set of allowed values enforced
     * here.
     */
    private String settlementStatus;
    private String trueName;
    private String userCompanyName;
    private int userId;
    private String userPhone;
    private String userRemark;
    private String withdrawStatus;
    /**
     * Holds the order's goods lines; it is null until set and may be empty.
     */
    private List<OrderGoodsBean> orderGoods;

    public String getAddress() {
        return address;
    }

    public String getArrivedAt() {
        return arrivedAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public int getIsPay() {
        return isPay;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getOrderType() {
        return orderType;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public int getPayType() {
        return payType;
    }

    public String getPcdName() {
        return pcdName;
    }

    public int getPoint() {
        return point;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRemark() {
        return remark;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUserCompanyName() {
        return userCompanyName;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getWithdrawStatus() {
        return withdrawStatus;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through it
     * changes this bean.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPcdName(String pcdName) {
        this.pcdName = pcdName;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSettlementStatus(String settlementStatus) {
        this.settlementStatus = settlementStatus;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserCompanyName(String userCompanyName) {
        this.userCompanyName = userCompanyName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setWithdrawStatus(String withdrawStatus) {
        this.withdrawStatus = withdrawStatus;
    }

    /**
     * Keeps the passed list by reference, so later changes the caller makes to that list show
     * through getOrderGoods.
     */
    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    /**
     * Goods line inside a list order. It shares its simple name with the goods class in
     * PointOrderDetailRsp but not its types. Here prices and amounts are ints and
     * goodsPromotionQuantity is a String, the reverse of the detail version. Moving data between
     * the two needs explicit conversion, and code that imports both needs qualified names.
     */
    public static class OrderGoodsBean {

        private String createdAt;
        private String defaultImg;
        /**
         * Amount and price fields here are ints, so they cannot hold a fractional value. A detail
         * value such as "12.50" makes Integer.parseInt throw NumberFormatException.
         */
        private int goodsAmount;
        private String goodsCode;
        private int goodsId;
        /**
         * Unlike goodsQuantity, this count is a String, so numeric use requires parsing.
         */
        private String goodsPromotionQuantity;
        private int goodsQuantity;
        private String goodsStandardId;
        private String goodsTitle;
        /**
         * This name has an underscore, unlike its neighbours, and its getter and setter keep the
         * same spelling. Any mapping by name must match it exactly.
         */
        private int goodsTotal_amount;
        private int goodsUnitExpressPirce;
        private int goodsUnitPrice;
        private int payUnitPrice;

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDefaultImg() {
            return defaultImg;
        }

        public int getGoodsAmount() {
            return goodsAmount;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsPromotionQuantity() {
            return goodsPromotionQuantity;
        }

        public int getGoodsQuantity() {
            return goodsQuantity;
        }

        public String getGoodsStandardId() {
            return goodsStandardId;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public int getGoodsTotal_amount() {
            return goodsTotal_amount;
        }

        public int getGoodsUnitExpressPirce() {
            return goodsUnitExpressPirce;
        }

        public int getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public int getPayUnitPrice() {
            return payUnitPrice;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public void setDefaultImg(String defaultImg) {
            this.defaultImg = defaultImg;
        }

        public void setGoodsAmount(int goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsPromotionQuantity(String goodsPromotionQuantity) {
            this.goodsPromotionQuantity = goodsPromotionQuantity;
        }

        public void setGoodsQuantity(int goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setGoodsStandardId(String goodsStandardId) {
            this.goodsStandardId = goodsStandardId;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setGoodsTotal_amount(int goodsTotal_amount) {
            this.goodsTotal_amount = goodsTotal_amount;
        }

        public void setGoodsUnitExpressPirce(int goodsUnitExpressPirce) {
            this.goodsUnitExpressPirce = goodsUnitExpressPirce;
        }

        public void setGoodsUnitPrice(int goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public void setPayUnitPrice(int payUnitPrice) {
            this.payUnitPrice = payUnitPrice;
        }
    }
}
