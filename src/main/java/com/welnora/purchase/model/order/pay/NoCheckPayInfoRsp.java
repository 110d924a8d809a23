package com.welnora.purchase.model.order.pay;

import java.util.List;

/**
 * Bank accounts to pay an order to; the list sits at the top level, not under data.
 */
public class NoCheckPayInfoRsp {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String brandTitle;
        private String bankName;
        private String companyName;
        private String bankNo;

        public String getBrandTitle() {
            return brandTitle;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getBankNo() {
            return bankNo;
        }
    }
}
