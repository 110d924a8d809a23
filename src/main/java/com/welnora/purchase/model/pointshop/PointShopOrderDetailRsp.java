/*
 * Mirrors a nested order-detail response as plain beans: a list of DataBeanX entries, each
 * grouping cart goods, a config, totals and one address. Every class only stores what its setters
 * receive and returns the same references from its getters, so a caller that changes a returned
 * list changes the held object. Nothing is computed or validated here; unset ints read 0 and unset
 * objects read null. Several values share names and types with fields of PointOrderSubmitReq:
 * goodsCode, orderTime, orderToken, addressId and agentId.
 */
package com.welnora.purchase.model.pointshop;

import java.util.List;

public class PointShopOrderDetailRsp {

    /**
     * Null until setData is called; callers must handle a null list and an empty list as separate
     * cases.
     */
    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    public void setData(List<DataBeanX> data) {
        this.data = data;
    }

    /**
     * One entry of the response list; its four parts are independent objects, and any of them is
     * null if never set.
     */
    public static class DataBeanX {
        /**
         * config : {"goodsCode":"d3c357db4c560a86","isShopping":0}
         * total : {"goodsIds":[],"num":0,"payPoint":0,"point":0}
         */

        private List<CartGoodsBean> cartGoods;
        /**
         * Carries the goods code, a shopping flag and the nested order-risk pair.
         */
        private ConfigBean config;
        /**
         * Totals across the cart, held as ints, unlike the string amounts in CartGoodsBean.
         */
        private TotalBean total;

        /**
         * Holds one address object rather than a list.
         */
        private UserAddressesBean userAddresses;

        public List<CartGoodsBean> getCartGoods() {
            return cartGoods;
        }

        public ConfigBean getConfig() {
            return config;
        }

        public TotalBean getTotal() {
            return total;
        }

        public UserAddressesBean getUserAddresses() {
            return userAddresses;
        }

        /**
         * Stores the given list reference, so later changes to that list show through
         * getCartGoods.
         */
        public void setCartGoods(List<CartGoodsBean> cartGoods) {
            this.cartGoods = cartGoods;
        }

