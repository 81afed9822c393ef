// Backend stand-in for the app's server: shared helpers (paging, keyword search) and the mappers that turn seed rows into the app's beans with every field set.
package backend;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;
import static backend.Store.*;

final class Views {
    final Store s;
    Views(Store s) { this.s = s; }

    // ------------------------------------------------------------------ paging and search

    /** One page of a list: {hasMore, pageNum, pageSize, total, records}; numbersAsText for beans that declare them String. */
    static <T> Map<String, Object> page(List<T> all, Server.Req q, Function<T, Object> map, boolean numbersAsText) {
        int n = q.pageNum(), size = q.pageSize(), from = Math.min(all.size(), (n - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> recs = new ArrayList<>();
        for (T t : all.subList(from, to)) recs.add(map.apply(t));
        return m("hasMore", to < all.size(), "pageNum", numbersAsText ? String.valueOf(n) : (Object) n,
                "pageSize", numbersAsText ? String.valueOf(size) : (Object) size, "total", all.size(), "records", recs);
    }

    /** RecommendBean: a page of RecordsBean rows plus current and quickList. */
    static Map<String, Object> recommend(List<Map<String, Object>> rows, Server.Req q) {
        Map<String, Object> p = page(rows, q, r -> r, true);
        p.put("current", new LinkedHashMap<>());
        p.put("quickList", new ArrayList<>());
        return p;
    }

    /** Case-insensitive: does any of the texts contain the keyword ("" matches all)? */
    static boolean match(String key, String... texts) {
        if (key == null || key.isBlank()) return true;
        String k = key.trim().toLowerCase(Locale.ROOT);
        for (String t : texts) if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
        return false;
    }

    // ------------------------------------------------------------------ per-user numbers

    int likes(String key, JsonObject base) { int n = num(base, "likeCount"); for (User u : s.users.values()) if (u.likes.containsKey(key)) n++; return n; }
    int favs(String key, JsonObject base) { int n = num(base, "favoritesCount"); for (User u : s.users.values()) if (u.favs.containsKey(key)) n++; return n; }
    int replies(String id, String type) { int n = 0; for (Comment c : s.comments) if (c.reportId.equals(id) && c.objectType.equals(type)) n++; return n; }
    int followers(String authorId) { int n = num(s.authorById.get(authorId), "followCount"); for (User u : s.users.values()) if (u.follows.containsKey(authorId)) n++; return n; }
    static int on(boolean b) { return b ? 1 : 0; }

    // ------------------------------------------------------------------ RecordsBean

    /** A RecordsBean with every field at its neutral value. */
    static Map<String, Object> blank() {
        return m("id", "", "objectType", "1", "objectTypeStr", "", "authorName", "", "authorImg", "", "authorId", "", "title", "", "intro", "",
                "picList", new ArrayList<>(), "picType", 0, "type", "0", "releaseTime", "", "categoryId", "", "categoryName", "", "videoId", "",
                "videoAuth", "", "externalLink", "", "audioId", "", "aiAudio", "", "videoDuration", "", "priceFlag", 0, "reportId", "",
                "quickContent", "", "quickTime", "", "isExpanded", false, "topNum", 0, "reportScore", "", "children", new ArrayList<>(),
                "likeCount", 0, "replyCount", 0, "favoritesCount", 0, "likeFlag", 0, "favoritesFlag", 0, "followFlag", 0, "videoDirection", 0,
                "searchType", "", "bookTime", "", "orderNo", "", "imageUrl", "", "author", "", "height", 0, "pageId", 0, "width", 0, "x", 0, "y", 0,
                "experts", new ArrayList<>(), "showType", 0, "directoryList", new ArrayList<>(), "picWap", "", "picWeb", "", "introVideo", "",
                "content", "", "isSelect", false);
    }

    static boolean isVideo(JsonObject r) { return str(r, "type").equals("1"); }

    /** showType a report takes in mixed feeds: video 30, else 10 + picType. */
    static int showType(JsonObject r) { return isVideo(r) ? 30 : 10 + Math.min(3, num(r, "picType")); }

    Map<String, Object> report(JsonObject r, User u) {
        String id = str(r, "id"), key = "1:" + id, aid = str(r, "authorId");
        JsonObject a = s.authorById.get(aid);
        List<String> pics = strs(r, "picList");
        Map<String, Object> o = blank();
        o.putAll(m("id", id, "objectTypeStr", "报道", "authorName", str(a, "name"), "authorImg", str(a, "image"), "authorId", a == null ? "" : aid,
                "title", str(r, "title"), "intro", str(r, "intro"), "picList", pics, "picType", num(r, "picType"), "type", str(r, "type"),
                "releaseTime", fmt(r.get("time").getAsLong()), "categoryId", str(r, "categoryId"),
                "categoryName", str(s.categoryById.get(str(r, "categoryId")), "name"), "videoId", str(r, "videoId"), "videoAuth", str(r, "videoAuth"),
                "externalLink", str(r, "externalLink"), "aiAudio", str(r, "aiAudio"), "videoDuration", str(r, "videoDuration"),
                "priceFlag", num(r, "priceFlag"), "reportId", id, "likeCount", likes(key, r), "replyCount", replies(id, "1"),
                "favoritesCount", favs(key, r), "likeFlag", on(u != null && u.likes.containsKey(key)),
                "favoritesFlag", on(u != null && u.favs.containsKey(key)), "followFlag", on(u != null && u.follows.containsKey(aid)),
                "videoDirection", num(r, "videoDirection"), "author", str(a, "name"), "showType", showType(r),
                "picWap", pics.isEmpty() ? "" : pics.get(0), "picWeb", pics.isEmpty() ? "" : pics.get(0), "introVideo", str(r, "videoUrl")));
        if (r.has("quick")) { o.put("quickContent", str(r, "quick")); o.put("quickTime", fmt(r.get("time").getAsLong()).substring(11, 16)); }
        if (showType(r) == 13) { // the row's picture tap reads children[position]: one child per picture, the report with that picture
            List<Object> kids = new ArrayList<>();
            for (String p : pics) { Map<String, Object> c = new LinkedHashMap<>(o); c.put("picList", List.of(p)); kids.add(c); }
            o.put("children", kids);
        }
        return o;
    }

    Map<String, Object> special(JsonObject sp, User u, boolean withDirs) {
        Map<String, Object> o = blank();
        String pic = str(sp, "picWap");
        o.putAll(m("id", str(sp, "id"), "objectType", "2", "objectTypeStr", "专题", "title", str(sp, "title"), "intro", str(sp, "intro"),
                "picList", List.of(pic), "picType", 2, "reportId", str(sp, "id"), "categoryId", str(sp, "categoryId"), "picWap", pic, "picWeb", pic,
                "releaseTime", fmt(now() - num(sp, "ago") * 3600_000L), "showType", withDirs ? 21 : 20));
        if (withDirs) o.put("directoryList", directories(sp, u));
        return o;
    }

    List<Object> directories(JsonObject sp, User u) {
        List<Object> dirs = new ArrayList<>();
        for (JsonElement d : sp.getAsJsonArray("directories")) {
            List<Object> rows = new ArrayList<>();
            for (String rid : strs(d.getAsJsonObject(), "reportIds")) if (s.reportById.containsKey(rid)) rows.add(report(s.reportById.get(rid), u));
            dirs.add(m("name", str(d.getAsJsonObject(), "name"), "reportList", rows));
        }
        return dirs;
    }

    /** An e-paper / e-book article as a list row (objectType "3"). */
    Map<String, Object> article(JsonObject a, User u) {
        String id = str(a, "id"), key = "3:" + id;
        JsonObject issue = s.articleIssue.get(id);
        Map<String, Object> o = blank();
        o.putAll(m("id", id, "objectType", "3", "objectTypeStr", "电子报", "title", str(a, "title"), "intro", str(a, "intro"),
                "author", str(a, "author"), "authorName", str(a, "author"), "aiAudio", str(a, "aiAudio"), "picList", strs(a, "picList"),
                "picType", num(a, "picType"), "reportId", id, "bookTime", str(issue, "bookTime"), "releaseTime", str(issue, "bookTime") + " 06:00:00",
                "priceFlag", num(a, "priceFlag"), "likeCount", likes(key, a), "favoritesCount", favs(key, a), "replyCount", replies(id, "3"),
                "likeFlag", on(u != null && u.likes.containsKey(key)), "favoritesFlag", on(u != null && u.favs.containsKey(key)),
                "x", num(a, "x"), "y", num(a, "y"), "width", num(a, "width"), "height", num(a, "height"), "showType", 10 + num(a, "picType")));
        return o;
    }

    /** ExpertInfoBean. */
    Map<String, Object> expert(JsonObject a, User u) {
        return m("id", str(a, "id"), "name", str(a, "name"), "image", str(a, "image"), "introduction", str(a, "introduction"),
                "groupId", num(a, "groupId"), "followFlag", on(u != null && u.follows.containsKey(str(a, "id"))));
    }

    /** EbookBean. */
    static Map<String, Object> ebook(JsonObject i) {
        return m("bookTime", str(i, "bookTime"), "ebookGroupId", num(i, "groupId"), "height", num(i, "height"), "id", num(i, "id"),
                "image", str(i, "image"), "intro", str(i, "intro"), "name", str(i, "name"), "pdfUrl", str(i, "pdfUrl"),
                "showBookTime", str(i, "bookTime").replaceFirst("(\\d+)-(\\d+)-(\\d+)", "$1年$2月$3日"), "width", num(i, "width"));
    }

    /** The object behind (objectType, id): report, special or e-paper article; null when unknown. */
    JsonObject object(String type, String id) {
        return type.equals("2") ? s.specialById.get(id) : type.equals("3") ? s.articleById.get(id) : s.reportById.get(id);
    }

    /** A row for a liked/favourite/history key "objectType:id". */
    Map<String, Object> row(String key, User u) {
        String[] p = key.split(":", 2);
        JsonObject o = object(p[0], p[1]);
        if (o == null) return null;
        return p[0].equals("2") ? special(o, u, false) : p[0].equals("3") ? article(o, u) : report(o, u);
    }

    /**
     * Detail of a report or e-paper article: one payload that satisfies both NewsDetailBean and VideoReportDtsModel2
     * (numeric ids and counts, tags {id,name}, related rows carrying RelatedReport's numeric keys).
     */
    Map<String, Object> detail(String type, JsonObject r, User u) {
        boolean paper = type.equals("3");
        Map<String, Object> row = paper ? article(r, u) : report(r, u);
        String id = str(r, "id"), aid = (String) row.get("authorId");
        List<String> pics = strs(r, "picList");
        List<Object> tags = new ArrayList<>(), related = new ArrayList<>();
        int t = 0;
        for (String name : strs(r, "tags")) tags.add(m("id", ++t, "name", name));
        List<JsonObject> pool = new ArrayList<>();
        if (paper) { for (JsonObject a : s.articleById.values()) if (s.articleIssue.get(str(a, "id")) == s.articleIssue.get(id)) pool.add(a); }
        else for (JsonObject x : s.reports) if (isVideo(x) == isVideo(r) && (isVideo(r) || str(x, "categoryId").equals(str(r, "categoryId")))) pool.add(x);
        for (JsonObject x : pool) {
            if (str(x, "id").equals(id) || related.size() >= 4) continue;
            Map<String, Object> rel = paper ? article(x, u) : report(x, u);
            String ra = (String) rel.get("authorId");
            rel.putAll(m("id", num(x, "id"), "cbjId", num(x, "id"), "authorId", ra.isEmpty() ? 0 : Integer.parseInt(ra),
                    "categoryId", paper ? 0 : num(x, "categoryId"), "objectType", paper ? 3 : 1, "type", num(x, "type")));
            related.add(rel);
        }
        return m("id", num(r, "id"), "objectType", paper ? 3 : 1, "authorName", row.get("authorName"), "authorId", aid.isEmpty() ? "" : Integer.parseInt(aid),
                "authorImg", row.get("authorImg"), "title", row.get("title"), "intro", row.get("intro"), "picType", row.get("picType"),
                "pic", pics.isEmpty() ? "" : pics.get(0), "picList", pics, "type", num(r, "type"), "releaseTime", row.get("releaseTime"),
                "categoryId", paper ? 0 : num(r, "categoryId"), "categoryName", row.get("categoryName"), "aiAudio", row.get("aiAudio"),
                "videoId", row.get("videoId"), "videoAuth", row.get("videoAuth"), "videoDuration", row.get("videoDuration"),
                "videoDirection", row.get("videoDirection"), "audioId", "", "externalLink", row.get("externalLink"),
                "content", r.has("content") ? str(r, "content") : "<p>" + str(r, "intro") + "</p>",
                "tsContent", r.has("tsContent") ? r.get("tsContent").toString() : "", "likeFlag", row.get("likeFlag"),
                "favoritesFlag", row.get("favoritesFlag"), "followFlag", row.get("followFlag"), "likeCount", row.get("likeCount"),
                "replyCount", row.get("replyCount"), "favoritesCount", row.get("favoritesCount"), "tags", tags, "relatedReports", related,
                "priceFlag", row.get("priceFlag"));
    }
}
