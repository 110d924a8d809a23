/*
 * Models the detail of one warranty record. The outer object wraps a DataBean that mixes typed
 * nested beans (BrandBean, GoodsBean and a list of WarrantyAgentsBean) with a raw fastjson
 * JSONObject for second_brand and plain strings for most ids and dates. A reader goes getData()
 * and then the field it needs. Object and list references start null until set. Each
 * WarrantyAgentsBean entry carries its own status string, timestamps and photo fields.
 */
package com.welnora.purchase.model.warranty;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * 保修申请详细接口
 */

public class WarrantyDetailRsp {


    /**data : {"second_brand":"","brand":{"id":"id","title":""},"car_license":"","created_at":"","goods":{"id":"ID","title":"标题"},"goods_brand_id":"","goods_id":"product id","goods_model":"goods type","goods_second_brand_id":"","id":"my warranty id","is_checked":"","qrcode":"qrcode","user_id":"","warranty_at":"","warranty_end_at":"","warranty_agents":[]}*/

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Accessor names follow the field names exactly, so second_brand and warranty_agents keep
     * their underscores in getSecond_brand and getWarranty_agents, while the other fields have
     * camelCase accessors.
     */
    public static class DataBean {
        /**
         * second_brand :
         * brand : {"id":"id","title":""}
         * car_license :
         * created_at :
         * goods : {"id":"ID","title":"标题"}
         * goods_brand_id :
         * goods_id : product id
         * goods_model : goods type
         * goods_second_brand_id :
         * id : my warranty id
         * is_checked :
         * qrcode : qrcode
         * user_id :
         * warranty_at :
         * warranty_end_at :
         * warranty_agents : []
         */

        private JSONObject second_brand;
        /**
         * brand is typed as BrandBean, with an int id and a String title; it is null until set.
         */
        private BrandBean brand;
        private String carLicense;
        private String createdAt;
        private GoodsBean goods;
        private String goodsBrandId;
        private String goodsId;
        private String goodsModel;
        private String goodsSecondBrandId;
        /**
         * id is an int here, while goodsBrandId, goodsId and userId are strings, so comparing this
         * id with those needs a conversion first, for example String.valueOf(getId()).
         */
        private int id;
        /**
         * isChecked is a String flag, so checks compare text, and it reads null when unset.
         */
        private String isChecked;
        private String qrcode;
        private String userId;
        /**
         * warrantyAt and warrantyEndAt are raw strings; no date parsing or ordering check happens
         * here, so nothing ensures the end follows the start.
         */
        private String warrantyAt;
        private String warrantyEndAt;
        /**
         * getWarranty_agents returns this list object itself, not a copy, so a caller's edits
         * change the bean.
         */
        private List<WarrantyAgentsBean> warranty_agents;

        /**
         * Returns the untyped JSONObject, so a caller reads entries by key with fastjson's
         * JSONObject methods after checking it for null; no typed conversion happens here.
         */
        public JSONObject getSecond_brand() {
            return second_brand;
        }

        public void setSecond_brand(JSONObject second_brand) {
            this.second_brand = second_brand;
        }

        public BrandBean getBrand() {
            return brand;
        }

        public void setBrand(BrandBean brand) {
            this.brand = brand;
        }

        public String getCarLicense() {
            return carLicense;
        }

