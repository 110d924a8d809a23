/*
 * Reply listing goods models: data.goods is a list of wrappers, and each wrapper holds one goods
 * bean with an int id and a title.
 */
package com.welnora.purchase.model.warranty;

import java.util.List;

public class WarrantyGoodModelRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GoodsBeanX> goods;

        public List<GoodsBeanX> getGoods() {
            return goods;
        }

        /**
         * The wrapper adds a level, so a title is read as getGoods().get(i).getGoods().getTitle(),
         * and either level can be null.
         */
        public static class GoodsBeanX {
            private GoodsBean goods;

            public GoodsBean getGoods() {
                return goods;
            }

            public static class GoodsBean {
                private int id;
                private String title;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }
            }
        }
    }
}
