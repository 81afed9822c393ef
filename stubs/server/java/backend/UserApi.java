// Backend stand-in for the app's server: account endpoints (captcha, SMS code, login, profile, upload), likes, favourites, history, comments, follows, messages, feedback, notices, AI chat and subscriptions.
package backend;

import com.google.gson.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;
import static backend.Server.*;
import static backend.Store.*;

final class UserApi {
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final Store s;
    private final Views v;

    UserApi(Server srv) {
        s = srv.store;
        v = new Views(s);
        // login
        srv.route("api/auth/imageCode", PUBLIC, q -> {
            Captcha c = new Captcha();
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) code.append(CAPTCHA_CHARS.charAt(s.random.nextInt(CAPTCHA_CHARS.length())));
            c.code = code.toString(); c.expires = now() + 300_000;
            String sign = s.hex(16);
            s.captchas.put(sign, c);
            s.lastCaptcha = c.code;
            System.out.println("[captcha] " + sign + " code " + c.code);
            return m("imageCode", "", "imageBase64", "data:image/png;base64," + Base64.getEncoder().encodeToString(Media.captcha(c.code)), "signNo", sign);
        });
        srv.route("api/auth/checkImageCode", PUBLIC, q -> {
            Captcha c = s.captchas.get(q.s("signNo"));
            if (c == null || c.used || c.expires < now()) throw new ApiError("400", "图形验证码已过期，请刷新");
            if (!c.code.equalsIgnoreCase(q.s("imageCode"))) throw new ApiError("400", "图形验证码错误");
            c.verified = true;
            return m("id", 0);
        });
        srv.route("api/sms/logincode", PUBLIC, q -> {
            String mobile = q.s("mobile"), scene = q.s("scene").isEmpty() ? "login" : q.s("scene");
            if (!mobile.matches("1\\d{10}")) throw new ApiError("400", "请输入正确的手机号");
            if (scene.equals("delete") && (q.user == null || !mobile.equals(q.user.mobile))) throw new ApiError("400", "请使用当前登录的手机号");
            Sms m = new Sms();
            m.code = String.format("%06d", s.random.nextInt(1_000_000)); m.scene = scene; m.expires = now() + 300_000;
            s.sms.put(mobile, m);
            // The code is only printed to this server's console and nothing is sent to the phone,
            // so whoever logs in must read it from the log, together with the mobile number and
            // scene.
            System.out.println("[sms] " + mobile + " code " + m.code + " (" + scene + ")");
            return m("id", 0);
        });
        srv.route("api/auth/login", PUBLIC, q -> {
            String mobile = q.s("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiError("400", "请输入正确的手机号");
            if (!q.s("agreementApproved").equals("1")) throw new ApiError("400", "请先同意用户协议和隐私政策");
            Captcha cap = null;
            for (Captcha c : s.captchas.values())
                if (c.verified && !c.used && c.expires > now() && c.code.equalsIgnoreCase(q.s("captchaCode"))) cap = c;
            if (cap == null) throw new ApiError("400", "图形验证码错误或已失效");
            checkSms(mobile, "login", q.s("verifyCode"));
            cap.used = true;
            User u = s.byMobile(mobile);
            if (u == null) u = s.newUser(mobile);
            String token = s.hex(20);
            s.sessions.put(token, u.id);
            return m("userId", u.id, "nikeName", u.nikeName, "image", u.image, "token", token, "mobile", u.mobile, "countryCode", "86",
                    "gender", String.valueOf(u.gender), "birthday", u.birthday, "introduction", u.introduction, "address", u.address,
                    "aiVoice", u.aiVoice + "分钟", "aiChatCount", quota(u, "aiwd"));
        });
        srv.route("users/logout", USER, q -> { s.sessions.remove(q.token); return m("id", 0); });
        srv.route("users/delete", USER, q -> {
            checkSms(q.user.mobile, "delete", q.s("verifyCode"));
            s.deleteUser(q.user);
            return m("id", q.user.id);
        });
        // profile
        srv.route("users/getProfile", USER, q -> profile(q.user));
        srv.route("users/updateProfile", USER, q -> {
            User u = q.user;
            if (!q.s("nikeName").isEmpty()) u.nikeName = q.s("nikeName");
            if (!q.s("introduction").isEmpty()) u.introduction = q.s("introduction");
            if (!q.s("image").isEmpty()) u.image = relative(q.s("image"));
            if (!q.s("gender").isEmpty()) u.gender = q.i("gender", u.gender);
            if (!q.s("birthday").isEmpty()) u.birthday = q.s("birthday");
            if (!q.s("address").isEmpty()) u.address = q.s("address");
            return profile(u);
        });
        srv.route("api/file/upload/image", USER, this::upload);
        srv.route("city/list", PUBLIC, q -> cities(s.cities));
        // likes, favourites, history
        for (String[] op : new String[][] {{"report/like", "likes", "1"}, {"report/unlike", "likes", "0"}, {"report/favorite", "favs", "1"}, {"report/unfavorite", "favs", "0"}}) {
            srv.route(op[0], USER, q -> {
                String type = q.s("objectType").isEmpty() ? "1" : q.s("objectType"), key = type + ":" + q.s("reportId");
                if (v.object(type, q.s("reportId")) == null) throw new ApiError("404", "内容不存在或已下线");
                Map<String, Long> set = op[1].equals("likes") ? q.user.likes : q.user.favs;
                if (op[2].equals("1")) set.putIfAbsent(key, now()); else set.remove(key);
                return m("id", 0);
            });
        }
        srv.route("users/like", USER, q -> collection(q, q.user.likes));
        srv.route("users/favorite", USER, q -> collection(q, q.user.favs));
        srv.route("users/history", USER, q -> collection(q, q.user.history));
        srv.route("users/deletelike", USER, q -> uncollect(q, q.user.likes));
        srv.route("users/deletefavorite", USER, q -> uncollect(q, q.user.favs));
        srv.route("users/deleteview", USER, q -> uncollect(q, q.user.history));
        // comments
        srv.route("api/report/comments", PUBLIC, q -> {
            String type = q.s("objectType").isEmpty() ? "1" : q.s("objectType");
            List<Comment> list = s.comments.stream().filter(c -> c.reportId.equals(q.s("reportId")) && c.objectType.equals(type))
                    .sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
            Map<String, Object> p = Views.page(list, q, c -> comment(c, q.user), false);
            p.put("current", m("n", String.valueOf(q.pageNum())));
            return p;
        });
        srv.route("report/addcomment", USER, q -> {
            String type = q.s("objectType").isEmpty() ? "1" : q.s("objectType");
            if (v.object(type, q.s("reportId")) == null) throw new ApiError("404", "内容不存在或已下线");
            if (q.s("content").isBlank()) throw new ApiError("400", "评论内容不能为空");
            Comment c = new Comment();
            c.id = s.next(); c.userId = q.user.id; c.reportId = q.s("reportId"); c.objectType = type; c.parentId = q.s("parentId");
            c.content = q.s("content"); c.time = now();
            s.comments.add(c);
            return m("id", c.id);
        });
        srv.route("report/commentlike", USER, q -> { findComment(q.s("commentId")); s.commentLikes.add(q.user.id + ":" + q.s("commentId")); return m("id", 0); });
        srv.route("report/commentunlike", USER, q -> { findComment(q.s("commentId")); s.commentLikes.remove(q.user.id + ":" + q.s("commentId")); return m("id", 0); });
        srv.route("users/comment", USER, q -> {
            List<Comment> mine = s.comments.stream().filter(c -> c.userId == q.user.id).sorted((a, b) -> Long.compare(b.time, a.time)).collect(Collectors.toList());
            return Views.page(mine, q, this::myComment, true);
        });
        srv.route("users/deletecomment", USER, q -> {
            List<String> ids = q.list("commentIds");
            boolean all = q.i("clearAll", 0) == 1;
            s.comments.removeIf(c -> c.userId == q.user.id && (all || ids.contains(String.valueOf(c.id))));
            return m("id", 0);
        });
        // follows and private messages
        srv.route("users/follow/add", USER, q -> {
            String aid = q.s("authorId");
            if (!s.authorById.containsKey(aid)) throw new ApiError("404", "作者不存在");
            if (q.s("status").equals("0")) q.user.follows.remove(aid); else q.user.follows.putIfAbsent(aid, now());
            return m("id", 0);
        });
        srv.route("users/follow", USER, q -> {
            List<String> ids = new ArrayList<>(q.user.follows.keySet());
            Collections.reverse(ids);
            return Views.page(ids, q, id -> {
                JsonObject a = s.authorById.get(id);
                return m("id", id, "image", str(a, "image"), "name", str(a, "name"), "introduction", str(a, "introduction"),
                        "followCount", String.valueOf(v.followers(id)), "isFollowFlag", true);
            }, true);
        });
        srv.route("users/message/list", USER, q -> Views.page(q.user.messages.getOrDefault(q.s("authorId"), List.of()), q, x -> x, false));
        srv.route("users/message/add", USER, q -> {
            JsonObject a = s.authorById.get(q.s("authorId"));
            if (a == null) throw new ApiError("404", "作者不存在");
            if (num(a, "type") != 0) throw new ApiError("400", "该作者暂不接收私信");
            if (q.s("content").isBlank() && q.s("imgUrl").isBlank()) throw new ApiError("400", "私信内容不能为空");
            List<Map<String, Object>> thread = q.user.messages.computeIfAbsent(q.s("authorId"), k -> new ArrayList<>());
            thread.add(message(a, q.user, 0, q.s("content"), relative(q.s("imgUrl"))));
            String gist = q.s("content").length() > 20 ? q.s("content").substring(0, 20) + "…" : q.s("content");
            thread.add(message(a, q.user, 1, "您好，我是" + str(a, "name") + "，已收到您的私信" + (gist.isEmpty() ? "" : "“" + gist + "”") + "，会尽快回复。", ""));
            return m("id", 0);
        });
        // feedback and notices
        srv.route("suggestion/submit", USER, q -> {
            String text = q.s("userContent").isEmpty() ? q.s("content") : q.s("userContent");
            if (text.isBlank()) throw new ApiError("400", "请填写反馈内容");
            List<String> imgs = q.list("imgUrls").stream().map(UserApi::relative).collect(Collectors.toList());
            int id = s.next();
            String t = fmt(now());
            q.user.feedback.add(0, m("createTime", t, "id", id, "imgUrls", imgs, "mobile", q.s("mobile").isEmpty() ? q.user.mobile : q.s("mobile"),
                    "replyList", List.of(m("createTime", t, "replyContent", "感谢您的反馈，我们已收到（编号" + id + "），会尽快处理。", "suggestionId", id)),
                    "userContent", text));
            return m("id", id);
        });
        srv.route("suggestion/list", USER, q -> q.user.feedback);
        srv.route("system/message", PUBLIC, q -> {
            List<Map<String, Object>> all = new ArrayList<>();
            if (q.user != null) all.addAll(q.user.notices);
            for (JsonObject n : s.notices) all.add(m("content", str(n, "content"), "createTime", fmt(n.get("time").getAsLong()), "id", num(n, "id")));
            all.sort((a, b) -> ((String) b.get("createTime")).compareTo((String) a.get("createTime")));
            Map<String, Object> p = Views.page(all, q, x -> x, false);
            p.put("current", all.isEmpty() ? m("content", "", "createTime", "", "id", 0) : all.get(0));
            return p;
        });
        // AI chat (at the host root)
        srv.route("llm/api/aichat/getChatInfo", USER, q -> {
            List<Object> infos = new ArrayList<>();
            for (JsonObject r : s.robots) {
                String key = str(r, "key");
                infos.add(m("chat_history", q.user.ai.getOrDefault(key, List.of()), "remain_quota", quota(q.user, key), "robot_key", key, "user_id", q.user.id));
            }
            return m("chat_infos", infos);
        });
        srv.route("llm/api/aichat/chat", USER, this::chat);
        // subscriptions (payments stay unpaid)
        srv.route("cbjSubscribeGrid/list", USER, q -> {
            int type = q.i("objectType", 0);
            long report = q.i("reportId", 0), book = q.i("bookId", 0);
            List<Object> grid = new ArrayList<>();
            for (JsonObject p : s.plans) {
                String scope = str(p, "scope");
                if (scope.equals("member") || scope.equals("article") && type == 1 && report > 0 || scope.equals("ebook") && type == 3 && book > 0)
                    grid.add(m("id", (long) num(p, "id"), "name", str(p, "name"), "price", p.get("price").getAsDouble(),
                            "discountPrice", p.get("discountPrice").getAsDouble(), "coins", num(p, "coins"), "discountCoins", num(p, "discountCoins"),
                            "unit", str(p, "unit"), "intro", str(p, "intro")));
            }
            return m("nikeName", q.user.nikeName, "mobile", q.user.mobile, "memberFlag", member(q.user) ? 1 : 0, "subscribeList", grid,
                    "url", "/files/subscribe-faq.html");
        });
        srv.route("cbjSubscribeGrid/subscribeSubmit", USER, q -> {
            JsonObject plan = null;
            for (JsonObject p : s.plans) if (str(p, "id").equals(q.s("id"))) plan = p;
            if (plan == null) throw new ApiError("404", "订阅项目不存在");
            SubOrder o = new SubOrder();
            o.id = s.next(); o.uuid = UUID.randomUUID().toString().replace("-", ""); o.userId = q.user.id; o.plan = plan;
            o.objectType = q.i("objectType", 0); o.reportId = q.i("reportId", 0); o.bookId = q.i("bookId", 0); o.payType = q.i("payType", 2) == 1 ? 1 : 2;
            s.subOrders.add(o);
            double amount = plan.get("discountPrice").getAsDouble() > 0 ? plan.get("discountPrice").getAsDouble() : plan.get("price").getAsDouble();
            // The Alipay order string ends in a fixed sign text, not the RSA signature that
            // Alipay's app SDK checks. The WeChat block likewise has an empty wxAppId and a fixed
            // wxSign, where WeChat Pay's app request needs the registered app id and a valid
            // signature. Neither SDK can complete a payment from this response.
            return m("id", o.id, "orderUuid", o.uuid, "payType", o.payType,
                    "aliPayOrderStr", o.payType == 2 ? "out_trade_no=" + o.uuid + "&total_amount=" + String.format("%.2f", amount) + "&subject=" + str(plan, "name") + "&sign=unsigned-stand-in" : "",
                    "wxPayResponse", m("wxAppId", "", "wxPartnerId", "stand-in", "wxPrepayId", "prepay-" + o.uuid, "wxNonceStr", s.hex(8),
                            "wxTimeStamp", String.valueOf(now() / 1000), "wxPackage", "Sign=WXPay", "wxSign", "unsigned-stand-in"));
        });
    }

