package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's own server (see network.ApiService), which is not available: a plain
 * working replacement, not the real one. It serves config, version, articles, covers and the
 * update file from a data folder, and keeps device ids, article views and ad reports in memory.
 * Every JSON answer is {"code": 200, "data": …}; a bad request gets another code with "msg" and
 * "data": null, still with HTTP status 200, since the app reads the code from the body.
 */
public class AppServer {
    private static final String[] REPORT_FIELDS = {"report_id", "device_id", "position_id", "ad_unit",
            "slot_id", "request_id", "network", "app_version", "ecpm_info", "ecpm"};
    private static final Map<String, String> EVENTS = Map.of("1", "loaded", "2", "shown", "3", "clicked",
            "-1", "load failed", "-2", "render failed");
    private static final Map<String, String> AD_TYPES = Map.of("1", "splash", "2", "home interstitial",
            "3", "feature interstitial", "7", "banner");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final File dataDir;
    private String base;
    private final Map<String, String> deviceIds = new HashMap<>();
    private final Map<String, Integer> views = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();

    private AppServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8321;
        File dataDir = new File(args.length > 1 ? args[1] : "stubs/server/data");
        HttpServer server = start(port, dataDir);
        System.out.println("AppServer listening on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ (data: " + dataDir.getAbsolutePath() + ")");
    }

    /** Starts the server on 127.0.0.1 only; stop it with server.stop(0). */
    public static HttpServer start(int port, File dataDir) throws IOException {
        AppServer app = new AppServer(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        app.base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", app::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "AppServer");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean post = ex.getRequestMethod().equals("POST");
            Map<String, String> q = params(post ? new String(ex.getRequestBody().readAllBytes(),
                    StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery());
            String route = ex.getRequestMethod() + " "
                    + (path.matches("/(update|covers)/.*") ? path.substring(0, 8) : path);
            if (route.equals("GET /update/")) {
                sendFile(ex, "update", path.substring(8), "application/vnd.android.package-archive");
            } else if (route.equals("GET /covers/")) {
                sendFile(ex, "covers", path.substring(8), "image/png");
            } else if (route.equals("GET /api/config")) {
                ok(ex, readJson("config.json"));
            } else if (route.equals("GET /api/version")) {
                version(ex);
            } else if (route.equals("GET /api/articles")) {
                articles(ex, q);
            } else if (route.equals("GET /api/article")) {
                article(ex, q);
            } else if (route.equals("GET /api/reports")) {
                listReports(ex, q);
            } else if (route.matches("POST /api/(device|report)") && q.getOrDefault("device_id", "").isBlank()) {
                fail(ex, 400, "missing parameter: device_id");
            } else if (route.equals("POST /api/device")) {
                device(ex, q);
            } else if (route.equals("POST /api/report")) {
                report(ex, q);
            } else {
                reply(ex, 404, 404, "not found: " + route, null);
            }
        } catch (Exception e) {
            fail(ex, 500, "server error: " + e);
        } finally {
            ex.close();
        }
    }

    private void version(HttpExchange ex) throws IOException {
        JsonElement e = new File(dataDir, "version.json").exists() ? readJson("version.json") : null;
        JsonObject v = e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        if (v == null || !v.has("version") || v.get("version").isJsonNull()
                || v.get("version").getAsString().isEmpty()) {
            ok(ex, null);
            return;
        }
        if (v.has("download_url") && !v.get("download_url").isJsonNull()) {
            v.addProperty("download_url", absolute(v.get("download_url").getAsString()));
        }
        ok(ex, v);
    }

    private void articles(HttpExchange ex, Map<String, String> q) throws IOException {
        String number = "[1-9][0-9]{0,8}";
        if (!q.getOrDefault("page", "").matches(number) || !q.getOrDefault("size", "").matches(number)) {
            fail(ex, 400, "page and size must be whole numbers from 1");
            return;
        }
        int page = Integer.parseInt(q.get("page"));
        int size = Integer.parseInt(q.get("size"));
        String type = q.getOrDefault("type", "");
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : readJson("articles.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            boolean match = type.isEmpty() || type.equals(a.get("type").getAsString());
            if (match && index++ / size == page - 1) {
                JsonObject item = new JsonObject();
                for (String key : new String[] {"id", "title", "type", "cover", "description", "author"}) {
                    item.add(key, a.get(key));
                }
                item.addProperty("cover", absolute(a.get("cover").getAsString()));
                item.addProperty("view", viewCount(a, false));
                list.add(item);
            }
        }
        ok(ex, list);
    }

    private void article(HttpExchange ex, Map<String, String> q) throws IOException {
        String id = q.get("id");
        if (id == null || id.isEmpty()) {
            fail(ex, 400, "missing parameter: id");
            return;
        }
        for (JsonElement e : readJson("articles.json").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (id.equals(a.get("id").getAsString())) {
                a.addProperty("cover", absolute(a.get("cover").getAsString()));
                a.addProperty("view", viewCount(a, true));
                ok(ex, a);
                return;
            }
        }
        fail(ex, 404, "no article with id " + id);
    }

    /** The current view count: the file's count plus views seen since start; count adds one. */
    private synchronized int viewCount(JsonObject article, boolean count) {
        String id = article.get("id").getAsString();
        int n = views.getOrDefault(id, article.has("view") ? article.get("view").getAsInt() : 0);
        if (count) {
            views.put(id, ++n);
        }
        return n;
    }

    private void device(HttpExchange ex, Map<String, String> f) throws IOException {
        String deviceId = f.get("device_id");
        String id;
        synchronized (this) {
            id = deviceIds.computeIfAbsent(deviceId, k -> String.valueOf(deviceIds.size() + 1));
        }
        System.out.println("device " + deviceId + " -> id " + id + " (" + f.get("brand") + " " + f.get("model")
                + ", sdk " + f.get("sdk_int") + ", app " + f.get("version_name") + ")");
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        ok(ex, data);
    }

    private void report(HttpExchange ex, Map<String, String> f) throws IOException {
        JsonObject r = new JsonObject();
        for (String key : REPORT_FIELDS) {
            r.addProperty(key, f.getOrDefault(key, ""));
        }
        synchronized (this) {
            reports.add(r);
        }
        String event = f.getOrDefault("network", "");
        String type = f.getOrDefault("app_version", "");
        System.out.println("report device " + f.get("device_id") + " (id " + f.get("report_id") + "): app "
                + f.get("position_id") + ", slot " + f.get("ad_unit") + ", event " + event + " ("
                + EVENTS.getOrDefault(event, "?") + "), ad type " + type + " ("
                + AD_TYPES.getOrDefault(type, "?") + "), ecpm " + f.get("ecpm"));
        ok(ex, null);
    }

    private void listReports(HttpExchange ex, Map<String, String> q) throws IOException {
        String only = q.get("device_id");
        JsonArray list = new JsonArray();
        Map<String, Map<String, Integer>> counts = new TreeMap<>();
        synchronized (this) {
            for (JsonObject r : reports) {
                String deviceId = r.get("device_id").getAsString();
                if (only == null || only.isEmpty() || only.equals(deviceId)) {
                    list.add(r.deepCopy());
                    counts.computeIfAbsent(deviceId, k -> new TreeMap<>())
                            .merge(r.get("network").getAsString(), 1, Integer::sum);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("reports", list);
        data.add("counts", gson.toJsonTree(counts));
        ok(ex, data);
    }

    private void sendFile(HttpExchange ex, String dir, String name, String contentType) throws IOException {
        File file = new File(new File(dataDir, dir), name);
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !file.isFile()) {
            reply(ex, 404, 404, "no such file: " + name, null);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", contentType);
        byte[] bytes = Files.readAllBytes(file.toPath());
        int from = 0;
        int to = bytes.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-\\d*")) {
            String[] ends = range.substring(6).split("-", -1);
            from = Integer.parseInt(ends[0]);
            to = ends[1].isEmpty() ? to : Math.min(to, Integer.parseInt(ends[1]));
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        ex.sendResponseHeaders(range == null ? 200 : 206, to - from + 1);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes, from, to - from + 1);
        }
    }

    private String absolute(String path) {
        return path.matches("https?://.*") ? path : base + path.replaceFirst("^/+", "");
    }

    private JsonElement readJson(String name) throws IOException {
        return JsonParser.parseString(Files.readString(new File(dataDir, name).toPath(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> params(String s) {
        Map<String, String> map = new HashMap<>();
        for (String pair : s == null || s.isEmpty() ? new String[0] : s.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private void ok(HttpExchange ex, JsonElement data) throws IOException {
        reply(ex, 200, 200, null, data);
    }

    private void fail(HttpExchange ex, int code, String msg) throws IOException {
        reply(ex, 200, code, msg, null);
    }

    private void reply(HttpExchange ex, int status, int code, String msg, JsonElement data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (msg != null) {
            o.addProperty("msg", msg);
        }
        o.add("data", data);
        byte[] bytes = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
