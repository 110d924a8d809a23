/*
 * Mutable holder for one child order: money amounts, yes/no flags, recipient and address details,
 * remarks, a link to a parent order number, a status, and a goods list. Every field is private and
 * reached only through a plain getter and setter that stores or returns the value unchanged, with
 * no validation, parsing or derived fields. Most values, amounts and flags included, are kept as
 * strings, while the goods count, the invoice and express ids and the status are ints that read 0
 * when never set.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class ChildOrderNoBean {

        /**
         * Amount fields such as this one are plain strings: no number format, scale or currency is
         * enforced here, so any arithmetic or comparison needs the caller to parse them first and
         * to handle null or malformed text.
         */
        private String amount;
        private String arrivedAt;
        /**
         * businessamount is spelled with a lowercase a, so its accessors are getBusinessamount and
         * setBusinessamount, unlike the camel-cased amount fields around it; code that looks
         * fields up by name must use that spelling.
         */
        private String businessamount;
        private String childCellphone;
        private String childCompanyName;
        private String childCreatedAt;
        private String childCreditAmount;
        private String childCrmStorehouseId;
        private String childCrmStorehouseName;
        /**
         * The three childIs flags are strings rather than booleans, so any test of their value is
         * a string comparison that the caller owns; null means the value was never set.
         */
        private String childIsConfirmed;
        private String childIsDeleted;
        private String childIsPay;
        private String childOrderFrom;
        /**
         * Goods count kept separately from orderChildGoods; the class never checks it against that
         * list's size, and it is 0 when unset.
         */
        private int childOrderGoodsCount;
        /**
         * Identifier of this child order; parentOrderNo further down ties it to its parent, and
         * neither is checked for presence or format.
         */
        private String childOrderNo;
        /**
         * Status text stored apart from childOrderStatus; setting one does not update the other.
         */
        private String childOrderStatusMsg;
        private String childOrderTime;
        private String childOrderType;
        private String childPayAmount;
        private String childPayType;
        private String childPcdName;
        private String childPoint;
        private String childReceiveAddress;
        private String childRecipient;
        private String childRecipientDetailAddress;
        private String childRecipientMobile;
        /**
         * Refund amount is a separate string; the class does not subtract it from any payment
         * amount.
         */
        private String childRefundAmount;
        private String childSellerRemark;
        private String childTrueName;
        private String childUserId;
        private String childUserRemark;
        /**
         * childpayName keeps a lowercase p after child, so its accessors are getChildpayName and
         * setChildpayName rather than following the childPay pattern of childPayAmount and
         * childPayType.
         */
        private String childpayName;
        /**
         * Invoice id as an int, 0 when never set, so an unset id cannot be told apart from a
         * stored 0.
         */
        private int orderInvoiceId;
        private String parentOrderNo;
        /**
         * The three remark fields, childSellerRemark, childUserRemark and remark, are stored
         * independently; none falls back to another when null.
         */
        private String remark;
        /**
         * Goods lines of this child order; null until setOrderChildGoods is called.
         */
        private List<OrderGoodsBean> orderChildGoods;
        /**
         * String amount with no link to amount, childPayAmount or the other amounts; nothing here
         * computes it from them.
         */
        private String childRealAmount;
        /**
         * Numeric status, 0 by default; childOrderStatusMsg holds text for it independently.
         */
        private int childOrderStatus;
        /**
         * temporarGoodsId is a string id, unlike the int orderExpressId and orderInvoiceId, and is
         * stored exactly as given.
         */
        private String temporarGoodsId;
        /**
         * Int id, 0 when unset, so callers cannot distinguish a never-set id from an explicit 0.
         */
        private int orderExpressId;


        public String getAmount() {
            return amount;
        }

        public String getArrivedAt() {
            return arrivedAt;
        }

        public String getBusinessamount() {
            return businessamount;
        }

        public String getChildCellphone() {
            return childCellphone;
        }

        public String getChildCompanyName() {
            return childCompanyName;
        }

        public String getChildCreatedAt() {
            return childCreatedAt;
        }

        public String getChildCreditAmount() {
            return childCreditAmount;
        }

        public String getChildCrmStorehouseId() {
            return childCrmStorehouseId;
        }

        public String getChildCrmStorehouseName() {
            return childCrmStorehouseName;
        }

        public String getChildIsConfirmed() {
            return childIsConfirmed;
        }

        public String getChildIsDeleted() {
            return childIsDeleted;
        }

        public String getChildIsPay() {
            return childIsPay;
        }

        public String getChildOrderFrom() {
            return childOrderFrom;
        }

        public int getChildOrderGoodsCount() {
            return childOrderGoodsCount;
        }

        public String getChildOrderNo() {
            return childOrderNo;
        }

        public String getChildOrderStatusMsg() {
            return childOrderStatusMsg;
        }

        public String getChildOrderTime() {
            return childOrderTime;
        }

        public String getChildOrderType() {
            return childOrderType;
        }

        public String getChildPayAmount() {
            return childPayAmount;
        }

        public String getChildPayType() {
            return childPayType;
        }

        public String getChildPcdName() {
            return childPcdName;
        }

        public String getChildPoint() {
            return childPoint;
        }

        public String getChildReceiveAddress() {
            return childReceiveAddress;
        }

        public String getChildRecipient() {
            return childRecipient;
        }

        public String getChildRecipientDetailAddress() {
            return childRecipientDetailAddress;
        }

        public String getChildRecipientMobile() {
            return childRecipientMobile;
        }

        public String getChildRefundAmount() {
            return childRefundAmount;
        }

        public String getChildSellerRemark() {
            return childSellerRemark;
        }

        public String getChildTrueName() {
            return childTrueName;
        }

        public String getChildUserId() {
            return childUserId;
        }

        public String getChildUserRemark() {
            return childUserRemark;
        }

        public String getChildpayName() {
            return childpayName;
        }

        public int getOrderInvoiceId() {
            return orderInvoiceId;
        }

        public String getParentOrderNo() {
            return parentOrderNo;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Returns the stored list itself, not a copy, so edits through it change this object's
         * state.
         */
        public List<OrderGoodsBean> getOrderChildGoods() {
            return orderChildGoods;
        }

        /**
         * Setters take any value, null or empty included, and overwrite the field without
         * validation.
         */
        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setArrivedAt(String arrivedAt) {
            this.arrivedAt = arrivedAt;
        }

        public void setBusinessamount(String businessamount) {
            this.businessamount = businessamount;
        }

        public void setChildCellphone(String childCellphone) {
            this.childCellphone = childCellphone;
        }

        public void setChildCompanyName(String childCompanyName) {
            this.childCompanyName = childCompanyName;
        }

        public void setChildCreatedAt(String childCreatedAt) {
            this.childCreatedAt = childCreatedAt;
        }

        public void setChildCreditAmount(String childCreditAmount) {
            this.childCreditAmount = childCreditAmount;
        }

        public void setChildCrmStorehouseId(String childCrmStorehouseId) {
            this.childCrmStorehouseId = childCrmStorehouseId;
        }

        public void setChildCrmStorehouseName(String childCrmStorehouseName) {
            this.childCrmStorehouseName = childCrmStorehouseName;
        }

        public void setChildIsConfirmed(String childIsConfirmed) {
            this.childIsConfirmed = childIsConfirmed;
        }

        public void setChildIsDeleted(String childIsDeleted) {
            this.childIsDeleted = childIsDeleted;
        }

        public void setChildIsPay(String childIsPay) {
            this.childIsPay = childIsPay;
        }

        public void setChildOrderFrom(String childOrderFrom) {
            this.childOrderFrom = childOrderFrom;
        }

        /**
         * Accepts any int, negatives included, with no check against orderChildGoods.
         */
        public void setChildOrderGoodsCount(int childOrderGoodsCount) {
            this.childOrderGoodsCount = childOrderGoodsCount;
        }

        public void setChildOrderNo(String childOrderNo) {
            this.childOrderNo = childOrderNo;
        }

        public void setChildOrderStatusMsg(String childOrderStatusMsg) {
            this.childOrderStatusMsg = childOrderStatusMsg;
        }

        public void setChildOrderTime(String childOrderTime) {
            this.childOrderTime = childOrderTime;
        }

        public void setChildOrderType(String childOrderType) {
            this.childOrderType = childOrderType;
        }

        public void setChildPayAmount(String childPayAmount) {
            this.childPayAmount = childPayAmount;
        }

        public void setChildPayType(String childPayType) {
            this.childPayType = childPayType;
        }

        public void setChildPcdName(String childPcdName) {
            this.childPcdName = childPcdName;
        }

        public void setChildPoint(String childPoint) {
            this.childPoint = childPoint;
        }

        public void setChildReceiveAddress(String childReceiveAddress) {
            this.childReceiveAddress = childReceiveAddress;
        }

        public void setChildRecipient(String childRecipient) {
            this.childRecipient = childRecipient;
        }

        public void setChildRecipientDetailAddress(String childRecipientDetailAddress) {
            this.childRecipientDetailAddress = childRecipientDetailAddress;
        }

        public void setChildRecipientMobile(String childRecipientMobile) {
            this.childRecipientMobile = childRecipientMobile;
        }

        public void setChildRefundAmount(String childRefundAmount) {
            this.childRefundAmount = childRefundAmount;
        }

        public void setChildSellerRemark(String childSellerRemark) {
            this.childSellerRemark = childSellerRemark;
        }

        public void setChildTrueName(String childTrueName) {
            this.childTrueName = childTrueName;
        }

        public void setChildUserId(String childUserId) {
            this.childUserId = childUserId;
        }

        public void setChildUserRemark(String childUserRemark) {
            this.childUserRemark = childUserRemark;
        }

        public void setChildpayName(String childpayName) {
            this.childpayName = childpayName;
        }

        public void setOrderInvoiceId(int orderInvoiceId) {
            this.orderInvoiceId = orderInvoiceId;
        }

        public void setParentOrderNo(String parentOrderNo) {
            this.parentOrderNo = parentOrderNo;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Keeps the caller's list by reference; passing null clears the goods, and later changes
         * to the passed list show through the getter.
         */
        public void setOrderChildGoods(List<OrderGoodsBean> orderChildGoods) {
            this.orderChildGoods = orderChildGoods;
        }


        public int getOrderExpressId() {
            return orderExpressId;
        }

        public void setOrderExpressId(int orderExpressId) {
            this.orderExpressId = orderExpressId;
        }

        public String getChildRealAmount() {
            return childRealAmount;
        }

        public void setChildRealAmount(String childRealAmount) {
            this.childRealAmount = childRealAmount;
        }

        public int getChildOrderStatus() {
            return childOrderStatus;
        }

        public void setChildOrderStatus(int childOrderStatus) {
            this.childOrderStatus = childOrderStatus;
        }

        public String getTemporarGoodsId() {
            return temporarGoodsId;
        }

        public void setTemporarGoodsId(String temporarGoodsId) {
            this.temporarGoodsId = temporarGoodsId;
        }
}
