/*
 * Pairs an order number with an int action code, both fixed at construction; nothing limits which
 * codes are accepted.
 */
package com.welnora.purchase.model.point;

public class PointOrderOperateReq {
    /* orderNo ： 订单号
    actionStatus ： 操作行为 */
    private String orderNo;
    private int actionStatus;

    public PointOrderOperateReq(String orderNo, int actionStatus) {
        this.orderNo = orderNo;
        this.actionStatus = actionStatus;
    }
}
