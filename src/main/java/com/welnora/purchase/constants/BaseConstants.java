/*
 * Shared constants: the WeChat app id read by AppRegister, numeric codes for goods filters,
 * storage paths, agreement page addresses and a notice in HTML.
 */
package com.welnora.purchase.constants;

import android.os.Environment;

import java.io.File;

public class BaseConstants {

    /**
     * Not final, so this value can be reassigned at runtime before AppRegister reads it.
     */
    public static String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";

    /**
     * Each filter kind has its own distinct integer code, 1 to 6.
     */
    public static final int GOOD_FILTER_BRAND = 1;
    public static final int GOOD_FILTER_CATE = 2;
    public static final int GOOD_FILTER_CAR = 3;
    public static final int GOOD_FILTER_SEARCH_KEY = 4;
    public static final int GOOD_FILTER_VIN = 5;
    public static final int GOOD_VIN_CARIDS = 6;

    public final static int CATE_ALL = -888;

    /**
     * Evaluated once, when the class is first loaded.
     */
    public static String SDCARD = Environment.getExternalStorageDirectory().toString();

    /**
     * Built as SDCARD/qppurchase/temp/ with a trailing separator, so a file name can be appended
     * directly.
     */
    public static final String TEMP_FILE_PATH = BaseConstants.SDCARD + File.separator + "qppurchase" + File.separator + "temp" + File.separator;


    //用户协议
    public static final String PROTOCOL_URL = "https://www.mall.example/member/protocol?appType=3&appName=示例商城";
    //隐私协议
    public static final String PRIVACY_POLICY_URL = "https://www.mall.example/member/privacypolicy?appType=3&appName=示例商城";

    /**
     * HTML paragraphs of a personal-information notice with four numbered points, with CRLF and
     * tab characters kept inside each paragraph.
     */
    public static final String AUTHORIZATION = "<p>\r\n" +
            "\t个人信息保护指引\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t感谢您信任并使用示例商城!我们非常重视您的个人信息和隐私保护。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t1.为向您提供交易相关基本内容，我们会收集、使用设备标识信息。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t2.我们可能会申请位置权限,用于帮助您获取附近的商家。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t3.我们可能会申请存储权限,用于发布、下载图文/视频及缓存相关内容。\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t4.您可查看完整版《用户协议》、《隐私政策》以便我们收集、使用、共享、存储信息情况及时对信息的保护措施\r\n" +
            "</p>\r\n" +
            "<p>\r\n" +
            "\t如果您同意请点击下面的按钮。\r\n" +
            "</p>";

}
