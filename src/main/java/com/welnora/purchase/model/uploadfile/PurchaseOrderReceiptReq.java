/*
 * Carries the fields sent with a purchase-order receipt (agent id, order number, remark and
 * images), each set and read through plain accessors with no checks.
 */
package com.welnora.purchase.model.uploadfile;

/**
 * 上传文件接口参数
 */

public class PurchaseOrderReceiptReq {
        /**
         * agentId is a primitive int, so it reads 0 until setAgentId is called, while the three
         * strings read null.
         */
        private int agentId;
        private String remark;
        private String orderNo;//订单号
        /**
         * Nothing here splits, trims or validates this string, so joining the paths with commas is
         * left to the caller.
         */
        private String imgs; //图片路径组合在一起,并且以逗号分割,例:img1.jpg,img2.jpg

        public int getAgentId() {
                return agentId;
        }

        public String getImgs() {
                return imgs;
        }

        public String getOrderNo() {
                return orderNo;
        }

        public String getRemark() {
                return remark;
        }

        public void setAgentId(int agentId) {
                this.agentId = agentId;
        }

        public void setImgs(String imgs) {
                this.imgs = imgs;
        }

        public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
        }

        public void setRemark(String remark) {
                this.remark = remark;
        }
}
