/*
 * Part of the API server stand-in: the home page (banner ads, hot brands, hot goods from
 * data/home.json, image and page paths made absolute under the server's own address, which
 * serves the pages) and each user's search keys, counted per key and kept while the server runs.
 */
package apiserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class HomeApi {

    private final ApiServer mServer;
    /** The home page content; changes show on the next /v2/home call. */
    public final JSONObject data = Store.load("home.json");
    /** Search keys by store (agent) id. */
    private final Map<Integer, JSONArray> mSearches = new HashMap<>();

    HomeApi(ApiServer server) {
        mServer = server;
        server.route("/v2/home", this::home);
        server.route("/agent/searchlist", this::searchList);
        server.route("/agent/search", this::search);
        server.route("/agent/emptytitle", call -> {
            searches(call).clear();
            return null;
        });
    }

    /** The search keys the user of a store id has sent, newest first. */
    public JSONArray searches(int storeId) {
        return mSearches.computeIfAbsent(storeId, id -> new JSONArray());
    }

    private JSONArray searches(Call call) throws ApiError {
        mServer.users.of(call);
        return searches(call.num("agentId"));
    }

    private Object home(Call call) throws ApiError {
        mServer.users.of(call);
        JSONObject page = new JSONObject();
        page.put("isDisplay", 1);
        page.put("ads_1", withAddress(data.getJSONArray("ads")));
        page.put("hotBrand", withAddress(data.getJSONArray("hotBrand")));
        page.put("hotGoods", withAddress(data.getJSONArray("hotGoods")));
        return page;
    }

    /** Copies of the items with their image path, and an H5 ad's page path, made absolute. */
    private JSONArray withAddress(JSONArray items) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = (JSONObject) items.getJSONObject(i).clone();
            item.put("fileName", mServer.baseUrl() + item.getString("fileName"));
            if (item.getIntValue("adType") == 1) {
                item.put("adValue", mServer.baseUrl() + item.getString("adValue"));
            }
            out.add(item);
        }
        return out;
    }

    private Object searchList(Call call) throws ApiError {
        JSONObject page = new JSONObject();
        page.put("list", searches(call));
        return page;
    }

    private Object search(Call call) throws ApiError {
        JSONArray list = searches(call);
        int type = call.num("searchType");
        String name = call.str("searchName").trim();
        JSONObject key = null;
        for (int i = 0; i < list.size(); i++) {
            JSONObject item = list.getJSONObject(i);
            if (item.getIntValue("searchType") == type && name.equals(item.getString("searchName"))) {
                key = item;
            }
        }
        if (key == null) {
            key = new JSONObject();
            key.put("statisticsId", mServer.store.nextId());
            key.put("agentId", String.valueOf(call.num("agentId")));
            key.put("searchType", type);
            key.put("searchName", name);
            key.put("searchNum", "0");
            key.put("isDeleted", "0");
            key.put("isDisplay", "1");
        } else {
            list.remove(key);
        }
        key.put("searchNum", String.valueOf(Integer.parseInt(key.getString("searchNum")) + 1));
        list.add(0, key);
        return null;
    }
}