        public void setConfig(ConfigBean config) {
            this.config = config;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public void setUserAddresses(UserAddressesBean userAddresses) {
            this.userAddresses = userAddresses;
        }

        /**
         * isShopping is stored as an int, so to callers an unset flag and an explicit 0 look the
         * same.
         */
        public static class ConfigBean {
            /**
             * goodsCode : d3c357db4c560a86
             * isShopping : 0
             */

            private String goodsCode;
            private int isShopping;
            /**
             * Null when no risk data was set; callers reading orderTime or orderToken must check
             * it first to avoid a NullPointerException.
             */
            private OrderRiskBean orderRisk;

            public String getGoodsCode() {
                return goodsCode;
            }

            public int getIsShopping() {
                return isShopping;
            }

            public OrderRiskBean getOrderRisk() {
                return orderRisk;
            }

            public void setGoodsCode(String goodsCode) {
                this.goodsCode = goodsCode;
            }

            public void setIsShopping(int isShopping) {
                this.isShopping = isShopping;
            }

            public void setOrderRisk(OrderRiskBean orderRisk) {
                this.orderRisk = orderRisk;
            }

            /**
             * Holds the time and the token as opaque strings; no format is parsed or checked here,
             * so they pass on exactly as received.
             */
            public static class OrderRiskBean {

                private String orderTime;
                private String orderToken;

                public String getOrderTime() {
                    return orderTime;
                }

                public String getOrderToken() {
                    return orderToken;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public void setOrderToken(String orderToken) {
                    this.orderToken = orderToken;
                }
            }
        }

        /**
         * num, payPoint and point are ints that read 0 when absent, while goodsIds stays null
         * until set.
         */
        public static class TotalBean {
            /**
             * goodsIds : []
             * num : 0
             * payPoint : 0
             * point : 0
             */

            private int num;
            private int payPoint;
            private int point;
            /**
             * A boxed Integer list whose elements can be null; unboxing a null element into an int
             * throws NullPointerException.
             */
            private List<Integer> goodsIds;

            public int getNum() {
                return num;
            }

            public int getPayPoint() {
                return payPoint;
            }

            public int getPoint() {
                return point;
            }

            public List<Integer> getGoodsIds() {
                return goodsIds;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPayPoint(int payPoint) {
                this.payPoint = payPoint;
            }

            public void setPoint(int point) {
                this.point = point;
            }

            public void setGoodsIds(List<Integer> goodsIds) {
                this.goodsIds = goodsIds;
            }
        }

        /**
         * One cart group: its goods lines in data, company info, two extra lists, and the group's
         * amounts and quantities.
         */
        public static class CartGoodsBean {
            private List<DataBean> data;
            private ExtraDataBean extraData;
            private InfoBean info;
            /**
             * Amounts and points here are strings, unlike TotalBean's int payPoint and point.
             * Arithmetic therefore needs parsing first, and a malformed value fails at that parse
             * rather than when it is stored.
             */
            private String payAmount;
            private String payPoint;
            /**
             * payQuantity and totalQuantity are stored separately, and nothing here enforces any
             * relation between them.
             */
            private int payQuantity;
            private String totalAmount;
            /**
             * totalAmount and totalPoint are strings too; nothing here checks how they relate to
             * payAmount and payPoint.
             */
            private String totalPoint;
            private int totalQuantity;


            public List<DataBean> getData() {
                return data;
            }

            public ExtraDataBean getExtraData() {
                return extraData;
            }

            public InfoBean getInfo() {
                return info;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayPoint() {
                return payPoint;
            }

            public int getPayQuantity() {
                return payQuantity;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTotalPoint() {
                return totalPoint;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public void setData(List<DataBean> data) {
                this.data = data;
            }

            public void setExtraData(ExtraDataBean extraData) {
                this.extraData = extraData;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayPoint(String payPoint) {
                this.payPoint = payPoint;
            }

            public void setPayQuantity(int payQuantity) {
                this.payQuantity = payQuantity;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalPoint(String totalPoint) {
                this.totalPoint = totalPoint;
            }

            public void setTotalQuantity(int totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            /**
             * The element types are unknown (List<?>), so items can be read only as Object, and
             * nothing but null can be added through these references.
             */
            public static class ExtraDataBean {
                private List<?> credit;
                private List<?> express;

                public List<?> getCredit() {
                    return credit;
                }

                public List<?> getExpress() {
                    return express;
                }

                public void setCredit(List<?> credit) {
                    this.credit = credit;
                }

                public void setExpress(List<?> express) {
                    this.express = express;
                }
            }

            /**
             * The accessors getCompany_name and setCompany_name match the field name exactly, so
             * renaming the field means renaming both.
             */
            public static class InfoBean {

                private String company_name;
                private int id;

                public String getCompany_name() {
                    return company_name;
                }

                public int getId() {
                    return id;
                }

                public void setCompany_name(String company_name) {
                    this.company_name = company_name;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }

            /**
             * A single goods line in the cart. marketPrice and point are strings while goodsId,
             * quantity, sellerId and userId are ints, so callers must parse the string values
             * before comparing or summing them.
             */
            public static class DataBean {

                /**
                 * goodsCode has the same string type as PointOrderSubmitReq.goodsCode and
                 * ConfigBean.goodsCode; goodsId is a separate int.
                 */
                private String goodsCode;
                private int goodsId;
                private String goodsImage;
                private String goodsName;
                private String marketPrice;
                private String point;
                /**
                 * Quantity for this line; no check ties it to CartGoodsBean's payQuantity or
                 * totalQuantity.
                 */
                private int quantity;
                private int sellerId;
                private int userId;

                public String getGoodsCode() {
                    return goodsCode;
                }

                public int getGoodsId() {
                    return goodsId;
                }

                public String getGoodsImage() {
                    return goodsImage;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }

                public String getPoint() {
                    return point;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getSellerId() {
                    return sellerId;
                }

                public int getUserId() {
                    return userId;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsId(int goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsImage(String goodsImage) {
                    this.goodsImage = goodsImage;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setMarketPrice(String marketPrice) {
                    this.marketPrice = marketPrice;
                }

                public void setPoint(String point) {
                    this.point = point;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setSellerId(int sellerId) {
                    this.sellerId = sellerId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }

        /**
         * addressId and agentId are ints, matching the types that PointOrderSubmitReq's
         * setAddressId and setAgentId take.
         */
        public static class UserAddressesBean {

            private String address;
            private int addressId;
            private int agentId;
            /**
             * Region ids are ints, while the readable text arrives separately as strings in
             * pcdName, address and fullAddress; nothing here keeps the two in step.
             */
            private int cityId;
            private int districtId;
            /**
             * Phone numbers and the postcode are strings, so leading zeros and formatting
             * characters are kept as received.
             */
            private String fixedTel;
            private String fullAddress;
            /**
             * isDefault and isDeleted read 0 when absent, so a missing flag cannot be told from an
             * explicit 0.
             */
            private int isDefault;
            private int isDeleted;
            private String pcdName;
            private String postcode;
            private int provinceId;
            private String recipient;
            private String recipientMobile;

            public String getAddress() {
                return address;
            }

            public int getAddressId() {
                return addressId;
            }

            public int getAgentId() {
                return agentId;
            }

            public int getCityId() {
                return cityId;
            }

            public int getDistrictId() {
                return districtId;
            }

            public String getFixedTel() {
                return fixedTel;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public int getIsDefault() {
                return isDefault;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public String getPcdName() {
                return pcdName;
            }

            public String getPostcode() {
                return postcode;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public String getRecipient() {
                return recipient;
            }

            public String getRecipientMobile() {
                return recipientMobile;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public void setAgentId(int agentId) {
                this.agentId = agentId;
            }

            public void setCityId(int cityId) {
                this.cityId = cityId;
            }

            public void setDistrictId(int districtId) {
                this.districtId = districtId;
            }

            public void setFixedTel(String fixedTel) {
                this.fixedTel = fixedTel;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public void setIsDefault(int isDefault) {
                this.isDefault = isDefault;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public void setPcdName(String pcdName) {
                this.pcdName = pcdName;
            }

            public void setPostcode(String postcode) {
                this.postcode = postcode;
            }

            public void setProvinceId(int provinceId) {
                this.provinceId = provinceId;
            }

            public void setRecipient(String recipient) {
                this.recipient = recipient;
            }

            public void setRecipientMobile(String recipientMobile) {
                this.recipientMobile = recipientMobile;
            }
        }
    }
}
