/*
 * Holds one order's list-view data as a mutable bean: plain getters and setters read and write the
 * fields, and none of them validates or converts. Money and point values are kept as Strings, most
 * flags and codes as ints, and line items and child orders as nested lists. Nothing is computed
 * from the fields, so any figures or statuses shown come exactly as they were set.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class OrderListBean {

    private String address;
    private String agentId;
    /**
     * Amounts here and in payAmount, refundAmount and realAmount are Strings, so a caller must
     * parse them before adding or comparing; an amount never set stays null, not zero.
     */
    private String amount;
    private String arrivedAt;
    private String createdAt;
    /**
     * isDeleted is a String while isPay is an int, so the two flags need different comparisons.
     */
    private String isDeleted;
    /**
     * Int fields such as isPay default to 0 when never set, and that cannot be told apart from an
     * explicit 0.
     */
    private int isPay;
    /**
     * Null until setOrderGoods is called, so code that loops over it should check for null first.
     */
    private List<OrderGoodsBean> orderGoods;
    private String orderNo;
    private String payName;
    private int payType;
    private String pcdName;
    private String recipient;
    private String recipientDetailAddress;
    private String recipientMobile;
    private String sellerId;
    /**
     * Typed Object, so any value may be stored and a reader must cast it or call toString.
     */
    private Object sellerName;
    private String sellerRemark;
    private String supplierName;
    private String userPhone;
    private String userRemark;
    /**
     * The class gives no meaning to this code or to orderStatus; any int is accepted.
     */
    private int auditPurchaseStatus;
    private String companyName; //组织名称
    private String payAmount;
    private String refundAmount;
    private int orderStatus;
    private String remark;
    private String realAmount;
    private String point;
    private String trueName;
    private int isPointOrder;
    private int isSupplyOrder;
    private String isConfirmPayment;//是否已确认支付
    private int isPoint;
    /**
     * Kept as a String like point, so no numeric range is enforced.
     */
    private String totalPoint;//总积分
    /**
     * Both ids are ints that read 0 until their setters are called.
     */
    private int orderExpressId;
    private int orderInvoiceId;
    private List<ChildOrderNoBean> childOrderNo; //拆单 子单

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

    public String getCreatedAt() {
        return createdAt;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public int getIsPay() {
        return isPay;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public String getOrderNo() {
        return orderNo;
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

    public String getRecipient() {
        return recipient;
    }

    public String getRecipientDetailAddress() {
        return recipientDetailAddress;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getSellerId() {
        return sellerId;
    }

    /**
     * Returns Object, matching the field; there is no String conversion here.
     */
    public Object getSellerName() {
        return sellerName;
    }

    public String getSellerRemark() {
        return sellerRemark;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserRemark() {
        return userRemark;
    }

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

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean;
     * null is accepted.
     */
    public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public void setRecipientDetailAddress(String recipientDetailAddress) {
        this.recipientDetailAddress = recipientDetailAddress;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * Accepts any object, including null.
     */
    public void setSellerName(Object sellerName) {
        this.sellerName = sellerName;
    }

    public void setSellerRemark(String sellerRemark) {
        this.sellerRemark = sellerRemark;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public int getAuditPurchaseStatus() {
        return auditPurchaseStatus;
    }

    public void setAuditPurchaseStatus(int auditPurchaseStatus) {
        this.auditPurchaseStatus = auditPurchaseStatus;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * No range check; the given int is stored as is.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRealAmount() {
        return realAmount;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public int getIsPointOrder() {
        return isPointOrder;
    }

    public void setIsPointOrder(int isPointOrder) {
        this.isPointOrder = isPointOrder;
    }

    public int getIsSupplyOrder() {
        return isSupplyOrder;
    }

    public void setIsSupplyOrder(int isSupplyOrder) {
        this.isSupplyOrder = isSupplyOrder;
    }

    public String getIsConfirmPayment() {
        return isConfirmPayment;
    }

    public void setIsConfirmPayment(String isConfirmPayment) {
        this.isConfirmPayment = isConfirmPayment;
    }

    public int getIsPoint() {
        return isPoint;
    }

    public void setIsPoint(int isPoint) {
        this.isPoint = isPoint;
    }

    public String getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        this.totalPoint = totalPoint;
    }

    public int getOrderExpressId() {
        return orderExpressId;
    }

    public void setOrderExpressId(int orderExpressId) {
        this.orderExpressId = orderExpressId;
    }

    public int getOrderInvoiceId() {
        return orderInvoiceId;
    }

    public void setOrderInvoiceId(int orderInvoiceId) {
        this.orderInvoiceId = orderInvoiceId;
    }

    /**
     * Same reference as stored, or null if setChildOrderNo was never called.
     */
    public List<ChildOrderNoBean> getChildOrderNo() {
        return childOrderNo;
    }

    /**
     * Stores the caller's list as is, with no copy or null check.
     */
    public void setChildOrderNo(List<ChildOrderNoBean> childOrderNo) {
        this.childOrderNo = childOrderNo;
    }
}
