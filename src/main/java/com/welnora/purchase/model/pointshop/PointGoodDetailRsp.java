/*
 * Detail reply for one points-shop item, nested as data.goodsInfo, with its code, title, image
 * file name, points price and sku.
 */
package com.welnora.purchase.model.pointshop;

public class PointGoodDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GoodsInfoBean goodsInfo;

        public GoodsInfoBean getGoodsInfo() {
            return goodsInfo;
        }

        public static class GoodsInfoBean {
            private String goodsCode;
            private String title;
            private String fileName;
            /**
             * The points price stays text, so callers parse it before any arithmetic.
             */
            private String point;
            /**
             * The only numeric field here; if the key is absent it keeps the int default 0.
             */
            private int sku;

            public String getGoodsCode() {
                return goodsCode;
            }

            public String getTitle() {
                return title;
            }

            public String getFileName() {
                return fileName;
            }

            public String getPoint() {
                return point;
            }

            public int getSku() {
                return sku;
            }
        }
    }
}
