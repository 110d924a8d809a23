/*
 * Models an order detail response as a chain of nested beans. The outer object holds a DataBean,
 * which holds an OrderBean. The OrderBean groups one InfoBean of order header fields, a list of
 * OrderGoodsBean lines and a list of OrderTraceBean steps. Every class is a plain getter/setter
 * holder with no validation or derivation, so a caller reaching getData().getOrder().getInfo()
 * must null-check each level that may be absent. The nested classes are static, so each one can be
 * built and filled on its own, without an enclosing instance.
 */
package com.welnora.purchase.model.point;

import java.util.List;

public class PointOrderDetailRsp {

    /**
     * This is the top of the chain; it stays null until set, and getData then returns null rather
     * than an empty bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested holder for a single order; it adds no logic of its own.
     */
    public static class DataBean {

        /**
         * The one order this response describes; it reads null if never set.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * Groups the three parts of an order. The header and the two lists are set independently,
         * so nothing checks that each trace entry's orderNo matches the orderNo in info.
         */
        public static class OrderBean {

            private InfoBean info;
            /**
             * These are the order's goods lines; the list is stored and returned by reference, so
             * changes made through the list from getOrderGoods alter this bean.
             */
            private List<OrderGoodsBean> orderGoods;
            /**
             * Trace steps are kept in the order the list was given; nothing here sorts them by id
             * or by time.
             */
            private List<OrderTraceBean> orderTrace;

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public List<OrderGoodsBean> getOrderGoods() {
                return orderGoods;
            }

            /**
             * Replaces the whole list with the argument itself. Passing null clears it, and later
             * changes the caller makes to that list stay visible here.
             */
            public void setOrderGoods(List<OrderGoodsBean> orderGoods) {
                this.orderGoods = orderGoods;
            }

            public List<OrderTraceBean> getOrderTrace() {
                return orderTrace;
            }

            /**
             * Works like setOrderGoods: no copy is taken, so the caller and this bean share one
             * list.
             */
            public void setOrderTrace(List<OrderTraceBean> orderTrace) {
                this.orderTrace = orderTrace;
            }

            /**
             * Order header fields. Most states are plain ints with no range enforced, so any value
             * a setter receives is kept as is. An int field never set reads 0, which a caller
             * cannot tell apart from an explicit 0.
             */
            public static class InfoBean {

                /**
                 * address, pcdName and the province, city and area ids are separate fields.
                 * Nothing here builds a full address from them or checks that the ids agree with
                 * each other.
                 */
                private String address;
                private int areasId;
                private int cityId;
                /**
                 * createAt is a String, so callers must parse it for time ordering. The name also
                 * differs from createdAt in OrderGoodsBean, so one accessor name does not fit
                 * both.
                 */
                private String createAt;
                /**
                 * isConfirmed, isPay and isSeparated are ints rather than booleans, so a test such
                 * as getIsPay() == 1 depends on the codes the sender uses, not on anything
                 * declared in this class.
                 */
                private int isConfirmed;
                private int isPay;
                private int isSeparated;
                /**
                 * onlinePayStatus and onlinePayType are int codes kept apart from payType; none of
                 * them is derived from another.
                 */
                private int onlinePayStatus;
                private int onlinePayType;
                /**
                 * orderNo and parentOrderNo are both plain Strings; no link between them is
                 * checked, and parentOrderNo reads null when unset.
                 */
                private String orderNo;
                /**
                 * orderPayCode, payCode and transactionCode are three independent Strings; setting
                 * one leaves the others unchanged.
                 */
                private String orderPayCode;
                /**
                 * orderStatus and orderType hold int codes whose meanings are not declared in this
                 * class.
                 */
                private int orderStatus;
                private int orderType;
                private String parentOrderNo;
                private String payCode;
                private int payType;
                private int payUserName;
                private String pcdName;
                /**
                 * This order-level point value is stored as received. It is not computed from the
                 * goods lines' goodsTotalPoint, so the two can disagree.
                 */
                private int point;
                private int provinceId;
                /**
                 * recipient and recipientMobile are stored apart from userPhone; nothing here
                 * fills one from the other.
                 */
                private String recipient;
                private String recipientMobile;
                /**
                 * refundGoodsStatus and refundStatus are independent int codes; changing one does
                 * not touch the other.
                 */
                private int refundGoodsStatus;
                private int refundStatus;
                private String transactionCode;
                private String userCompanyName;
                private int userId;
                private String userPhone;
                /**
                 * userRemark is stored exactly as given, with no length or content limit in this
                 * class.
                 */
                private String userRemark;

                public String getAddress() {
                    return address;
                }

                public void setAddress(String address) {
                    this.address = address;
                }

                public int getAreasId() {
                    return areasId;
                }

