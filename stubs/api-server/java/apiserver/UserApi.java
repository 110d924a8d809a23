/*
 * Part of the API server stand-in: accounts. Registers and logs in users, issues SMS codes that
 * register and reset-password calls must then present, checks logins, deletes accounts, and
 * serves the company and app-version info.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class UserApi {

    private final ApiServer mServer;
    private final Store mStore;
    private final JSONArray mUsers;
    private final Map<String, String> mSmsCodes = new HashMap<>();
    private final Random mRandom = new Random();

    UserApi(ApiServer server) {
        mServer = server;
        mStore = server.store;
        mUsers = mStore.list("users");
        server.route("/v2/user/login", this::login);
        server.route("/v2/user/logout", call -> null);
        server.route("/v2/sms/send", this::sendSms);
        server.route("/v2/user/register", this::register);
        server.route("/v2/user/findpwd", this::findPwd);
        server.route("/v2/user/checklogin", this::of);
        server.route("/user/delete", call -> mUsers.remove(of(call)));
        server.route("/v2/companyinfo", call -> mStore.seed.get("company"));
        server.route("/appversion", call -> mStore.seed.get("appVersion"));
    }

    /** The code last sent to this phone, as the SMS would show it. */
    public String smsCode(String cellphone) {
        return mSmsCodes.get(cellphone);
    }

    /** The logged-in user who makes the call (its agentId is the user's store id). */
    public JSONObject of(Call call) throws ApiError {
        return byStore(call.num("agentId"));
    }

    /** The logged-in user of a store (agent) id, or a refusal that asks to log in again. */
    public JSONObject byStore(int storeId) throws ApiError {
        JSONObject user = Store.find(mUsers, "storeId", storeId);
        if (user == null) {
            throw new ApiError("登录已失效，请重新登录");
        }
        return user;
    }

    private Object login(Call call) throws ApiError {
        JSONObject user = Store.find(mUsers, "cellphone", call.str("cellphone"));
        if (user == null || !user.getString("password").equals(call.str("password"))) {
            throw new ApiError("手机号或密码错误");
        }
        JSONObject info = (JSONObject) user.clone();
        info.remove("password");
        info.put("appToken", "token-" + user.getIntValue("id") + "-" + mRandom.nextInt(100000));
        JSONObject data = new JSONObject();
        data.put("info", info);
        return data;
    }

    private Object sendSms(Call call) throws ApiError {
        String phone = call.need("cellphone", "请输入手机号");
        boolean registered = Store.find(mUsers, "cellphone", phone) != null;
        if ("register".equals(call.str("smsType")) && registered) {
            throw new ApiError("该手机号已注册");
        }
        if ("findpwd".equals(call.str("smsType")) && !registered) {
            throw new ApiError("该手机号未注册");
        }
        mSmsCodes.put(phone, String.format("%06d", mRandom.nextInt(1000000)));
        return null;
    }

    private void checkSms(Call call) throws ApiError {
        String code = mSmsCodes.get(call.str("cellphone"));
        if (code == null || !code.equals(call.str("smsCode"))) {
            throw new ApiError("验证码错误");
        }
        if (!call.need("password", "请输入密码").equals(call.str("confirmPassword"))) {
            throw new ApiError("两次输入的密码不一致");
        }
    }

    private Object register(Call call) throws ApiError {
        checkSms(call);
        if (Store.find(mUsers, "cellphone", call.str("cellphone")) != null) {
            throw new ApiError("该手机号已注册");
        }
        JSONObject user = new JSONObject();
        int id = mStore.nextId();
        user.put("id", id);
        user.put("storeId", id);
        user.put("agentSellerId", 0);
        user.put("isSupplyCentre", 0);
        user.put("cellphone", call.str("cellphone"));
        user.put("password", call.str("password"));
        user.put("companyName", call.need("companyName", "请输入公司名称"));
        user.put("truename", "");
        user.put("email", "");
        mUsers.add(user);
        mServer.personal.saveRegion(id, call);
        mSmsCodes.remove(call.str("cellphone"));
        return null;
    }

    private Object findPwd(Call call) throws ApiError {
        checkSms(call);
        JSONObject user = Store.find(mUsers, "cellphone", call.str("cellphone"));
        if (user == null) {
            throw new ApiError("该手机号未注册");
        }
        user.put("password", call.str("password"));
        mSmsCodes.remove(call.str("cellphone"));
        return null;
    }
}
