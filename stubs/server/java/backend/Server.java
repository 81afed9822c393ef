// Backend stand-in for the app's server: HTTP plumbing (127.0.0.1 only), routing of /app/*, /llm/*, /files/*, envelope and auth.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;

public final class Server {
    /** Business error: answered with HTTP 200 and {code, success:false, msg, data:null}. */
    public static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;
        public ApiError(String code, String msg) { super(msg); this.code = code; }
    }

    public interface Handler { Object handle(Req q) throws Exception; }

    /** Auth levels: PUBLIC (user if the token is valid), USER (no token: 401, unknown/ended token: 406). */
    static final int PUBLIC = 0, USER = 1;
    private static final class Route { final int auth; final Handler h; Route(int a, Handler h) { auth = a; this.h = h; } }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final java.util.concurrent.ExecutorService pool;

    private Server(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
        new ContentApi(this);
        new UserApi(this);
        new MallApi(this);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = a free port). */
    public static Server start(int port) {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            return new Server(h, new Store());
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Last SMS code sent to a mobile (also printed on stdout), for tests that log in. */
    public String smsCode(String mobile) { synchronized (store) { Store.Sms s = store.sms.get(mobile); return s == null ? null : s.code; } }

    /** Code of the newest captcha handed out (also printed on stdout), for tests that log in. */
    public String lastCaptchaCode() { synchronized (store) { return store.lastCaptcha; } }

    public static void main(String[] args) throws Exception {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + s.baseUrl() + "  (app base URL " + s.baseUrl() + "/app/)");
        Thread.currentThread().join();
    }

    void route(String path, int auth, Handler h) { routes.put(path, new Route(auth, h)); }

    // ------------------------------------------------------------------ request

    /** One request: body parsed leniently (JSON object, form, multipart kept raw), caller identity and base URL. */
    public static final class Req {
        final String path, base, deviceNo, token;
        final Headers headers;
        final byte[] raw;
        final JsonObject body;
        Store.User user;

        Req(HttpExchange ex, byte[] raw) {
            this.path = ex.getRequestURI().getPath();
            this.headers = ex.getRequestHeaders();
            this.raw = raw;
            String host = headers.getFirst("Host");
            this.base = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + ex.getLocalAddress().getPort() : host);
            String t = Optional.ofNullable(headers.getFirst("X-Auth-Token")).orElse("").trim();
            if (t.regionMatches(true, 0, "Bearer", 0, 6)) t = t.substring(6).trim();
            this.token = t;
            this.deviceNo = Optional.ofNullable(headers.getFirst("deviceNo")).orElse("");
            JsonObject b = new JsonObject();
            String ct = Optional.ofNullable(headers.getFirst("Content-Type")).orElse("");
            if (!ct.startsWith("multipart") && raw.length > 0) {
                String s = new String(raw, StandardCharsets.UTF_8).trim();
                if (s.startsWith("{")) {
                    try { b = JsonParser.parseString(s).getAsJsonObject(); } catch (RuntimeException ignored) { }
                }
            }
            this.body = b;
        }

        /** A body value as a string: numbers and booleans are turned into text, absent or null gives "". */
        String s(String k) {
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return "";
            if (e.isJsonPrimitive()) {
                JsonPrimitive p = e.getAsJsonPrimitive();
                if (p.isNumber()) { double d = p.getAsDouble(); return d == Math.rint(d) ? String.valueOf((long) d) : p.getAsString(); }
                return p.getAsString().trim();
            }
            return e.toString();
        }
        int i(String k, int def) { try { String v = s(k); return v.isEmpty() ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; } }
        /** A JSON array of strings or numbers (or one comma-separated string) as strings. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = body.get(k);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) { if (x.isJsonPrimitive()) { String v = x.getAsString(); out.add(v.endsWith(".0") ? v.substring(0, v.length() - 2) : v); } }
            else for (String v : e.getAsString().split(",")) if (!v.isBlank()) out.add(v.trim());
            return out;
        }
        JsonArray arr(String k) { JsonElement e = body.get(k); return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray(); }
        int pageNum() { return Math.max(1, i("pageNum", 1)); }
        int pageSize() { int n = i("pageSize", 10); return n <= 0 ? 10 : Math.min(n, 100); }
        /** Who owns anonymous per-device state (search history, channel order, service badges). */
        String owner() { return user != null ? "u" + user.id : "d" + deviceNo; }
        Store.User need() { if (user == null) throw new ApiError("401", "请先登录"); return user; }
    }

    // ------------------------------------------------------------------ dispatch

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] raw = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) { serveFile(ex, path.substring(7)); return; }
            String key = path.startsWith("/app/") ? path.substring(5) : path.startsWith("/llm/") ? path.substring(1) : null;
            Route r = key == null ? null : routes.get(key);
            if (r == null) { send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + path).getBytes(StandardCharsets.UTF_8)); return; }
            Req q = new Req(ex, raw);
            Map<String, Object> env = new LinkedHashMap<>();
            try {
                Object data;
                synchronized (store) {
                    q.user = store.session(q.token);
                    if (r.auth == USER && q.user == null)
                        throw q.token.isEmpty() ? new ApiError("401", "请先登录") : new ApiError("406", "登录已失效，请重新登录");
                    data = r.h.handle(q);
                }
                env.put("code", "200"); env.put("success", true); env.put("msg", "success"); env.put("data", data);
            } catch (ApiError e) {
                env.put("code", e.code); env.put("success", false); env.put("msg", e.getMessage()); env.put("data", null);
            } catch (Exception e) {
                e.printStackTrace();
                env.put("code", "500"); env.put("success", false); env.put("msg", "服务异常：" + e); env.put("data", null);
            }
            String json = GSON.newBuilder().serializeNulls().create().toJson(env);
            // Seed and stored URLs are kept relative ("/files/..."); they point at this server as the caller reached it.
            json = json.replace("\"/files/", "\"" + q.base + "/files/");
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] up;
        synchronized (store) { up = store.uploads.get(name); }
        String lower = name.toLowerCase(Locale.ROOT);
        if (up != null) { send(ex, 200, mime(lower), up); return; }
        if (lower.endsWith(".html")) {
            String page;
            synchronized (store) { page = store.htmlPage(name); }
            page = page.replace("\"/files/", "\"" + "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:" + port()) + "/files/");
            send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        } else if (lower.matches(".*\\.(png|jpg|jpeg|gif)$")) {
            send(ex, 200, mime(lower), Media.image(name));
        } else {
            send(ex, 200, mime(lower), Media.tiny(lower));
        }
    }

    static String mime(String n) {
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
