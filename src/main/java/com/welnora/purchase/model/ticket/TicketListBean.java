/*
 * Describes one saved invoice profile in a list. It carries the same fields as
 * AddOrUpdateTicketReq, but with id as an int, plus an extra isCheck flag for selection state. It
 * implements Serializable, and its fields are only ints, Strings and a boolean, so a whole
 * instance can go through Java serialization. No serialVersionUID is declared, so the runtime
 * computes one from the class shape, and changing the fields can make earlier serialized copies
 * unreadable.
 */
package com.welnora.purchase.model.ticket;

import java.io.Serializable;

/**
 * 发票列表
 */

public class TicketListBean implements Serializable{

    /**
     * 商户id
     */
    private int agentId;

    /**
     * 开户行
     */
    private String bankName;

    /**
     * 银行帐号
     */
    private String bankNo;

    /**
     * 营业执照编号
     */
    private String businessLicense;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 发票id
     */
    private int id;

    /**
     * 发票内容  1：明细
     */
    private int invoiceDetail;

    /**
     * 发票抬头  1:公司
     */
    private int invoiceHeader;

    /**
     * 发票类型
     */
    private int invoiceType;

    /**
     * 是否自动审核 1:是 0:否
     */
    private int isAudit;

    /**
     * 营业执照
     */
    private String licence;

    /**
     * 注册地址
     */
    private String registerAddress;

    /**
     * 注册电话
     */
    private String registerPhone;

    /**
     * 税号
     */
    private String taxCode;

    /**
     * 纳税人资格证
     */
    private String taxpayerTestify;

    /**
     * 用户类型  1 供应商 2 商家
     */
    private int userType;

    /**
     * 选择状态
     */
    private boolean isCheck;

    /**
     * isCheck has no counterpart in AddOrUpdateTicketReq. Because the boolean field is named
     * isCheck, its accessors are isCheck and setCheck, and it defaults to false.
     */
    public boolean isCheck() { return isCheck; }
    public void setCheck(boolean check) { isCheck = check; }

    public int getAgentId() { return agentId; }
    public void setAgentId(int agentId) { this.agentId = agentId; }

    public String getBankName() { return bankName; }
    public void setBankName(String bankName) { this.bankName = bankName; }

    public String getBankNo() { return bankNo; }
    public void setBankNo(String bankNo) { this.bankNo = bankNo; }

    public String getBusinessLicense() { return businessLicense; }
    public void setBusinessLicense(String businessLicense) { this.businessLicense = businessLicense; }

    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }

    /**
     * id is an int. TicketDeleteReq takes an int invoice id, so this value fits there as is, but
     * AddOrUpdateTicketReq takes a String, so an update needs a conversion such as String.valueOf
     * turning 12 into "12".
     */
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }

    public int getInvoiceDetail() { return invoiceDetail; }
    public void setInvoiceDetail(int invoiceDetail) { this.invoiceDetail = invoiceDetail; }

    public int getInvoiceHeader() { return invoiceHeader; }
    public void setInvoiceHeader(int invoiceHeader) { this.invoiceHeader = invoiceHeader; }

    public int getInvoiceType() { return invoiceType; }
    public void setInvoiceType(int invoiceType) { this.invoiceType = invoiceType; }

    /**
     * Flag kept as an int, 1 or 0 per the note.
     */
    public int getIsAudit() { return isAudit; }
    public void setIsAudit(int isAudit) { this.isAudit = isAudit; }

    public String getLicence() { return licence; }
    public void setLicence(String licence) { this.licence = licence; }

    public String getRegisterAddress() { return registerAddress; }
    public void setRegisterAddress(String registerAddress) { this.registerAddress = registerAddress; }

    public String getRegisterPhone() { return registerPhone; }
    public void setRegisterPhone(String registerPhone) { this.registerPhone = registerPhone; }

    public String getTaxCode() { return taxCode; }
    public void setTaxCode(String taxCode) { this.taxCode = taxCode; }

    public String getTaxpayerTestify() { return taxpayerTestify; }
    public void setTaxpayerTestify(String taxpayerTestify) { this.taxpayerTestify = taxpayerTestify; }

    public int getUserType() { return userType; }
    public void setUserType(int userType) { this.userType = userType; }
}
