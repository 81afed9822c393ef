// Backend stand-in for the app's server: the seed data (seed.json on the class path) and all per-user state, held in memory.
package backend;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

final class Store {
    // ------------------------------------------------------------------ seed
    final JsonObject seed, config;
    final List<JsonObject> categories, authors, groups, reports, specials, banners, services, ebookGroups, issues,
            robots, plans, productGroups, products, goods, notices;
    final JsonArray cities;
    final Map<String, JsonObject> reportById = new HashMap<>(), authorById = new HashMap<>(), specialById = new HashMap<>(),
            productById = new HashMap<>(), productBySku = new HashMap<>(), goodsById = new HashMap<>(), issueById = new HashMap<>(),
            articleById = new HashMap<>(), categoryById = new HashMap<>();
    /** e-paper article id -> its issue. */
    final Map<String, JsonObject> articleIssue = new HashMap<>();

    // ------------------------------------------------------------------ state
    static final class User {
        int id, gender = -1, aiVoice = 30, coins;
        String mobile, nikeName, image, birthday = "", introduction = "", address = "";
        long memberUntil, created = now();
        /** keys "objectType:id" -> time */
        final LinkedHashMap<String, Long> likes = new LinkedHashMap<>(), favs = new LinkedHashMap<>(), history = new LinkedHashMap<>();
        final LinkedHashMap<String, Long> follows = new LinkedHashMap<>();
        final Map<String, List<Map<String, Object>>> messages = new HashMap<>(), ai = new HashMap<>();
        final Map<String, Integer> aiQuota = new HashMap<>();
        final List<Map<String, Object>> feedback = new ArrayList<>(), addresses = new ArrayList<>(), ledger = new ArrayList<>(),
                exchanges = new ArrayList<>(), notices = new ArrayList<>();
        final TreeSet<String> checkins = new TreeSet<>();
    }

    static final class Comment {
        int id, userId, baseLikes; String reportId, objectType, parentId, content; long time;
    }

    static final class Order {
        int id, userId, payType = 2, flag, refundStatus; String orderNo, remark = "", refundNo = "", refundReason = "";
        Map<String, Object> receiver = new LinkedHashMap<>(), invoice = new LinkedHashMap<>();
        List<Map<String, Object>> items = new ArrayList<>();
        double shippingFee, total; long created, payTime, deliveryTime, completeTime; boolean deleted;
    }

    static final class SubOrder { long id; String uuid; int userId, objectType, payType; long reportId, bookId; JsonObject plan; }

    static final class Captcha { String code; long expires; boolean verified, used; }
    static final class Sms { String code, scene; long expires; boolean used; }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> devices = new HashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Set<String> commentLikes = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, LinkedList<String>> searchHistory = new HashMap<>();
    final Map<String, List<String>> channelOrder = new HashMap<>();
    final Map<String, Set<String>> serviceClicks = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<SubOrder> subOrders = new ArrayList<>();
    String lastCaptcha;
    private int seq = 50000, userSeq;
    final SecureRandom random = new SecureRandom();

