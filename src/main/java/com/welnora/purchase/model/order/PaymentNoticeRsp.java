/*
 * Holds a list of ListBean entries, each with bank details, several amounts, a company name and a
 * remark, all as Strings. The outer class only stores and returns the list. Entries are filled
 * through their setters, with no parsing or validation.
 */
package com.welnora.purchase.model.order;

import java.util.List;

public class PaymentNoticeRsp {


    /**
     * Null until setList is called; getList returns this same reference, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * A static nested class, so entries can be created without an outer PaymentNoticeRsp.
     */
    public static class ListBean {


        /**
         * Bank number, holder and bank name are free text; no format is checked.
         */
        private String bankNo;
        private String bankUser;
        private String bankName;
        /**
         * amount, payAmount, businessAmount and creditAmount are independent Strings; the class
         * does not check that they add up to one another.
         */
        private String amount;
        private String payAmount;
        private String businessAmount;
        private String creditAmount;
        private String companyName;
        private String remark;



        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBankUser() {
            return bankUser;
        }

        public void setBankUser(String bankUser) {
            this.bankUser = bankUser;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getBusinessAmount() {
            return businessAmount;
        }

        public void setBusinessAmount(String businessAmount) {
            this.businessAmount = businessAmount;
        }

        public String getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(String creditAmount) {
            this.creditAmount = creditAmount;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
