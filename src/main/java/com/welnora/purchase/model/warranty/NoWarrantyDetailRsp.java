/*
 * Read-only detail reply under data: a brand bean, a second brand held as a raw JSON object, the
 * goods model, two handling fields, two timestamps and a list of image names.
 */
package com.welnora.purchase.model.warranty;

import com.alibaba.fastjson.JSONObject;
import java.util.List;

public class NoWarrantyDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * second_brand is kept as a JSON object; callers read its "title" key when present.
     */
    public static class DataBean {
        private BrandBean brand;
        private JSONObject second_brand;
        private String goodsModel;
        /**
         * handled is a String rather than a boolean, so callers compare its text.
         */
        private String handled;
        private String reason;
        /**
         * Both timestamps are plain Strings and are shown in whatever format the reply uses.
         */
        private String createdAt;
        private String handledAt;
        /**
         * Null when the key is absent, and it can also be an empty list.
         */
        private List<String> imgs;

        public BrandBean getBrand() {
            return brand;
        }

        public JSONObject getSecond_brand() {
            return second_brand;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public String getHandled() {
            return handled;
        }

        public String getReason() {
            return reason;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getHandledAt() {
            return handledAt;
        }

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Only the title of the brand is modelled; any other brand keys are dropped when the reply
         * is parsed.
         */
        public static class BrandBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
