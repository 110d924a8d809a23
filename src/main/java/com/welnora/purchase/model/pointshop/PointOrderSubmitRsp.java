/*
 * Response holding two string results, a redirect URL and a transaction id, each with a plain
 * getter and setter and null until set.
 */
package com.welnora.purchase.model.pointshop;

public class PointOrderSubmitRsp {

    private String redirectUrl;         // URL
    private String transactionId;       // 交易ID

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
