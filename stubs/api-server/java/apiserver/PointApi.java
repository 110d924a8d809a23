/*
 * Part of the API server stand-in: points. The points shop's goods (paged), each user's point
 * balance and log, redeeming (a preview that issues an order token, then a submit that spends the
 * points, takes the stock and logs it; refused when the balance or stock is short) and points
 * orders with their status changes (4 delete, 5 cancel with the points given back, 9 confirm
 * receipt). Seeded from data/points.json.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class PointApi {

    private final ApiServer mServer;
    private final JSONObject mData = Store.load("points.json");
    public final JSONArray goods = mData.getJSONArray("goods");
    public final JSONArray log = mData.getJSONArray("log");
    public final JSONArray orders = mData.getJSONArray("orders");
    private final Set<String> mTokens = new HashSet<>();

    PointApi(ApiServer server) {
        mServer = server;
        server.route("/v2/point", this::shopList);
        server.route("/v2/point/info", call -> {
            user(call);
            JSONObject data = new JSONObject();
            data.put("goodsInfo", withImage(good("goodsId", call.str("goodsId")), "fileName"));
            return data;
        });
        server.route("/v2/pointorder/directbuy", call -> {
            check(call, good("goodsCode", call.str("goodsCode")));
            return null;
        });
        server.route("/v2/pointorder/index", this::preview);
        server.route("/v2/pointorder/submit", this::submit);
        server.route("/v2/mypointorder", call -> {
            JSONObject data = page(mine(orders, user(call)), call.num("pageSize"), call.num("pageNo"), "orders");
            for (Object order : data.getJSONArray("orders")) {
                ((JSONObject) order).put("orderGoods", goodsOf((JSONObject) order));
            }
            return data;
        });
        server.route("/v2/showpointorder", this::show);
        server.route("/v2/multioperate", this::operate);
        server.route("/v2/pointlog", this::pointLog);
    }

    public int balance(int storeId) {
        return mData.getJSONObject("balances").getIntValue(String.valueOf(storeId));
    }

    public void setBalance(int storeId, int points) {
        mData.getJSONObject("balances").put(String.valueOf(storeId), points);
    }

    public JSONObject order(String orderNo) {
        return Store.find(orders, "orderNo", orderNo);
    }

    private int user(Call call) throws ApiError {
        return mServer.users.of(call).getIntValue("storeId");
    }

    private JSONObject good(String field, String value) throws ApiError {
        JSONObject good = Store.find(goods, field, value);
        if (good == null) {
            throw new ApiError("商品不存在");
        }
        return good;
    }

    /** The quantity asked for, refused when stock or the user's points fall short. */
    private int check(Call call, JSONObject good) throws ApiError {
        int quantity = call.num("quantity");
        if (quantity < 1) {
            throw new ApiError("请输入兑换数量");
        }
        if (quantity > good.getIntValue("sku")) {
            throw new ApiError("库存不足");
        }
        if (quantity * good.getIntValue("point") > balance(user(call))) {
            throw new ApiError("积分不足，当前积分：" + balance(user(call)));
        }
        return quantity;
    }

    private JSONObject withImage(JSONObject item, String key) {
        JSONObject copy = (JSONObject) item.clone();
        copy.put(key, mServer.baseUrl() + item.getString(key));
        return copy;
    }

    private static JSONArray mine(JSONArray items, int storeId) {
        JSONArray result = new JSONArray();
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.getJSONObject(i).getIntValue("agentId") == storeId) {
                result.add(items.getJSONObject(i).clone());
            }
        }
        return result;
    }

    private static JSONObject page(JSONArray items, int size, int pageNo, String key) {
        return Store.page(items, size > 0 ? size : 10, pageNo, key);
    }

    private Object shopList(Call call) throws ApiError {
        user(call);
        JSONArray list = new JSONArray();
        for (Object good : goods) {
            list.add(withImage((JSONObject) good, "fileName"));
        }
        return page(list, call.num("pageSize"), call.num("pageNo"), "list");
    }

    private Object preview(Call call) throws ApiError {
        JSONObject good = good("goodsCode", call.str("goodsCode"));
        int quantity = check(call, good);
        int points = quantity * good.getIntValue("point");
        JSONObject line = new JSONObject();
        line.put("goodsCode", good.getString("goodsCode"));
        line.put("goodsId", good.getIntValue("goodsId"));
        line.put("goodsImage", mServer.baseUrl() + good.getString("fileName"));
        line.put("goodsName", good.getString("title"));
        line.put("marketPrice", good.getString("marketPrice"));
        line.put("point", good.getString("point"));
        line.put("quantity", quantity);
        JSONObject group = new JSONObject();
        group.put("data", new JSONArray().fluentAdd(line));
        group.put("totalPoint", String.valueOf(points));
        group.put("payPoint", String.valueOf(points));
        group.put("totalQuantity", quantity);
        group.put("payQuantity", quantity);
        JSONObject total = new JSONObject();
        total.put("num", quantity);
        total.put("point", points);
        total.put("payPoint", points);
        total.put("goodsIds", new JSONArray().fluentAdd(good.getIntValue("goodsId")));
        JSONObject risk = new JSONObject();
        risk.put("orderTime", now());
        risk.put("orderToken", "T" + mServer.store.nextId());
        mTokens.add(risk.getString("orderToken"));
        JSONObject config = new JSONObject();
        config.put("goodsCode", good.getString("goodsCode"));
        config.put("isShopping", 0);
        config.put("orderRisk", risk);
        JSONObject detail = new JSONObject();
        detail.put("cartGoods", new JSONArray().fluentAdd(group));
        detail.put("total", total);
        detail.put("config", config);
        detail.put("userAddresses", mServer.personal.defaultAddress(user(call)));
        return new JSONArray().fluentAdd(detail);
    }

    private Object submit(Call call) throws ApiError {
        int storeId = user(call);
        if (!mTokens.contains(call.str("orderToken"))) {
            throw new ApiError("订单已提交或已失效，请重新下单");
        }
        JSONObject address = Store.find(mServer.personal.addressesOf(storeId), "addressId", call.num("addressId"));
        if (address == null) {
            throw new ApiError("请选择收货地址");
        }
        JSONObject good = good("goodsCode", call.str("goodsCode"));
        int quantity = check(call, good);
        int points = quantity * good.getIntValue("point");
        mTokens.remove(call.str("orderToken"));
        setBalance(storeId, balance(storeId) - points);
        good.put("sku", good.getIntValue("sku") - quantity);
        JSONObject order = new JSONObject();
        order.put("orderNo", "P" + mServer.store.nextId());
        order.put("agentId", storeId);
        order.put("createdAt", now());
        order.put("orderStatus", 2);
        order.put("point", points);
        for (String key : new String[]{"recipient", "recipientMobile", "pcdName", "address"}) {
            order.put(key, address.getString(key));
        }
        order.put("userRemark", call.str("remark"));
        JSONObject line = new JSONObject();
        line.put("goodsId", good.getIntValue("goodsId"));
        line.put("goodsCode", good.getString("goodsCode"));
        line.put("goodsTitle", good.getString("title"));
        line.put("defaultImg", good.getString("fileName"));
        line.put("goodsQuantity", quantity);
        line.put("goodsPoint", good.getIntValue("point"));
        order.put("orderGoods", new JSONArray().fluentAdd(line));
        orders.add(order);
        addLog(storeId, order.getString("orderNo"), "积分兑换", -points);
        JSONObject data = new JSONObject();
        data.put("transactionId", order.getString("orderNo"));
        data.put("redirectUrl", "");
        return data;
    }

    /** The order's goods lines, images made absolute and each line's total points added. */
    private JSONArray goodsOf(JSONObject order) {
        JSONArray lines = new JSONArray();
        for (Object item : order.getJSONArray("orderGoods")) {
            JSONObject line = withImage((JSONObject) item, "defaultImg");
            line.put("goodsTotalPoint", line.getIntValue("goodsQuantity") * line.getIntValue("goodsPoint"));
            lines.add(line);
        }
        return lines;
    }

    private Object show(Call call) throws ApiError {
        JSONObject order = order(call.str("orderNo"));
        if (order == null || order.getIntValue("agentId") != user(call)) {
            throw new ApiError("订单不存在");
        }
        JSONObject info = (JSONObject) order.clone();
        info.remove("orderGoods");
        info.put("createAt", order.getString("createdAt"));
        info.put("userCompanyName", mServer.users.byStore(user(call)).getString("companyName"));
        info.put("payType", 7);
        info.put("isPay", 1);
        JSONObject detail = new JSONObject();
        detail.put("info", info);
        detail.put("orderGoods", goodsOf(order));
        detail.put("orderTrace", new JSONArray());
        JSONObject data = new JSONObject();
        data.put("order", detail);
        return data;
    }

    private Object operate(Call call) throws ApiError {
        JSONObject order = order(call.str("orderNo"));
        if (order == null) {
            throw new ApiError("订单不存在");
        }
        int status = order.getIntValue("orderStatus");
        switch (call.num("actionStatus")) {
            case 4:
                if (status != 4 && status != 6) {
                    throw new ApiError("该订单不能删除");
                }
                orders.remove(order);
                break;
            case 5:
                if (status != 1 && status != 2) {
                    throw new ApiError("该订单不能取消");
                }
                order.put("orderStatus", 6);
                int storeId = order.getIntValue("agentId");
                setBalance(storeId, balance(storeId) + order.getIntValue("point"));
                addLog(storeId, order.getString("orderNo"), "取消兑换退还积分", order.getIntValue("point"));
                break;
            case 9:
                if (status != 3) {
                    throw new ApiError("该订单不能确认收货");
                }
                order.put("orderStatus", 4);
                break;
            default:
                throw new ApiError("不支持的操作");
        }
        return null;
    }

    private void addLog(int storeId, String orderNo, String description, int points) {
        JSONObject entry = new JSONObject();
        entry.put("id", mServer.store.nextId());
        entry.put("agentId", storeId);
        entry.put("orderNo", orderNo);
        entry.put("createAt", now());
        entry.put("description", description);
        entry.put("point", points);
        entry.put("logType", points > 0 ? 1 : 2);
        log.add(entry);
    }

    private Object pointLog(Call call) throws ApiError {
        int storeId = user(call);
        JSONArray entries = mine(log, storeId);
        int obtain = 0;
        int consume = 0;
        for (Object entry : entries) {
            int points = ((JSONObject) entry).getIntValue("point");
            if (points > 0) {
                obtain += points;
            } else {
                consume -= points;
            }
        }
        JSONObject data = page(entries, call.num("pageSize"), call.num("currentPageNo"), "pointLog");
        JSONObject info = new JSONObject();
        info.put("total", String.valueOf(balance(storeId)));
        info.put("obtain", String.valueOf(obtain));
        info.put("consume", String.valueOf(consume));
        data.put("pointInfo", info);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
