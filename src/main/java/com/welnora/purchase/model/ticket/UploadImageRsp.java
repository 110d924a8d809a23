/*
 * Wraps the result of an image upload in one data field. Its nested DataBean holds three strings,
 * fullName, imIid and imgUrl, each with a plain getter and setter and no checks.
 */
package com.welnora.purchase.model.ticket;

/**
 * 图片上传的回调response
 */

public class UploadImageRsp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer UploadImageRsp. While data is null none
     * of these fields can be reached, so getData needs a null check first.
     */
    public static class DataBean {
        private String fullName;
        private String imIid;
        private String imgUrl;

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getImIid() {
            return imIid;
        }

        public void setImIid(String imIid) {
            this.imIid = imIid;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
