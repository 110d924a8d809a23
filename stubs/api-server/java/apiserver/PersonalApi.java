/*
 * Part of the API server stand-in: the personal tab. Member info and its update, per-user
 * delivery addresses (one default each), the region tree (data/regions.json), invoice titles,
 * image uploads (kept in the store, served back under /uploads/), feedback and the service phone.
 * Seeded from data/personal.json.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * Keeps addresses, invoices, profiles and feedback as in-memory rows, marking each owned row with
 * the owner's store id in agentId; mine filters on that, and every lookup by id goes through it,
 * so a call only finds its own user's rows. Region ids must chain from the root "1" through
 * province and city to district.
 */
public class PersonalApi {

    private final ApiServer mServer;
    private final JSONObject mData = Store.load("personal.json");
    public final JSONArray regions = Store.load("regions.json").getJSONArray("regions");
    public final JSONArray addresses = mData.getJSONArray("addresses");
    public final JSONArray invoices = mData.getJSONArray("invoices");
    public final JSONArray feedback = new JSONArray();

    PersonalApi(ApiServer server) {
        mServer = server;
        server.route("/v2/agent/member/personal", this::personal);
        server.route("/v2/agent/member/update", this::updateMember);
        server.route("/v2/agent/consignor", call -> addressesOf(user(call).getIntValue("storeId")));
        server.route("/v2/agent/consignor/create", call -> saveAddress(call, new JSONObject()));
        // The app always posts to .../edit/1 and names the address in the body.
        server.route("/v2/agent/consignor/edit/{id}", call -> saveAddress(call, address(call)));
        server.route("/v2/agent/consignor/del", call -> {
            addresses.remove(address(call));
            return null;
        });
        server.route("/v2/agent/consignor/setaddress", call -> {
            makeDefault(address(call));
            return null;
        });
        server.route("/v2/region/getregion", call -> children(call.str("parentId")));
        server.route("/v2/invoice/index", call -> mine(invoices, user(call).getIntValue("storeId")));
        server.route("/v2/invoice/store", this::saveInvoice);
        server.route("/v2/invoice/delete", call -> {
            invoices.remove(invoice(call, call.str("invoiceId")));
            return null;
        });
        server.route("/api/uploadimg", this::upload);
        server.route("/submitfeedback", this::submitFeedback);
        server.route("/v2/service", call -> mData.get("service"));
    }

