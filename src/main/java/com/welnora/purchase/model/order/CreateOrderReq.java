/*
 * Mutable request holder for creating an order: supplier, address, invoice, goods and
 * specification ids, quantity, business and credit amounts, pay type, remark and agent id, each
 * reached through a plain getter and setter with no checks.
 */
package com.welnora.purchase.model.order;

/**
 * 创建订单请求。
 *
 */
public class CreateOrderReq {

    private String supplierId;
    /**
     * addressId and agentId are ints that read 0 until set, while every other field is a String
     * that stays null until set.
     */
    private int addressId;
    private String invoiceId;
    private String goodsId;
    private String goodsStandardId;
    /**
     * Quantity and both amounts are strings; nothing here parses them, checks that they are
     * positive or checks that they add up, so the caller must supply valid text.
     */
    private String quantity;
    private String businessAmount;
    private String creditAmount;
    /**
     * payType and invoiceId are free strings; this class defines no set of allowed values for
     * them.
     */
    private String payType;
    private String remark;
    private int agentId;

    public int getAddressId() {
        return addressId;
    }

    public int getAgentId() {
        return agentId;
    }

    public String getBusinessAmount() {
        return businessAmount;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsStandardId() {
        return goodsStandardId;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getPayType() {
        return payType;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setBusinessAmount(String businessAmount) {
        this.businessAmount = businessAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsStandardId(String goodsStandardId) {
        this.goodsStandardId = goodsStandardId;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