    Store() {
        try (var in = Server.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path next to backend.Server");
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) { throw new java.io.UncheckedIOException(e); }
        config = seed.getAsJsonObject("config");
        categories = list("categories"); authors = list("authors"); groups = list("expertGroups"); reports = list("reports");
        specials = list("specials"); banners = list("banners"); services = list("services"); ebookGroups = list("ebookGroups");
        issues = list("issues"); robots = list("robots"); plans = list("subscriptions"); productGroups = list("productGroups");
        products = list("products"); goods = list("goods"); notices = list("notices");
        cities = seed.getAsJsonArray("cities");
        long now = now();
        for (JsonObject c : categories) categoryById.put(str(c, "id"), c);
        for (JsonObject a : authors) authorById.put(str(a, "id"), a);
        for (JsonObject r : reports) {
            r.addProperty("time", now - (long) (dbl(r, "ago") * 3600_000L));
            reportById.put(str(r, "id"), r);
        }
        reports.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        for (JsonObject s : specials) specialById.put(str(s, "id"), s);
        for (JsonObject p : products) { productById.put(str(p, "id"), p); productBySku.put(str(p, "skuId"), p); }
        for (JsonObject g : goods) goodsById.put(str(g, "id"), g);
        for (JsonObject i : issues) {
            i.addProperty("bookTime", day(now - num(i, "daysAgo") * 86400_000L));
            issueById.put(str(i, "id"), i);
            for (JsonElement p : i.getAsJsonArray("pages"))
                for (JsonElement a : p.getAsJsonObject().getAsJsonArray("articles")) {
                    articleById.put(str(a.getAsJsonObject(), "id"), a.getAsJsonObject());
                    articleIssue.put(str(a.getAsJsonObject(), "id"), i);
                }
        }
        issues.sort((a, b) -> str(b, "bookTime").compareTo(str(a, "bookTime")));
        for (JsonObject n : notices) n.addProperty("time", now - num(n, "daysAgo") * 86400_000L);
        for (JsonObject su : list("users")) {
            User u = newUser(str(su, "mobile"));
            u.nikeName = str(su, "nikeName"); u.image = str(su, "image"); u.introduction = str(su, "introduction");
            u.gender = num(su, "gender"); u.birthday = str(su, "birthday"); u.address = str(su, "address");
        }
        for (JsonObject sc : list("comments")) {
            Comment c = new Comment();
            c.id = ++seq; c.userId = num(sc, "userId"); c.reportId = str(sc, "reportId"); c.objectType = "1"; c.parentId = "";
            c.content = str(sc, "content"); c.time = now - (long) (dbl(sc, "ago") * 3600_000L); c.baseLikes = num(sc, "likes");
            comments.add(c);
        }
    }

    private List<JsonObject> list(String k) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = seed.getAsJsonArray(k);
        if (a != null) for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    // ------------------------------------------------------------------ helpers

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int num(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return 0;
        try { return (int) e.getAsDouble(); } catch (RuntimeException x) { return 0; }
    }
    static double dbl(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsDouble(); }
    static boolean flag(JsonObject o, String k) { JsonElement e = o.get(k); return e != null && e.isJsonPrimitive() && e.getAsBoolean(); }
    static List<String> strs(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(k);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }
    static long now() { return System.currentTimeMillis(); }
    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }
    static String day(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }
    int next() { return ++seq; }
    String hex(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    /** Ordered map from alternating key/value arguments. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) out.put((String) kv[i], kv[i + 1]);
        return out;
    }

    // ------------------------------------------------------------------ users and sessions

    User session(String token) { Integer id = token.isEmpty() ? null : sessions.get(token); return id == null ? null : users.get(id); }

    User byMobile(String mobile) { for (User u : users.values()) if (mobile.equals(u.mobile)) return u; return null; }

    User newUser(String mobile) {
        User u = new User();
        u.id = ++userSeq; // never reused, so orders and subscriptions of a deleted account stay with it
        u.mobile = mobile;
        u.nikeName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.image = "/files/avatar-" + u.id + "_200x200.png";
        u.coins = 100;
        u.ledger.add(m("createDate", fmt(u.created), "goldcoinAmount", 100, "id", next(), "type", 1, "typeDesc", "新用户注册奖励"));
        users.put(u.id, u);
        return u;
    }

    void deleteUser(User u) {
        users.remove(u.id);
        sessions.values().removeIf(id -> id == u.id);
        comments.removeIf(c -> c.userId == u.id);
        commentLikes.removeIf(k -> k.startsWith(u.id + ":"));
        searchHistory.remove("u" + u.id); channelOrder.remove("u" + u.id); serviceClicks.remove("u" + u.id);
    }

    // ------------------------------------------------------------------ pages served as /files/*.html

    String htmlPage(String name) {
        JsonObject pages = seed.getAsJsonObject("pages");
        String title = "", body;
        if (pages.has(name)) { body = str(pages, name); }
        else if (name.matches("share-\\d+-\\d+\\.html")) {
            String[] p = name.substring(6, name.length() - 5).split("-");
            JsonObject r = p[0].equals("2") ? specialById.get(p[1]) : p[0].equals("3") ? articleById.get(p[1]) : reportById.get(p[1]);
            title = str(r, "title");
            body = r == null ? "<p>内容不存在</p>" : "<h2>" + title + "</h2>" + (r.has("content") ? str(r, "content") : "<p>" + str(r, "intro") + "</p>");
        } else body = "<p>" + name + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