    // ------------------------------------------------------------------ helpers

    private void checkSms(String mobile, String scene, String code) {
        Sms m = s.sms.get(mobile);
        if (m == null || m.used || !m.scene.equals(scene) || m.expires < now()) throw new ApiError("400", "短信验证码已失效，请重新获取");
        if (!m.code.equals(code)) throw new ApiError("400", "短信验证码错误");
        m.used = true;
    }

    /** Stored URLs stay relative to this server, whatever host the app used. */
    static String relative(String url) {
        int i = url.indexOf("/files/");
        return i > 0 && url.startsWith("http") ? url.substring(i) : url;
    }

    private boolean member(User u) { return u.memberUntil > now(); }

    private int quota(User u, String key) { return u.aiQuota.getOrDefault(key, 20); }

    private Object profile(User u) {
        return m("address", u.address, "aiChatCount", quota(u, "aiwd"), "aiVoice", u.aiVoice + "分钟", "cbjMoney", u.coins, "gender", u.gender,
                "image", u.image, "imageEdit", true, "introductionEdit", true, "nikeName", u.nikeName, "nikeNameEdit", true,
                "birthday", u.birthday, "introduction", u.introduction, "memberFlag", member(u) ? 1 : 0,
                "validTime", member(u) ? day(u.memberUntil) + "到期" : "", "status", 1);
    }