                public void setAreasId(int areasId) {
                    this.areasId = areasId;
                }

                public int getCityId() {
                    return cityId;
                }

                public void setCityId(int cityId) {
                    this.cityId = cityId;
                }

                public String getCreateAt() {
                    return createAt;
                }

                public void setCreateAt(String createAt) {
                    this.createAt = createAt;
                }

                public int getIsConfirmed() {
                    return isConfirmed;
                }

                public void setIsConfirmed(int isConfirmed) {
                    this.isConfirmed = isConfirmed;
                }

                public int getIsPay() {
                    return isPay;
                }

                public void setIsPay(int isPay) {
                    this.isPay = isPay;
                }

                public int getIsSeparated() {
                    return isSeparated;
                }

                public void setIsSeparated(int isSeparated) {
                    this.isSeparated = isSeparated;
                }

                public int getOnlinePayStatus() {
                    return onlinePayStatus;
                }

                public void setOnlinePayStatus(int onlinePayStatus) {
                    this.onlinePayStatus = onlinePayStatus;
                }

                public int getOnlinePayType() {
                    return onlinePayType;
                }

                public void setOnlinePayType(int onlinePayType) {
                    this.onlinePayType = onlinePayType;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getOrderPayCode() {
                    return orderPayCode;
                }

                public void setOrderPayCode(String orderPayCode) {
                    this.orderPayCode = orderPayCode;
                }

                public int getOrderStatus() {
                    return orderStatus;
                }

                public void setOrderStatus(int orderStatus) {
                    this.orderStatus = orderStatus;
                }

                public int getOrderType() {
                    return orderType;
                }

                public void setOrderType(int orderType) {
                    this.orderType = orderType;
                }

                public String getParentOrderNo() {
                    return parentOrderNo;
                }

                public void setParentOrderNo(String parentOrderNo) {
                    this.parentOrderNo = parentOrderNo;
                }

                public String getPayCode() {
                    return payCode;
                }

                public void setPayCode(String payCode) {
                    this.payCode = payCode;
                }

                public int getPayType() {
                    return payType;
                }

                public void setPayType(int payType) {
                    this.payType = payType;
                }

                public int getPayUserName() {
                    return payUserName;
                }

                public void setPayUserName(int payUserName) {
                    this.payUserName = payUserName;
                }

                public String getPcdName() {
                    return pcdName;
                }

                public void setPcdName(String pcdName) {
                    this.pcdName = pcdName;
                }

                public int getPoint() {
                    return point;
                }

                public void setPoint(int point) {
                    this.point = point;
                }

                public int getProvinceId() {
                    return provinceId;
                }

                public void setProvinceId(int provinceId) {
                    this.provinceId = provinceId;
                }

                public String getRecipient() {
                    return recipient;
                }

                public void setRecipient(String recipient) {
                    this.recipient = recipient;
                }

                public String getRecipientMobile() {
                    return recipientMobile;
                }

                public void setRecipientMobile(String recipientMobile) {
                    this.recipientMobile = recipientMobile;
                }

                public int getRefundGoodsStatus() {
                    return refundGoodsStatus;
                }

                public void setRefundGoodsStatus(int refundGoodsStatus) {
                    this.refundGoodsStatus = refundGoodsStatus;
                }

                public int getRefundStatus() {
                    return refundStatus;
                }

                public void setRefundStatus(int refundStatus) {
                    this.refundStatus = refundStatus;
                }

                public String getTransactionCode() {
                    return transactionCode;
                }

                public void setTransactionCode(String transactionCode) {
                    this.transactionCode = transactionCode;
                }

                public String getUserCompanyName() {
                    return userCompanyName;
                }

                public void setUserCompanyName(String userCompanyName) {
                    this.userCompanyName = userCompanyName;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public String getUserRemark() {
                    return userRemark;
                }

                public void setUserRemark(String userRemark) {
                    this.userRemark = userRemark;
                }
            }

            /**
             * One goods line of a detail order. Here prices and amounts are Strings, while the
             * same-named class in PointOrderListBean holds them as ints, so the two classes are
             * not interchangeable. A value such as "12.50" fits here, but Integer.parseInt cannot
             * turn it into the list version's int field.
             */
            public static class OrderGoodsBean {

                private String createdAt;
                private String defaultImg;
                /**
                 * goodsAmount, goodsTotalAmount, goodsUnitPrice and payUnitPrice are all Strings.
                 * Any sum or comparison must parse them first, for example with BigDecimal, to
                 * keep decimal places.
                 */
                private String goodsAmount;
                private String goodsCode;
                private int goodsId;
                /**
                 * goodsPoint and goodsTotalPoint are stored separately, and goodsTotalPoint is not
                 * computed from goodsPoint times goodsQuantity here. A caller who computes that
                 * product in int overflows past 2147483647, as with 50000 points times 50000
                 * units.
                 */
                private int goodsPoint;
                /**
                 * goodsPromotionQuantity is an int here but a String in the goods class of
                 * PointOrderListBean.
                 */
                private int goodsPromotionQuantity;
                private int goodsQuantity;
                /**
                 * goodsStandardId is a String while goodsId is an int, so the two ids are compared
                 * with different operations.
                 */
                private String goodsStandardId;
                private String goodsTitle;
                private String goodsTotalAmount;
                private int goodsTotalPoint;
                private String goodsUnitExpressPirce;
                private String goodsUnitPrice;
                private String payUnitPrice;

                public String getCreatedAt() {
                    return createdAt;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public String getDefaultImg() {
                    return defaultImg;
                }

                public void setDefaultImg(String defaultImg) {
                    this.defaultImg = defaultImg;
                }

                public String getGoodsAmount() {
                    return goodsAmount;
                }

                public void setGoodsAmount(String goodsAmount) {
                    this.goodsAmount = goodsAmount;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public int getGoodsPoint() {
                    return goodsPoint;
                }

                public void setGoodsPoint(int goodsPoint) {
                    this.goodsPoint = goodsPoint;
                }

                public int getGoodsPromotionQuantity() {
                    return goodsPromotionQuantity;
                }

                public void setGoodsPromotionQuantity(int goodsPromotionQuantity) {
                    this.goodsPromotionQuantity = goodsPromotionQuantity;
                }

                public int getGoodsQuantity() {
                    return goodsQuantity;
                }

                public void setGoodsQuantity(int goodsQuantity) {
                    this.goodsQuantity = goodsQuantity;
                }

                public String getGoodsStandardId() {
                    return goodsStandardId;
                }

                public void setGoodsStandardId(String goodsStandardId) {
                    this.goodsStandardId = goodsStandardId;
                }

                public String getGoodsTitle() {
                    return goodsTitle;
                }

                public void setGoodsTitle(String goodsTitle) {
                    this.goodsTitle = goodsTitle;
                }

                public String getGoodsTotalAmount() {
                    return goodsTotalAmount;
                }

                public void setGoodsTotalAmount(String goodsTotalAmount) {
                    this.goodsTotalAmount = goodsTotalAmount;
                }

                public int getGoodsTotalPoint() {
                    return goodsTotalPoint;
                }

                public void setGoodsTotalPoint(int goodsTotalPoint) {
                    this.goodsTotalPoint = goodsTotalPoint;
                }

                public String getGoodsUnitExpressPirce() {
                    return goodsUnitExpressPirce;
                }

                public void setGoodsUnitExpressPirce(String goodsUnitExpressPirce) {
                    this.goodsUnitExpressPirce = goodsUnitExpressPirce;
                }

                public String getGoodsUnitPrice() {
                    return goodsUnitPrice;
                }

                public void setGoodsUnitPrice(String goodsUnitPrice) {
                    this.goodsUnitPrice = goodsUnitPrice;
                }

                public String getPayUnitPrice() {
                    return payUnitPrice;
                }

                public void setPayUnitPrice(String payUnitPrice) {
                    this.payUnitPrice = payUnitPrice;
                }
            }

            /**
             * One step in the order's trace. operatorStatus and operatorType are Strings here,
             * unlike the int codes in InfoBean, and id defaults to 0 when unset.
             */
            public static class OrderTraceBean {

                private String description;
                /**
                 * Declared as Object, so it can hold any value the sender supplies, including
                 * null. A caller must check its runtime type before casting, or a
                 * ClassCastException follows.
                 */
                private Object failReason;
                private int id;
                private String operatorStatus;
                private String operatorType;
                /**
                 * Each step repeats the order number; nothing checks it against the orderNo in
                 * InfoBean.
                 */
                private String orderNo;
                /**
                 * remark and description are two free-text fields, with no rule about which one is
                 * filled.
                 */
                private String remark;

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                /**
                 * Returns the stored Object as is; its static type gives no hint of the content.
                 */
                public Object getFailReason() {
                    return failReason;
                }

                public void setFailReason(Object failReason) {
                    this.failReason = failReason;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOperatorStatus() {
                    return operatorStatus;
                }

                public void setOperatorStatus(String operatorStatus) {
                    this.operatorStatus = operatorStatus;
                }

                public String getOperatorType() {
                    return operatorType;
                }

                public void setOperatorType(String operatorType) {
                    this.operatorType = operatorType;
                }

                public String getOrderNo() {
                    return orderNo;
                }

                public void setOrderNo(String orderNo) {
                    this.orderNo = orderNo;
                }

                public String getRemark() {
                    return remark;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }
            }
        }
    }
}
