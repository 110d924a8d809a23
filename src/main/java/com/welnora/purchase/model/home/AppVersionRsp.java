/*
 * Holds an app-version query result as one nested DataBean carrying an app type, version number
 * and name, a link, update text and a force-update flag. Every member is a plain getter or setter
 * with no checks, so values read back exactly as set and reference fields stay null until
 * assigned.
 */
package com.welnora.purchase.model.home;

public class AppVersionRsp {
    /**
     * Stays null until setData is called, so callers must check it before reading any version
     * detail.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int appType;
        private String versionNo;
        private String versionName;
        private String link;
        private String updatedContent;
        /**
         * Kept as an int, not a boolean; it reads 0 when never set.
         */
        private int isForceUpdate;

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public String getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(String versionNo) {
            this.versionNo = versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getUpdatedContent() {
            return updatedContent;
        }

        public void setUpdatedContent(String updatedContent) {
            this.updatedContent = updatedContent;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        public void setIsForceUpdate(int isForceUpdate) {
            this.isForceUpdate = isForceUpdate;
        }
    }
}
