/*
 * Read-only personal info reply: contact fields and a province, city and district address, each
 * area given both as an id and as a display name.
 */
package com.welnora.purchase.model.personal;

public class PersonalInfoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cellphone;
        /**
         * Spelled truename here but trueName in UpdatePersonalInfoReq, so under Gson's default
         * field naming the two use different JSON keys.
         */
        private String truename;
        private String companyName;
        private String email;
        /**
         * UpdatePersonalInfoReq has fields for these ids, but none for the names, which serve only
         * for display.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String districtId;
        private String districtName;

        public String getCellphone() {
            return cellphone;
        }

        public String getTruename() {
            return truename;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
