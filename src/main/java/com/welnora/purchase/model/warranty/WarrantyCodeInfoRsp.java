/*
 * Models the reply to a QR code lookup as a chain of nested holders: the outer object wraps
 * DataBean, which wraps one QrcodeBean, which in turn holds a QrcodepageBean and a WarrantyBean.
 * Callers walk getData().getQrcode() and then its getters. Each object reference starts null until
 * set, so each step needs a null check. No type here does more than plain get and set.
 */
package com.welnora.purchase.model.warranty;

/**
 * 根据二维码获取信息接口
 */

public class WarrantyCodeInfoRsp {

    /**qrcode : {"code":"code","id":"ID","is_used":"1","page_id":"11","qrcodepage":{},"warranty":{}}*/
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * code : code
         * id : ID
         * is_used : 1
         * page_id : 11
         * qrcodepage : {}
         * warranty : {}
         */

        private QrcodeBean qrcode;

        public QrcodeBean getQrcode() {
            return qrcode;
        }

        public void setQrcode(QrcodeBean qrcode) {
            this.qrcode = qrcode;
        }

        /**
         * The code entry found by the lookup, with its own id and use flag plus references to the
         * linked page and warranty.
         */
        public static class QrcodeBean {
            /**
             * code : 二维码
             * id : ID
             * is_used : 1
             * page_id : 11
             * qrcodepage : 我的保修页面id
             * warranty : 我的保修地址
             */

            private String code;
            /**
             * id, isUsed and pageId are ints, so each reads 0 when unset, and a caller cannot tell
             * that apart from a stored 0.
             */
            private int id;
            private int isUsed;
            private int pageId;
            /**
             * qrcodepage is an object holding only an id, not a plain number, so that id is read
             * as getQrcodepage().getId() after a null check.
             */
            private QrcodepageBean qrcodepage;
            /**
             * warranty pairs a warranty id with its own qrcode string; nothing here checks that
             * string against the outer code field.
             */
            private WarrantyBean warranty;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsUsed() {
                return isUsed;
            }

            public void setIsUsed(int isUsed) {
                this.isUsed = isUsed;
            }

            public int getPageId() {
                return pageId;
            }

            public void setPageId(int pageId) {
                this.pageId = pageId;
            }

            public QrcodepageBean getQrcodepage() {
                return qrcodepage;
            }

            public void setQrcodepage(QrcodepageBean qrcodepage) {
                this.qrcodepage = qrcodepage;
            }

            public WarrantyBean getWarranty() {
                return warranty;
            }

            public void setWarranty(WarrantyBean warranty) {
                this.warranty = warranty;
            }

            /**
             * Holds just one int id, which reads 0 when unset.
             */
            public static class QrcodepageBean {


                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

            }

            /**
             * int id plus a qrcode string; both are stored as given.
             */
            public static class WarrantyBean {
                /**
                 * id : 我的保修id
                 * qrcode : 二维码
                 */

                private int id;
                private String qrcode;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getQrcode() {
                    return qrcode;
                }

                public void setQrcode(String qrcode) {
                    this.qrcode = qrcode;
                }
            }
        }
    }
}
