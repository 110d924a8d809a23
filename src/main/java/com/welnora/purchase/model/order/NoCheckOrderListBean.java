/*
 * Holds the data of one order and its goods lines as plain mutable state with no logic of its own.
 * Every field has a getter and a setter that pass the value straight through, with no validation,
 * conversion or copying, and no method depends on another or on call order. Money, quantity, point
 * and time values are mostly strings, while statuses and flags are ints, so callers must parse the
 * strings before doing arithmetic and must interpret the int codes themselves. Goods lines use the
 * nested OrderGoodsBean type, reached through the order's goods list.
 */
package com.welnora.purchase.model.order;

import java.util.List;

/**
 * Fields that no setter has touched keep Java defaults: 0 for int and null for String, Object and
 * the list. A getter that returns 0 therefore cannot show whether the value was set to 0 or never
 * set.
 */
public class NoCheckOrderListBean {

    private String orderNo;
    /**
     * Amounts are text, and nothing here checks that payAmount, realAmount, amount and
     * refundAmount are numeric or agree with each other; parsing is left to callers.
     */
    private String payAmount;
    private String realAmount;
    /**
     * Typed as Object, unlike the other text fields, so any value is stored and returned
     * unchanged, and readers must check its runtime type before using it as a String.
     */
    private Object sellerName;
    private String remark;

    private String address;
    private String amount;
    private String arrivedAt;
    /**
     * Status and flag ints accept any value, negatives included, because the setters do not
     * range-check them.
     */
    private int auditPurchaseStatus;
    private String companyName;
    private String createdAt;
    /**
     * This flag is a String while the other is-prefixed flags are ints, so it must be compared as
     * text with equals rather than as a number like the int flags.
     */
    private String isDeleted;
    private int isPay;
    private int orderExpressId;
    private int orderStatus;
    private String payName;
    private int payType;
    private String recipient;
    private String recipientDetailAddress;
    private String recipientMobile;
    private String refundAmount;
    /**
     * The seller id is a String whereas supplierId is an int, so code relating the two needs a
     * conversion.
     */
    private String sellerId;
    private String sellerRemark;
    private String userPhone;
    private String userRemark;
    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * both sides share one list, and an item added through either reference is visible through the
     * other.
     */
    private List<OrderGoodsBean> orderGoods;

    /**
     * A String here, while the request classes in this package hold agentId as an int, so matching
     * an order to a request agent needs a conversion such as Integer.parseInt, which throws on
     * non-numeric text.
     */
    private String agentId;
    private int isChildrenOrder;
    private int isConfirmPayment;
    private int isConfirmPaymentNotice;
    private int isPoint;
    private int isPointOrder;
    private int isSupplyOrder;
    private int orderInvoiceId;
    private String pcdName;
    /**
     * Point values on the order are strings while the per-item point fields in OrderGoodsBean are
     * ints, so moving point values between the two needs a conversion in either direction.
     */
    private String point;
    private int supplierId;
    private String supplierName;
    private int supplierUserCategoryId;
    private String totalPoint;
    private String trueName;