    /** The user's default address, or null when the user has none. */
    public JSONObject defaultAddress(int storeId) {
        for (Object item : addressesOf(storeId)) {
            if (((JSONObject) item).getIntValue("isDefault") == 1) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    public JSONArray addressesOf(int storeId) {
        return mine(addresses, storeId);
    }

    /** The member's profile row (region ids), created empty on first use. */
    public JSONObject profile(int storeId) {
        JSONArray profiles = mData.getJSONArray("profiles");
        JSONObject profile = Store.find(profiles, "storeId", storeId);
        if (profile == null) {
            profile = new JSONObject();
            profile.put("storeId", storeId);
            profiles.add(profile);
        }
        return profile;
    }

    private JSONObject user(Call call) throws ApiError {
        return mServer.users.of(call);
    }

    static JSONArray mine(JSONArray items, int storeId) {
        JSONArray result = new JSONArray();
        for (Object item : items) {
            if (((JSONObject) item).getIntValue("agentId") == storeId) {
                result.add(item);
            }
        }
        return result;
    }

    private JSONArray children(String parentId) {
        JSONArray result = new JSONArray();
        for (Object item : regions) {
            JSONObject region = (JSONObject) item;
            if (region.getString("parentId").equals(parentId)) {
                JSONObject row = new JSONObject();
                row.put("regionId", region.getString("regionId"));
                row.put("regionName", region.getString("regionName"));
                result.add(row);
            }
        }
        return result;
    }

    /** The region's name if it is a child of the given parent, else null. */
    private String regionName(String id, String parentId) {
        JSONObject region = Store.find(regions, "regionId", id);
        return region != null && region.getString("parentId").equals(parentId) ? region.getString("regionName") : null;
    }

    private Object personal(Call call) throws ApiError {
        JSONObject user = user(call);
        JSONObject profile = profile(user.getIntValue("storeId"));
        JSONObject data = new JSONObject();
        for (String key : new String[]{"cellphone", "truename", "companyName", "email"}) {
            data.put(key, user.getString(key));
        }
        // Each level's name is looked up under the previous level's id, so a city that is not
        // under the stored province gets a null name.
        String parent = "1";
        for (String level : new String[]{"province", "city", "district"}) {
            String id = profile.getString(level + "Id");
            data.put(level + "Id", id);
            data.put(level + "Name", id == null ? "" : regionName(id, parent));
            parent = id;
        }
        return data;
    }

    private Object updateMember(Call call) throws ApiError {
        JSONObject user = user(call);
        user.put("truename", call.need("trueName", "真实姓名不能为空"));
        user.put("email", call.need("email", "邮箱不能为空"));
        saveRegion(user.getIntValue("storeId"), call);
        return null;
    }

    /** Keeps the region ids the call sends (those it leaves empty stay as they were) in the profile. */
    public void saveRegion(int storeId, Call call) {
        JSONObject profile = profile(storeId);
        for (String key : new String[]{"provinceId", "cityId", "districtId"}) {
            if (!call.str(key).isEmpty()) {
                profile.put(key, call.str(key));
            }
        }
    }

    private JSONObject address(Call call) throws ApiError {
        JSONObject address = Store.find(addressesOf(user(call).getIntValue("storeId")), "addressId", call.num("addressId"));
        if (address == null) {
            throw new ApiError("地址不存在");
        }
        return address;
    }

    private Object saveAddress(Call call, JSONObject address) throws ApiError {
        int storeId = user(call).getIntValue("storeId");
        String province = regionName(call.str("provinceId"), "1");
        String city = regionName(call.str("cityId"), call.str("provinceId"));
        String district = regionName(call.str("districtId"), call.str("cityId"));
        String recipient = call.need("recipient", "收货人不能为空");
        String mobile = call.need("recipientMobile", "联系方式不能为空");
        if (province == null || city == null || district == null) {
            throw new ApiError("所在地区不能为空");
        }
        String detail = call.need("address", "详细地址不能为空");
        address.put("recipient", recipient);
        address.put("recipientMobile", mobile);
        address.put("provinceId", call.num("provinceId"));
        address.put("cityId", call.num("cityId"));
        address.put("districtId", call.num("districtId"));
        address.put("address", detail);
        address.put("pcdName", province + " " + city + " " + district);
        address.put("fullAddress", province + city + district + detail);
        if (!address.containsKey("addressId")) {
            address.put("addressId", mServer.store.nextId());
            address.put("agentId", storeId);
            address.put("isDeleted", 0);
            address.put("postcode", "");
            address.put("fixedTel", "");
            address.put("isDefault", 0);
            addresses.add(address);
        }
        // The first address of a user is the default one.
        if (call.num("isDefault") == 1 || defaultAddress(storeId) == null) {
            makeDefault(address);
        } else {
            address.put("isDefault", 0);
        }
        return address;
    }

    private void makeDefault(JSONObject address) {
        for (Object item : addressesOf(address.getIntValue("agentId"))) {
            ((JSONObject) item).put("isDefault", item == address ? 1 : 0);
        }
    }

    private JSONObject invoice(Call call, String id) throws ApiError {
        JSONObject invoice = Store.find(mine(invoices, user(call).getIntValue("storeId")), "id", id);
        if (invoice == null) {
            throw new ApiError("发票信息不存在");
        }
        return invoice;
    }

    private Object saveInvoice(Call call) throws ApiError {
        int storeId = user(call).getIntValue("storeId");
        boolean special = call.num("invoiceType") == 2;
        JSONObject values = new JSONObject();
        values.put("companyName", call.need("companyName", "公司名称不能为空"));
        values.put("taxCode", call.need("taxCode", "税号不能为空"));
        values.put("registerAddress", call.need("registerAddress", "注册地址不能为空"));
        values.put("registerPhone", call.need("registerPhone", "注册电话不能为空"));
        values.put("businessLicense", call.need("businessLicense", "请先上传营业执照"));
        // A plain invoice (invoiceType other than 2) stores null bank fields.
        values.put("bankName", special ? call.need("bankName", "开户行名称不能为空") : null);
        values.put("bankNo", special ? call.need("bankNo", "开户行账号不能为空") : null);
        values.put("licence", special ? call.need("licence", "请先上传开户许可证") : call.str("licence"));
        values.put("taxpayerTestify", special ? call.need("taxpayerTestify", "请先上传纳税人证明") : call.str("taxpayerTestify"));
        for (String key : new String[]{"invoiceType", "invoiceHeader", "invoiceDetail", "userType"}) {
            values.put(key, call.num(key));
        }
        if (call.str("invoiceId").isEmpty()) {
            values.put("id", mServer.store.nextId());
            values.put("agentId", storeId);
            values.put("isAudit", 0);
            invoices.add(values);
        } else {
            invoice(call, call.str("invoiceId")).putAll(values);
        }
        return null;
    }

    private Object upload(Call call) throws ApiError {
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError("请选择图片");
        }
        String path = mServer.store.saveUpload(call.str("type") + ".jpg", file);
        JSONObject data = new JSONObject();
        data.put("fullName", path.substring(path.lastIndexOf('/') + 1));
        data.put("imIid", path.substring(9, path.indexOf('-')));
        data.put("imgUrl", mServer.baseUrl() + path);
        return data;
    }

    private Object submitFeedback(Call call) throws ApiError {
        JSONObject item = new JSONObject();
        item.put("agentId", user(call).getIntValue("storeId"));
        item.put("title", call.need("title", "请输入标题"));
        item.put("content", call.need("content", "请输入内容"));
        item.put("contact", call.str("contact"));
        // The images are stored exactly as the body sends them, without any check.
        item.put("images", call.body.getJSONArray("images"));
        feedback.add(item);
        return null;
    }
}
