// Backend stand-in for the app's server: mall endpoints (products, addresses, orders that stay unpaid, check-in, coins, coin goods and exchanges).
package backend;

import com.google.gson.*;
import java.util.*;
import java.util.stream.Collectors;
import static backend.Server.*;
import static backend.Store.*;

/**
 * Registers the mall routes on the Server when constructed. Each handler reads the request through
 * Req, reads and changes the shared Store collections (products, user addresses, orders, coins,
 * coin goods), and returns plain maps that Server wraps in its envelope. Orders move through
 * integer flags 0 to 4, which index FLAG_DESC. Whenever order() or order/list touches an unpaid
 * order, expire cancels it once it is more than 30 minutes old. step lets cancel and confirm
 * proceed only from the expected flag. On submit, stock is checked for every line before any line
 * is deducted, and cancelling restores that stock. Check-in pays 5 coins plus 5 per streak day,
 * capped at 7 days. The streak is counted after today is added, so a first check-in gives 10 coins
 * and a third consecutive one gives 20.
 */
final class MallApi {
    private static final String[] FLAG_DESC = {"待付款", "待发货", "待收货", "已收货", "已取消"};
    private static final long PAY_WINDOW = 30 * 60_000L;
    private final Store s;

    MallApi(Server srv) {
        s = srv.store;
        // products
        srv.route("api/product/groupList", PUBLIC, q -> s.productGroups.stream().map(g -> m("groupName", str(g, "groupName"), "id", num(g, "id"))).collect(Collectors.toList()));
        srv.route("api/product/list", PUBLIC, q -> {
            List<JsonObject> ps = s.products.stream().filter(p -> (q.s("groupId").isEmpty() || str(p, "groupId").equals(q.s("groupId")))
                    && Views.match(q.s("searchKey"), str(p, "productName"), str(p, "author"), str(p, "description"))).collect(Collectors.toList());
            return m("records", Views.page(ps, q, this::product, false).get("records"));
        });
        srv.route("api/product/detail", PUBLIC, q -> {
            JsonObject p = s.productById.get(q.s("productId"));
            if (p == null) throw new ApiError("404", "商品不存在或已下架");
            return m("author", str(p, "author"), "content", str(p, "content"), "description", str(p, "description"), "detailImgUrls", strs(p, "detailImgUrls"),
                    "id", num(p, "id"), "imageUrl", str(p, "imageUrl"), "isbn", str(p, "isbn"), "pages", num(p, "pages"), "price", num(p, "price"),
                    "productName", str(p, "productName"), "publishTime", str(p, "publishTime"), "publisher", str(p, "publisher"), "skuId", num(p, "skuId"),
                    "weight", num(p, "weight"));
        });
        srv.route("order/productpage", USER, q -> {
            Order o = order(q);
            Set<String> bought = new HashSet<>(), groups = new HashSet<>();
            for (Map<String, Object> it : o.items) { bought.add(String.valueOf(it.get("productId"))); groups.add(str(s.productById.get(String.valueOf(it.get("productId"))), "groupId")); }
            List<JsonObject> rel = s.products.stream().filter(p -> !bought.contains(str(p, "id")) && groups.contains(str(p, "groupId"))).collect(Collectors.toList());
            s.products.stream().filter(p -> !bought.contains(str(p, "id")) && !rel.contains(p)).forEach(rel::add);
            return m("records", Views.page(rel, q, this::product, false).get("records"));
        });
        // addresses
        srv.route("address/list", USER, q -> Views.page(sortedAddresses(q.user), q, a -> a, false));
        srv.route("address/add", USER, q -> {
            for (String k : new String[] {"name", "mobile", "address", "cityArea"}) if (q.s(k).isBlank()) throw new ApiError("400", "请填写完整的收货信息");
            if (!q.s("mobile").matches("1\\d{10}")) throw new ApiError("400", "请输入正确的手机号");
            Map<String, Object> a = q.s("id").isEmpty() ? null : address(q.user, q.s("id"));
            if (a == null) { a = new LinkedHashMap<>(); a.put("id", s.next()); q.user.addresses.add(a); }
            boolean def = q.s("defaultFlag").equals("1") || q.user.addresses.size() == 1;
            if (def) for (Map<String, Object> x : q.user.addresses) x.put("defaultFlag", 0);
            a.putAll(m("address", q.s("address"), "cityArea", q.s("cityArea"), "defaultFlag", def ? 1 : a.getOrDefault("defaultFlag", 0), "id", a.get("id"),
                    "mobile", q.s("mobile"), "name", q.s("name")));
            return m("id", a.get("id"));
        });
        srv.route("address/delete", USER, q -> {
            Map<String, Object> a = address(q.user, q.s("id"));
            if (a == null) throw new ApiError("404", "地址不存在");
            q.user.addresses.remove(a);
            if ((int) a.get("defaultFlag") == 1 && !q.user.addresses.isEmpty()) q.user.addresses.get(0).put("defaultFlag", 1);
            return m("id", a.get("id"));
        });
        // orders
        srv.route("order/buy", USER, q -> {
            List<Map<String, Object>> items = items(q.arr("itemList"));
            Map<String, Object> addr = sortedAddresses(q.user).stream().findFirst().orElse(null);
            int amount = 0, count = 0;
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> it : items) {
                amount += (int) (double) it.get("price") * (int) it.get("quantity");
                count += (int) it.get("quantity");
                Map<String, Object> line = new LinkedHashMap<>(it);
                line.put("price", (int) (double) it.get("price"));
                lines.add(line);
            }
            int fee = shipping(amount);
            return m("address", addr == null ? "" : addr.get("address"), "addressId", addr == null ? 0 : addr.get("id"), "cityArea", addr == null ? "" : addr.get("cityArea"),
                    "invoiceEmail", "", "invoiceMobile", q.user.mobile, "invoiceTitle", "", "itemList", lines, "mobile", addr == null ? "" : addr.get("mobile"),
                    "name", addr == null ? "" : addr.get("name"), "productAmount", amount, "registerAddress", "", "registerPhone", "", "shippingFee", fee,
                    "taxNumber", "", "titleType", 1, "totalAmount", amount + fee, "totalQuantity", count);
        });
        srv.route("order/submit", USER, q -> {
            Map<String, Object> addr = address(q.user, q.s("addressId"));
            if (addr == null) throw new ApiError("400", "请选择收货地址");
            List<Map<String, Object>> items = items(q.arr("itemList"));
            for (Map<String, Object> it : items) {
                JsonObject p = s.productById.get(String.valueOf(it.get("productId")));
                if (num(p, "stock") < (int) it.get("quantity")) throw new ApiError("400", "《" + str(p, "productName") + "》库存不足");
            }
            for (Map<String, Object> it : items) { JsonObject p = s.productById.get(String.valueOf(it.get("productId"))); p.addProperty("stock", num(p, "stock") - (int) it.get("quantity")); }
            Order o = new Order();
            o.id = s.next(); o.userId = q.user.id; o.created = now(); o.items = items; o.remark = q.s("remark");
            o.orderNo = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new Date(o.created)) + o.id;
            o.receiver = m("name", addr.get("name"), "mobile", addr.get("mobile"), "cityArea", addr.get("cityArea"), "address", addr.get("address"));
            for (String k : new String[] {"titleType", "invoiceMobile", "invoiceTitle", "taxNumber", "registerAddress", "registerPhone", "invoiceEmail"}) o.invoice.put(k, q.s(k));
            double amount = 0;
            for (Map<String, Object> it : items) amount += (double) it.get("price") * (int) it.get("quantity");
            o.shippingFee = shipping((int) amount); o.total = amount + o.shippingFee;
            s.orders.add(o);
            q.user.notices.add(0, m("content", "您的订单" + o.orderNo + "已提交，请在30分钟内完成支付。", "createTime", fmt(o.created), "id", o.id));
            return payInfo(o);
        });
        srv.route("order/pay", USER, q -> {
            Order o = order(q);
            if (o.flag != 0) throw new ApiError("400", "订单状态已变化，无需支付");
            return payInfo(o);
        });
        srv.route("order/list", USER, q -> {
            String status = q.s("status");
            boolean refund = q.s("afterSaleFlag").equals("1");
            List<Order> list = s.orders.stream().filter(o -> o.userId == q.user.id && !o.deleted).peek(this::expire)
                    .filter(o -> refund ? o.refundStatus > 0 : status.isEmpty() || String.valueOf(o.flag).equals(status))
                    .filter(o -> o.items.stream().anyMatch(it -> Views.match(q.s("searchKey"), (String) it.get("productName"))) || Views.match(q.s("searchKey"), o.orderNo))
                    .sorted((a, b) -> Long.compare(b.created, a.created)).collect(Collectors.toList());
            return Views.page(list, q, o -> {
                Map<String, Object> it = o.items.get(0);
                return m("buttons", buttons(o), "createTime", fmt(o.created), "id", o.id, "imageUrl", it.get("imageUrl"), "orderFlag", o.flag,
                        "orderFlagDesc", desc(o), "orderNo", o.orderNo, "price", it.get("price"), "productName", it.get("productName"),
                        "quantity", quantity(o), "shippingFee", o.shippingFee, "skuId", it.get("skuId"), "totalAmount", o.total,
                        "refundAmount", o.refundStatus > 0 ? o.total : 0.0);
            }, false);
        });
        srv.route("order/detail", USER, q -> {
            Order o = order(q);
            Map<String, Object> d = m("applyFlag", buttons(o).contains("applyrefund") ? 1 : 0, "buttons", buttons(o), "cityArea", o.receiver.get("cityArea"),
                    "completeTime", o.completeTime == 0 ? "" : fmt(o.completeTime), "createTime", fmt(o.created), "deliveryCompany", "",
                    "id", o.id, "itemList", o.items, "orderFlag", o.flag, "orderFlagDesc", desc(o), "orderNo", o.orderNo,
                    "payExpireTime", fmt(o.created + PAY_WINDOW), "payTime", o.payTime == 0 ? "" : fmt(o.payTime), "payType", o.payType,
                    "payTypeName", "支付宝", "receiverAddress", o.receiver.get("address"), "receiverName", o.receiver.get("name"),
                    "receiverPhone", o.receiver.get("mobile"), "refundAmount", o.refundStatus > 0 ? o.total : 0.0, "refundMethod", 2,
                    "refundNo", o.refundNo, "refundStatus", o.refundStatus, "remark", o.remark, "shippingFee", o.shippingFee, "statusName", desc(o),
                    "totalAmount", o.total, "totalQuantity", quantity(o), "trackingNumber", "", "deliveryTime", o.deliveryTime == 0 ? "" : fmt(o.deliveryTime));
            for (Map.Entry<String, Object> e : o.invoice.entrySet()) d.put(e.getKey(), e.getValue());
            d.put("titleType", o.invoice.get("titleType").equals("2") ? 2 : 1);
            return d;
        });
        srv.route("order/cancel", USER, q -> step(q, 0, o -> { o.flag = 4; for (Map<String, Object> it : o.items) { JsonObject p = s.productById.get(String.valueOf(it.get("productId"))); p.addProperty("stock", num(p, "stock") + (int) it.get("quantity")); } }));
        srv.route("order/confirm", USER, q -> step(q, 2, o -> { o.flag = 3; o.completeTime = now(); }));
        srv.route("order/delete", USER, q -> {
            Order o = order(q);
            if (o.flag < 3) throw new ApiError("400", "该订单不能删除");
            o.deleted = true;
            return m("id", o.id);
        });
        srv.route("order/applyAfterSale", USER, q -> {
            Order o = order(q);
            if (o.flag < 1 || o.flag > 3 || o.refundStatus > 0) throw new ApiError("400", "该订单不能申请退款");
            o.refundStatus = 1; o.refundNo = "R" + o.orderNo; o.refundReason = q.s("refundReason");
            return m("id", o.id);
        });
        srv.route("order/cancelAfterSale", USER, q -> {
            Order o = order(q);
            if (o.refundStatus == 0) throw new ApiError("400", "该订单没有进行中的退款");
            o.refundStatus = 0; o.refundNo = "";
            return m("id", o.id);
        });
        // check-in and coins
        srv.route("daily/history", USER, q -> {
            User u = q.user;
            String today = day(now()), month = today.substring(0, 7);
            List<Object> list = u.checkins.stream().filter(d -> d.startsWith(month)).map(d -> m("checkinDate", d)).collect(Collectors.toList());
            return m("checkinList", list, "continuousDays", streak(u), "goldCoinTotal", u.coins, "todayFlag", u.checkins.contains(today) ? 1 : 0);
        });
        srv.route("daily/checkin", USER, q -> {
            User u = q.user;
            String today = day(now());
            if (u.checkins.contains(today)) throw new ApiError("400", "今日已签到");
            u.checkins.add(today);
            int amount = 5 + Math.min(streak(u), 7) * 5;
            u.coins += amount;
            u.ledger.add(m("createDate", fmt(now()), "goldcoinAmount", amount, "id", s.next(), "type", 1, "typeDesc", "每日签到（连续" + streak(u) + "天）"));
            return m("goldAmount", amount);
        });
        srv.route("users/goldcoin/rule", USER, q -> m("ruleContent", str(s.seed, "coinRule"), "goldCoinTotal", q.user.coins));
        srv.route("users/goldcoin/history", USER, q -> {
            List<Map<String, Object>> l = new ArrayList<>(q.user.ledger);
            Collections.reverse(l);
            return Views.page(l, q, x -> x, false);
        });
        srv.route("api/goods/list", PUBLIC, q -> s.goods.stream().map(this::goods).collect(Collectors.toList()));
        srv.route("api/goods/get", PUBLIC, q -> {
            JsonObject g = s.goodsById.get(q.s("goodsId"));
            if (g == null) throw new ApiError("404", "商品不存在或已下架");
            return goods(g);
        });
        srv.route("order/exchange", USER, q -> {
            User u = q.user;
            JsonObject g = s.goodsById.get(q.s("goodsId"));
            if (g == null) throw new ApiError("404", "商品不存在或已下架");
            for (String k : new String[] {"recipientName", "mobile", "address", "cityArea"}) if (q.s(k).isBlank()) throw new ApiError("400", "请选择收货地址");
            if (num(g, "goodsCount") <= 0) throw new ApiError("400", "该商品已兑完");
            int cost = num(g, "goldPrice") + num(g, "freightGoldPrice");
            if (u.coins < cost) throw new ApiError("400", "金币不足，还差" + (cost - u.coins) + "金币");
            u.coins -= cost;
            g.addProperty("goodsCount", num(g, "goodsCount") - 1);
            g.addProperty("exchangedCount", num(g, "exchangedCount") + 1);
            long t = now();
            int id = s.next();
            u.ledger.add(m("createDate", fmt(t), "goldcoinAmount", cost, "id", s.next(), "type", 2, "typeDesc", "兑换" + str(g, "name")));
            Map<String, Object> ex = m("address", q.s("address"), "cityArea", q.s("cityArea"), "createTime", fmt(t), "goldCoinAmount", cost,
                    "goldPrice", num(g, "goldPrice"), "goodsCount", 1, "goodsId", num(g, "id"), "goodsName", str(g, "name"), "id", id,
                    "imgUrl", str(g, "imgUrl"), "mobile", q.s("mobile"), "month", day(t).substring(0, 7), "orderNo", "E" + day(t).replace("-", "") + id,
                    "recipientName", q.s("recipientName"), "status", 1, "trackingNumber", "", "userId", u.id);
            u.exchanges.add(0, ex);
            return ex;
        });
        srv.route("users/exchange/history", USER, q -> {
            Map<String, List<Object>> byMonth = new LinkedHashMap<>();
            for (Map<String, Object> ex : q.user.exchanges) byMonth.computeIfAbsent((String) ex.get("month"), k -> new ArrayList<>()).add(ex);
            List<Object> out = new ArrayList<>();
            byMonth.forEach((mo, rs) -> out.add(m("month", mo.replaceFirst("(\\d+)-(\\d+)", "$1年$2月"), "records", rs)));
            return out;
        });
        srv.route("users/exchange/detail", USER, q -> {
            for (Map<String, Object> ex : q.user.exchanges) if (String.valueOf(ex.get("id")).equals(q.s("orderId"))) return ex;
            throw new ApiError("404", "兑换记录不存在");
        });
    }

    // ------------------------------------------------------------------ helpers

    private Object product(JsonObject p) {
        return m("id", num(p, "id"), "imageUrl", str(p, "imageUrl"), "price", num(p, "price"), "productName", str(p, "productName"));
    }

    private Object goods(JsonObject g) {
        return m("attention", str(g, "attention"), "cityFreight", str(g, "cityFreight"), "detailImgUrls", strs(g, "detailImgUrls"),
                "exchangeNotice", str(g, "exchangeNotice"), "exchangeRequire", str(g, "exchangeRequire"), "exchangedCount", num(g, "exchangedCount"),
                "freightGoldPrice", num(g, "freightGoldPrice"), "goldPrice", num(g, "goldPrice"), "goodsCount", num(g, "goodsCount"),
                "goodsType", num(g, "goodsType"), "id", num(g, "id"), "imgUrl", str(g, "imgUrl"), "name", str(g, "name"), "payMethod", 1,
                "rightsNotice", str(g, "rightsNotice"), "status", 1, "exchangeFlag", num(g, "goodsCount") > 0 ? 1 : 0);
    }

    private static int shipping(int amount) { return amount == 0 || amount >= 99 ? 0 : 10; }

    /** Order lines from [{skuId, quantity}]; unknown sku or quantity below 1 is an error. */
    private List<Map<String, Object>> items(JsonArray arr) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : arr) {
            JsonObject it = e.getAsJsonObject();
            JsonObject p = s.productBySku.get(str(it, "skuId"));
            if (p == null) throw new ApiError("404", "商品不存在或已下架");
            int n = num(it, "quantity");
            if (n < 1) throw new ApiError("400", "购买数量至少为1");
            out.add(m("imageUrl", str(p, "imageUrl"), "price", (double) num(p, "price"), "productId", num(p, "id"), "productName", str(p, "productName"),
                    "quantity", n, "skuId", num(p, "skuId")));
        }
        if (out.isEmpty()) throw new ApiError("400", "请选择商品");
        return out;
    }

    private List<Map<String, Object>> sortedAddresses(User u) {
        List<Map<String, Object>> l = new ArrayList<>(u.addresses);
        l.sort((a, b) -> (int) b.get("defaultFlag") - (int) a.get("defaultFlag"));
        return l;
    }

    private Map<String, Object> address(User u, String id) {
        for (Map<String, Object> a : u.addresses) if (String.valueOf(a.get("id")).equals(id)) return a;
        return null;
    }

    private Order order(Req q) {
        String id = q.s("orderId"), no = q.s("orderNo");
        for (Order o : s.orders)
            if (o.userId == q.user.id && !o.deleted && (String.valueOf(o.id).equals(id) || !no.isEmpty() && o.orderNo.equals(no))) { expire(o); return o; }
        throw new ApiError("404", "订单不存在");
    }

    /** Unpaid orders lapse to cancelled after the pay window. */
    private void expire(Order o) {
        if (o.flag == 0 && now() > o.created + PAY_WINDOW) o.flag = 4;
    }

    private Object step(Req q, int from, java.util.function.Consumer<Order> change) {
        Order o = order(q);
        if (o.flag != from) throw new ApiError("400", "订单状态已变化，请刷新");
        change.accept(o);
        return m("id", o.id);
    }

    private static String desc(Order o) { return o.refundStatus > 0 ? "退款中" : FLAG_DESC[o.flag]; }

    private static int quantity(Order o) { int n = 0; for (Map<String, Object> it : o.items) n += (int) it.get("quantity"); return n; }

    private static List<String> buttons(Order o) {
        if (o.refundStatus > 0) return List.of("deleterefund", "progress");
        switch (o.flag) {
            case 0: return List.of("cancel", "pay");
            case 1: return List.of("applyrefund");
            case 2: return List.of("confirm", "applyrefund");
            case 3: return List.of("repeatBuy", "applyrefund", "delete");
            default: return List.of("repeatBuy", "delete");
        }
    }

    private Object payInfo(Order o) {
        return m("aliPayOrderStr", "out_trade_no=" + o.orderNo + "&total_amount=" + String.format("%.2f", o.total) + "&subject=" + o.items.get(0).get("productName")
                + "&sign=unsigned-stand-in", "id", o.id, "wxPayPrepayId", "");
    }

    /** Consecutive check-in days ending today (or yesterday when today is still open). */
    private static int streak(User u) {
        long t = now();
        if (!u.checkins.contains(day(t))) t -= 86400_000L;
        int n = 0;
        while (u.checkins.contains(day(t))) { n++; t -= 86400_000L; }
        return n;
    }
}
