/*
 * Retrofit POST endpoints for the account lifecycle: login, logout, registration, SMS codes,
 * password recovery, session check and account deletion, plus agreement text and app version
 * lookups. Most take a RequestModel body; the last two take none.
 */
package com.welnora.purchase.network.api;

import com.welnora.purchase.model.common.CommonRsp;
import com.welnora.purchase.model.home.AppVersionRsp;
import com.welnora.purchase.model.login.AgreementInfoRsp;
import com.welnora.purchase.model.login.LoginRsp;
import com.welnora.purchase.model.login.LogoutRsp;
import com.welnora.purchase.model.login.RegisterRsp;
import com.welnora.purchase.rrh.network.model.RequestModel;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiService {

    @POST("/v2/user/login")
    Observable<LoginRsp> login(@Body RequestModel loginRequest); // 登录

    @POST("/v2/user/logout")
    Observable<LogoutRsp> logout(@Body RequestModel logoutRequest); // 退出登录

    @POST("/v2/user/register")
    Observable<RegisterRsp> register(@Body RequestModel registerRequest); // 注册

    @POST("/v2/sms/send")
    Observable<CommonRsp> sendVerifyCode(@Body RequestModel verifyCodeRequest); // 发送验证码

    @POST("/v2/user/findpwd")
    Observable<CommonRsp> findPwd(@Body RequestModel registerRequest); // 忘记密码

    @POST("/v2/user/checklogin")
    Observable<CommonRsp> checkLogin(@Body RequestModel checkLoginRequest); // 检查登录状态

    /**
     * This path and /appversion lack the /v2 prefix the other calls here use.
     */
    @POST("/user/delete")
    Observable<CommonRsp> delUser(@Body RequestModel delUserRequest); // 删除用户

    /**
     * Declared without parameters, so Retrofit sends the POST with an empty body; the same holds
     * for getAppVersion.
     */
    @POST("/v2/companyinfo")
    Observable<AgreementInfoRsp> getAgreementInfo();  // 获取客服的协议的介绍

    @POST("/appversion")
    Observable<AppVersionRsp> getAppVersion();  // 获取app版本信息

}
