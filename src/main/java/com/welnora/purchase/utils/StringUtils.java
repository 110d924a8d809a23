/*
 * Empty-value checks and fallbacks for strings, where null, "" and the literal "[]" all count as
 * empty.
 */
package com.welnora.purchase.utils;

public class StringUtils {
    /**
     * 判断对象是否为空
     *
     * @param tag
     * @return
     */
    public static boolean isEmpty(Object tag) {
        if (tag == null) {
            return true;
        } else {
            // Compares by reference, so only that same "" instance matches; arguments typed as
            // String bind to the String overload instead.
            return "" == tag;
        }
    }

    public static boolean isEmpty(String tag) {
        if (tag == null || "".equals(tag) || "[]".equals(tag) || tag.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 如果 tag 是空就返回 ""
     *
     * @param tag
     */
    public static String isEmptyInit(String tag) {

        // Example: null or "[]" becomes "", and "abc" is returned unchanged.
        if (isEmpty(tag)) {
            return "";
        } else {
            return tag;
        }
    }

    /**
     * 如果 tag 是空就返回默认数据
     *
     * @param tag          数据内容
     * @param currentValue 默认数据
     * @return
     */
    public static String isEmptyInitDefault(String tag, String currentValue) {

        if (isEmpty(tag))
            return currentValue;
        else
            return tag;
    }

    /**
     * 如果 tag 是空就返回 "0"
     *
     * @param tag
     */
    public static String isEmptyInitZero(String tag) {
        if (isEmpty(tag)) {
            return "0";
        } else {
            return tag;
        }
    }

    /**
     * 判断商品价格是否：免费 0  0.00  0.0 , 免费
     *
     * @return
     */
    public static boolean isPriceNull(String price) {
        // Only these exact spellings match; null, "0.000" or " 0" return false.
        if ("0".equals(price) || "0.00".equals(price) || "0.0".equals(price))
            return true;

        return false;
    }
}
