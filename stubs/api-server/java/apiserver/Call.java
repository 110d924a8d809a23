/*
 * Part of the API server stand-in: one request. A JSON body is read into body; a multipart form
 * gives its text fields in body too and its files in files.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {

    public final JSONObject body = new JSONObject();
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last path segment, for paths registered as ".../{id}". */
    public final String param;

    Call(String contentType, byte[] raw, String param) {
        this.param = param;
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            readMultipart(contentType.substring(contentType.indexOf("boundary=") + 9), raw);
        } else if (raw.length > 0) {
            Object parsed = JSON.parse(new String(raw, StandardCharsets.UTF_8));
            if (parsed instanceof JSONObject) {
                body.putAll((JSONObject) parsed);
            }
        }
    }

    public String str(String key) {
        String value = body.getString(key);
        return value == null ? "" : value;
    }

    public int num(String key) {
        String value = str(key);
        return value.isEmpty() ? 0 : (int) Double.parseDouble(value);
    }

    /** The text of a required field, or a refusal with the given message. */
    public String need(String key, String message) throws ApiError {
        String value = str(key).trim();
        if (value.isEmpty()) {
            throw new ApiError(message);
        }
        return value;
    }

    private void readMultipart(String boundary, byte[] raw) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attribute(head, "name");
            String filename = attribute(head, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (filename != null) {
                files.put(name, bytes);
            } else if (name != null) {
                body.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
