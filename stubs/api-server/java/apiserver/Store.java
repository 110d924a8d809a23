/* Part of the API server stand-in: the seed data and what all areas share (ids, uploaded files). */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    public final JSONObject seed;
    /** Uploaded files by the path they are served back at. */
    public final Map<String, byte[]> uploads = new HashMap<>();
    private int mNextId = 1000;

    Store() {
        seed = load("seed.json");
    }

    /** A data file of stubs/api-server/data, read fresh for each server. */
    public static JSONObject load(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
            return JSON.parseObject(new String(ApiServer.readAll(in), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public JSONArray list(String key) {
        return seed.getJSONArray(key);
    }

    public int nextId() {
        return ++mNextId;
    }

    /** Keeps a file and gives the path it is served at. */
    public String saveUpload(String name, byte[] bytes) {
        String path = "/uploads/" + nextId() + "-" + name;
        uploads.put(path, bytes);
        return path;
    }

    /** One page of rows (pages count from 1) under key, with the number of pages. */
    public static JSONObject page(List<?> rows, int size, int pageNo, String key) {
        int from = Math.min(rows.size(), Math.max(0, (pageNo - 1) * size));
        return new JSONObject().fluentPut("totalPage", (rows.size() + size - 1) / size)
                .fluentPut(key, new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))));
    }

    /** The first item of a seed list whose field equals the value, or null. */
    public static JSONObject find(JSONArray items, String field, Object value) {
        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (String.valueOf(value).equals(item.getString(field))) {
                return item;
            }
        }
        return null;
    }
}
