/*
 * Pay options for an order, one nested bean per gateway: WxpayBean, AlipayBean, JdpayBean and
 * OfflinepayBean. Each carries an int is_abled flag; the three online ones also carry signing
 * data, as a structured object in WxpayBean and as one string in AlipayBean and JdpayBean. Setters
 * exist on the pay data but never on is_abled, so signed parameters can be replaced after parsing
 * while the flags keep their received values.
 */
package com.welnora.purchase.model.order;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The pay gateways offered for an order; a null member means that gateway is not offered.
 * Serializable because the checkout bean holding it travels in a Bundle.
 */
public class GatewaysBean implements Serializable {
    private WxpayBean wxpay;
    private AlipayBean alipay;
    private JdpayBean jdpay;
    private OfflinepayBean offlinepay;

    public WxpayBean getWxpay() {
        return wxpay;
    }

    public AlipayBean getAlipay() {
        return alipay;
    }

    public JdpayBean getJdpay() {
        return jdpay;
    }

    public OfflinepayBean getOfflinepay() {
        return offlinepay;
    }

    public static class WxpayBean implements Serializable {
        /**
         * An int rather than a boolean; a gateway object present without this key reads as 0.
         */
        private int is_abled;
        /**
         * Nothing here ties isRedirect to redirectUrl or signOrderString; the three can be set
         * independently.
         */
        private int isRedirect;
        private String redirectUrl;
        private SignOrderStringBean signOrderString;

        public int getIs_abled() {
            return is_abled;
        }

        public int getIsRedirect() {
            return isRedirect;
        }

        public void setIsRedirect(int isRedirect) {
            this.isRedirect = isRedirect;
        }

        public String getRedirectUrl() {
            return redirectUrl;
        }

        public void setRedirectUrl(String redirectUrl) {
            this.redirectUrl = redirectUrl;
        }

        public SignOrderStringBean getSignOrderString() {
            return signOrderString;
        }

        public void setSignOrderString(SignOrderStringBean signOrderString) {
            this.signOrderString = signOrderString;
        }

        /**
         * WeChat pay parameters. Also parsed with fastjson, which fills fields through the setters.
         */
        public static class SignOrderStringBean implements Serializable {
            /**
             * appid, partnerid, prepayid, noncestr, timestamp and sign keep all-lowercase names
             * because they are filled from keys of that spelling; renaming a field or its setter
             * changes which key fills it.
             */
            private String appid;
            private String partnerid;
            private String prepayid;
            /** JSON key "package", a Java keyword. */
            @SerializedName("package")
            private String packageX;
            private String noncestr;
            /**
             * A String like every other value here, so the timestamp passes on exactly as received
             * with no numeric conversion.
             */
            private String timestamp;
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }

    public static class AlipayBean implements Serializable {
        private int is_abled;
        /**
         * One opaque signed string, unlike the structured SignOrderStringBean in WxpayBean.
         */
        private String signOrderString;

        public int getIs_abled() {
            return is_abled;
        }

        public String getSignOrderString() {
            return signOrderString;
        }

        public void setSignOrderString(String signOrderString) {
            this.signOrderString = signOrderString;
        }
    }

    public static class JdpayBean implements Serializable {
        private int is_abled;
        /**
         * orderId, merchant and appId sit beside signOrderString, each with its own setter.
         */
        private String orderId;
        private String merchant;
        private String appId;
        private String signOrderString;

        public int getIs_abled() {
            return is_abled;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getMerchant() {
            return merchant;
        }

        public void setMerchant(String merchant) {
            this.merchant = merchant;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getSignOrderString() {
            return signOrderString;
        }

        public void setSignOrderString(String signOrderString) {
            this.signOrderString = signOrderString;
        }
    }

    public static class OfflinepayBean implements Serializable {
        /**
         * Only the flag: the offline gateway carries no signing data.
         */
        private int is_abled;

        public int getIs_abled() {
            return is_abled;
        }
    }
}
