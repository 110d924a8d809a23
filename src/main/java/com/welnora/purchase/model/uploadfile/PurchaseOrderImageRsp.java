/*
 * Holds the reply to a purchase-order image upload: the outer object wraps one DataBean, which
 * carries three strings about the stored file. Callers read the values through getData() and then
 * the DataBean getters; data is null until setData is called, so the first step needs a null
 * check.
 */
package com.welnora.purchase.model.uploadfile;

/**
 * 上传文件返回接口参数
 *
 */
public class PurchaseOrderImageRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Record of the uploaded file; each of its three string fields starts as null and changes only
     * through its own setter.
     */
    public static class DataBean {
        /**
         * imgUrl : imgUrl.jpg
         * imIid: "d055f268/20170411/562cf28670d7b3785b488099acbf6794.jpg"
         */

        private String fullName;
        private String imgUrl;
        private String imIid;

        public String getFullName() {
            return fullName;
        }

        public String getImIid() {
            return imIid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public void setImIid(String imIid) {
            this.imIid = imIid;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
