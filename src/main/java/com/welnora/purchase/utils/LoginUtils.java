/*
 * Opens the login screen with the caller's source type as the "type" extra, and reports login
 * state from the stored user id.
 */
package com.welnora.purchase.utils;

import android.content.Context;
import android.content.Intent;

import com.welnora.purchase.ui.login.LoginActivity;

public class LoginUtils {
    /**
     * 跳转登录页面
     * @param mContext
     * @param type 跳转来源类型
     */
    public static void goToLogin(Context mContext, int type) {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    /**
     * 验证是否登录
     * @return
     */
    public static boolean isLogin() {
        // True whenever a non-zero user id is saved; clearUserInfo resets it to 0.
        return SharedPreferencesUtils.isLogin();
    }
}
