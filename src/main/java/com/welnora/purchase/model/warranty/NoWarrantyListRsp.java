/*
 * Models one page of no-warranty applications returned by a list query. The outer object wraps a
 * DataBean holding paging counters and a list of ListsBean entries, and each entry nests a
 * BrandBean for its brand. A reader goes getData(), then getLists(), then each entry's getters.
 * data, lists and brand are object references that stay null until set, so a caller walking the
 * chain checks each step before the next. Every class here is a plain holder with getters and
 * setters and no logic.
 */
package com.welnora.purchase.model.warranty;

import java.util.List;

/**
 * 无保修申请列表接口
 */


public class NoWarrantyListRsp {

    /**
     * data : {"currentPage":1,"lists":[{"brand":"","createdAt":"2009-11-13 21:30:59","goods_model":"sdasda","handled":"待处理","handled_at":"0000-00-00 00:00:00","handled_remark":" remark ","id":"20","is_handled":"","reason":"reason being refused to after service"}],"totalNum":"1","totalPage":1}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block. currentPage, totalNum and totalPage are ints that read 0 when unset, and
     * totalPage is stored as given rather than derived from totalNum. A loop over pages must rely
     * on the stored value: with totalPage 3 and currentPage 3 there is no further page to request.
     */
    public static class DataBean {
        /**
         * currentPage : 1
         * lists : [{"brand":"","createdAt":"2009-11-13 21:30:59","goods_model":"sdasda","handled":"待处理","handled_at":"0000-00-00 00:00:00","handled_remark":" remark ","id":"20","is_handled":"","reason":"reason being refused to after service"}]
         * totalNum : 1
         * totalPage : 1
         */

        private int currentPage;
        private int totalNum;
        private int totalPage;
        /**
         * getLists returns this same List object without copying, so a caller that adds or removes
         * entries changes the bean itself.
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
         * One application in the page. brand is a nested object, id is the only numeric field, and
         * goodsModel, the timestamps and the status are all strings.
         */
        public static class ListsBean {
            /**
             * brand :  品牌
             * createdAt : 2009-11-13 21:30:59
             * goods_model : sdasda
             * handled : 待处理   处理结果
             * handled_at : 0000-00-00 00:00:00     处理时间
             * handled_remark :  remark    处理备注
             * id : 20
             * is_handled :       状态 0 为保修失败，1为正在处理，2为处理完成
             * reason : reason being refused to after service
             */

            private BrandBean brand;
            /**
             * createdAt is raw text; no date parsing happens here, so any format the value has is
             * kept as is.
             */
            private String createdAt;
            private String goodsModel;
            private String handled;
            /**
             * handledAt is also raw text, so a placeholder such as the all-zero timestamp in the
             * sample above is returned unchanged and must be handled by the caller.
             */
            private String handledAt;
            private String handledRemark;
            private int id;
            /**
             * isHandled is a String, so status checks compare text, for example
             * "1".equals(getIsHandled()), not an int; an unset value is null.
             */
            private String isHandled;
            private String reason;

            public BrandBean getBrand() {
                return brand;
            }

            public void setBrand(BrandBean brand) {
                this.brand = brand;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getGoodsModel() {
                return goodsModel;
            }

            public void setGoodsModel(String goodsModel) {
                this.goodsModel = goodsModel;
            }

            /**
             * handled and isHandled are separate fields with no link kept between them, so setting
             * one leaves the other as it was.
             */
            public String getHandled() {
                return handled;
            }

            public void setHandled(String handled) {
                this.handled = handled;
            }

            public String getHandledAt() {
                return handledAt;
            }

            public void setHandledAt(String handledAt) {
                this.handledAt = handledAt;
            }

            /**
             * The remark is stored exactly as given; no trimming is done, so surrounding spaces as
             * in the sample stay in the value.
             */
            public String getHandledRemark() {
                return handledRemark;
            }

            public void setHandledRemark(String handledRemark) {
                this.handledRemark = handledRemark;
            }

            /**
             * id reads 0 when unset, which a caller cannot tell apart from a stored 0.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getIsHandled() {
                return isHandled;
            }

            public void setIsHandled(String isHandled) {
                this.isHandled = isHandled;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            /**
             * Brand of one entry: an int id that reads 0 when unset and a title string that reads
             * null.
             */
            public static class BrandBean{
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
             * Same shape as BrandBean (int id and String title), but declared as its own type, so
             * the two are not interchangeable in Java.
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

        }
    }
}
