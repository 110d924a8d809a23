/*
 * Part of the API server stand-in: warranties. Warranty codes are issued per sold item to the
 * buyer's store (data/warranty.json); a claim is made on a code or without one, with uploaded
 * reason photos, and is then listed under its warranty or in the list of claims without a code.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class WarrantyApi {

    private final ApiServer mServer;
    private final JSONObject mData = Store.load("warranty.json");
    public final JSONArray warranties = mData.getJSONArray("warranties");
    public final JSONArray claims = mData.getJSONArray("claims");

    WarrantyApi(ApiServer server) {
        mServer = server;
        server.route("/warranty/lists", this::lists);
        server.route("/warranty/info/{id}", call -> info(warranty(call)));
        server.route("/warranty/applylist", this::applyList);
        server.route("/warranty/applyinfo/{id}", this::applyInfo);
        server.route("/warranty/qrcode", this::qrcode);
        server.route("/warranty/brands", this::brands);
        server.route("/warranty/goodsmodels/{id}", this::goodsModels);
        server.route("/warranty/reasonimgs", this::reasonImgs);
        server.route("/warranty/applyalone", this::apply);
    }

    private int store(Call call) throws ApiError {
        return mServer.users.of(call).getIntValue("storeId");
    }

    private JSONObject warranty(Call call) throws ApiError {
        JSONObject w = Store.find(warranties, "id", call.param);
        if (w == null || w.getIntValue("storeId") != store(call)) {
            throw new ApiError("质保单不存在");
        }
        return w;
    }

    private List<JSONObject> claimsOf(int storeId, int warrantyId) {
        return claims.stream().map(o -> (JSONObject) o)
                .filter(c -> c.getIntValue("storeId") == storeId && c.getIntValue("warrantyId") == warrantyId)
                .collect(Collectors.toList());
    }

    private static JSONObject page(Call call, List<?> rows) {
        int no = Math.max(1, call.num("currentPageNo"));
        return Store.page(rows, Math.max(1, call.num("pageSize")), no, "lists")
                .fluentPut("currentPage", no).fluentPut("totalNum", rows.size());
    }

    private JSONObject idTitle(JSONArray items, Object id) {
        JSONObject item = Store.find(items, "id", id);
        if (item == null) {
            return null;
        }
        JSONObject out = new JSONObject();
        out.put("id", item.get("id"));
        out.put("title", item.get("title"));
        return out;
    }

    private JSONObject brand(Object id) {
        return idTitle(mData.getJSONArray("brands"), id);
    }

    private JSONObject secondBrand(Object id) {
        for (Object b : mData.getJSONArray("brands")) {
            JSONObject sub = idTitle(((JSONObject) b).getJSONArray("subs"), id);
            if (sub != null) {
                return sub;
            }
        }
        return null;
    }

    private String handledText(JSONObject claim) {
        return mData.getJSONObject("handledTexts").getString(claim.getString("isHandled"));
    }

    private JSONArray imgUrls(JSONObject claim) {
        JSONArray urls = new JSONArray();
        for (Object path : claim.getJSONArray("imgs")) {
            urls.add(mServer.baseUrl() + path);
        }
        return urls;
    }

    private Object lists(Call call) throws ApiError {
        int storeId = store(call);
        List<JSONObject> rows = warranties.stream().map(o -> (JSONObject) o)
                .filter(w -> w.getIntValue("storeId") == storeId).map(w -> {
                    List<JSONObject> own = claimsOf(storeId, w.getIntValue("id"));
                    JSONObject row = new JSONObject();
                    row.put("id", w.get("id"));
                    row.put("qrcode", w.get("qrcode"));
                    row.put("goodsId", w.get("goodsId"));
                    row.put("carLicense", w.get("carLicense"));
                    row.put("createdAt", w.get("createdAt"));
                    row.put("warrantyAt", w.get("warrantyAt"));
                    row.put("warrantyEndAt", w.get("warrantyEndAt"));
                    row.put("isApply", own.isEmpty() ? 0 : 1);
                    row.put("isHandled", own.isEmpty() ? "未申请" : handledText(own.get(own.size() - 1)));
                    return row;
                }).collect(Collectors.toList());
        return page(call, rows);
    }

    private Object info(JSONObject w) {
        JSONObject goods = Store.find(mData.getJSONArray("goodsModels"), "id", w.get("goodsId"));
        JSONObject out = new JSONObject();
        out.put("id", w.get("id"));
        out.put("qrcode", w.get("qrcode"));
        out.put("carLicense", w.get("carLicense"));
        out.put("createdAt", w.get("createdAt"));
        out.put("warrantyAt", w.get("warrantyAt"));
        out.put("warrantyEndAt", w.get("warrantyEndAt"));
        out.put("goodsId", goods.get("id"));
        out.put("goodsModel", goods.get("title"));
        out.put("goods", idTitle(mData.getJSONArray("goodsModels"), goods.get("id")));
        out.put("goodsBrandId", goods.get("brandId"));
        out.put("goodsSecondBrandId", goods.get("secondBrandId"));
        out.put("brand", brand(goods.get("brandId")));
        out.put("second_brand", secondBrand(goods.get("secondBrandId")));
        JSONArray agents = new JSONArray();
        for (JSONObject c : claimsOf(w.getIntValue("storeId"), w.getIntValue("id"))) {
            JSONObject agent = new JSONObject();
            agent.put("id", c.get("id"));
            agent.put("warranty_id", c.getString("warrantyId"));
            agent.put("created_at", c.get("createdAt"));
            agent.put("handled", handledText(c));
            agent.put("is_handled", c.get("isHandled"));
            agent.put("handled_at", c.get("handledAt"));
            agent.put("handled_remark", c.get("handledRemark"));
            agent.put("imgs", imgUrls(c));
            agents.add(agent);
        }
        out.put("warranty_agents", agents);
        return out;
    }

    /** Claims made without a code, newest first. */
    private Object applyList(Call call) throws ApiError {
        List<JSONObject> own = claimsOf(store(call), 0);
        Collections.reverse(own);
        List<JSONObject> rows = own.stream().map(c -> {
            JSONObject row = new JSONObject();
            row.put("id", c.get("id"));
            row.put("brand", brand(c.get("brandId")));
            row.put("goodsModel", c.get("goodsModel"));
            row.put("reason", c.get("reason"));
            row.put("handled", handledText(c));
            row.put("isHandled", c.get("isHandled"));
            row.put("handledRemark", c.get("handledRemark"));
            row.put("createdAt", c.get("createdAt"));
            row.put("handledAt", c.get("handledAt"));
            return row;
        }).collect(Collectors.toList());
        return page(call, rows);
    }

    private Object applyInfo(Call call) throws ApiError {
        JSONObject c = Store.find(claims, "id", call.param);
        if (c == null || c.getIntValue("storeId") != store(call)) {
            throw new ApiError("质保申请不存在");
        }
        JSONObject out = new JSONObject();
        out.put("brand", brand(c.get("brandId")));
        out.put("second_brand", secondBrand(c.get("secondBrandId")));
        out.put("goodsModel", c.get("goodsModel"));
        out.put("reason", c.get("reason"));
        out.put("handled", handledText(c));
        out.put("createdAt", c.get("createdAt"));
        out.put("handledAt", c.get("handledAt"));
        out.put("imgs", imgUrls(c));
        return out;
    }

    private Object qrcode(Call call) throws ApiError {
        int storeId = store(call);
        JSONObject w = Store.find(warranties, "qrcode", call.need("qrcode", "未获取到质保单码"));
        if (w == null) {
            throw new ApiError("质保码无效");
        }
        if (w.getIntValue("storeId") != storeId) {
            throw new ApiError("该质保单不属于当前账号");
        }
        JSONObject warranty = new JSONObject();
        warranty.put("id", w.get("id"));
        warranty.put("qrcode", w.get("qrcode"));
        JSONObject qrcode = new JSONObject();
        qrcode.put("id", w.get("id"));
        qrcode.put("code", w.get("qrcode"));
        qrcode.put("isUsed", claimsOf(storeId, w.getIntValue("id")).isEmpty() ? 0 : 1);
        qrcode.put("warranty", warranty);
        JSONObject out = new JSONObject();
        out.put("qrcode", qrcode);
        return out;
    }

    /** First-level brands, or the sub-brands of brandId, grouped under their index letter. */
    private Object brands(Call call) throws ApiError {
        store(call);
        JSONArray items = mData.getJSONArray("brands");
        if (!call.str("brandId").isEmpty()) {
            JSONObject parent = Store.find(items, "id", call.str("brandId"));
            items = parent == null ? new JSONArray() : parent.getJSONArray("subs");
        }
        TreeMap<String, JSONArray> groups = new TreeMap<>();
        for (Object o : items) {
            JSONObject b = (JSONObject) o;
            JSONObject row = new JSONObject();
            row.put("id", b.getString("id"));
            row.put("title", b.get("title"));
            row.put("fileName", b.get("fileName"));
            groups.computeIfAbsent(b.getString("letter"), k -> new JSONArray()).add(row);
        }
        JSONObject out = new JSONObject(true);
        out.putAll(groups);
        return out;
    }

    private Object goodsModels(Call call) throws ApiError {
        store(call);
        String second = call.str("secondBrandId");
        JSONArray goods = new JSONArray();
        for (Object o : mData.getJSONArray("goodsModels")) {
            JSONObject m = (JSONObject) o;
            if (m.getString("brandId").equals(call.param) && (second.isEmpty() || m.getString("secondBrandId").equals(second))) {
                JSONObject row = new JSONObject();
                row.put("goods", idTitle(mData.getJSONArray("goodsModels"), m.get("id")));
                goods.add(row);
            }
        }
        JSONObject out = new JSONObject();
        out.put("goods", goods);
        return out;
    }

    private Object reasonImgs(Call call) throws ApiError {
        store(call);
        byte[] file = call.files.get("file");
        if (file == null || file.length == 0) {
            throw new ApiError("请选择图片");
        }
        JSONArray names = new JSONArray();
        names.add(mServer.store.saveUpload("reason.png", file));
        return names;
    }

    private Object apply(Call call) throws ApiError {
        int storeId = store(call);
        JSONObject w = null;
        if (!call.str("warrantyId").isEmpty()) {
            w = Store.find(warranties, "id", call.str("warrantyId"));
            if (w == null || w.getIntValue("storeId") != storeId) {
                throw new ApiError("质保单不存在");
            }
        }
        JSONObject claim = new JSONObject();
        claim.put("warrantyId", w == null ? 0 : w.getIntValue("id"));
        claim.put("brandId", call.need("brandId", "请选择商品品牌"));
        claim.put("secondBrandId", call.str("secondBrandId"));
        claim.put("goodsId", call.str("goodsId"));
        claim.put("goodsModel", call.need("goodsModel", "请选择商品型号"));
        claim.put("carId", call.need("carId", "请选择车型"));
        claim.put("carModel", call.str("carModel"));
        claim.put("carLicense", call.need("carlicense", "请输入车牌号"));
        claim.put("reason", call.need("reason", "请输入原因"));
        JSONArray imgs = JSON.parseArray(call.str("filenames").isEmpty() ? "[]" : call.str("filenames"));
        if (imgs.isEmpty()) {
            throw new ApiError("请先上传图片");
        }
        for (Object path : imgs) {
            if (!mServer.store.uploads.containsKey(String.valueOf(path))) {
                throw new ApiError("图片不存在，请重新上传");
            }
        }
        claim.put("imgs", imgs);
        claim.put("id", mServer.store.nextId());
        claim.put("storeId", storeId);
        claim.put("isHandled", "1");
        claim.put("handledRemark", "");
        claim.put("createdAt", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        claim.put("handledAt", "");
        claims.add(claim);
        if (w != null) {
            w.put("carLicense", claim.get("carLicense"));
        }
        return null;
    }
}
