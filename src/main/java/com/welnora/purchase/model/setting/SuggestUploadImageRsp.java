/*
 * Parses the reply to uploading a suggestion image: a data wrapper holding the stored image's full
 * name, an id and its URL, all as strings that stay null unless set.
 */
package com.welnora.purchase.model.setting;

/**
 * <p>用于：上传问题建议图片返回解析Bean<p>
 */

public class SuggestUploadImageRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Inner payload. imIid is the field name as it stands, and its getter and setter are named to
     * match it.
     */
    public static class DataBean {
        private String fullName;
        private String imIid;
        private String imgUrl;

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
