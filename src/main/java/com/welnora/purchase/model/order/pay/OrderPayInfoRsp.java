/*
 * Plain response model read back through getters, with nested beans that mirror the nesting of the
 * reply; the bank account bean is the only one that also has setters.
 */
package com.welnora.purchase.model.order.pay;

import java.util.List;

/**
 * Each ListBean pairs a supplier (agentInfo) with its bank accounts; the list sits at the top
 * level, not under data.
 */
public class OrderPayInfoRsp {
    /**
     * Null when the reply has no list key, since Gson leaves missing fields unset, so check it
     * before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private AgentInfoBean agentInfo;
        /**
         * Each supplier may list several accounts, and this list can also be null or empty when
         * the reply omits it.
         */
        private List<BankInfoBean> bankInfo;

        public AgentInfoBean getAgentInfo() {
            return agentInfo;
        }

        public List<BankInfoBean> getBankInfo() {
            return bankInfo;
        }

        public static class AgentInfoBean {
            /**
             * id is an int here while cAgentId on BankInfoBean is a String, so copying it across
             * needs a conversion such as String.valueOf(id).
             */
            private int id;
            private String companyName;

            public int getId() {
                return id;
            }

            public String getCompanyName() {
                return companyName;
            }
        }

        /**
         * cAgentId and cAgentCompanyName are filled in by the app from the supplier's AgentInfoBean.
         */
        public static class BankInfoBean {
            private String brandTitle;
            private String bankName;
            private String companyName;
            /**
             * Kept as a String, so a long account number is never rounded as a numeric type could
             * be.
             */
            private String bankNo;
            private String cAgentId;
            private String cAgentCompanyName;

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

            /**
             * cAgentId has only a setter; nothing in this class reads it back.
             */
            public void setcAgentId(String cAgentId) {
                this.cAgentId = cAgentId;
            }

            public String getcAgentCompanyName() {
                return cAgentCompanyName;
            }

            public void setcAgentCompanyName(String cAgentCompanyName) {
                this.cAgentCompanyName = cAgentCompanyName;
            }
        }
    }
}
