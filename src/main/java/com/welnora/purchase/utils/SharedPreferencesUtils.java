/*
 * Stores login, user, privacy-consent, version, base URL, payment and service-phone values in one
 * private preferences file named "infoSp", opened lazily through the application instance. The
 * typed getters and setters go through put and get, which pick the SharedPreferences method from
 * the runtime type of the value or default, so the type a key is written with must match the
 * default its reader passes. Login state comes from the saved user id, which saveUserInfo sets and
 * clearUserInfo resets to 0.
 */
package com.welnora.purchase.utils;

import android.content.SharedPreferences;

import com.welnora.purchase.App;
import com.welnora.purchase.model.user.UserInfoBean;

/**
 * 描述：SharedPreferences信息保存
 */

public class SharedPreferencesUtils {

    /**
     * Private constructor, so access goes through the static methods.
     */
    private SharedPreferencesUtils() {
    }

    /**
     * Cached on first use; App.getInstance() must already be set before any getter or setter runs.
     */
    private static SharedPreferences mInfoSpre;

    // 单例哈处理
    public static SharedPreferences getSpInstance() {
        // The check is unsynchronized, but the platform returns the same instance for the same
        // file name, so a race only repeats the lookup.
        if (mInfoSpre == null) {
            mInfoSpre = App.getInstance().getSharedPreferences("infoSp", App.getInstance().MODE_PRIVATE);
        }
        return mInfoSpre;
    }

    /**
     * 保存在手机里面的键名
     */
    private static final String PRIVACY_AGREEMENT_TAG = "privacyAgreementTag";// 隐私协议标识
    private static final String PRIVACY_AGREEMENT_NEW_TAG = "privacyAgreementNewTag";// 隐私协议新版本标识
    private static final String CURRENT_VERSION_TAG = "currentVersion";// 当前版本信息

    /**
     * 清除用户相关信息
     */
    public static void clearUserInfo() {
        // Each put commits separately, so this is nine synchronous writes; loginPhone,
        // alwaysAssignMe, baseUrl, payment data, service phone and the privacy and version flags
        // are left as they are.
        put("storeId", 0);
        put("userId", 0);
        put("cellphone", "");
        saveTrueName("");
        saveEmail("");
        put("isSupplyCentre", 0);
        put("companyName", "");
        put("appToken", "");
        setAgentSellerId(0);
    }

    /**
     * 查看是否已经同意隐私协议
     *
     * @return
     */
    public static boolean getPrivacyAgreement() {
        Boolean isAgree = (Boolean) get(PRIVACY_AGREEMENT_TAG, false);
        return isAgree;
    }

    /**
     * 保存同意隐私协议信息
     */
    public static void savePrivacyAgreement(boolean isAgree) {
        put(PRIVACY_AGREEMENT_TAG, isAgree);
    }


    /**
     * 获取接受隐私协议新版本标识
     *
     * @return
     */
    public static boolean getNewPrivacyAgreement() {
        // Defaults to true, so a device that never saved this flag counts as having accepted the
        // new version.
        boolean isAgree = true;

        return (boolean) get(PRIVACY_AGREEMENT_NEW_TAG, isAgree);
    }

    // 保存接受隐私协议新版本标识
    public static void saveNewPrivacyAgreement(boolean isAgree) {
        put(PRIVACY_AGREEMENT_NEW_TAG, isAgree);
    }

    /**
     * 记录用户客户端当前版本号标识
     *
     * @param currentVersion
     */
    public static void setCurrentVersion(String currentVersion) {
        put(CURRENT_VERSION_TAG, currentVersion);
    }

    // 返回当前版本号
    public static String getCurrentVerison() {
        String currentVersion = (String) get(CURRENT_VERSION_TAG, "");
        return currentVersion;
    }

    // 获取登录后的id
    public static int getUserId() {
        // The Integer default routes get to getInt, which throws ClassCastException if userId was
        // ever stored as another type.
        int Id = (int) get("userId", 0);
        return Id;
    }

    // 获取登陆页存储的loginPhone
    public static String getLoginPhone() {
        String loginPhone = (String) get("loginPhone", "");
        return loginPhone;
    }

    // 保存 loginPhone
    public static void saveLoginPhone(String loginPhone) {
        put("loginPhone", loginPhone);
    }

    // 获取cellphone
    public static String getCellphone() {
        String cellphone = (String) get("cellphone", "");
        return cellphone;
    }

    // 获取company
    public static String getCompany() {
        String company = (String) get("companyName", "");
        return company;
    }

    // 获取storeId
    public static int getStoreId() {
        // The store id also feeds the payment-link signature in PayH5Utils.
        int storeId = (int) get("storeId", 0);
        return storeId;
    }

    // 将trueName保存到shareprefences中
    public static void saveTrueName(String trueName) {
        put("truename", trueName);
    }

