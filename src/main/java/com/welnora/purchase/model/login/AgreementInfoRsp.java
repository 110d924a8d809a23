/*
 * Holds agreement and company information inside one nested DataBean: links to a privacy policy
 * and a protocol, the protocol text, an authorization value, the company name, logo and profile,
 * and about-us and contact-us text. Every member is a bare getter or setter with no checks, so any
 * field never set reads back as null.
 */
package com.welnora.purchase.model.login;

public class AgreementInfoRsp {
    /**
     * Null until setData runs; callers should check it before reaching any nested field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The URL fields are plain strings, not parsed or checked as links, so malformed values
         * pass through unchanged.
         */
        private String privacyPolicyURL;
        private String aboutUs;
        private String companyLogo;
        private String authorization;
        /**
         * protocol and protocolURL are separate fields; setting one does not fill the other.
         */
        private String protocol;
        private String protocolURL;
        private String companyName;
        private String contactUs;
        private String companyProfile;

        public String getAboutUs() {
            return aboutUs;
        }

        public void setAboutUs(String aboutUs) {
            this.aboutUs = aboutUs;
        }

        public String getAuthorization() {
            return authorization;
        }

        public void setAuthorization(String authorization) {
            this.authorization = authorization;
        }

        public String getProtocol() {
            return protocol;
        }

        public void setProtocol(String protocol) {
            this.protocol = protocol;
        }

        public String getProtocolURL() {
            return protocolURL;
        }

        public void setProtocolURL(String protocolURL) {
            this.protocolURL = protocolURL;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getPrivacyPolicyURL() {
            return privacyPolicyURL;
        }

        public void setPrivacyPolicyURL(String privacyPolicyURL) {
            this.privacyPolicyURL = privacyPolicyURL;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public String getContactUs() {
            return contactUs;
        }

        public void setContactUs(String contactUs) {
            this.contactUs = contactUs;
        }

        public String getCompanyProfile() {
            return companyProfile;
        }

        public void setCompanyProfile(String companyProfile) {
            this.companyProfile = companyProfile;
        }
    }
}
