/*
 * Models the checkout information returned for a shopping cart. The top level wraps one data
 * object with the credit balance fields, payment gateways, display flags, an overall total, one
 * delivery address, invoice entries and a list of cart groups. Each group holds its own seller
 * info, cart lines and promotions. Every class declared here implements Serializable, so a whole
 * reply can be passed as one serialized object, provided the imported bean types it references are
 * serializable too. Nothing here is computed: every total and amount is stored exactly as set.
 */
package com.welnora.purchase.model.shopcart;

import com.welnora.purchase.model.good.PromotionGiftsBean;
import com.welnora.purchase.model.order.GatewaysBean;
import com.welnora.purchase.model.order.OrderPromotionBean;
import com.welnora.purchase.model.ticket.TicketListBean;

import java.io.Serializable;
import java.util.List;

/**
 * <p>用于：获取购物车的结算信息列表<p>
 */

public class AccountCartRsp implements Serializable {

    /**
     * Single payload. It is null until setData runs, so callers reading any checkout field must
     * check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Checkout payload. Money-like values such as the credit balance and business fund are kept as
     * strings, so they must be parsed before any arithmetic. For example, new BigDecimal("12.50")
     * gives 12.50, while a null or non-numeric string throws.
     */
    public static class DataBean implements Serializable {

        private String balanceCredit;
        private String balanceCreditRemark;
        private String businessAmountFund;
        /**
         * Gateway data is a single GatewaysBean, not a list. It is set independently of
         * isShowGateways, so neither one implies the other.
         */
        private GatewaysBean gateways;
        /**
         * These three int flags take any int through their setters with no range check, and each
         * reads 0 when never set.
         */
        private int isDirectBuy;
        private int isShowGateways;
        private int isSupplyCentre;
        /**
         * One total object and one address object, not lists, so a reply carries only a single
         * delivery address.
         */
        private TotalBean total;
        private UserAddressesBean userAddresses;
        /**
         * Cart lines are grouped in cartGoods, and invoices reuse TicketListBean. Both setters
         * store the list reference itself, so changing a list after passing it in changes what
         * this object returns.
         */
        private List<CartGoodsBean> cartGoods;
        private List<TicketListBean> invoices;

        public String getBalanceCredit() {
            return balanceCredit;
        }

        public String getBalanceCreditRemark() {
            return balanceCreditRemark;
        }

        public String getBusinessAmountFund() {
            return businessAmountFund;
        }

        public GatewaysBean getGateways() {
            return gateways;
        }

        public int getIsDirectBuy() {
            return isDirectBuy;
        }

        public int getIsShowGateways() {
            return isShowGateways;
        }

        public int getIsSupplyCentre() {
            return isSupplyCentre;
        }

        public TotalBean getTotal() {
            return total;
        }

