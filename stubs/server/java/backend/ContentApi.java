// Backend stand-in for the app's server: content endpoints (config, channels, feeds, details, specials, search, think tank, e-paper and service pages).
package backend;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;
import static backend.Server.*;
import static backend.Store.*;

final class ContentApi {
    private final Store s;
    private final Views v;

    ContentApi(Server srv) {
        s = srv.store;
        v = new Views(s);
        // bootstrap
        srv.route("api/auth/agreement", PUBLIC, q -> s.config);
        srv.route("api/device/register", PUBLIC, q -> {
            String dev = q.s("deviceNo").isEmpty() ? q.deviceNo : q.s("deviceNo");
            return m("deviceId", s.devices.computeIfAbsent(dev, k -> String.valueOf(s.next())));
        });
        // channels and banners
        srv.route("api/category/treeAll", PUBLIC, q -> channels(q, q.s("fatherId").isEmpty() ? "1" : q.s("fatherId")));
        srv.route("api/category/tree", PUBLIC, q -> channels(q, q.s("fatherId").isEmpty() ? "2" : q.s("fatherId")));
        srv.route("api/category/save", PUBLIC, q -> { s.channelOrder.put(q.owner(), q.list("categoryIds")); return ok(0); });
        srv.route("api/category/promotion", PUBLIC, q -> banners(q.s("type").isEmpty() ? q.s("categoryId") : q.s("type")));
        srv.route("api/index/headlist", PUBLIC, q -> m("bannerList", banners("1"), "serviceList",
                services(q).stream().filter(x -> !((String) x.get("objectId")).isEmpty()).collect(Collectors.toList()), "topList", banners("top")));
        srv.route("api/index/services", PUBLIC, this::services);
        srv.route("api/index/serviceClick", PUBLIC, q -> { s.serviceClicks.computeIfAbsent(q.owner(), k -> new HashSet<>()).add(q.s("id")); return ok(0); });
        // feeds
        srv.route("api/index/reportlist", PUBLIC, this::mixedFeed);
        srv.route("api/report/list", PUBLIC, q -> Views.recommend(rows(reportsWhere(r -> inCategory(r, q.s("categoryId"))), q.user), q));
        srv.route("api/report/hotlist", PUBLIC, q -> Views.recommend(hot(q.user), q));
        srv.route("api/report/speciallist", PUBLIC, q -> Views.recommend(rows(reportsWhere(r -> flag(r, "special")), q.user), q));
        srv.route("api/report/quicklist", PUBLIC, q -> Views.recommend(rows(reportsWhere(r -> r.has("quick")), q.user), q));
        srv.route("report/follow/list", PUBLIC, q -> {
            boolean video = q.s("categoryId").equals("2");
            User u = q.user;
            return Views.recommend(u == null ? List.of() : rows(reportsWhere(r -> u.follows.containsKey(str(r, "authorId")) && Views.isVideo(r) == video), u), q);
        });
        srv.route("api/report/catlist", PUBLIC, q -> {
            boolean video = q.s("type").equals("1");
            return Views.recommend(rows(reportsWhere(r -> inCategory(r, q.s("categoryId")) && Views.isVideo(r) == video), q.user), q);
        });
        srv.route("api/report/video", PUBLIC, this::nextVideos);
        // details
        srv.route("api/report/detail", PUBLIC, q -> {
            JsonObject r = s.reportById.get(q.s("reportId"));
            if (r == null) throw new ApiError("404", "内容不存在或已下线");
            if (q.user != null) seen(q.user, "1:" + str(r, "id"));
            return v.detail("1", r, q.user);
        });
        srv.route("api/ebook/content", PUBLIC, q -> {
            JsonObject a = s.articleById.get(q.s("reportId"));
            if (a == null) throw new ApiError("404", "内容不存在或已下线");
            if (q.user != null) seen(q.user, "3:" + str(a, "id"));
            return v.detail("3", a, q.user);
        });
        srv.route("api/report/share", PUBLIC, q -> {
            String type = q.s("objectType").isEmpty() ? "1" : q.s("objectType"), id = q.s("objectId");
            JsonObject o = v.object(type, id);
            if (o == null) throw new ApiError("404", "内容不存在或已下线");
            List<String> pics = type.equals("2") ? List.of(str(o, "picWap")) : strs(o, "picList");
            return m("intro", str(o, "intro"), "objectType", Integer.parseInt(type), "picList", pics,
                    "posterUrl", "/files/poster-" + type + "-" + id + "_750x1334.png", "shareUrl", "/files/share-" + type + "-" + id + ".html",
                    "title", str(o, "title"), "appImageUrl", pics.isEmpty() ? "/files/app-logo_200x200.png" : pics.get(0));
        });
        srv.route("api/activity/detail", PUBLIC, q -> {
            JsonObject sp = s.specialById.get(q.s("id"));
            if (sp == null) throw new ApiError("404", "专题不存在");
            return m("id", str(sp, "id"), "content", str(sp, "content"), "title", str(sp, "title"), "intro", str(sp, "intro"),
                    "picWap", str(sp, "picWap"), "picType", "2", "directoryList", v.directories(sp, q.user));
        });
        srv.route("api/activity/list", PUBLIC, q -> Views.recommend(s.specials.stream()
                .filter(sp -> q.s("categoryId").isEmpty() || str(sp, "categoryId").equals(q.s("categoryId")))
                .map(sp -> v.special(sp, q.user, false)).collect(Collectors.toList()), q));
        // search
        srv.route("api/index/searchhistory", PUBLIC, q -> new ArrayList<>(s.searchHistory.getOrDefault(q.owner(), new LinkedList<>())));
        srv.route("api/index/deletehistory", PUBLIC, q -> {
            s.searchHistory.getOrDefault(q.owner(), new LinkedList<>()).removeAll(q.list("searchList"));
            return ok(0);
        });
        srv.route("api/index/search", PUBLIC, this::search);
        // think tank
        srv.route("api/expert/index", PUBLIC, q -> m("expertList", experts(null, "").stream().map(a -> v.expert(a, q.user)).collect(Collectors.toList()),
                "reportList", rows(reportsWhere(r -> isExpert(str(r, "authorId")) && !Views.isVideo(r)), q.user).stream().limit(6).collect(Collectors.toList())));
        srv.route("api/expert/group", PUBLIC, q -> s.groups.stream().map(g -> {
            List<JsonObject> ex = experts(str(g, "id"), "");
            return m("id", num(g, "id"), "name", str(g, "name"), "isSelect", false, "experts",
                    m("hasMore", false, "pageNum", 1, "pageSize", ex.size(), "total", ex.size(), "records", ex.stream().map(this::expertRow).collect(Collectors.toList())));
        }).collect(Collectors.toList()));
        srv.route("api/expert/page", PUBLIC, q -> Views.page(experts(q.s("groupId"), q.s("searchKey")), q, this::expertRow, false));
        srv.route("api/expert/reportList", PUBLIC, q -> Views.recommend(rows(reportsWhere(r -> isExpert(str(r, "authorId"))), q.user), q));
        srv.route("api/stock/realtime", PUBLIC, q -> seedList("stocks"));
        srv.route("api/author/get", PUBLIC, q -> {
            JsonObject a = s.authorById.get(q.s("authorId"));
            if (a == null) throw new ApiError("404", "作者不存在");
            return m("followCount", v.followers(str(a, "id")), "followFlag", Views.on(q.user != null && q.user.follows.containsKey(str(a, "id"))),
                    "id", num(a, "id"), "image", str(a, "image"), "introduction", str(a, "introduction"), "name", str(a, "name"), "type", num(a, "type"));
        });
        srv.route("api/author/report/page", PUBLIC, q -> {
            boolean video = q.s("type").equals("1");
            return Views.recommend(rows(reportsWhere(r -> str(r, "authorId").equals(q.s("authorId")) && Views.isVideo(r) == video), q.user), q);
        });
        // e-paper and service channel pages
        srv.route("api/ebook/detail", PUBLIC, q -> paper(q));
        srv.route("api/ebook/dateList", PUBLIC, q -> {
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (JsonObject i : issuesOf(q.s("groupId").isEmpty() ? "1" : q.s("groupId")))
                if (str(i, "bookTime").startsWith(q.s("year")))
                    byMonth.computeIfAbsent(str(i, "bookTime").substring(5, 7) + "月", k -> new ArrayList<>()).add(dateBean(i));
            List<Object> out = new ArrayList<>();
            byMonth.forEach((mo, days) -> out.add(m("dateList", days, "month", mo)));
            return out;
        });
        srv.route("api/ebook/yearList", PUBLIC, q -> {
            Map<String, List<Object>> byYear = new LinkedHashMap<>();
            for (JsonObject i : issuesOf(q.s("groupId"))) byYear.computeIfAbsent(str(i, "bookTime").substring(0, 4), k -> new ArrayList<>()).add(dateBean(i));
            List<Object> out = new ArrayList<>();
            byYear.forEach((y, days) -> out.add(m("dateList", days, "year", y, "isSelect", out.isEmpty())));
            return out;
        });
        srv.route("api/index/voice", PUBLIC, q -> {
            List<Object> groups = new ArrayList<>();
            for (JsonObject g : s.ebookGroups) if (flag(g, "voice")) groups.add(m("id", num(g, "id"), "name", str(g, "name"), "isSelect", groups.isEmpty()));
            String first = groups.isEmpty() ? "1" : String.valueOf(((Map<?, ?>) groups.get(0)).get("id"));
            return school(q, "7", first, "", groups);
        });
        srv.route("api/index/ebook", PUBLIC, q -> school(q, "", q.s("groupId"), q.s("bookDate"), List.of()));
        srv.route("api/bizschool/index", PUBLIC, q -> school(q, "3", "3", q.s("bookDate"), List.of()));
        srv.route("api/familyBiz/index", PUBLIC, q -> school(q, "4", "4", q.s("bookDate"), List.of()));
        srv.route("api/research/index", PUBLIC, q -> school(q, "5", "5", q.s("bookDate"), List.of()));
        srv.route("api/research/page", PUBLIC, q -> {
            Map<String, Object> out = school(q, "5", "5", "", List.of());
            Map<String, Object> p = Views.page(issuesOf("5"), q, Views::ebook, false);
            out.putAll(p);
            return out;
        });
        srv.route("api/live/index", PUBLIC, q -> {
            List<JsonObject> live = reportsWhere(r -> categoryTree("6").contains(str(r, "categoryId")));
            return m("categoryList", categoryBeans("6"), "reportList", Views.page(live, q, this::liveRecord, false));
        });
    }