    private static List<Object> cities(JsonArray nodes) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : nodes) {
            JsonObject c = e.getAsJsonObject();
            out.add(m("id", str(c, "id"), "code", str(c, "id"), "name", str(c, "name"),
                    "children", c.has("children") ? cities(c.getAsJsonArray("children")) : new ArrayList<>()));
        }
        return out;
    }

    /** multipart/form-data with one part "file": stored in memory and served under /files/up/. */
    private Object upload(Req q) {
        String ct = Optional.ofNullable(q.headers.getFirst("Content-Type")).orElse("");
        int b = ct.indexOf("boundary=");
        if (b < 0) throw new ApiError("400", "请选择要上传的图片");
        String boundary = "--" + ct.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(q.raw, StandardCharsets.ISO_8859_1); // one byte per char: offsets match the raw bytes
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher fn = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String original = fn.find() ? new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : "upload.png";
            java.util.regex.Matcher tp = java.util.regex.Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            String type = tp.find() ? tp.group(1) : "image/png";
            String body = part.substring(head + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
            String name = "up/" + q.user.id + "-" + s.hex(6) + ext;
            s.uploads.put(name, bytes);
            return m("name", original, "size", String.valueOf(bytes.length), "type", type, "url", "/files/" + name);
        }
        throw new ApiError("400", "请选择要上传的图片");
    }

    /** users/like, users/favorite, users/history: type "0" articles, "1" videos, "3" e-paper; newest first. */
    private Object collection(Req q, LinkedHashMap<String, Long> set) {
        String type = q.s("type").isEmpty() ? "0" : q.s("type");
        List<String> keys = new ArrayList<>(set.keySet());
        Collections.reverse(keys);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String k : keys) {
            Map<String, Object> row = v.row(k, q.user);
            if (row == null) continue;
            String kind = k.startsWith("3:") ? "3" : "1".equals(row.get("type")) ? "1" : "0";
            if (kind.equals(type)) rows.add(row);
        }
        return Views.recommend(rows, q);
    }

    private Object uncollect(Req q, LinkedHashMap<String, Long> set) {
        String type = q.s("type").isEmpty() ? "0" : q.s("type");
        List<String> ids = q.list("reportIds");
        boolean all = q.i("clearAll", 0) == 1;
        set.keySet().removeIf(k -> {
            Map<String, Object> row = v.row(k, q.user);
            String kind = k.startsWith("3:") ? "3" : row != null && "1".equals(row.get("type")) ? "1" : "0";
            return all ? kind.equals(type) : ids.contains(k.substring(k.indexOf(':') + 1)) && (type.isEmpty() || kind.equals(type));
        });
        return m("id", 0);
    }

    private Comment findComment(String id) {
        for (Comment c : s.comments) if (String.valueOf(c.id).equals(id)) return c;
        throw new ApiError("404", "评论不存在");
    }

    private Map<String, Object> comment(Comment c, User viewer) {
        User author = s.users.get(c.userId);
        int likes = c.baseLikes;
        for (String k : s.commentLikes) if (k.endsWith(":" + c.id)) likes++;
        return m("id", String.valueOf(c.id), "userId", String.valueOf(c.userId), "reportName", str(v.object(c.objectType, c.reportId), "title"),
                "reportId", c.reportId, "parentId", c.parentId, "userName", author == null ? "读者" : author.nikeName,
                "userImg", author == null ? "/files/avatar-0_200x200.png" : author.image, "content", c.content, "releaseTime", fmt(c.time),
                "children", new ArrayList<>(), "likeCount", likes, "replyCount", "0",
                "likeFlag", Views.on(viewer != null && s.commentLikes.contains(viewer.id + ":" + c.id)));
    }

    private Object myComment(Comment c) {
        JsonObject o = v.object(c.objectType, c.reportId);
        Map<String, Object> base = new LinkedHashMap<>(m("likeCount", "0"));
        base.putAll(comment(c, null));
        base.putAll(m("likeCount", String.valueOf(base.get("likeCount")), "province", "", "imgUrls", new ArrayList<>(),
                "type", c.objectType.equals("1") ? str(o, "type") : "0", "objectType", c.objectType));
        base.remove("userImg"); base.remove("children"); base.remove("likeFlag");
        return base;
    }

    private Map<String, Object> message(JsonObject a, User u, int type, String content, String img) {
        return m("authorId", num(a, "id"), "authorImg", str(a, "image"), "authorName", str(a, "name"), "content", content, "createTime", fmt(now()),
                "id", s.next(), "image", img, "messageType", type, "name", u.nikeName);
    }

    /** The stand-in robot: answers from the reports whose words the question shares, and keeps both turns. */
    private Object chat(Req q) {
        String key = q.s("robot_key"), msg = q.s("message").trim();
        JsonObject robot = null;
        for (JsonObject r : s.robots) if (str(r, "key").equals(key)) robot = r;
        if (robot == null) throw new ApiError("404", "机器人不存在");
        if (msg.isEmpty()) throw new ApiError("400", "请输入问题");
        int left = quota(q.user, key);
        if (left <= 0) throw new ApiError("400", "今日提问次数已用完");
        JsonObject best = null;
        int bestScore = 0;
        for (JsonObject r : s.reports) {
            String text = str(r, "title") + str(r, "intro") + String.join("", strs(r, "tags"));
            int score = 0;
            for (int i = 0; i + 2 <= msg.length(); i++) if (text.contains(msg.substring(i, i + 2))) score++;
            if (score > bestScore) { bestScore = score; best = r; }
        }
        String reply = best == null
                ? "您问的是“" + msg + "”。" + str(robot, "name") + "暂时没有找到相关资料，可以换个说法，或者问问教育政策、家庭教育等话题。"
                : "关于“" + msg + "”，" + str(robot, "name") + "为您找到《" + str(best, "title") + "》：" + str(best, "intro");
        List<Map<String, Object>> hist = q.user.ai.computeIfAbsent(key, k -> new ArrayList<>());
        hist.add(m("text", msg, "message_type", "user"));
        hist.add(m("text", reply, "message_type", "robot"));
        q.user.aiQuota.put(key, left - 1);
        return m("message", reply, "remain_quota", left - 1, "head", str(robot, "head"));
    }
}