        public UserAddressesBean getUserAddresses() {
            return userAddresses;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that modifies it modifies
         * this object.
         */
        public List<CartGoodsBean> getCartGoods() {
            return cartGoods;
        }

        public List<TicketListBean> getInvoices() {
            return invoices;
        }

        public void setBalanceCredit(String balanceCredit) {
            this.balanceCredit = balanceCredit;
        }

        public void setBalanceCreditRemark(String balanceCreditRemark) {
            this.balanceCreditRemark = balanceCreditRemark;
        }

        public void setBusinessAmountFund(String businessAmountFund) {
            this.businessAmountFund = businessAmountFund;
        }

        public void setGateways(GatewaysBean gateways) {
            this.gateways = gateways;
        }

        public void setIsDirectBuy(int isDirectBuy) {
            this.isDirectBuy = isDirectBuy;
        }

        public void setIsShowGateways(int isShowGateways) {
            this.isShowGateways = isShowGateways;
        }

        public void setIsSupplyCentre(int isSupplyCentre) {
            this.isSupplyCentre = isSupplyCentre;
        }

        public void setTotal(TotalBean total) {
            this.total = total;
        }

        public void setUserAddresses(UserAddressesBean userAddresses) {
            this.userAddresses = userAddresses;
        }

        public void setCartGoods(List<CartGoodsBean> cartGoods) {
            this.cartGoods = cartGoods;
        }

        public void setInvoices(List<TicketListBean> invoices) {
            this.invoices = invoices;
        }

        /**
         * Grand totals across the checkout. num and totalPoint are ints, while price and payPrice
         * are strings. A price such as "12.50" keeps its text form, and rounding is left to
         * whoever parses it.
         */
        public static class TotalBean implements Serializable{

            private int isPoint;
            private int num;
            private String payPrice;
            private String price;
            private int totalPoint;
            /**
             * Holds Integer objects, so elements may be null, and unboxing a null element into an
             * int throws NullPointerException.
             */
            private List<Integer> cartIds;

            public List<Integer> getCartIds() {
                return cartIds;
            }

            public int getIsPoint() {
                return isPoint;
            }

            public int getNum() {
                return num;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getPrice() {
                return price;
            }

            public int getTotalPoint() {
                return totalPoint;
            }

            public void setCartIds(List<Integer> cartIds) {
                this.cartIds = cartIds;
            }

            public void setIsPoint(int isPoint) {
                this.isPoint = isPoint;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setTotalPoint(int totalPoint) {
                this.totalPoint = totalPoint;
            }
        }

        /**
         * Delivery address. The region is held both as province, city and district ids and as text
         * in pcdName, fullAddress and address. Nothing here keeps the ids and the text consistent,
         * so updating one does not update the other.
         */
        public static class UserAddressesBean implements Serializable{

            private String address;
            private int addressId;
            private int agentId;
            private int cityId;
            private int districtId;
            /**
             * Phone numbers and postcode are strings, so leading zeros survive. Stored as an int,
             * a postcode like "010020" would become 10020.
             */
            private String fixedTel;
            private String fullAddress;
            /**
             * Int flags that read 0 when never set. Their setters reject no value.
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

        /**
         * One group of cart lines with a single agentInfo, plus that group's amounts, quantities,
         * point totals and promotions. This class does not derive any amount from another, so a
         * relation such as totalAmount minus privilegeAmount equalling payAmount holds only if the
         * data supplied it.
         */
        public static class CartGoodsBean implements Serializable{

            private AgentInfoBean agentInfo;
            private int isActivity;
            private int isPoint;
            private String payAmount;
            private String payPrice;
            /**
             * payQuantity and totalQuantity are separate ints, stored independently, with no check
             * that one is no larger than the other.
             */
            private int payQuantity;
            private String privilegeAmount;
            private String totalAmount;
            private String totalPayPrice;
            private int totalPoint;
            private int totalQuantity;
            /**
             * cartIds and carts are separate lists, and nothing ties their sizes or order
             * together. Match lines by cartId rather than by list index.
             */
            private List<Integer> cartIds;
            private List<CartsBean> carts;
            /**
             * Group-level promotions, separate from the per-line promotion fields in CartsBean.
             */
            private List<OrderPromotionBean> promotions;

            public AgentInfoBean getAgentInfo() {
                return agentInfo;
            }

            public int getIsActivity() {
                return isActivity;
            }

            public int getIsPoint() {
                return isPoint;
            }

            public String getPayAmount() {
                return payAmount;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public int getPayQuantity() {
                return payQuantity;
            }

            public String getPrivilegeAmount() {
                return privilegeAmount;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public String getTotalPayPrice() {
                return totalPayPrice;
            }

            public int getTotalPoint() {
                return totalPoint;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public List<Integer> getCartIds() {
                return cartIds;
            }

            public List<CartsBean> getCarts() {
                return carts;
            }

            public List<OrderPromotionBean> getPromotions() {
                return promotions;
            }

            public void setAgentInfo(AgentInfoBean agentInfo) {
                this.agentInfo = agentInfo;
            }

            public void setIsActivity(int isActivity) {
                this.isActivity = isActivity;
            }

            public void setIsPoint(int isPoint) {
                this.isPoint = isPoint;
            }

            public void setPayAmount(String payAmount) {
                this.payAmount = payAmount;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setPayQuantity(int payQuantity) {
                this.payQuantity = payQuantity;
            }

            public void setPrivilegeAmount(String privilegeAmount) {
                this.privilegeAmount = privilegeAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalPayPrice(String totalPayPrice) {
                this.totalPayPrice = totalPayPrice;
            }

            public void setTotalPoint(int totalPoint) {
                this.totalPoint = totalPoint;
            }

            public void setTotalQuantity(int totalQuantity) {
                this.totalQuantity = totalQuantity;
            }

            public void setCartIds(List<Integer> cartIds) {
                this.cartIds = cartIds;
            }

            public void setCarts(List<CartsBean> carts) {
                this.carts = carts;
            }

            public void setPromotions(List<OrderPromotionBean> promotions) {
                this.promotions = promotions;
            }

            /**
             * Seller details for one cart group. agentId is an int here, while CartsBean.agentId
             * is a String, so comparing them needs a conversion: String.valueOf(12) is needed to
             * match "12".
             */
            public static class AgentInfoBean implements Serializable{

                private int agentId;
                private String cellphone;
                private String companyName;
                private String sellerCode;
                /**
                 * supplierId is a String here, while AddToCartReq sends supplierId as an int.
                 */
                private String supplierId;
                private String truename;

                public int getAgentId() {
                    return agentId;
                }

                public String getCellphone() {
                    return cellphone;
                }

                public String getCompanyName() {
                    return companyName;
                }

                public String getSellerCode() {
                    return sellerCode;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getTruename() {
                    return truename;
                }

                public void setAgentId(int agentId) {
                    this.agentId = agentId;
                }

                public void setCellphone(String cellphone) {
                    this.cellphone = cellphone;
                }

                public void setCompanyName(String companyName) {
                    this.companyName = companyName;
                }

                public void setSellerCode(String sellerCode) {
                    this.sellerCode = sellerCode;
                }

                public void setSupplierId(String supplierId) {
                    this.supplierId = supplierId;
                }

                public void setTruename(String truename) {
                    this.truename = truename;
                }
            }

            /**
             * One cart line. Several fields start with a capital letter (RestrictionsFrequency,
             * RestrictionsNum, Is0rderPromotion, PromotionId, IsEveryday, IsValidRestrictions),
             * while their getters and setters follow the usual getX/setX form. Each such setter
             * assigns to the field without this., because the parameter name differs from the
             * field name only in case.
             */
            public static class CartsBean implements Serializable{

                private String agentId;
                private int cartId;
                private String createdAt;
                private String goodsCode;
                private String goodsId;
                private String goodsIamge;
                private String goodsName;
                private int goodsStandardId;
                private String goodsStandardName;
                /**
                 * isCheck is a String flag, unlike the int flags elsewhere in this reply, so it
                 * must be compared as text.
                 */
                private String isCheck;
                private String price;
                private String promotionPrice;
                private String promotionTitle;
                private String promotionType;
                /**
                 * quantity is a String here, although AddToCartReq sends quantity as an int. It
                 * must be parsed: Integer.parseInt("3") gives 3, and a null or non-numeric value
                 * throws.
                 */
                private String quantity;
                private String updatedAt;
                /**
                 * Purchase restriction values as ints. Whether they apply is held separately in
                 * IsValidRestrictions, and this class does not link the two.
                 */
                private int RestrictionsFrequency;
                private int RestrictionsNum;
                private int Is0rderPromotion;
                private String privilegeAmount;
                private int PromotionId;
                /**
                 * Promotion dates and the rule are plain strings. No date format or ordering of
                 * begin before end is enforced here.
                 */
                private String promotionBeginDate;
                private String promotionEndDate;
                private String promotionRule;
                /**
                 * Per-line gifts as PromotionGiftsBean entries. The list is null until set.
                 */
                private List<PromotionGiftsBean> promotionGifts;
                private int IsEveryday;
                private int IsValidRestrictions;
                private int isActivity;
                private String userCode;

                public String getAgentId() {
                    return agentId;
                }

                public int getCartId() {
                    return cartId;
                }

                public String getCreatedAt() {
                    return createdAt;
                }

                public String getGoodsCode() {
                    return goodsCode;
                }

                public String getGoodsId() {
                    return goodsId;
                }

                public String getGoodsIamge() {
                    return goodsIamge;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public int getGoodsStandardId() {
                    return goodsStandardId;
                }

                public String getGoodsStandardName() {
                    return goodsStandardName;
                }

                public String getIsCheck() {
                    return isCheck;
                }

                public int getIsValidRestrictions() {
                    return IsValidRestrictions;
                }

                public String getPrice() {
                    return price;
                }

                public String getPromotionPrice() {
                    return promotionPrice;
                }

                public String getPromotionTitle() {
                    return promotionTitle;
                }

                public String getPromotionType() {
                    return promotionType;
                }

                public String getQuantity() {
                    return quantity;
                }

                public String getUpdatedAt() {
                    return updatedAt;
                }

                public int getIsEveryday() {
                    return IsEveryday;
                }

                public int getRestrictionsFrequency() {
                    return RestrictionsFrequency;
                }

                public int getRestrictionsNum() {
                    return RestrictionsNum;
                }

                public int getIs0rderPromotion() {
                    return Is0rderPromotion;
                }

                public String getPrivilegeAmount() {
                    return privilegeAmount;
                }

                public int getPromotionId() {
                    return PromotionId;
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

                public List<PromotionGiftsBean> getPromotionGifts() {
                    return promotionGifts;
                }

                public int getIsActivity() {
                    return isActivity;
                }

                public String getUserCode() {
                    return userCode;
                }

                public void setAgentId(String agentId) {
                    this.agentId = agentId;
                }

                public void setCartId(int cartId) {
                    this.cartId = cartId;
                }

                public void setCreatedAt(String createdAt) {
                    this.createdAt = createdAt;
                }

                public void setGoodsCode(String goodsCode) {
                    this.goodsCode = goodsCode;
                }

                public void setGoodsId(String goodsId) {
                    this.goodsId = goodsId;
                }

                public void setGoodsIamge(String goodsIamge) {
                    this.goodsIamge = goodsIamge;
                }

                public void setGoodsName(String goodsName) {
                    this.goodsName = goodsName;
                }

                public void setGoodsStandardId(int goodsStandardId) {
                    this.goodsStandardId = goodsStandardId;
                }

                public void setGoodsStandardName(String goodsStandardName) {
                    this.goodsStandardName = goodsStandardName;
                }

                public void setIsCheck(String isCheck) {
                    this.isCheck = isCheck;
                }

                /**
                 * Works without this. only because the field starts upper-case and the parameter
                 * lower-case. If the field were renamed to lower case without adding this., the
                 * assignment would write the parameter to itself and leave the field at 0.
                 */
                public void setIsValidRestrictions(int isValidRestrictions) {
                    IsValidRestrictions = isValidRestrictions;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPromotionPrice(String promotionPrice) {
                    this.promotionPrice = promotionPrice;
                }

                public void setPromotionTitle(String promotionTitle) {
                    this.promotionTitle = promotionTitle;
                }

                public void setPromotionType(String promotionType) {
                    this.promotionType = promotionType;
                }

                public void setQuantity(String quantity) {
                    this.quantity = quantity;
                }

                public void setUpdatedAt(String updatedAt) {
                    this.updatedAt = updatedAt;
                }

                public void setIsEveryday(int isEveryday) {
                    IsEveryday = isEveryday;
                }

                public void setRestrictionsFrequency(int restrictionsFrequency) {
                    RestrictionsFrequency = restrictionsFrequency;
                }

                public void setRestrictionsNum(int restrictionsNum) {
                    RestrictionsNum = restrictionsNum;
                }

                public void setIs0rderPromotion(int is0rderPromotion) {
                    Is0rderPromotion = is0rderPromotion;
                }

                public void setPrivilegeAmount(String privilegeAmount) {
                    this.privilegeAmount = privilegeAmount;
                }

                public void setPromotionId(int promotionId) {
                    PromotionId = promotionId;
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

                public void setPromotionGifts(List<PromotionGiftsBean> promotionGifts) {
                    this.promotionGifts = promotionGifts;
                }

                public void setIsActivity(int isActivity) {
                    this.isActivity = isActivity;
                }

                public void setUserCode(String userCode) {
                    this.userCode = userCode;
                }
            }
        }
    }
}