        public void setCarLicense(String carLicense) {
            this.carLicense = carLicense;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public String getGoodsBrandId() {
            return goodsBrandId;
        }

        public void setGoodsBrandId(String goodsBrandId) {
            this.goodsBrandId = goodsBrandId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsModel() {
            return goodsModel;
        }

        public void setGoodsModel(String goodsModel) {
            this.goodsModel = goodsModel;
        }

        public String getGoodsSecondBrandId() {
            return goodsSecondBrandId;
        }

        public void setGoodsSecondBrandId(String goodsSecondBrandId) {
            this.goodsSecondBrandId = goodsSecondBrandId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(String isChecked) {
            this.isChecked = isChecked;
        }

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getWarrantyAt() {
            return warrantyAt;
        }

        public void setWarrantyAt(String warrantyAt) {
            this.warrantyAt = warrantyAt;
        }

        public String getWarrantyEndAt() {
            return warrantyEndAt;
        }

        public void setWarrantyEndAt(String warrantyEndAt) {
            this.warrantyEndAt = warrantyEndAt;
        }

        public List<WarrantyAgentsBean> getWarranty_agents() {
            return warranty_agents;
        }

        public void setWarranty_agents(List<WarrantyAgentsBean> warranty_agents) {
            this.warranty_agents = warranty_agents;
        }

        /**
         * int id and String title, the same shape as BrandBean, declared as a separate type.
         */
        public static class SecondBrandBean{
            /**
             * id : 品牌Id
             * title : 品牌名称
             */
            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
        /**
         * Brand of the warranty record: the int id reads 0 and the title reads null when unset.
         */
        public static class BrandBean {
            /**
             * id : id
             * title :
             */

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * int id and title of the goods; goodsId on DataBean is a separate string, and nothing
         * here keeps the two in step.
         */
        public static class GoodsBean {
            /**
             * id : ID
             * title : 标题
             */

            private int id;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * One handling entry of the warranty. Unlike DataBean, every field and accessor here keeps
         * snake_case, for example created_at with getCreated_at, so renaming one needs both the
         * field and its accessors changed together.
         */
        public static class WarrantyAgentsBean {
            /**
             * created_at : 创建时间
             * handled : Iphone7plus  型号
             * handled_at : 处理时间
             * handled_remark :
             * id : id
             * imgs : 退货照片
             * is_handled : 1 提交待处理   2 正在处理  3 保修处理完成  0拒绝处理
             * scrapbefore : 破损前照片
             * scraplater : 破损后照片
             * warranty_id : 我的保修id
             */

            private String created_at;
            private String handled;
            private String handled_at;
            private String handled_remark;
            /**
             * id reads 0 when unset.
             */
            private int id;
            /**
             * imgs is a List<String>, whereas scrapbefore and scraplater are single strings, so a
             * caller loops over getImgs() but reads each scrap photo directly.
             */
            private List<String> imgs;
            /**
             * is_handled is a String, so the status codes above are compared as text, for example
             * "3".equals(entry.getIs_handled()); it is null when unset.
             */
            private String is_handled;
            private String scrapbefore;
            private String scraplater;
            /**
             * warranty_id is a String, although DataBean.id is an int, so matching an entry to its
             * record needs a conversion: with id 20, compare "20".equals(entry.getWarranty_id())
             * via String.valueOf(data.getId()).
             */
            private String warranty_id;

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getHandled() {
                return handled;
            }

            public void setHandled(String handled) {
                this.handled = handled;
            }

            public String getHandled_at() {
                return handled_at;
            }

            public void setHandled_at(String handled_at) {
                this.handled_at = handled_at;
            }

            public String getHandled_remark() {
                return handled_remark;
            }

            public void setHandled_remark(String handled_remark) {
                this.handled_remark = handled_remark;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public void setImgs(List<String> imgs) {
                this.imgs = imgs;
            }

            public String getIs_handled() {
                return is_handled;
            }

            public void setIs_handled(String is_handled) {
                this.is_handled = is_handled;
            }

            public String getScrapbefore() {
                return scrapbefore;
            }

            public void setScrapbefore(String scrapbefore) {
                this.scrapbefore = scrapbefore;
            }

            public String getScraplater() {
                return scraplater;
            }

            public void setScraplater(String scraplater) {
                this.scraplater = scraplater;
            }

            public String getWarranty_id() {
                return warranty_id;
            }

            public void setWarranty_id(String warranty_id) {
                this.warranty_id = warranty_id;
            }
        }
    }
}