    static Map<String, Object> ok(int id) { return m("id", id); }

    // ------------------------------------------------------------------ channels, banners, services

    private List<Object> channels(Req q, String father) {
        List<JsonObject> kids = s.categories.stream().filter(c -> str(c, "fatherId").equals(father)).collect(Collectors.toList());
        List<String> saved = s.channelOrder.get(q.owner());
        List<JsonObject> ordered = new ArrayList<>();
        if (saved != null && father.equals("1")) {
            for (JsonObject c : kids) if (num(c, "greyFlag") == 1 && !saved.contains(str(c, "id"))) ordered.add(c);
            for (String id : saved) for (JsonObject c : kids) if (str(c, "id").equals(id) && !ordered.contains(c)) ordered.add(c);
            for (JsonObject c : kids) if (!ordered.contains(c)) ordered.add(c);
        } else ordered = kids;
        List<Object> out = new ArrayList<>();
        for (JsonObject c : ordered) {
            boolean shown = saved != null && father.equals("1") ? num(c, "greyFlag") == 1 || saved.contains(str(c, "id")) : num(c, "defaultShow") == 1;
            out.add(m("id", str(c, "id"), "fatherId", father, "name", str(c, "name"), "defaultShow", shown ? 1 : 0, "pic", str(c, "pic"),
                    "children", new ArrayList<>(), "code", str(c, "code"), "greyFlag", num(c, "greyFlag")));
        }
        return out;
    }

