/*
 * Mutable holder for one logistics tracking record: company codes, names and logos, a contact
 * number, express id, number and status, the owning order number, and a list of progress lines
 * kept in the nested ExpressContentBean. Each field is reached only through its plain getter and
 * setter, with no validation, parsing or derived values.
 */
package com.welnora.purchase.model.logistics;

import java.util.List;

public class LogisticsListBean {

    private String companyAbbrCode;
    private String companyAbbrName;
    private String companyCode;
    private String companyLogo;
    private String companyName;
    private String companyThumbLogo;
    private String concactTel;
    /**
     * Stored apart from expressContent; nothing here keeps it equal to that list's size, and it
     * reads 0 if never set.
     */
    private int expressContentCount;
    /**
     * expressId (an int, 0 when unset) and expressNo (a string) are separate fields that this
     * class never cross-checks.
     */
    private int expressId;
    private String expressNo;
    /**
     * Numeric status code, 0 by default; expressStatusMsg holds its text separately, and setting
     * one does not update the other.
     */
    private int expressStatus;
    private String expressStatusMsg;
    private String orderNo;
    /**
     * Progress entries; null until setExpressContent is called.
     */
    private List<ExpressContentBean> expressContent;

    public String getCompanyAbbrCode() {
        return companyAbbrCode;
    }

    public void setCompanyAbbrCode(String companyAbbrCode) {
        this.companyAbbrCode = companyAbbrCode;
    }

    public String getCompanyAbbrName() {
        return companyAbbrName;
    }

    public void setCompanyAbbrName(String companyAbbrName) {
        this.companyAbbrName = companyAbbrName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyThumbLogo() {
        return companyThumbLogo;
    }

    public void setCompanyThumbLogo(String companyThumbLogo) {
        this.companyThumbLogo = companyThumbLogo;
    }

    public String getConcactTel() {
        return concactTel;
    }

    public void setConcactTel(String concactTel) {
        this.concactTel = concactTel;
    }

    public int getExpressContentCount() {
        return expressContentCount;
    }

    public void setExpressContentCount(int expressContentCount) {
        this.expressContentCount = expressContentCount;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public int getExpressStatus() {
        return expressStatus;
    }

    public void setExpressStatus(int expressStatus) {
        this.expressStatus = expressStatus;
    }

    public String getExpressStatusMsg() {
        return expressStatusMsg;
    }

    public void setExpressStatusMsg(String expressStatusMsg) {
        this.expressStatusMsg = expressStatusMsg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<ExpressContentBean> getExpressContent() {
        return expressContent;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getExpressContent.
     */
    public void setExpressContent(List<ExpressContentBean> expressContent) {
        this.expressContent = expressContent;
    }

    /**
     * One progress line: its text plus its time, both raw strings, so sorting or comparing entries
     * by time is left to the caller.
     */
    public static class ExpressContentBean {

        private String expressContent;
        private String expressTime;

        public String getExpressContent() {
            return expressContent;
        }

        public void setExpressContent(String expressContent) {
            this.expressContent = expressContent;
        }

        public String getExpressTime() {
            return expressTime;
        }

        public void setExpressTime(String expressTime) {
            this.expressTime = expressTime;
        }
    }
}
