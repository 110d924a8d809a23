/*
 * Computes lower-case MD5 signatures over query parameters sorted as whole "key=value" strings,
 * mixing in the device id from BaseUtils and, for payment links, the stored store id.
 */
package com.welnora.purchase.utils;

import android.text.TextUtils;

import com.welnora.purchase.utils.pay.MD5Util;

import java.util.Arrays;

public class PayH5Utils {
    /**
     * 首次登录取sign的参数
     *
     * @param url
     * @return
     */
    public static String getLoginSignParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        String[] str = url.split("&");
        // Sorting compares whole entries in String order, so "b=2&a=1" is signed as "a=1&b=2"
        // whatever the input order.
        Arrays.sort(str);    //按字母大小排序
        StringBuffer paramsStr = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            if (i > 0) {
                paramsStr.append("&");
            }
            paramsStr.append(str[i]);
        }

        String md5 = MD5Util.MD5Encode(paramsStr.append(BaseUtils.getUniquePsuedoID()).toString(), "");
        if (!TextUtils.isEmpty(md5)) {
            return md5.toLowerCase();
        }

        return md5;
    }

    /**
     * 获取支付H5链接
     *
     * @param url
     * @return
     */
    public static String getPayParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        // Without a '?' there is no query to sign, so an empty string is returned instead of the
        // URL.
        int indexPos = url.indexOf("?");
        if (indexPos == -1) {
            return "";
        }

        String imei = BaseUtils.getUniquePsuedoID();
        long timeStamp = BaseUtils.getSecondTimestampTwo();
        String paramsUrl = url + "&imei=" + imei + "&timeStamp=" + timeStamp;
        // url and paramsUrl share the prefix up to '?', so indexPos is valid here; for "p?z=1&a=2"
        // the sorted entries are a=2, imei=…, timeStamp=…, z=1.
        String[] str = paramsUrl.substring((indexPos + 1)).split("&");
        Arrays.sort(str);    //按字母大小排序
        StringBuffer paramsStr = new StringBuffer();
        for (int i = 0; i < str.length; i++) {
            if (i > 0) {
                paramsStr.append("&");
            }
            paramsStr.append(str[i]);
        }

        String sign = MD5Util.MD5Encode(paramsStr.append(SharedPreferencesUtils.getStoreId()).append("-").append(imei).toString(), "");
        if (!TextUtils.isEmpty(sign)) {
            return paramsUrl + "&sign=" + sign.toLowerCase();
        }

        // If hashing yields nothing, the original url comes back without imei, timeStamp or sign.
        return url;
    }
}