    private List<Object> banners(String placement) {
        List<Object> out = new ArrayList<>();
        for (JsonObject b : s.banners)
            if (str(b, "placement").equals(placement))
                out.add(m("activityId", str(b, "activityId"), "reportId", str(b, "reportId"), "title", str(b, "title"), "intro", str(b, "intro"),
                        "pic", str(b, "pic"), "objectType", str(b, "objectType"), "externalLink", str(b, "externalLink"), "type", num(b, "type")));
        return out;
    }

    private List<Map<String, Object>> services(Req q) {
        Set<String> clicked = s.serviceClicks.getOrDefault(q.owner(), Set.of());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject x : s.services) {
            boolean seen = clicked.contains(str(x, "id"));
            out.add(m("id", str(x, "id"), "serviceName", str(x, "serviceName"), "serviceCode", str(x, "serviceCode"), "imageUrl", str(x, "imageUrl"),
                    "imageGif", str(x, "imageGif"), "imageBubble", seen ? "" : str(x, "imageBubble"), "imageBubbleType", seen ? 0 : num(x, "imageBubbleType"),
                    "objectId", str(x, "objectId"), "objectType", num(x, "objectType")));
        }
        return out;
    }

    // ------------------------------------------------------------------ report lists

    private List<JsonObject> reportsWhere(java.util.function.Predicate<JsonObject> p) {
        return s.reports.stream().filter(p).collect(Collectors.toList());
    }

    private List<Map<String, Object>> rows(List<JsonObject> rs, User u) {
        return rs.stream().map(r -> v.report(r, u)).collect(Collectors.toList());
    }

    /** A category and all categories below it. */
    private Set<String> categoryTree(String id) {
        Set<String> out = new HashSet<>(List.of(id));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject c : s.categories) if (out.contains(str(c, "fatherId")) && out.add(str(c, "id"))) grew = true;
        }
        return out;
    }

    private boolean inCategory(JsonObject r, String cat) {
        if (cat.isEmpty()) return true;
        if (cat.equals("2")) return Views.isVideo(r); // the video tab's own "推荐"
        return categoryTree(cat).contains(str(r, "categoryId"));
    }

    private List<Map<String, Object>> hot(User u) {
        List<JsonObject> rs = reportsWhere(r -> !Views.isVideo(r) && r.has("views"));
        rs.sort((a, b) -> (num(b, "views") + v.likes("1:" + str(b, "id"), b)) - (num(a, "views") + v.likes("1:" + str(a, "id"), a)));
        List<Map<String, Object>> out = rows(rs, u);
        for (int i = 0; i < out.size(); i++) out.get(i).put("topNum", i + 1);
        return out;
    }

    /** Home/service feed: the newest news rows with blocks (flash, special, experts, videos, hot list, advert, digital human) woven in. */
    private Object mixedFeed(Req q) {
        User u = q.user;
        List<Map<String, Object>> news = rows(reportsWhere(r -> !Views.isVideo(r) && !categoryTree("3").contains(str(r, "categoryId"))
                && !categoryTree("6").contains(str(r, "categoryId"))), u);
        List<Map<String, Object>> quick = rows(reportsWhere(r -> r.has("quick")), u);
        Map<Integer, Map<String, Object>> blocks = new TreeMap<>();
        if (!quick.isEmpty()) { Map<String, Object> f = new LinkedHashMap<>(quick.get(0)); f.put("showType", 5); blocks.put(0, f); }
        List<JsonObject> sps = s.specials;
        if (!sps.isEmpty()) blocks.put(2, v.special(sps.get(0), u, true));
        blocks.put(4, row("id", "experts", "title", "智库专家", "showType", 40, "experts", experts(null, "").stream().map(a -> v.expert(a, u)).collect(Collectors.toList())));
        List<Map<String, Object>> vids = rows(reportsWhere(Views::isVideo), u);
        if (!vids.isEmpty())
            blocks.put(6, row("id", "videos", "title", "视频", "showType", 31, "categoryId", "2", "children", vids.stream().limit(6).collect(Collectors.toList())));
        blocks.put(8, row("id", "hot", "title", "热榜", "showType", 70, "children", hot(u).stream().limit(3).collect(Collectors.toList())));
        for (JsonObject b : s.banners)
            if (str(b, "placement").equals("feed"))
                blocks.put(10, row("id", "ad" + str(b, "reportId"), "title", str(b, "title"), "picList", List.of(str(b, "pic")), "picType", 2, "type", "3",
                        "externalLink", str(b, "externalLink"), "reportId", str(b, "reportId"), "showType", 60));
        for (JsonObject r : s.reports)
            if (flag(r, "digital")) { Map<String, Object> d = v.report(r, u); d.put("showType", 50); blocks.put(12, d); break; }
        if (sps.size() > 1) blocks.put(14, v.special(sps.get(1), u, false));
        List<Map<String, Object>> feed = new ArrayList<>();
        int n = 0;
        for (Map<String, Object> row : news) {
            while (blocks.containsKey(n)) { feed.add(blocks.remove(n)); n++; }
            feed.add(row); n++;
        }
        feed.addAll(blocks.values());
        Map<String, Object> p = Views.recommend(feed, q);
        if (q.pageNum() == 1) p.put("quickList", quick);
        return p;
    }

    /** Vertical player "load more": the videos that follow reportId. */
    private Object nextVideos(Req q) {
        List<JsonObject> vids = reportsWhere(Views::isVideo);
        vids.sort(Comparator.comparingInt(r -> num(r, "videoDirection") == 0 ? 1 : 0));
        int at = -1;
        for (int i = 0; i < vids.size(); i++) if (str(vids.get(i), "id").equals(q.s("reportId"))) at = i;
        List<JsonObject> after = vids.subList(at + 1, vids.size());
        List<Map<String, Object>> rs = rows(after.subList(0, Math.min(10, after.size())), q.user);
        return m("pageSize", "10", "total", vids.size(), "pageNum", "1", "hasMore", after.size() > 10, "records", rs,
                "current", new LinkedHashMap<>(), "quickList", new ArrayList<>());
    }

    private void seen(User u, String key) { u.history.remove(key); u.history.put(key, now()); }

    // ------------------------------------------------------------------ search

    private Object search(Req q) {
        String key = q.s("searchKey"), type = q.s("searchType").isEmpty() ? "0" : q.s("searchType");
        if (!key.isBlank()) {
            LinkedList<String> h = s.searchHistory.computeIfAbsent(q.owner(), k -> new LinkedList<>());
            h.remove(key.trim()); h.addFirst(key.trim());
            while (h.size() > 20) h.removeLast();
        }
        List<Map<String, Object>> out = new ArrayList<>();
        boolean all = type.equals("0");
        for (JsonObject r : s.reports) {
            boolean video = Views.isVideo(r);
            if ((all || type.equals(video ? "2" : "1")) && Views.match(key, str(r, "title"), str(r, "intro"), String.join(" ", strs(r, "tags")))) {
                Map<String, Object> row = v.report(r, q.user);
                row.put("searchType", video ? "2" : "1");
                row.put("orderNo", row.get("releaseTime"));
                out.add(row);
            }
        }
        if (all || type.equals("3"))
            for (JsonObject p : s.products)
                if (Views.match(key, str(p, "productName"), str(p, "description")))
                    out.add(row("id", str(p, "id"), "title", str(p, "productName"), "intro", str(p, "description"), "imageUrl", str(p, "imageUrl"),
                            "picList", List.of(str(p, "imageUrl")), "picType", 1, "searchType", "3"));
        if (all || type.equals("4"))
            for (JsonObject i : s.issues)
                if (Views.match(key, str(i, "name"), str(i, "intro"), str(i, "bookTime")))
                    out.add(row("id", str(i, "id"), "title", str(i, "name") + " " + str(i, "bookTime"), "intro", str(i, "intro"), "bookTime", str(i, "bookTime"),
                            "imageUrl", str(i, "image"), "picList", List.of(str(i, "image")), "picType", 1, "searchType", "4", "objectType", "3"));
        if (all || type.equals("5"))
            for (JsonObject a : s.authors)
                if (Views.match(key, str(a, "name"), str(a, "introduction")))
                    out.add(row("id", str(a, "id"), "title", str(a, "name"), "intro", str(a, "introduction"), "imageUrl", str(a, "image"),
                            "authorId", str(a, "id"), "authorName", str(a, "name"), "authorImg", str(a, "image"), "searchType", "5",
                            "followFlag", Views.on(q.user != null && q.user.follows.containsKey(str(a, "id")))));
        return Views.recommend(out, q);
    }

    // ------------------------------------------------------------------ experts

    /** A RecordsBean row: neutral values overridden by the given keys. */
    private static Map<String, Object> row(Object... kv) { Map<String, Object> r = Views.blank(); r.putAll(m(kv)); return r; }

    private boolean isExpert(String authorId) { return num(s.authorById.get(authorId), "groupId") > 0; }

    private List<JsonObject> experts(String group, String key) {
        return s.authors.stream().filter(a -> num(a, "groupId") > 0 && (group == null || group.isEmpty() || str(a, "groupId").equals(group))
                && Views.match(key, str(a, "name"), str(a, "introduction"))).collect(Collectors.toList());
    }

    private Object expertRow(JsonObject a) {
        return m("groupId", num(a, "groupId"), "id", num(a, "id"), "image", str(a, "image"), "introduction", str(a, "introduction"), "name", str(a, "name"));
    }

    private List<JsonElement> seedList(String k) { List<JsonElement> out = new ArrayList<>(); s.seed.getAsJsonArray(k).forEach(out::add); return out; }

    // ------------------------------------------------------------------ e-paper and e-books

    private List<JsonObject> issuesOf(String group) { return s.issues.stream().filter(i -> str(i, "groupId").equals(group)).collect(Collectors.toList()); }

    private JsonObject issue(String group, String date) {
        for (JsonObject i : issuesOf(group)) if (date.isEmpty() || str(i, "bookTime").equals(date)) return i;
        return null;
    }

    private static Object dateBean(JsonObject i) {
        return m("bookTime", str(i, "bookTime"), "showBookTime", Views.ebook(i).get("showBookTime"), "isSelect", false);
    }

    private Object paper(Req q) {
        JsonObject i = issue(q.s("ebookGroupId").isEmpty() ? "1" : q.s("ebookGroupId"), q.s("bookDate"));
        if (i == null) throw new ApiError("404", "该日期暂无报纸");
        Map<String, Object> out = Views.ebook(i);
        List<Object> pages = new ArrayList<>();
        for (JsonElement pe : i.getAsJsonArray("pages")) {
            JsonObject p = pe.getAsJsonObject();
            List<Object> areas = new ArrayList<>();
            for (JsonElement ae : p.getAsJsonArray("articles")) {
                JsonObject a = ae.getAsJsonObject();
                areas.add(m("author", str(a, "author"), "height", num(a, "height"), "id", num(a, "id"), "intro", str(a, "intro"), "objectType", 3,
                        "picList", strs(a, "picList"), "picType", num(a, "picType"), "title", str(a, "title"), "type", 0, "width", num(a, "width"),
                        "x", num(a, "x"), "y", num(a, "y"), "quoteId", num(a, "quoteId"), "priceFlag", num(a, "priceFlag")));
            }
            pages.add(m("contentList", areas, "id", num(p, "id"), "image", str(p, "image"), "name", str(p, "name")));
        }
        out.putAll(m("pageList", pages, "priceFlag", num(i, "priceFlag"), "pageBookTime", str(i, "bookTime"), "tagUrl", str(i, "tagUrl")));
        return out;
    }

    private List<Object> categoryBeans(String father) {
        return s.categories.stream().filter(c -> str(c, "fatherId").equals(father)).map(c -> (Object) m("defaultShow", num(c, "defaultShow"),
                "fatherId", num(c, "fatherId"), "id", num(c, "id"), "name", str(c, "name"), "pic", str(c, "pic"))).collect(Collectors.toList());
    }

    /** PageServiceSchoolBean: tabs of a service channel, its e-book of the day and that book's catalogue. */
    private Map<String, Object> school(Req q, String father, String group, String date, List<Object> groups) {
        JsonObject i = issue(group, date);
        if (i == null && !date.isEmpty()) i = issue(group, "");
        List<Object> catalog = new ArrayList<>();
        if (i != null)
            for (JsonElement pe : i.getAsJsonArray("pages")) {
                List<Object> rows = new ArrayList<>();
                for (JsonElement ae : pe.getAsJsonObject().getAsJsonArray("articles")) rows.add(v.article(ae.getAsJsonObject(), q.user));
                catalog.add(m("catalog", str(pe.getAsJsonObject(), "name"), "catalogType", 0, "contentList", rows));
            }
        return m("categoryList", father.isEmpty() ? List.of() : categoryBeans(father), "ebook", i == null ? null : Views.ebook(i), "reportList", catalog,
                "ebookGroupList", groups, "hasMore", false, "pageNum", 1, "total", 0, "pageSize", 10, "records", new ArrayList<>());
    }

    private Object liveRecord(JsonObject r) {
        Map<String, Object> row = v.report(r, null);
        return m("aiAudio", row.get("aiAudio"), "audioId", "", "authorId", num(r, "authorId"), "authorName", row.get("authorName"),
                "categoryId", num(r, "categoryId"), "categoryName", row.get("categoryName"), "externalLink", row.get("externalLink"), "id", num(r, "id"),
                "intro", row.get("intro"), "objectType", 1, "objectTypeStr", "报道", "picList", row.get("picList"), "picType", row.get("picType"),
                "releaseTime", row.get("releaseTime"), "title", row.get("title"), "type", num(r, "type"), "videoId", row.get("videoId"));
    }
}
