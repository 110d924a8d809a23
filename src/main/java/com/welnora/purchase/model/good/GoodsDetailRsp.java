/*
 * Detail of one goods item: data groups the main info, image names, title/value standard pairs,
 * share data, a content string and three int flags, and GoodsInfoBean nests goods-level and
 * order-level promotions as PromotionsBean lists. No class here has a setter or constructor, so
 * every value comes from reflective filling; objects and lists left unfilled stay null and ints
 * stay 0.
 */
package com.welnora.purchase.model.good;

import java.util.List;

public class GoodsDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsInfoBean goodsInfo;
        private List<GoodsImagesBean> goodsImages;
        private List<GoodsStandardsBean> goodsStandards;
        private TranspondBean transpond;
        /**
         * Carried as one opaque string beside the structured fields; the bean does not interpret
         * it.
         */
        private String content;
        /**
         * isActivity, isCollection and isSupplyCentre are ints rather than booleans, so an absent
         * key reads as 0.
         */
        private int isActivity;
        private int isCollection;
        private int isSupplyCentre;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public List<GoodsImagesBean> getGoodsImages() {
            return goodsImages;
        }

        public List<GoodsStandardsBean> getGoodsStandards() {
            return goodsStandards;
        }

        public TranspondBean getTranspond() {
            return transpond;
        }

        public String getContent() {
            return content;
        }

        public int getIsActivity() {
            return isActivity;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsSupplyCentre() {
            return isSupplyCentre;
        }

        public static class GoodsInfoBean {
            private String title;
            private int supplierId;
            private String supplierName;
            private int goodsStandardId;
            /**
             * The price is text, not a number, so any arithmetic on it needs parsing first, while
             * display keeps the exact received string.
             */
            private String goodsPrice;
            private int sku;
            private String unitTitle;
            private String unitValue;
            private String brandTitle;
            /**
             * leastOrderNumber, isOrderMultiple, isValidRestrictions and restrictionsNum share
             * names and types with GoodsListBean, so quantity rules can be checked alike from a
             * list row and from the detail.
             */
            private int leastOrderNumber;
            private int isOrderMultiple;
            private int isValidRestrictions;
            private int restrictionsNum;
            /**
             * goodsPromotions and orderPromotions share the PromotionsBean type but are separate
             * lists, and either can be null.
             */
            private List<PromotionsBean> goodsPromotions;
            private List<PromotionsBean> orderPromotions;

            public String getTitle() {
                return title;
            }

            public int getSupplierId() {
                return supplierId;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public int getGoodsStandardId() {
                return goodsStandardId;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public int getSku() {
                return sku;
            }

            public String getUnitTitle() {
                return unitTitle;
            }

            public String getUnitValue() {
                return unitValue;
            }

            public String getBrandTitle() {
                return brandTitle;
            }

            public int getLeastOrderNumber() {
                return leastOrderNumber;
            }

            public int getIsOrderMultiple() {
                return isOrderMultiple;
            }

            public int getIsValidRestrictions() {
                return isValidRestrictions;
            }

            public int getRestrictionsNum() {
                return restrictionsNum;
            }

            public List<PromotionsBean> getGoodsPromotions() {
                return goodsPromotions;
            }

            public List<PromotionsBean> getOrderPromotions() {
                return orderPromotions;
            }
        }

        public static class GoodsImagesBean {
            private String fileName;

            public String getFileName() {
                return fileName;
            }
        }

        /**
         * Each standard is a free title/value text pair with no id linking it to goodsStandardId.
         */
        public static class GoodsStandardsBean {
            private String title;
            private String value;

            public String getTitle() {
                return title;
            }

            public String getValue() {
                return value;
            }
        }

        /**
         * Share data for the mini program; key names as the server sends them.
         */
        public static class TranspondBean {
            private String path;
            /**
             * Snake-case and upper-case names are the keys the fields are filled from, as no
             * annotation renames them, so renaming a field would leave it unfilled.
             */
            private String original_id;
            private String title;
            /**
             * An instance int despite its constant-style name, so each parsed object carries its
             * own value, 0 if the key is absent.
             */
            private int MINIPROGRAM_TYPE_PREVIEW;
            private String image_url;

            public String getPath() {
                return path;
            }

            public String getOriginal_id() {
                return original_id;
            }

            public String getTitle() {
                return title;
            }

            public int getMINIPROGRAM_TYPE_PREVIEW() {
                return MINIPROGRAM_TYPE_PREVIEW;
            }

            public String getImage_url() {
                return image_url;
            }
        }
    }
}