    // 获取TrueName
    public static String getTrueName() {
        String trueName = (String) get("truename", "");
        return trueName;
    }

    // 将email保存到shareprefences中
    public static void saveEmail(String email) {
        put("email", email);
    }

    // 获取isSupplyCentre
    public static int getIsSupplyCentre() {
        int isSupplyCentre = (int) get("isSupplyCentre", 0);
        return isSupplyCentre;
    }

    // 保存agentSellerId
    public static void setAgentSellerId(int agentSellerId) {
        put("agentSellerId", agentSellerId);
    }

    // 获取agentSellerId
    public static int getAgentSellerId() {
        return (int) get("agentSellerId", 0);
    }

    /**
     * 保存alwaysAssignMe
     */
    public static void saveAlwaysAssignMe(int alwaysAssignMe) {
        put("alwaysAssignMe", alwaysAssignMe);
    }

    /**
     * 获取alwaysAssignMe
     */
    public static int getAlwaysAssignMe() {
        return (int) get("alwaysAssignMe", 0);
    }


    // 保存登陆后返回的用户信息
    public static void saveUserInfo(UserInfoBean bean) {
        // bean must be non-null; null, empty or "[]" strings are stored as "" through isEmptyInit,
        // while numeric fields are written as given.
        put("userId", bean.getId());
        put("storeId", bean.getStoreId());
        put("cellphone", StringUtils.isEmptyInit((bean.getCellphone())));
        put("companyName", StringUtils.isEmptyInit(bean.getCompanyName()));
        saveTrueName(StringUtils.isEmptyInit(bean.getTruename()));
        saveEmail(StringUtils.isEmptyInit(bean.getEmail()));
        put("isSupplyCentre", bean.getIsSupplyCentre());
        put("appToken", StringUtils.isEmptyInit(bean.getAppToken()));
        setAgentSellerId(bean.getAgentSellerId());
    }

    /**
     * 获取BaseUrl
     *
     * @return
     */
    public static String getBaseUrl() {
        String baseUrl = (String) get("baseUrl", "");
        return baseUrl;
    }

    /**
     * 保存BaseUrl
     */
    public static void saveBaseUrl(String baseUrl) {
        put("baseUrl", baseUrl);
    }

    /**
     * 存储支付单号
     */
    public static void savePayOrderNo(String orderNo) {
        put("payOrderNo", orderNo);
    }

    public static String getPayOrderNo() {
        String payOrderNo = (String) get("payOrderNo", "");
        return payOrderNo;
    }

    /**
     * 保存支付金额
     */
    public static void savePayAmount(String payAmount) {
        put("payAmount", payAmount);
    }

    /**
     * 获取支付金额
     */
    public static String getPayAmount() {
        String payAmount = (String) get("payAmount", "");
        return payAmount;
    }

    /**
     * 保存客服电话
     */
    public static void setServicePhone(String servicePhone) {
        put("servicePhone", servicePhone);
    }

    /**
     * 获取客服电话
     */
    public static String getServicePhone() {
        String servicePhone = (String) get("servicePhone", "");
        return servicePhone;
    }


    public static boolean isLogin() {
        // Zero is the cleared and default value, so any non-zero user id counts as logged in.
        return getUserId() != 0;
    }

    /**
     * 添加数据,直接存入到Share文件中
     *
     * @param key   添加的文件对应Key值
     * @param value 添加的文件内容
     */
    public static void put(String key, Object value) {

        // The editor comes from the cached instance, so every key lands in the same file.
        SharedPreferences sp = getSpInstance();
        SharedPreferences.Editor editor = sp.edit();
        // Dispatch is by runtime type, so an Integer 5 goes to putInt; other types such as Double
        // are saved as strings through toString, and a null value reaches toString and throws
        // NullPointerException.
        if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else
            editor.putString(key, value.toString());

        // commit writes to disk synchronously and blocks the calling thread until it finishes.
        editor.commit();
    }

    /**
     * 获取添加的文件的值
     *
     * @param key          对应添加文件的key（详见key值定义常量）
     * @param defaultValue 该键不存在时返回默认值，或是调用相应get接口获取不到返回该值
     * @return
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = getSpInstance();
        // The default's type picks the getter; a default of any other type, including null, makes
        // this return "" without reading the key, so a caller casting that result to int fails.
        if (defaultValue instanceof String)
            return sp.getString(key, (String) defaultValue);
        else if (defaultValue instanceof Integer)
            return sp.getInt(key, (Integer) defaultValue);
        else if (defaultValue instanceof Boolean)
            return sp.getBoolean(key, (Boolean) defaultValue);
        else if (defaultValue instanceof Float)
            return sp.getFloat(key, (Float) defaultValue);
        else if (defaultValue instanceof Long)
            return sp.getLong(key, (Long) defaultValue);
        else
            return "";
    }
}
