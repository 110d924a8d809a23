/*
 * Full detail of one order: data holds number, creation time and status text, recipient and
 * address, amounts, pay name, points, company name, the order-level promotions and the goods
 * lines. Amounts and quantities are strings, shown as received and needing parsing for any sum.
 * Nothing here has a setter, so every field comes from reflective filling.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class OrderDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String createdAt;
        private String orderStatusMsg;
        private String recipient;
        private String recipientMobile;
        private String recipientDetailAddress;
        /**
         * amount and realAmount are separate strings; the bean computes neither from the other nor
         * from the promotions' privilegeAmount.
         */
        private String amount;
        private String realAmount;
        private String payName;
        /**
         * The only numeric field in DataBean, reading 0 when absent.
         */
        private int point;
        /**
         * The spelling is the key this field is filled from, so correcting it would leave the
         * field null.
         */
        private String userCompnayName;
        private OrderPromotionsBean orderPromotions;
        private List<OrderGoodsBean> orderGoods;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getOrderStatusMsg() {
            return orderStatusMsg;
        }

        public String getRecipient() {
            return recipient;
        }

        public String getRecipientMobile() {
            return recipientMobile;
        }

        public String getRecipientDetailAddress() {
            return recipientDetailAddress;
        }

        public String getAmount() {
            return amount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getPayName() {
            return payName;
        }

        public int getPoint() {
            return point;
        }

        public String getUserCompnayName() {
            return userCompnayName;
        }

        public OrderPromotionsBean getOrderPromotions() {
            return orderPromotions;
        }

        public List<OrderGoodsBean> getOrderGoods() {
            return orderGoods;
        }

        /**
         * An object wrapping a list rather than a list, so reaching the promotions takes
         * getOrderPromotions().getPromotions(), and either step can return null.
         */
        public static class OrderPromotionsBean {
            private List<PromotionsBean> promotions;

            public List<PromotionsBean> getPromotions() {
                return promotions;
            }

            /**
             * A different class from model.good.PromotionsBean: it holds only a title and a
             * privilegeAmount string.
             */
            public static class PromotionsBean {
                private String promotionTitle;
                private String privilegeAmount;

                public String getPromotionTitle() {
                    return promotionTitle;
                }

                public String getPrivilegeAmount() {
                    return privilegeAmount;
                }
            }
        }

        /**
         * Shadows the top-level OrderGoodsBean of this package inside this class and adds
         * goodsStandardName and promotionTitle to its four fields.
         */
        public static class OrderGoodsBean {
            private String defaultImg;
            private String goodsTitle;
            /**
             * A String, so a line total needs both it and payUnitPrice parsed.
             */
            private String goodsQuantity;
            private String payUnitPrice;
            private String goodsStandardName;
            private String promotionTitle;

            public String getDefaultImg() {
                return defaultImg;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public String getGoodsQuantity() {
                return goodsQuantity;
            }

            public String getPayUnitPrice() {
                return payUnitPrice;
            }

            public String getGoodsStandardName() {
                return goodsStandardName;
            }

            public String getPromotionTitle() {
                return promotionTitle;
            }
        }
    }
}