    /**
     * Getters return fields exactly as stored; none computes a value or substitutes a default for
     * null.
     */
    public String getAddress() {
        return address;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAmount() {
        return amount;
    }

    public String getArrivedAt() {
        return arrivedAt;
    }

    public int getAuditPurchaseStatus() {
        return auditPurchaseStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getIsChildrenOrder() {
        return isChildrenOrder;
    }

    public int getIsConfirmPayment() {
        return isConfirmPayment;
    }

    public int getIsConfirmPaymentNotice() {
        return isConfirmPaymentNotice;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public int getIsPointOrder() {
        return isPointOrder;
    }

    public int getIsSupplyOrder() {
        return isSupplyOrder;
    }

    public int getOrderExpressId() {
        return orderExpressId;
    }

    /**
     * Returns null until setOrderGoods is called, so callers iterating the goods should check for
     * null first; an empty list and null stay distinct.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public int getOrderInvoiceId() {
        return orderInvoiceId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getPayName() {
        return payName;
    }

    public int getPayType() {
        return payType;
    }

    public String getPcdName() {
        return pcdName;
    }

    public String getPoint() {
        return point;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientDetailAddress() {
        return recipientDetailAddress;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public String getRemark() {
        return remark;
    }

    public String getSellerId() {
        return sellerId;
    }

    /**
     * The return type is Object, so a caller wanting text must cast it or call toString, and a
     * cast to String fails with ClassCastException if a non-String was stored.
     */
    public Object getSellerName() {
        return sellerName;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public int getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public int getSupplierUserCategoryId() {
        return supplierUserCategoryId;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserRemark() {
        return userRemark;
    }

    /**
     * Setters overwrite the field with no check; null is accepted for every reference-typed field
     * and replaces any earlier value.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public void setAuditPurchaseStatus(int auditPurchaseStatus) {
        this.auditPurchaseStatus = auditPurchaseStatus;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsChildrenOrder(int isChildrenOrder) {
        this.isChildrenOrder = isChildrenOrder;
    }

    public void setIsConfirmPayment(int isConfirmPayment) {
        this.isConfirmPayment = isConfirmPayment;
    }

    public void setIsConfirmPaymentNotice(int isConfirmPaymentNotice) {
        this.isConfirmPaymentNotice = isConfirmPaymentNotice;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public void setIsPointOrder(int isPointOrder) {
        this.isPointOrder = isPointOrder;
    }

    public void setIsSupplyOrder(int isSupplyOrder) {
        this.isSupplyOrder = isSupplyOrder;
    }

    public void setOrderExpressId(int orderExpressId) {
        this.orderExpressId = orderExpressId;
    }

    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOrderInvoiceId(int orderInvoiceId) {
        this.orderInvoiceId = orderInvoiceId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPcdName(String pcdName) {
        this.pcdName = pcdName;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientDetailAddress(String recipientDetailAddress) {
        this.recipientDetailAddress = recipientDetailAddress;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * Accepts any object, so the stored seller name may be a String, a number or another
     * structure, depending on what the caller passes.
     */
    public void setSellerName(Object sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public void setSupplierId(int supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSupplierUserCategoryId(int supplierUserCategoryId) {
        this.supplierUserCategoryId = supplierUserCategoryId;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    /**
     * A static nested type, so a goods line can be created without an order instance and exists
     * independently of the order that lists it.
     */
    public static class OrderGoodsBean {

        private String defaultImg;
        /**
         * Amount, quantity and unit price are separate strings with no link between them: changing
         * goodsQuantity from "2" to "3" leaves goodsAmount unchanged, so callers must keep them
         * consistent.
         */
        private String goodsAmount;
        private String goodsCode;
        private String goodsId;
        /**
         * Point values here are ints that default to 0 when unset, unlike the string point fields
         * on the order.
         */
        private int goodsPoint;
        private String goodsQuantity;
        private int goodsStandardId;
        private String goodsStandardName;
        private String goodsTitle;
        private int goodsUnitPoint;
        /**
         * The goods and pay unit prices are stored independently; nothing here derives
         * payUnitPrice from goodsUnitPrice or payUnitPoint from goodsUnitPoint.
         */
        private String goodsUnitPrice;
        private int payUnitPoint;
        private String payUnitPrice;

        /**
         * Accessors mirror the order's accessors: direct reads and writes, with no checks and no
         * copies.
         */
        public String getDefaultImg() {
            return defaultImg;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public String getGoodsCode() {
            return goodsCode;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public int getGoodsPoint() {
            return goodsPoint;
        }

        public String getGoodsQuantity() {
            return goodsQuantity;
        }

        public int getGoodsStandardId() {
            return goodsStandardId;
        }

        public String getGoodsStandardName() {
            return goodsStandardName;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public int getGoodsUnitPoint() {
            return goodsUnitPoint;
        }

        public String getGoodsUnitPrice() {
            return goodsUnitPrice;
        }

        public int getPayUnitPoint() {
            return payUnitPoint;
        }

        public String getPayUnitPrice() {
            return payUnitPrice;
        }

        public void setDefaultImg(String defaultImg) {
            this.defaultImg = defaultImg;
        }

        public void setGoodsAmount(String goodsAmount) {
            this.goodsAmount = goodsAmount;
        }

        public void setGoodsCode(String goodsCode) {
            this.goodsCode = goodsCode;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsPoint(int goodsPoint) {
            this.goodsPoint = goodsPoint;
        }

        public void setGoodsQuantity(String goodsQuantity) {
            this.goodsQuantity = goodsQuantity;
        }

        public void setGoodsStandardId(int goodsStandardId) {
            this.goodsStandardId = goodsStandardId;
        }

        public void setGoodsStandardName(String goodsStandardName) {
            this.goodsStandardName = goodsStandardName;
        }

        public void setGoodsTitle(String goodsTitle) {
            this.goodsTitle = goodsTitle;
        }

        public void setGoodsUnitPoint(int goodsUnitPoint) {
            this.goodsUnitPoint = goodsUnitPoint;
        }

        public void setGoodsUnitPrice(String goodsUnitPrice) {
            this.goodsUnitPrice = goodsUnitPrice;
        }

        public void setPayUnitPoint(int payUnitPoint) {
            this.payUnitPoint = payUnitPoint;
        }

        public void setPayUnitPrice(String payUnitPrice) {
            this.payUnitPrice = payUnitPrice;
        }
    }

}
