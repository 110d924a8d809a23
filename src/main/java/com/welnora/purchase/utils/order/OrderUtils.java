package com.welnora.purchase.utils.order;

/**
 * Labels of the order status codes, as the order lists' tabs name them.
 */
public class OrderUtils {

    /**
     * 1 待付款, 2 待发货, 3 待收货, 4 已收货, 6 已取消; any other code gives "".
     */
    public static String getOrderStatusStr(int status) {
        switch (status) {
            case 1:
                return "待付款";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已收货";
            case 6:
                return "已取消";
            default:
                return "";
        }
    }
}
