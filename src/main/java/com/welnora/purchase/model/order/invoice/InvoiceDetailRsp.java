/*
 * Invoice of one order: data pairs the order number with an InvoiceBean of status and type text,
 * recipient name, phone and address, and the tax code and register details. Every value is a
 * String with only a getter, so the bean does no formatting or checking; a missing invoice object
 * makes getInvoice() return null.
 */
package com.welnora.purchase.model.order.invoice;

public class InvoiceDetailRsp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private InvoiceBean invoice;

        public String getOrderNo() {
            return orderNo;
        }

        public InvoiceBean getInvoice() {
            return invoice;
        }

        public static class InvoiceBean {
            private String invoiceStatusMsg;
            private String invoiceTypeMsg;
            private String invoiceName;
            private String invoiceCellphone;
            /**
             * Kept apart from detailAddress; the bean never joins the two into one address.
             */
            private String pcd;
            private String detailAddress;
            /**
             * taxCode, registerAddress and registerPhone stay null when their keys are absent.
             */
            private String taxCode;
            private String registerAddress;
            private String registerPhone;
            private String invoiceRemark;

            public String getInvoiceStatusMsg() {
                return invoiceStatusMsg;
            }

            public String getInvoiceTypeMsg() {
                return invoiceTypeMsg;
            }

            public String getInvoiceName() {
                return invoiceName;
            }

            public String getInvoiceCellphone() {
                return invoiceCellphone;
            }

            public String getPcd() {
                return pcd;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getTaxCode() {
                return taxCode;
            }

            public String getRegisterAddress() {
                return registerAddress;
            }

            public String getRegisterPhone() {
                return registerPhone;
            }

            public String getInvoiceRemark() {
                return invoiceRemark;
            }
        }
    }
}
