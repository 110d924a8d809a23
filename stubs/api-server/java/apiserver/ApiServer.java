/*
 * Stand-in for the purchase API server, which can't be had here: a small working server on
 * 127.0.0.1 (JDK HttpServer + fastjson) with in-memory state seeded from data/seed.json. Every
 * answer is the envelope {"code": 200, "status": 1, "msg": "ok", "data": ...} (callers that read
 * the raw text check status; a TopLevel answer puts its fields beside code and msg instead of under
 * data); a refusal is {"code": 400, "msg": "<reason>"}. Each area of the API registers its paths
 * from its own class. The pages the data links to are plain HTML from the "pages" of
 * data/seed.json.
 */
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    /** One path's work: returns the envelope's data, or throws ApiError to refuse. */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    public final Store store = new Store();
    private final Map<String, Handler> mRoutes = new HashMap<>();
    private HttpServer mHttp;
    public final UserApi users = new UserApi(this);
    public final CarApi cars = new CarApi(this);
    public final PersonalApi personal = new PersonalApi(this);
    public final WarrantyApi warranty = new WarrantyApi(this);
    public final HomeApi home = new HomeApi(this);
    public final GoodsApi goods = new GoodsApi(this);
    public final PointApi points = new PointApi(this);
    public final CartApi cart = new CartApi(this);
    public final OrderApi orders = new OrderApi(this);

    /** Data whose fields go at the envelope's top level, not under data (some replies are read so). */
    public static class TopLevel extends JSONObject {
    }

    /** A path ending in "/{id}" matches any last segment, which the call gets as its param. */
    public void route(String path, Handler handler) {
        mRoutes.put(path, handler);
    }

    public ApiServer start(int port) throws IOException {
        mHttp = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        mHttp.createContext("/", this::serve);
        mHttp.start();
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + mHttp.getAddress().getPort();
    }

    public void stop() {
        mHttp.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = readAll(exchange.getRequestBody());
        byte[] out;
        String type = "application/json; charset=utf-8";
        JSONObject pages = store.seed.getJSONObject("pages");
        if (path.startsWith("/uploads/") && store.uploads.containsKey(path)) {
            out = store.uploads.get(path);
            type = "application/octet-stream";
        } else if (pages.containsKey(path)) {
            out = pages.getString(path).getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            JSONObject envelope = new JSONObject();
            String param = path.substring(path.lastIndexOf('/') + 1);
            Handler handler = mRoutes.get(path);
            if (handler == null) {
                handler = mRoutes.get(path.substring(0, path.lastIndexOf('/') + 1) + "{id}");
            }
            try {
                if (handler == null) {
                    throw new ApiError("接口不存在: " + path);
                }
                Call call = new Call(exchange.getRequestHeaders().getFirst("Content-Type"), body, param);
                Object data;
                synchronized (store) {
                    data = handler.handle(call);
                }
                envelope.put("code", 200);
                envelope.put("status", 1);
                envelope.put("msg", "ok");
                if (data instanceof TopLevel) {
                    envelope.putAll((TopLevel) data);
                } else {
                    envelope.put("data", data);
                }
            } catch (ApiError e) {
                envelope.put("code", 400);
                envelope.put("msg", e.getMessage());
            }
            out = JSON.toJSONString(envelope).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    /** Starts the server on the port given (default 8080) until the process is stopped. */
    public static void main(String[] args) throws IOException {
        ApiServer server = new ApiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API server stand-in at " + server.baseUrl());
    }
}
