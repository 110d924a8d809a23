/*
 * Models one page of warranty records. The outer object wraps a DataBean with paging ints and a
 * list of flat ListsBean entries, which a reader walks as getData().getLists() and then each
 * entry's getters. data and lists stay null until set, so each step needs a null check. No class
 * here holds logic beyond plain get and set.
 */
package com.welnora.purchase.model.warranty;

import java.util.List;

/**
 * 保修申请列表接口
 */


public class WarrantyListRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block. The three counters are ints that read 0 when unset, and totalPage is stored as
     * given rather than computed from totalNum. With totalPage 2 and currentPage 2, for example, a
     * caller has reached the last page.
     */
    public static class DataBean {
        /**
         * currentPage : 1
         * lists : [{"car_license":"","created_at":"","goods_id":"","id":"ID","is_apply":1,"is_handled":"","qrcode":"qrcode","warranty_at":"","warranty_end_at":""}]
         * totalNum : 1
         * totalPage : 1
         */

        private int currentPage;
        private int totalNum;
        private int totalPage;
        /**
         * getLists returns this same List object without copying, so a caller's edits to it change
         * the bean.
         */
        private List<ListsBean> lists;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ListsBean> getLists() {
            return lists;
        }

        public void setLists(List<ListsBean> lists) {
            this.lists = lists;
        }

        /**
         * One warranty record in the page; every field is a flat value, with no nested objects.
         */
        public static class ListsBean {
            /**
             * car_license :
             * created_at :
             * goods_id :
             * id : ID
             * is_apply : 1
             * is_handled :  0 拒绝服务  1登陆成功，待处理  2正在处理，3 结束
             * qrcode : qrcode
             * warranty_at :
             * warranty_end_at :
             */

            private String carLicense;
            private String createdAt;
            /**
             * goodsId is an int here, so it reads 0 when unset rather than null.
             */
            private int goodsId;
            private int id;
            /**
             * isApply is an int while isHandled is a String, so they are checked differently:
             * getIsApply() == 1 versus "1".equals(getIsHandled()).
             */
            private int isApply;
            /**
             * Status as text; compare it by string value, and it reads null when unset.
             */
            private String isHandled;
            private String qrcode;
            /**
             * warrantyAt and warrantyEndAt are raw strings with no parsing here; an empty value,
             * as in the sample above, is returned unchanged.
             */
            private String warrantyAt;
            private String warrantyEndAt;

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

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsApply() {
                return isApply;
            }

            public void setIsApply(int isApply) {
                this.isApply = isApply;
            }

            public String getIsHandled() {
                return isHandled;
            }

            public void setIsHandled(String isHandled) {
                this.isHandled = isHandled;
            }

            public String getQrcode() {
                return qrcode;
            }

            public void setQrcode(String qrcode) {
                this.qrcode = qrcode;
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


        }
    }
}
