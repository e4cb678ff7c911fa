// Backend stand-in for the app's servers (a small in-memory replacement, not the real service).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The shop: goods (seed key "goods"), coupons (seed key "coupons"), and per member a cart, addresses, taken
 * coupons and orders. Envelope {code, msg, info}, info an object or a list as the app's store beans read it
 * (failures: info {}); a missing or unknown token answers code -10.
 * Payment: topay only hands out an order string; an order turns paid through {@link State#payOrder(int)} (the
 * payment provider's notice), and the shop ships it through {@link State#shipOrder(int)}.
 */
final class StoreRoutes implements Routes {
    /** Seconds an unpaid order waits for its payment. */
    static final int PAY_SECONDS = 30 * 60;

    // ---- data ----

    static final class Goods {
        int id;
        String title, shopname, price, logisticsdesc, content;
        double sendprice;
        List<String> images = new ArrayList<>();
        int skuswitch;
        List<Attr> attrs = new ArrayList<>();
        List<Sku> sku = new ArrayList<>();
    }

    static final class Attr {
        String title;
        List<String> values = new ArrayList<>();
    }

    static final class Sku {
        String title, key, marketprice;
        int goods_id;
    }

    static final class Coupon {
        int id, coupon_category;
        String title, discount_price, coupon_type, effective_time_start, effective_time_end;
        double min_price;
    }

    static final class CartRow {
        int cart_id, goods_id, buycount;
        String skukey, sku;
    }

    static final class Address {
        int id, is_default;
        String name, tel, province, city, district, address;
    }

    static final class Taken {
        int id, coupon;
        boolean used;
    }

    static final class Line {
        int goods_id, amount;
        String pic, title, sku, price;
        int cart_id;
    }

    static final class Order {
        int id, member, orderstatus, coupon;
        long created;
        String order_sn, addtime, remark, fx_uid, paymethod = "", trade_no = "", express_title = "", express_sn = "";
        double totalprice, sendprice, payprice;
        Address address;
        List<Line> lines = new ArrayList<>();
        List<String[]> trace = new ArrayList<>(); // {status, time}, newest first
    }

    static final class Account {
        final List<CartRow> cart = new ArrayList<>();
        final List<Address> addresses = new ArrayList<>();
        final List<Taken> coupons = new ArrayList<>();
    }

    static final class Shop {
        final List<Goods> goods = new ArrayList<>();
        final List<Coupon> coupons = new ArrayList<>();
        final Map<Integer, Account> accounts = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();

        Account account(Member m) { return accounts.computeIfAbsent(m.ID, k -> new Account()); }

        Goods goods(String id) {
            for (Goods g : goods) if (String.valueOf(g.id).equals(id.trim())) return g;
            return null;
        }

        Order order(Member m, String id) {
            for (Order o : orders) if (o.member == m.ID && String.valueOf(o.id).equals(id.trim())) return o;
            return null;
        }
    }

    static Shop shop(State s) {
        return s.bag("store", () -> {
            Shop shop = new Shop();
            List<Goods> g = s.seed("goods", new TypeToken<List<Goods>>() {}.getType());
            if (g != null) shop.goods.addAll(g);
            List<Coupon> c = s.seed("coupons", new TypeToken<List<Coupon>>() {}.getType());
            if (c != null) shop.coupons.addAll(c);
            return shop;
        });
    }

    // ---- the payment provider and the shop's own work (called in-process) ----

    /** The payment of an unpaid order arrives: it turns paid (1). False when it is not waiting for payment. */
    static boolean pay(State s, int orderId) {
        for (Order o : shop(s).orders) {
            if (o.id == orderId && o.orderstatus == 0) {
                o.orderstatus = 1;
                o.trace.add(0, new String[]{"订单已支付，等待商家发货", now()});
                return true;
            }
        }
        return false;
    }

    /** The shop ships a paid order (2) with a parcel number. False when it is not paid and waiting. */
    static boolean ship(State s, int orderId) {
        for (Order o : shop(s).orders) {
            if (o.id == orderId && o.orderstatus == 1) {
                o.orderstatus = 2;
                o.express_title = "顺丰速运";
                o.express_sn = "SF" + s.digits(12);
                o.trace.add(0, new String[]{"商家已发货，快件已由顺丰速运揽收", now()});
                return true;
            }
        }
        return false;
    }

    // ---- routes ----

    @Override
    public void register(Router r) {
        api(r, "/api/goods/index", this::goodsIndex);
        api(r, "/api/goods/detail", this::goodsDetail);
        r.raw("/api/wap/goodsH5", this::goodsH5);

        api(r, "/api/cart/push", this::cartPush);
        api(r, "/api/cart/index", this::cartIndex);
        api(r, "/api/cart/del", this::cartDel);
        api(r, "/api/cart/buyCount", this::cartBuyCount);

        api(r, "/api/address/save", this::addressSave);
        api(r, "/api/address/index", this::addressIndex);
        api(r, "/api/address/changedefault", this::addressDefault);
        api(r, "/api/address/del", this::addressDel);

        api(r, "/api/coupon", this::coupons);
        api(r, "/api/coupon/take", this::couponTake);
        api(r, "/api/coupon/effective", this::couponEffective);

        api(r, "/api/order/confirm_order", this::confirmOrder);
        api(r, "/api/order/save_order", this::saveOrder);
        api(r, "/api/order/payinfo", c -> {
            c.member();
            List<Object> methods = new ArrayList<>();
            methods.add(Reply.map("type", "1", "title", "支付宝"));
            methods.add(Reply.map("type", "3", "title", "微信支付"));
            return Reply.map("paymethods", methods);
        });
        api(r, "/api/order/topay", this::toPay);
        api(r, "/api/order/myorder", this::myOrders);
        api(r, "/api/order/detail", this::orderDetail);
        api(r, "/api/order/cancel", this::orderCancel);
        api(r, "/api/order/receive", this::orderReceive);
        api(r, "/api/order/express", this::orderExpress);
    }

    /** An api route whose info keeps its shape (object or list); a Halt (-10) answers in the same envelope. */
    private static void api(Router r, String path, Router.Handler h) {
        r.raw(path, c -> {
            Object out;
            try {
                out = h.handle(c);
            } catch (Reply.Halt halt) {
                out = halt.reply;
            }
            Reply reply = out instanceof Reply ? (Reply) out : Reply.ok(out);
            JsonObject o = new JsonObject();
            o.addProperty("code", reply.code);
            o.addProperty("msg", reply.msg);
            o.add("info", reply.data == null ? new JsonObject() : State.GSON.toJsonTree(reply.data));
            return new Raw(200, "application/json; charset=utf-8", State.GSON.toJson(o).getBytes(StandardCharsets.UTF_8));
        });
    }

    // goods

    private Object goodsIndex(Call c) {
        List<Object> rows = new ArrayList<>();
        for (Goods g : c.page(shop(c.state).goods))
            rows.add(Reply.map("id", g.id, "title", g.title, "image", g.images.isEmpty() ? "" : g.images.get(0), "price", g.price));
        return Reply.map("lists", rows);
    }

    private Object goodsDetail(Call c) {
        Goods g = shop(c.state).goods(c.param("goods_id"));
        if (g == null) return Reply.fail("商品不存在");
        Member m = c.state.memberForToken(c.token());
        return Reply.map("id", g.id, "title", g.title, "shopname", g.shopname, "price", g.price,
                "logisticsdesc", g.logisticsdesc, "images", g.images, "skuswitch", g.skuswitch,
                "attrs", g.attrs, "sku", g.sku, "referrCode", m == null ? "" : m.ReferrCode);
    }

    private Object goodsH5(Call c) {
        Goods g = shop(c.state).goods(c.param("id"));
        if (g == null) return Raw.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>商品不存在</p></body></html>");
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Raw.esc(g.title) + "</title></head><body><h2>"
                + Raw.esc(g.title) + "</h2>" + g.content + "</body></html>";
    }

    // cart

    private Object cartPush(Call c) {
        Member m = c.member();
        Shop shop = shop(c.state);
        Goods g = shop.goods(c.param("goods_id"));
        if (g == null) return Reply.fail("商品不存在");
        Sku sku = g.skuswitch == 1 ? sku(g, c.param("skukey")) : null;
        if (g.skuswitch == 1 && sku == null) return Reply.fail("请选择商品规格");
        int count = Math.max(1, c.intParam("buycount", 1));
        Account a = shop.account(m);
        for (CartRow row : a.cart) {
            if (row.goods_id == g.id && row.skukey.equals(sku == null ? "" : sku.key)) {
                row.buycount += count;
                return Reply.ok("加入购物车成功", null);
            }
        }
        CartRow row = new CartRow();
        row.cart_id = c.state.nextId("cart", 0);
        row.goods_id = g.id;
        row.skukey = sku == null ? "" : sku.key;
        row.sku = sku == null ? "" : sku.title;
        row.buycount = count;
        a.cart.add(row);
        return Reply.ok("加入购物车成功", null);
    }

    private Object cartIndex(Call c) {
        Member m = c.member();
        Shop shop = shop(c.state);
        List<Object> rows = new ArrayList<>();
        for (CartRow row : c.page(shop.account(m).cart)) {
            Goods g = shop.goods(String.valueOf(row.goods_id));
            rows.add(Reply.map("cart_id", row.cart_id, "goods_id", row.goods_id, "goodsname", g.title,
                    "image", g.images.isEmpty() ? "" : g.images.get(0), "sku", row.sku,
                    "price", Double.parseDouble(price(g, row.skukey)), "buycount", row.buycount));
        }
        return Reply.map("lists", rows);
    }

    private Object cartDel(Call c) {
        Member m = c.member();
        List<CartRow> cart = shop(c.state).account(m).cart;
        int before = cart.size();
        for (String id : c.param("cart_ids").split(",")) cart.removeIf(row -> String.valueOf(row.cart_id).equals(id.trim()));
        if (cart.size() == before) return Reply.fail("请选择要删除的商品");
        return Reply.ok("删除成功", null);
    }

    private Object cartBuyCount(Call c) {
        Member m = c.member();
        CartRow row = cartRow(shop(c.state).account(m), c.param("cart_id"));
        if (row == null) return Reply.fail("购物车商品不存在");
        int amount = c.intParam("amount", 0);
        if (amount < 1) return Reply.fail("数量不能少于1件");
        row.buycount = amount;
        return Reply.ok("修改成功", null);
    }

    // addresses

    private Object addressSave(Call c) {
        Member m = c.member();
        Account a = shop(c.state).account(m);
        for (String k : new String[]{"name", "tel", "address", "province", "city", "district"})
            if (c.param(k).trim().isEmpty()) return Reply.fail("请填写完整的收货信息");
        Address ad;
        if (c.param("address_id").isEmpty()) {
            ad = new Address();
            ad.id = c.state.nextId("address", 0);
            a.addresses.add(ad);
        } else {
            ad = address(a, c.param("address_id"));
            if (ad == null) return Reply.fail("地址不存在");
        }
        ad.name = c.param("name").trim();
        ad.tel = c.param("tel").trim();
        ad.province = c.param("province");
        ad.city = c.param("city");
        ad.district = c.param("district");
        ad.address = c.param("address").trim();
        if ("1".equals(c.param("is_default"))) for (Address other : a.addresses) other.is_default = other == ad ? 1 : 0;
        else ad.is_default = 0;
        return Reply.ok("保存成功", null);
    }

    private Object addressIndex(Call c) {
        return Reply.map("lists", shop(c.state).account(c.member()).addresses);
    }

    private Object addressDefault(Call c) {
        Account a = shop(c.state).account(c.member());
        Address ad = address(a, c.param("address_id"));
        if (ad == null) return Reply.fail("地址不存在");
        for (Address other : a.addresses) other.is_default = other == ad ? 1 : 0;
        return Reply.ok("设置成功", null);
    }

    private Object addressDel(Call c) {
        Account a = shop(c.state).account(c.member());
        Address ad = address(a, c.param("address_id"));
        if (ad == null) return Reply.fail("地址不存在");
        a.addresses.remove(ad);
        return Reply.ok("删除成功", null);
    }

    // coupons

    private Object coupons(Call c) {
        Account a = shop(c.state).account(c.member());
        List<Object> rows = new ArrayList<>();
        for (Coupon cp : shop(c.state).coupons) {
            boolean taken = false;
            for (Taken t : a.coupons) taken |= t.coupon == cp.id;
            rows.add(Reply.map("id", cp.id, "title", cp.title, "discount_price", cp.discount_price, "coupon_type", cp.coupon_type,
                    "coupon_category", cp.coupon_category, "effective_time_start", cp.effective_time_start,
                    "effective_time_end", cp.effective_time_end, "take_status", taken ? 1 : 0));
        }
        return rows;
    }

    private Object couponTake(Call c) {
        Account a = shop(c.state).account(c.member());
        Coupon cp = coupon(shop(c.state), c.intParam("id", -1));
        if (cp == null) return Reply.fail("优惠券不存在");
        for (Taken t : a.coupons) if (t.coupon == cp.id) return Reply.fail("您已领取过该优惠券");
        Taken t = new Taken();
        t.id = c.state.nextId("user_coupon", 0);
        t.coupon = cp.id;
        a.coupons.add(t);
        return Reply.ok("领取成功", null);
    }

    private Object couponEffective(Call c) {
        Shop shop = shop(c.state);
        Account a = shop.account(c.member());
        double price = c.doubleParam("price", 0);
        List<Object> rows = new ArrayList<>();
        for (Taken t : a.coupons) {
            Coupon cp = coupon(shop, t.coupon);
            if (!t.used && price >= cp.min_price)
                rows.add(Reply.map("id", t.id, "title", cp.title, "discount_price", cp.discount_price));
        }
        return rows;
    }

    // orders

    private Object confirmOrder(Call c) {
        Member m = c.member();
        Shop shop = shop(c.state);
        List<Line> lines = new ArrayList<>();
        String bad = lines(c, shop, m, lines);
        if (bad != null) return Reply.fail(bad);
        return Reply.map("sendprice", sendprice(shop, lines));
    }

    private Object saveOrder(Call c) {
        Member m = c.member();
        Shop shop = shop(c.state);
        Account a = shop.account(m);
        Address ad = address(a, c.param("address_id"));
        if (ad == null) return Reply.fail("请选择收货地址");
        List<Line> lines = new ArrayList<>();
        String bad = lines(c, shop, m, lines);
        if (bad != null) return Reply.fail(bad);
        Order o = new Order();
        o.id = c.state.nextId("order", 1000);
        o.member = m.ID;
        o.created = System.currentTimeMillis();
        o.addtime = now();
        o.order_sn = "HD" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.created)) + o.id;
        o.address = copy(ad);
        o.lines = lines;
        o.remark = c.param("remark");
        o.fx_uid = c.param("fx_uid");
        for (Line l : lines) o.totalprice += Double.parseDouble(l.price) * l.amount;
        o.sendprice = sendprice(shop, lines);
        double discount = 0;
        if (!c.param("user_coupon_id").isEmpty()) {
            Taken t = null;
            for (Taken x : a.coupons) if (String.valueOf(x.id).equals(c.param("user_coupon_id")) && !x.used) t = x;
            if (t == null) return Reply.fail("优惠券不可用");
            Coupon cp = coupon(shop, t.coupon);
            if (o.totalprice < cp.min_price) return Reply.fail("未达到优惠券使用金额");
            discount = Math.min(o.totalprice, Double.parseDouble(cp.discount_price));
            t.used = true;
            o.coupon = t.id;
        }
        o.payprice = Math.round((o.totalprice + o.sendprice - discount) * 100) / 100.0;
        if (o.payprice <= 0) o.orderstatus = 1;
        if ("1".equals(c.param("buytype"))) for (Line l : lines) a.cart.removeIf(row -> row.cart_id == l.cart_id);
        o.trace.add(new String[]{"订单已提交", o.addtime});
        shop.orders.add(o);
        return Reply.ok("下单成功", Reply.map("is_pay", o.orderstatus == 0 ? 1 : 0, "order_id", o.id, "payprice", money(o.payprice)));
    }

    private Object toPay(Call c) {
        Member m = c.member();
        Order o = shop(c.state).order(m, c.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        if (o.orderstatus != 0) return Reply.fail("订单已支付或已取消");
        o.paymethod = c.param("paymethod");
        o.trade_no = o.order_sn + c.state.digits(4);
        String payParams;
        if ("3".equals(o.paymethod)) {
            // Unlike a real WeChat Pay app payment request, these parameters carry no sign field,
            // though that field is required alongside appid, partnerid, prepayid, package,
            // noncestr and timestamp. The WeChat SDK therefore cannot start a real payment with
            // them. An order here becomes paid only through State.payOrder.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WX_APP_ID");
            wx.addProperty("partnerid", "1900000109");
            wx.addProperty("prepayid", "wx" + o.trade_no);
            wx.addProperty("noncestr", c.state.randomCode(16));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("package", "Sign=WXPay");
            payParams = State.GSON.toJson(wx);
        } else {
            // the order string an Alipay app payment is started with (unsigned: there is no merchant key here)
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.trade_no);
            biz.addProperty("total_amount", money(o.payprice));
            biz.addProperty("subject", "红豆商城订单" + o.order_sn);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            payParams = "app_id=YOUR_ALIPAY_APP_ID&biz_content=" + State.GSON.toJson(biz)
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + now() + "&version=1.0&sign=UNSIGNED";
        }
        return Reply.map("pay_params", payParams);
    }

    private Object myOrders(Call c) {
        Member m = c.member();
        String status = c.param("status").trim();
        List<Order> mine = new ArrayList<>();
        List<Order> all = shop(c.state).orders;
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            if (o.member == m.ID && (status.isEmpty() || String.valueOf(o.orderstatus).equals(status))) mine.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (Order o : c.page(mine))
            rows.add(Reply.map("id", o.id, "orderstatus", o.orderstatus, "payprice", money(o.payprice), "goodslist", goodslist(o)));
        return Reply.map("list", rows);
    }

    private Object orderDetail(Call c) {
        Member m = c.member();
        Order o = shop(c.state).order(m, c.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        long left = o.orderstatus == 0 ? Math.max(0, PAY_SECONDS - (System.currentTimeMillis() - o.created) / 1000) : 0;
        return Reply.map("id", o.id, "name", o.address.name, "tel", o.address.tel,
                "province", o.address.province, "city", o.address.city, "district", o.address.district, "address", o.address.address,
                "order_sn", o.order_sn, "express_title", o.express_title, "express_sn", o.express_sn, "addtime", o.addtime,
                "totalprice", money(o.totalprice), "payprice", money(o.payprice), "sendprice", money(o.sendprice),
                "orderstatus", o.orderstatus, "time", left, "goodslist", goodslist(o));
    }

    private Object orderCancel(Call c) {
        Member m = c.member();
        Shop shop = shop(c.state);
        Order o = shop.order(m, c.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        if (o.orderstatus != 0) return Reply.fail("该订单不能取消");
        o.orderstatus = -1;
        for (Taken t : shop.account(m).coupons) if (t.id == o.coupon) t.used = false;
        o.trace.add(0, new String[]{"订单已取消", now()});
        return Reply.ok("订单已取消", null);
    }

    private Object orderReceive(Call c) {
        Member m = c.member();
        Order o = shop(c.state).order(m, c.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        if (o.orderstatus != 2) return Reply.fail("该订单不能确认收货");
        o.orderstatus = 3;
        o.trace.add(0, new String[]{"快件已签收，感谢使用顺丰速运", now()});
        return Reply.ok("确认收货成功", null);
    }

    private Object orderExpress(Call c) {
        Member m = c.member();
        Order o = shop(c.state).order(m, c.param("order_id"));
        if (o == null) return Reply.fail("订单不存在");
        boolean shipped = !o.express_sn.isEmpty();
        List<Object> rows = new ArrayList<>();
        if (shipped)
            for (String[] t : o.trace) rows.add(Reply.map("status", t[0], "time", t[1]));
        return Reply.map("logo", shipped ? "img/express/sf.png" : "", "typename", o.express_title, "express_sn", o.express_sn,
                "deliverystatus", !shipped ? 0 : o.orderstatus == 3 ? 3 : 1, "list", rows);
    }

    // ---- helpers ----

    /** The order's lines from buytype "0" (goods_id, skukey, amount) or "1" (info = ["cartid_amount", ...]); an error text or null. */
    private static String lines(Call c, Shop shop, Member m, List<Line> out) {
        if ("1".equals(c.param("buytype"))) {
            JsonElement info;
            try {
                info = JsonParser.parseString(c.param("info"));
            } catch (RuntimeException e) {
                return "请选择要下单的商品";
            }
            if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) return "请选择要下单的商品";
            for (JsonElement e : info.getAsJsonArray()) {
                String[] part = e.getAsString().split("_");
                CartRow row = cartRow(shop.account(m), part[0]);
                int amount;
                try {
                    amount = Integer.parseInt(part[1]);
                } catch (RuntimeException ex) {
                    return "购买数量有误";
                }
                if (row == null) return "购物车商品不存在";
                if (amount < 1) return "购买数量有误";
                Line l = line(shop.goods(String.valueOf(row.goods_id)), row.skukey, amount);
                l.cart_id = row.cart_id;
                out.add(l);
            }
            return null;
        }
        Goods g = shop.goods(c.param("goods_id"));
        if (g == null) return "商品不存在";
        if (g.skuswitch == 1 && sku(g, c.param("skukey")) == null) return "所选规格暂无货";
        int amount = c.intParam("amount", 0);
        if (amount < 1) return "购买数量有误";
        out.add(line(g, g.skuswitch == 1 ? c.param("skukey") : "", amount));
        return null;
    }

    private static Line line(Goods g, String skukey, int amount) {
        Line l = new Line();
        l.goods_id = g.id;
        l.title = g.title;
        l.pic = g.images.isEmpty() ? "" : g.images.get(0);
        Sku sku = sku(g, skukey);
        l.sku = sku == null ? "" : sku.title;
        l.price = price(g, skukey);
        l.amount = amount;
        return l;
    }

    private static List<Object> goodslist(Order o) {
        List<Object> rows = new ArrayList<>();
        for (Line l : o.lines) rows.add(Reply.map("pic", l.pic, "title", l.title, "sku", l.sku, "price", l.price, "amount", l.amount));
        return rows;
    }

    /** Postage: the highest of the lines' goods. */
    private static double sendprice(Shop shop, List<Line> lines) {
        double send = 0;
        for (Line l : lines) send = Math.max(send, shop.goods(String.valueOf(l.goods_id)).sendprice);
        return send;
    }

    private static Sku sku(Goods g, String key) {
        for (Sku s : g.sku) if (s.key.equals(key)) return s;
        return null;
    }

    private static String price(Goods g, String skukey) {
        Sku s = g.skuswitch == 1 ? sku(g, skukey) : null;
        return s == null ? g.price : s.marketprice;
    }

    private static CartRow cartRow(Account a, String id) {
        for (CartRow row : a.cart) if (String.valueOf(row.cart_id).equals(id.trim())) return row;
        return null;
    }

    private static Address address(Account a, String id) {
        for (Address ad : a.addresses) if (String.valueOf(ad.id).equals(id.trim())) return ad;
        return null;
    }

    private static Coupon coupon(Shop shop, int id) {
        for (Coupon cp : shop.coupons) if (cp.id == id) return cp;
        return null;
    }

    private static Address copy(Address ad) {
        Address c = new Address();
        c.id = ad.id;
        c.name = ad.name;
        c.tel = ad.tel;
        c.province = ad.province;
        c.city = ad.city;
        c.district = ad.district;
        c.address = ad.address;
        return c;
    }

    private static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    private static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }
}
