/*
 * Order submission request that callers fill field by field through its setters. It has no
 * getters, so the values can be read back only by reflection.
 */
package com.welnora.purchase.model.pointshop;

public class PointOrderSubmitReq {

    /**
     * An int field left unset stays 0 and a string left unset stays null, so skipping a setter
     * sends those defaults.
     */
    private int addressId;          // 收货地址
    private int agentId;            // 店铺ID
    private String goodsCode;       // 商品编号
    /**
     * orderTime and orderToken have the same names and types as the fields of
     * PointShopOrderDetailRsp's OrderRiskBean, just as goodsCode matches its ConfigBean.
     */
    private String orderTime;       // 订单时间
    private String orderToken;      // 订单令牌
    private int payType;            // 支付类型
    private int quantity;           // 商品数量
    private String remark;          // 说明
    private int userId;             // 用户ID

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAgentId(int agentId) {
        this.agentId = agentId;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
