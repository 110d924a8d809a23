/*
 * Null-tolerant emptiness check for lists, where null and zero elements both count as empty.
 */
package com.welnora.purchase.utils;

import java.util.List;

public class ListUtils {
    /**
     * 判断List是否为空
     *
     * @param list
     * @return
     */
    public static boolean isEmpty(List<?> list) {
        return (list == null || list.isEmpty() || list.size() == 0);
    }
}
