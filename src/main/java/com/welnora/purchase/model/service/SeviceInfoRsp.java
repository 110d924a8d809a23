/*
 * Service info reply whose only content is a phone number under data, kept as text.
 */
package com.welnora.purchase.model.service;

public class SeviceInfoRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String phone;

        public String getPhone() {
            return phone;
        }
    }
}
