// Replacement of the market's api server (/api/v1.0, /api/v2.0), which can't be had here: the
// api endpoints of the market server replacement, working on its in-memory data.
package marketserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static marketserver.MarketServer.*;

/**
 * Replacement of the market's api server (/api/v1.0, /api/v2.0): members, regions, stores, goods,
 * cart, orders, white list, favourites, bills, reports, loans, merchants and e-receipts.
 */
class Api {

    static void register() {
        members();
        content();
        stores();
        goods();
        orders();
        finance();
    }

    // ---- members ----

    static void members() {
        api.put("member/smsCode", r -> {
            String mobile = r.need("mobile");
            boolean known = find("members", "mobile", mobile) != null;
            if ("1".equals(r.s("position")) && known) throw new Fail("该手机号已注册");
            if (!"1".equals(r.s("position")) && !known) throw new Fail("该手机号未注册");
            sendSms(mobile);
            return null;
        });
        api.put("member/register", r -> {
            String mobile = r.need("mobile");
            if (find("members", "mobile", mobile) != null) throw new Fail("该手机号已注册");
            checkSms(mobile, r.s("smsCode"));
            int id = nextId();
            table("members").add(o("id", id, "mobile", mobile, "password", r.need("password"), "payPassword", null,
                    "role", "1", "GUID", UUID.randomUUID().toString(), "CMD", "C" + id, "nickName", mobile,
                    "portrait", "", "customerName", mobile, "address", "", "balance", 0));
            r.msg = "注册成功";
            return null;
        });
        api.put("member/login", r -> {
            JSONObject m = find("members", "mobile", r.need("mobile"));
            if (m == null || !m.getString("password").equals(r.s("password"))) throw new Fail("账号或密码错误");
            if (!m.getString("role").equals(r.s("role")))
                throw new Fail("2".equals(m.getString("role")) ? "该账号是商家账号" : "该账号不是商家账号");
            return login(m);
        });
        api.put("member/forgetPassword", r -> {
            JSONObject m = find("members", "mobile", r.need("mobile"));
            if (m == null) throw new Fail("该手机号未注册");
            checkSms(m.getString("mobile"), r.s("smsCode"));
            m.put("password", r.need("password"));
            return null;
        });
        api.put("member/changePwd", r -> {
            if (!r.me().getString("password").equals(r.s("oldPassword"))) throw new Fail("原密码错误");
            r.me().put("password", r.need("newPassword"));
            return null;
        });
        api.put("member/edit", r -> {
            JSONObject m = r.me();
            if (r.s("nickname") != null) m.put("nickName", r.s("nickname"));
            if (r.files.get("logo") != null) m.put("portrait", saveUpload(r.files.get("logo")));
            return o("logo", m.get("portrait"));
        });
        api.put("address/list", r -> {
            JSONArray a = new JSONArray();
            for (Object o : mine(r, "addresses")) {
                JSONObject x = (JSONObject) ((JSONObject) o).clone();
                x.remove("memberId");
                a.add(x);
            }
            return o("content", a);
        });
        api.put("address/operateAddress", r -> {
            JSONObject a = r.s("addressId") == null ? null : mineOne(r, "addresses", r.s("addressId"));
            if (a == null) {
                a = o("id", nextId(), "memberId", r.me().get("id"));
                table("addresses").add(a);
            }
            for (String k : new String[]{"consigneeName", "phoneNumber", "provinceId", "provinceName", "cityId",
                    "cityName", "countyId", "countyName", "detailAddress"})
                a.put(k, r.need(k));
            a.put("isDefaultAddress", 0);
            if (r.i("isDefaultAddress", 0) == 1 || mine(r, "addresses").size() == 1) setDefault(r, a);
            return o("id", a.get("id"));
        });
        api.put("address/default", r -> {
            setDefault(r, mineOne(r, "addresses", r.s("addressId")));
            return null;
        });
        api.put("address/delete", r -> {
            table("addresses").remove(mineOne(r, "addresses", r.s("addressId")));
            return null;
        });
        api.put("region/getProvinceRegionList", r -> o("content", regions("0")));
        api.put("region/lowerLevelRegionList", r -> {
            JSONArray cities = regions(r.need("regionId"));
            for (Object c : cities) ((JSONObject) c).put("regionList", regions(((JSONObject) c).getString("id")));
            return o("content", cities);
        });
    }

    /** A new session of the member: a token, answered with the member's user info. */
    static JSONObject login(JSONObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, m.getString("mobile"));
        return o("userInfo", userInfo(m, token));
    }

    static JSONObject userInfo(JSONObject m, String token) {
        JSONObject store = find("stores", "memberId", m.get("id"));
        return o("GUID", m.get("GUID"), "CMD", m.get("CMD"), "TEL", m.get("mobile"), "token", token,
                "storeId", store != null && store.getIntValue("status") == 1 ? store.getIntValue("id") : 0,
                "customerName", m.get("customerName"), "nickName", m.get("nickName"), "portrait", m.get("portrait"),
                "balance", money(m.getDoubleValue("balance")));
    }

    static JSONArray regions(String parentId) {
        JSONArray a = new JSONArray();
        for (Object o : table("regions"))
            if (parentId.equals(((JSONObject) o).getString("parentId")))
                a.add(o("id", ((JSONObject) o).getIntValue("id"), "localName", ((JSONObject) o).get("localName")));
        return a;
    }

    static void setDefault(Req r, JSONObject a) {
        for (Object o : mine(r, "addresses")) ((JSONObject) o).put("isDefaultAddress", o == a ? 1 : 0);
    }

    /** The rows of a table that belong to the member (memberId). */
    static JSONArray mine(Req r, String table) {
        JSONArray a = new JSONArray();
        for (Object o : table(table)) if (r.me().getString("id").equals(((JSONObject) o).getString("memberId"))) a.add(o);
        return a;
    }

    static JSONObject mineOne(Req r, String table, String id) {
        return Legacy.item(mine(r, table), "id", id);
    }

    // ---- banners, articles, services, version, pay services ----

    static void content() {
        api.put("banner/getList", r -> o("banners", db.get("banners")));
        api.put("serviceBanner/getList", r -> o("serviceBanners", db.get("serviceBanners")));
        api.put("other/getList", r -> o("otherList", db.get("services")));
        api.put("version/apk", r -> o("apk", db.get("appVersion")));
        api.put("article/getList", r -> {
            int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 10);
            JSONArray rows = new JSONArray();
            JSONArray all = table("articles");
            for (Object o : page(all, pageNo, size)) {
                JSONObject a = (JSONObject) o;
                rows.add(o("id", a.get("id"), "title", a.get("title"), "imgUrl", a.get("imgUrl"), "createTime", a.get("createTime")));
            }
            return o("articles", o("rows", rows, "totalPages", Math.max(1, (all.size() + size - 1) / size),
                    "pageable", o("pageNumber", pageNo)));
        });
        api.put("payment/judge", r -> {
            JSONObject m = find("members", "CMD", r.s("id"));
            if (m == null) m = r.me();
            JSONObject ways = (JSONObject) db.getJSONObject("payWays").clone();
            ways.put("balanceEnable", m.getDoubleValue("balance") >= r.d("orderPrice"));
            return o("payment", ways);
        });
        // The legacy order (payInter) is recorded with its subject and amount before it is paid.
        api.put("order/create", r -> {
            JSONObject order = Legacy.order(r.need("orderId"));
            if (order.getBooleanValue("paid")) throw new Fail("订单已支付");
            order.put("orderType", r.s("orderType"));
            order.put("orderAmount", r.d("orderAmount"));
            return o("orderId", order.get("OrderId"));
        });
        api.put("alipay", r -> {
            JSONObject order = payable(r.need("orderNo"));
            return "app_id=market&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                    + JSONObject.toJSONString(o("out_trade_no", order.get("OrderId"), "total_amount", r.need("orderAmount"),
                    "subject", r.s("productName")));
        });
        api.put("wcPay", r -> "${host}/pay/wechat?orderNo=" + payable(r.need("orderNo")).get("OrderId") + "&amount=" + r.need("orderAmount"));
        api.put("zyPay", r -> "${host}/pay/abc?orderNo=" + payable(r.need("orderNo")).get("OrderId") + "&amount=" + r.need("orderAmount"));
        api.put("pay/ReceiveServerPage", r -> {
            JSONObject order = Legacy.order(r.need("orderId"));
            if (!order.getBooleanValue("paid")) throw new Fail("订单未支付");
            order.put("notified", r.s("payType"));
            return o("orderId", order.get("OrderId"), "amount", order.get("PayMoney"));
        });
    }

    static JSONObject payable(String orderId) {
        JSONObject order = Legacy.order(orderId);
        if (order.getBooleanValue("paid")) throw new Fail("订单已支付");
        if (order.get("orderType") == null) throw new Fail("订单未创建");
        return order;
    }

    // ---- stores, white list, favourites ----

    static void stores() {
        api.put("store/type/list", r -> o("content", db.get("storeTypes")));
        api.put("store/status", r -> {
            JSONObject s = find("stores", "memberId", r.me().get("id"));
            return o("status", s == null ? 3 : s.getIntValue("status"));
        });
        api.put("store/detail", r -> {
            JSONObject s = find("stores", "memberId", r.me().get("id"));
            if (s == null) throw new Fail("未开店");
            return o("storeDetail", o("id", s.get("id"), "sname", s.get("sname"), "logo", s.get("logo"), "mobile", s.get("mobile"),
                    "address", s.get("address"), "introduce", s.get("introduce"), "typeName", must("storeTypes", "id", s.get("typeId")).get("name")));
        });
        api.put("store/setup", r -> {
            JSONObject s = find("stores", "memberId", r.me().get("id"));
            if (s != null && s.getIntValue("status") != 2) throw new Fail(s.getIntValue("status") == 1 ? "店铺已开通" : "店铺正在审核中");
            if (r.files.get("logo") == null) throw new Fail("请上传店铺logo");
            must("storeTypes", "id", r.need("typeId"));
            if (s == null) table("stores").add(s = o("id", nextId(), "memberId", r.me().get("id")));
            for (String k : new String[]{"sname", "address", "mobile", "idCard", "realName", "bankCard", "typeId"}) s.put(k, r.need(k));
            s.put("introduce", r.s("introduce"));
            s.put("logo", saveUpload(r.files.get("logo")));
            s.put("status", 0);
            r.msg = "提交成功，请等待审核";
            return null;
        });
        api.put("store/update", r -> {
            JSONObject s = find("stores", "memberId", r.me().get("id"));
            if (s == null) throw new Fail("未开店");
            must("storeTypes", "id", r.need("typeId"));
            for (String k : new String[]{"sname", "address", "mobile", "typeId"}) s.put(k, r.need(k));
            s.put("introduce", r.s("introduce"));
            if (r.files.get("logo") != null) s.put("logo", saveUpload(r.files.get("logo")));
            return null;
        });
        api.put("store/list", r -> {
            int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 10), type = r.i("typeId", 0);
            String kw = r.s("keywords") == null ? "" : r.s("keywords");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject s : openStores())
                if ((type == 0 || s.getIntValue("typeId") == type) && s.getString("sname").contains(kw)) found.add(s);
            JSONArray rows = new JSONArray();
            for (JSONObject s : page(found, pageNo, size)) {
                rows.add(o("id", s.get("id"), "sname", s.get("sname"), "logo", s.get("logo"), "introduce", s.get("introduce"),
                        "isCollection", r.member != null && collection(r.member, s.getIntValue("id")) != null ? 1 : 0));
            }
            return o("storeList", o("rows", rows, "last", pageNo * size >= found.size()));
        });
        api.put("store/hot", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject s : byOrders(openStores(), "storeId"))
                a.add(o("id", s.get("id"), "sname", s.get("sname"), "logo", s.get("logo")));
            return o("content", a);
        });
        api.put("store/collection", r -> {
            JSONObject s = must("stores", "id", r.need("storeId"));
            JSONObject c = collection(r.me(), s.getIntValue("id"));
            if (c != null) table("collections").remove(c);
            else table("collections").add(o("memberId", r.me().get("id"), "storeId", s.get("id")));
            r.msg = c != null ? "已取消收藏" : "收藏成功";
            return o("isCollection", c != null ? 0 : 1);
        });
        api.put("store/collection/list", r -> {
            JSONArray a = new JSONArray();
            for (Object c : mine(r, "collections")) {
                JSONObject s = must("stores", "id", ((JSONObject) c).get("storeId"));
                a.add(o("storeId", s.get("id"), "sname", s.get("sname"), "logo", s.get("logo"), "mobile", s.get("mobile"), "address", s.get("address")));
            }
            return o("content", a);
        });
        api.put("white/list", r -> {
            JSONArray a = new JSONArray();
            int storeId = myStore(r).getIntValue("id");
            for (Object o : table("whites")) {
                JSONObject w = (JSONObject) o;
                if (w.getIntValue("storeId") == storeId) a.add(o("id", w.get("id"), "name", w.get("name"), "mobile", w.get("mobile")));
            }
            return o("whiteList", a);
        });
        api.put("white/createAndUpdate", r -> {
            int storeId = myStore(r).getIntValue("id");
            String mobile = r.need("mobile");
            JSONObject w = r.s("whiteId") == null ? null : storeRow(r, "whites", r.s("whiteId"));
            for (Object o : table("whites")) {
                JSONObject x = (JSONObject) o;
                if (x != w && x.getIntValue("storeId") == storeId && mobile.equals(x.getString("mobile")))
                    throw new Fail("该手机号已在白名单中");
            }
            if (w == null) table("whites").add(w = o("id", nextId(), "storeId", storeId));
            w.put("name", r.need("name"));
            w.put("mobile", mobile);
            return null;
        });
        api.put("white/delete", r -> {
            table("whites").remove(storeRow(r, "whites", r.s("whiteId")));
            return null;
        });
    }

    static List<JSONObject> openStores() {
        List<JSONObject> a = new ArrayList<>();
        for (Object s : table("stores")) if (((JSONObject) s).getIntValue("status") == 1) a.add((JSONObject) s);
        return a;
    }

    /** The member's open store (sellers' screens). */
    static JSONObject myStore(Req r) {
        JSONObject s = find("stores", "memberId", r.me().get("id"));
        if (s == null || s.getIntValue("status") != 1) throw new Fail("店铺未开通");
        return s;
    }

    static boolean isWhite(JSONObject member, int storeId) {
        if (member == null) return false;
        for (Object o : table("whites"))
            if (((JSONObject) o).getIntValue("storeId") == storeId && member.getString("mobile").equals(((JSONObject) o).getString("mobile")))
                return true;
        return false;
    }

    static JSONObject collection(JSONObject member, int storeId) {
        for (Object o : table("collections"))
            if (((JSONObject) o).getIntValue("storeId") == storeId && member.getString("id").equals(((JSONObject) o).getString("memberId")))
                return (JSONObject) o;
        return null;
    }

    /** Sorts rows by the goods count ordered for their key (storeId or goodsId), most first. */
    static List<JSONObject> byOrders(List<JSONObject> rows, String key) {
        Map<Integer, Integer> sold = new LinkedHashMap<>();
        for (Object o : table("orders"))
            for (Object i : ((JSONObject) o).getJSONArray("items")) {
                int id = "storeId".equals(key) ? ((JSONObject) o).getIntValue("storeId") : ((JSONObject) i).getIntValue("goodsId");
                sold.put(id, sold.getOrDefault(id, 0) + ((JSONObject) i).getIntValue("shipCount"));
            }
        rows.sort((a, b) -> sold.getOrDefault(b.getIntValue("id"), 0) - sold.getOrDefault(a.getIntValue("id"), 0));
        return rows.size() > 6 ? rows.subList(0, 6) : rows;
    }

    // ---- goods, categories, cart ----

    static void goods() {
        api.put("category/list", r -> {
            JSONArray a = new JSONArray();
            for (Object c : table("categories"))
                if (((JSONObject) c).getString("parentId").equals(r.s("parentId")))
                    a.add(o("id", ((JSONObject) c).get("id"), "name", ((JSONObject) c).get("name")));
            return o("categories", a);
        });
        api.put("goods/list", r -> {
            int storeId = myStore(r).getIntValue("id");
            String kw = r.s("keyword") == null ? "" : r.s("keyword");
            JSONArray a = new JSONArray();
            for (Object o : table("goods")) {
                JSONObject g = (JSONObject) o;
                if (g.getIntValue("storeId") != storeId || !g.getString("gname").contains(kw)) continue;
                JSONObject spec = g.getJSONArray("specs").getJSONObject(0);
                a.add(o("id", g.get("id"), "gname", g.get("gname"), "imgUrl", spec.get("imgUrl"), "topCatName", catName(g, "topCat"),
                        "secCatName", catName(g, "secCat"), "price", spec.get("price"), "salePrice", spec.get("salePrice"), "onShelf", g.get("onShelf")));
            }
            return o("goods", a);
        });
        api.put("goods/detail", r -> {
            JSONObject g = must("goods", "id", r.need("goodsId"));
            JSONArray specs = new JSONArray();
            for (Object s : g.getJSONArray("specs")) specs.add(specOut(g, (JSONObject) s));
            return o("goodsDetail", o("gname", g.get("gname"), "topCat", catName(g, "topCat"), "secCat", catName(g, "secCat")),
                    "goodsSpecList", specs);
        });
        api.put("goods/createAndUpdate", r -> {
            int storeId = myStore(r).getIntValue("id");
            JSONObject g = r.s("goodsId") == null ? null : storeRow(r, "goods", r.s("goodsId"));
            if (g != null) r.msg = "修改成功";
            JSONArray specs = new JSONArray();
            for (int i = 0; r.s("GoodsSpecDTOList[" + i + "].spec") != null; i++) {
                String k = "GoodsSpecDTOList[" + i + "].";
                JSONObject old = null;
                if (g != null && r.s(k + "specId") != null)
                    for (Object s : g.getJSONArray("specs"))
                        if (((JSONObject) s).getString("id").equals(r.s(k + "specId"))) old = (JSONObject) s;
                byte[] img = r.files.get(k + "imgUrl");
                if (old == null && img == null) throw new Fail("请上传规格图片");
                specs.add(o("id", old == null ? nextId() : old.get("id"), "spec", r.need(k + "spec"), "price", r.d(k + "price"),
                        "salePrice", r.s(k + "salePrice") == null ? r.d(k + "price") : r.d(k + "salePrice"),
                        "imgUrl", img != null ? saveUpload(img) : old.get("imgUrl")));
            }
            if (specs.isEmpty()) throw new Fail("请添加商品规格");
            if (g == null) {
                if (r.s("gname") == null || r.s("topCat") == null || r.s("secCat") == null) throw new Fail("请填写商品名称和分类");
                table("goods").add(g = o("id", nextId(), "storeId", storeId, "onShelf", false));
            }
            if (r.s("gname") != null) g.put("gname", r.s("gname"));
            if (r.s("topCat") != null) g.put("topCat", must("categories", "id", r.s("topCat")).getIntValue("id"));
            if (r.s("secCat") != null) g.put("secCat", must("categories", "id", r.s("secCat")).getIntValue("id"));
            g.put("specs", specs);
            return o("goodsId", g.get("id"));
        });
        api.put("goods/onShelf", r -> {
            JSONObject g = storeRow(r, "goods", r.s("goodsId"));
            g.put("onShelf", !g.getBooleanValue("onShelf"));
            return o("onShelf", g.get("onShelf"));
        });
        api.put("goods/delete", r -> {
            JSONObject g = storeRow(r, "goods", r.s("goodsId"));
            table("goods").remove(g);
            table("carts").removeIf(c -> ((JSONObject) c).getIntValue("goodsId") == g.getIntValue("id"));
            return null;
        });
        api.put("goodsSpec/delete", r -> {
            for (Object o : table("goods")) {
                JSONArray specs = ((JSONObject) o).getJSONArray("specs");
                for (Object s : specs)
                    if (((JSONObject) s).getString("id").equals(r.s("goodsSpecId"))) {
                        storeRow(r, "goods", ((JSONObject) o).getString("id"));
                        if (specs.size() == 1) throw new Fail("至少保留一个规格");
                        specs.remove(s);
                        table("carts").removeIf(c -> ((JSONObject) c).getString("goodsSpecId").equals(r.s("goodsSpecId")));
                        return null;
                    }
            }
            throw new Fail("记录不存在");
        });
        api.put("goods/hot", r -> {
            List<JSONObject> shelf = new ArrayList<>();
            for (Object o : table("goods"))
                if (((JSONObject) o).getBooleanValue("onShelf") && must("stores", "id", ((JSONObject) o).get("storeId")).getIntValue("status") == 1)
                    shelf.add((JSONObject) o);
            JSONArray a = new JSONArray();
            for (JSONObject g : byOrders(shelf, "goodsId"))
                a.add(o("storeId", g.get("storeId"), "gname", g.get("gname"),
                        "imgUrl", g.getJSONArray("specs").getJSONObject(0).get("imgUrl")));
            return o("content", a);
        });
        // The store's shelf for buyers (and the seller's own building sheet): top category, second
        // category, goods.
        api.put("createOrderList", r -> {
            JSONObject s = must("stores", "id", r.need("storeId"));
            if (s.getIntValue("status") != 1) throw new Fail("店铺未开通");
            JSONArray tops = new JSONArray();
            for (Object t : table("categories")) {
                if (!"0".equals(((JSONObject) t).getString("parentId"))) continue;
                JSONArray secs = new JSONArray();
                for (Object c : table("categories")) {
                    if (!((JSONObject) t).getString("id").equals(((JSONObject) c).getString("parentId"))) continue;
                    JSONArray goods = new JSONArray();
                    for (Object o : table("goods")) {
                        JSONObject g = (JSONObject) o;
                        if (g.getIntValue("storeId") != s.getIntValue("id") || !g.getBooleanValue("onShelf")
                                || g.getIntValue("secCat") != ((JSONObject) c).getIntValue("id")) continue;
                        JSONObject spec = g.getJSONArray("specs").getJSONObject(0);
                        goods.add(o("id", g.get("id"), "gname", g.get("gname"), "imgUrl", spec.get("imgUrl"),
                                "price", spec.get("price"), "salePrice", spec.get("salePrice")));
                    }
                    if (!goods.isEmpty()) secs.add(o("name", ((JSONObject) c).get("name"), "goodsLists", goods));
                }
                if (!secs.isEmpty()) tops.add(o("name", ((JSONObject) t).get("name"), "categories", secs));
            }
            return o("content", o("isWhite", isWhite(r.member, s.getIntValue("id")), "goodsList", tops));
        });
        api.put("cart/create", r -> {
            JSONObject[] gs = spec(r.need("goodsSpecId"));
            JSONObject g = gs[0];
            if (!g.getBooleanValue("onShelf") || must("stores", "id", g.get("storeId")).getIntValue("status") != 1)
                throw new Fail("商品已下架");
            int num = r.i("num", 0);
            if (num <= 0) throw new Fail("请选择商品数量");
            double price = isWhite(r.me(), g.getIntValue("storeId")) ? gs[1].getDoubleValue("salePrice") : gs[1].getDoubleValue("price");
            JSONObject c = null;
            for (Object o : mine(r, "carts")) if (((JSONObject) o).getString("goodsSpecId").equals(gs[1].getString("id"))) c = (JSONObject) o;
            if (c == null) table("carts").add(c = o("id", nextId(), "memberId", r.me().get("id"), "storeId", g.get("storeId"),
                    "goodsId", g.get("id"), "goodsSpecId", gs[1].get("id"), "num", 0));
            c.put("num", c.getIntValue("num") + num);
            c.put("price", price);
            return o("id", c.get("id"));
        });
        api.put("cart/list", r -> {
            Map<Integer, JSONObject> byStore = new LinkedHashMap<>();
            for (Object o : mine(r, "carts")) {
                JSONObject c = (JSONObject) o;
                JSONObject[] gs = spec(c.getString("goodsSpecId"));
                JSONObject row = byStore.get(c.getIntValue("storeId"));
                if (row == null) byStore.put(c.getIntValue("storeId"), row = o("storeId", c.get("storeId"),
                        "sname", must("stores", "id", c.get("storeId")).get("sname"), "cartGoodsVOS", new JSONArray()));
                row.getJSONArray("cartGoodsVOS").add(o("id", c.get("id"), "gname", gs[0].get("gname"), "spec", gs[1].get("spec"), "imgUrl", gs[1].get("imgUrl"),
                        "price", c.get("price"), "num", c.get("num")));
            }
            return o("content", o("rows", new JSONArray(new ArrayList<Object>(byStore.values()))));
        });
        api.put("cart/updateCartNum", r -> {
            if (r.i("num", 0) <= 0) throw new Fail("数量不能小于1");
            mineOne(r, "carts", r.s("id")).put("num", r.i("num", 0));
            return null;
        });
        api.put("cart/deleteCart", r -> {
            for (String id : r.need("ids").split(",")) table("carts").remove(mineOne(r, "carts", id));
            return null;
        });
    }

    static String catName(JSONObject g, String key) {
        JSONObject c = find("categories", "id", g.get(key));
        return c == null ? "" : c.getString("name");
    }

    static JSONObject specOut(JSONObject g, JSONObject s) {
        return o("id", s.get("id"), "goodsId", g.get("id"), "storeId", g.get("storeId"), "gname", g.get("gname"), "spec", s.get("spec"),
                "price", s.get("price"), "salePrice", s.get("salePrice"), "imgUrl", s.get("imgUrl"), "num", 0);
    }

    /** {goods, spec} of a spec id. */
    static JSONObject[] spec(String specId) {
        for (Object o : table("goods"))
            for (Object s : ((JSONObject) o).getJSONArray("specs"))
                if (((JSONObject) s).getString("id").equals(specId)) return new JSONObject[]{(JSONObject) o, (JSONObject) s};
        throw new Fail("商品规格不存在");
    }

    /** A record of the member's store: goods, an order, a white-list entry. */
    static JSONObject storeRow(Req r, String table, String id) {
        JSONObject row = must(table, "id", id);
        if (row.getIntValue("storeId") != myStore(r).getIntValue("id")) throw new Fail("记录不存在");
        return row;
    }

    // ---- orders, bills, reports ----

    static final String[] STATUS_NAMES = {"", "unconfirmed", "unpaid", "delivery", "finish", "cancel", "receive"};

    static void orders() {
        api.put("goodOrder/buyerCreate", r -> {
            JSONObject store = must("stores", "id", r.need("storeId"));
            JSONArray items = new JSONArray(), carts = new JSONArray();
            double amount = 0;
            for (int i = 0; r.s("cartIdsDtos[" + i + "].id") != null; i++) {
                JSONObject c = mineOne(r, "carts", r.s("cartIdsDtos[" + i + "].id"));
                carts.add(c);
                if (c.getIntValue("storeId") != store.getIntValue("id")) throw new Fail("商品不属于该店铺");
                items.add(item(spec(c.getString("goodsSpecId")), c.getDoubleValue("price"), c.getIntValue("num")));
                amount += c.getDoubleValue("price") * c.getIntValue("num");
            }
            if (items.isEmpty()) throw new Fail("请选择商品");
            JSONObject order = newOrder(store, r.me().getIntValue("id"), 1, r, amount, 0, amount, items);
            if ("1".equals(r.s("logisticsType"))) {
                JSONObject a = mineOne(r, "addresses", r.s("memberAddressId"));
                for (String k : new String[]{"consigneeName", "provinceName", "cityName", "countyName", "detailAddress"}) order.put(k, a.get(k));
                order.put("consigneePhone", a.get("phoneNumber"));
            }
            table("carts").removeAll(carts);
            return o("orderId", order.get("id"), "orderSn", order.get("orderSn"));
        });
        // A sheet the seller builds for a customer at the stall: waiting for payment, paid by
        // whoever scans its QR code.
        api.put("goodOrder/sellerCreate", r -> {
            JSONObject store = myStore(r);
            JSONArray items = new JSONArray();
            double amount = 0;
            for (int i = 0; r.s("goodsItemDtos[" + i + "].goodsSpecId") != null; i++) {
                String k = "goodsItemDtos[" + i + "].";
                JSONObject[] gs = spec(r.s(k + "goodsSpecId"));
                if (gs[0].getIntValue("storeId") != store.getIntValue("id")) throw new Fail("商品不属于该店铺");
                items.add(item(gs, r.d(k + "goodsPrice"), r.i(k + "shipCount", 0)));
                amount += r.d(k + "goodsPrice") * r.i(k + "shipCount", 0);
            }
            if (items.isEmpty()) throw new Fail("请选择商品");
            double logistics = r.d("logisticsAmount");
            JSONObject order = newOrder(store, 0, 2, r, amount, logistics, r.s("settlementAmount") == null ? amount + logistics : r.d("settlementAmount"), items);
            if ("1".equals(r.s("logisticsType"))) {
                for (String k : new String[]{"consigneeName", "provinceName", "cityName", "countyName", "detailAddress"})
                    order.put(k, r.s("address." + k));
                order.put("consigneePhone", r.s("address.phoneNumber"));
            }
            return o("orderId", order.get("id"), "orderSn", order.get("orderSn"), "qrcode", order.get("orderQrcodeurl"));
        });
        api.put("goodOrder/detail", r -> {
            JSONObject order = must("orders", "id", r.need("goodsOrderId"));
            JSONObject store = must("stores", "id", order.get("storeId"));
            if (order.getIntValue("memberId") != 0 && order.getIntValue("memberId") != r.me().getIntValue("id")
                    && store.getIntValue("memberId") != r.me().getIntValue("id")) throw new Fail("记录不存在");
            JSONObject detail = o();
            for (String k : new String[]{"orderSn", "orderStatus", "memberId", "consigneeName", "consigneePhone", "provinceName", "cityName",
                    "countyName", "detailAddress", "logisticsType", "payWay", "goodsAmount", "logisticsAmount", "totalAmount",
                    "settlementAmount", "remarks", "createTime", "payTime", "orderQrcodeurl"})
                detail.put(k, order.get(k));
            detail.put("sname", store.get("sname"));
            detail.put("sellerMobile", store.get("mobile"));
            detail.put("address", store.get("address"));
            return o("content", o("detail", detail, "goodsOrderItem", order.get("items")));
        });
        api.put("goodOrder/buyerOrderListByPage", r -> orderPage(r, false));
        api.put("goodOrder/sellerOrderListByPage", r -> orderPage(r, true));
        api.put("goodOrder/buyerAmount", r -> amounts(r, false));
        api.put("goodOrder/sellerAmount", r -> amounts(r, true));
        api.put("goodOrder/confirm", r -> {
            JSONObject order = sellerOrder(r, 1);
            double logistics = r.d("logisticsAmount");
            double settlement = r.num("settlementAmount", "请输入正确的金额");
            order.put("logisticsAmount", logistics);
            order.put("totalAmount", order.getDoubleValue("goodsAmount") + logistics);
            order.put("settlementAmount", settlement);
            order.put("orderStatus", 2);
            return null;
        });
        api.put("goodOrder/confirmPay", r -> {
            JSONObject order = sellerOrder(r, 2);
            if (order.getIntValue("memberId") == 0) throw new Fail("订单待买家扫码支付");
            order.put("orderStatus", 3);
            order.put("payTime", now());
            return null;
        });
        api.put("goodOrder/delivery", r -> {
            sellerOrder(r, 3).put("orderStatus", 6);
            return null;
        });
        api.put("goodOrder/receive", r -> {
            JSONObject order = must("orders", "id", r.need("orderId"));
            if (order.getIntValue("memberId") != r.me().getIntValue("id")) throw new Fail("记录不存在");
            if (order.getIntValue("orderStatus") != 6) throw new Fail("订单状态已变化");
            order.put("orderStatus", 4);
            return null;
        });
        api.put("goodOrder/cancel", r -> {
            JSONObject order = must("orders", "id", r.need("orderId"));
            boolean seller = must("stores", "id", order.get("storeId")).getIntValue("memberId") == r.me().getIntValue("id");
            if (!seller && order.getIntValue("memberId") != r.me().getIntValue("id")) throw new Fail("记录不存在");
            int status = order.getIntValue("orderStatus");
            if (status != 1 && !(seller && status == 2)) throw new Fail("订单不能取消");
            order.put("orderStatus", 5);
            return null;
        });
        // The buyer pays from the balance; the amount goes to the seller's balance.
        api.put("goodOrder/pay", r -> {
            JSONObject order = must("orders", "orderSn", r.need("orderSn"));
            JSONObject me = r.me();
            if (order.getIntValue("memberId") != 0 && order.getIntValue("memberId") != me.getIntValue("id")) throw new Fail("记录不存在");
            if (order.getIntValue("orderStatus") != 2) throw new Fail("订单状态已变化");
            double amount = order.getDoubleValue("settlementAmount");
            if (me.getDoubleValue("balance") < amount) throw new Fail("余额不足");
            JSONObject seller = must("members", "id", must("stores", "id", order.get("storeId")).get("memberId"));
            me.put("balance", me.getDoubleValue("balance") - amount);
            seller.put("balance", seller.getDoubleValue("balance") + amount);
            if (order.getIntValue("memberId") == 0) {
                order.put("memberId", me.getIntValue("id"));
                if (order.get("consigneeName") == null) {
                    order.put("consigneeName", me.get("nickName"));
                    order.put("consigneePhone", me.get("mobile"));
                }
            }
            order.put("orderStatus", 3);
            order.put("payTime", now());
            return o("balance", money(me.getDoubleValue("balance")));
        });
        api.put("sellerBill/list", r -> {
            int storeId = myStore(r).getIntValue("id");
            String from = r.s("startTime") == null ? "" : r.s("startTime"), to = r.s("endTime") == null ? "" : r.s("endTime");
            Map<String, JSONObject> days = new LinkedHashMap<>();
            JSONObject today = o("totalAmount", 0.0, "count", 0);
            String todayDate = day(0);
            for (JSONObject order : paidOrders(storeId)) {
                String date = order.getString("payTime").substring(0, 10);
                double amount = order.getDoubleValue("settlementAmount");
                if (date.equals(todayDate)) add(today, amount);
                if ((!from.isEmpty() && date.compareTo(from) < 0) || (!to.isEmpty() && date.compareTo(to.substring(0, Math.min(10, to.length()))) > 0))
                    continue;
                JSONObject row = days.get(date);
                if (row == null) days.put(date, row = o("date", date, "totalAmount", 0.0, "count", 0, "billDetails", new JSONArray()));
                add(row, amount);
                row.getJSONArray("billDetails").add(o("amount", amount, "payTime", order.get("payTime")));
            }
            List<JSONObject> rows = new ArrayList<>(days.values());
            rows.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
            int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 10);
            return o("content", o("todayBill", today, "dailyBill", o("rows", page(rows, pageNo, size), "last", pageNo * size >= rows.size())));
        });
        api.put("report/dailyReport", r -> {
            double total = 0;
            int count = 0;
            String today = day(0);
            for (JSONObject order : paidOrders(myStore(r).getIntValue("id")))
                if (order.getString("payTime").startsWith(today)) {
                    total += order.getDoubleValue("settlementAmount");
                    count++;
                }
            return o("content", o("dailyReport", o("totalAmount", total, "totalCount", count)));
        });
        api.put("report/weeklyReport", r -> {
            List<JSONObject> paid = paidOrders(myStore(r).getIntValue("id"));
            JSONArray a = new JSONArray();
            for (int d = -6; d <= 0; d++) {
                double total = 0;
                String date = day(d);
                for (JSONObject order : paid) if (order.getString("payTime").startsWith(date)) total += order.getDoubleValue("settlementAmount");
                a.add(o("days", date.substring(5), "totalAmount", total));
            }
            return o("content", a);
        });
    }

    static void add(JSONObject sum, double amount) {
        sum.put("totalAmount", sum.getDoubleValue("totalAmount") + amount);
        sum.put("count", sum.getIntValue("count") + 1);
    }

    static JSONObject item(JSONObject[] gs, double price, int count) {
        if (count <= 0) throw new Fail("商品数量不正确");
        return o("goodsId", gs[0].get("id"), "goodsSpecId", gs[1].get("id"), "gname", gs[0].get("gname"), "goodsSpecName", gs[1].get("spec"),
                "imgUrl", gs[1].get("imgUrl"), "goodsPrice", price, "shipCount", count);
    }

    static JSONObject newOrder(JSONObject store, int memberId, int status, Req r, double goods, double logistics, double settlement, JSONArray items) {
        int id = nextId();
        JSONObject order = o("id", id, "orderSn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id,
                "storeId", store.get("id"), "memberId", memberId, "orderStatus", status, "logisticsType", r.i("logisticsType", 2),
                "payWay", r.i("payWay", 1), "goodsAmount", goods, "logisticsAmount", logistics, "totalAmount", goods + logistics,
                "settlementAmount", settlement, "remarks", r.s("remarks"), "createTime", now(), "payTime", null,
                "orderQrcodeurl", "${host}/qrcode/" + id + ".png", "items", items);
        table("orders").add(order);
        return order;
    }

    /** An order of the member's store in the given status. */
    static JSONObject sellerOrder(Req r, int status) {
        JSONObject order = storeRow(r, "orders", r.need("orderId"));
        if (order.getIntValue("orderStatus") != status) throw new Fail("订单状态已变化");
        return order;
    }

    static List<JSONObject> ordersOf(Req r, boolean seller) {
        int key = seller ? myStore(r).getIntValue("id") : r.me().getIntValue("id");
        List<JSONObject> a = new ArrayList<>();
        for (Object o : table("orders"))
            if (((JSONObject) o).getIntValue(seller ? "storeId" : "memberId") == key) a.add((JSONObject) o);
        a.sort((x, y) -> y.getIntValue("id") - x.getIntValue("id"));
        return a;
    }

    static Object orderPage(Req r, boolean seller) {
        String status = r.s("orderStatus"), kw = r.s("searchContent") == null ? "" : r.s("searchContent");
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject order : ordersOf(r, seller)) {
            JSONObject store = must("stores", "id", order.get("storeId"));
            boolean match = order.getString("orderSn").contains(kw) || store.getString("sname").contains(kw)
                    || (order.getString("consigneeName") != null && order.getString("consigneeName").contains(kw));
            if ((status == null || status.isEmpty() || "0".equals(status) || status.equals(order.getString("orderStatus"))) && match)
                found.add(order);
        }
        int pageNo = r.i("pageNo", 1), size = r.i("pageSize", 10);
        JSONArray rows = new JSONArray();
        for (JSONObject order : page(found, pageNo, size)) {
            rows.add(o("orderId", order.get("id"), "orderSn", order.get("orderSn"), "orderStatus", order.get("orderStatus"),
                    "sname", must("stores", "id", order.get("storeId")).get("sname"), "consigneeName", order.get("consigneeName"),
                    "createTime", order.get("createTime"), "totalAmount", order.get("totalAmount"),
                    "settlementAmount", order.get("settlementAmount")));
        }
        return o("content", o("rows", rows, "last", pageNo * size >= found.size()));
    }

    static Object amounts(Req r, boolean seller) {
        JSONObject amount = o("unconfirmed", 0, "unpaid", 0, "delivery", 0, "receive", 0, "finish", 0, "cancel", 0);
        for (JSONObject order : ordersOf(r, seller)) {
            String k = STATUS_NAMES[order.getIntValue("orderStatus")];
            amount.put(k, amount.getIntValue(k) + 1);
        }
        return o("amount", amount);
    }

    /** The store's paid orders (paid, shipped, received), oldest first. */
    static List<JSONObject> paidOrders(int storeId) {
        List<JSONObject> a = new ArrayList<>();
        for (Object o : table("orders")) {
            JSONObject order = (JSONObject) o;
            if (order.getIntValue("storeId") == storeId && order.getString("payTime") != null && order.getIntValue("orderStatus") != 5) a.add(order);
        }
        a.sort((x, y) -> x.getString("payTime").compareTo(y.getString("payTime")));
        return a;
    }

    // ---- loans, merchants (e-pay), e-receipts ----

    static void finance() {
        api.put("finance/create", r -> {
            double amount = r.num("amount", "请输入正确的金额");
            table("loans").add(o("id", nextId(), "memberId", r.me().get("id"), "name", r.need("name"), "mobile", r.need("mobile"),
                    "address", r.s("address"), "amount", amount, "reason", r.s("reason"), "status", 0, "createTime", now()));
            r.msg = "申请已提交";
            return null;
        });
        api.put("finance/list", r -> {
            JSONArray a = new JSONArray();
            for (Object o : mine(r, "loans")) {
                JSONObject l = (JSONObject) o;
                a.add(o("id", l.get("id"), "name", l.get("name"), "amount", l.get("amount"), "createTime", l.get("createTime")));
            }
            return o("finance", a);
        });
        api.put("finance/detail", r -> o("finance", o("status", mineOne(r, "loans", r.s("id")).get("status"))));
        api.put("finance/info", r -> {
            JSONObject m = find("members", "CMD", r.s("CMD"));
            if (m == null) m = r.me();
            return o("dealer", o("name", m.get("customerName"), "address", m.get("address")));
        });
        api.put("merchantInfo/list", r -> {
            JSONArray a = new JSONArray();
            for (Object o : table("merchants")) if (((JSONObject) o).getString("contact_phone").equals(r.s("mobile"))) a.add(o);
            return o("dealers", a);
        });
        api.put("merchantInfo/bind", r -> {
            JSONObject m = must("merchants", "merch_id", r.need("merchantId"));
            if (!m.getString("contact_phone").equals(r.s("mobile"))) throw new Fail("该商户不属于此手机号");
            if (!m.getString("AuthCode").equals(r.s("authCode"))) throw new Fail("授权码错误");
            m.put("merch_state", "启用");
            m.put("auth_flag", "1");
            return null;
        });
        api.put("pipeline/list", r -> {
            JSONArray a = new JSONArray();
            for (JSONObject p : pipelines(r.s("mobile"))) a.add(o("pipelineId", p.get("pipelineId"), "pipelineName", p.get("pipelineName")));
            return a;
        });
        api.put("epayOrder/list", r -> epayOrders(r, false));
        api.put("epayOrder/list/search", r -> epayOrders(r, true));
    }

    /** The pipelines (cash desks) of the enabled merchants of a mobile. */
    static List<JSONObject> pipelines(String mobile) {
        List<JSONObject> a = new ArrayList<>();
        for (Object o : table("pipelines")) {
            JSONObject m = must("merchants", "merch_id", ((JSONObject) o).get("merch_id"));
            if (m.getString("contact_phone").equals(mobile) && "启用".equals(m.getString("merch_state"))) a.add((JSONObject) o);
        }
        return a;
    }

    /** E-receipts of the mobile's pipelines, grouped by day, newest first; paged by days. */
    static Object epayOrders(Req r, boolean search) {
        Map<String, JSONObject> names = new LinkedHashMap<>();
        for (JSONObject p : pipelines(r.s("mobile"))) names.put(p.getString("pipelineId"), p);
        List<JSONObject> receipts = new ArrayList<>();
        for (Object o : table("epayOrders")) {
            JSONObject e = (JSONObject) o;
            if (!names.containsKey(e.getString("pipelineId"))) continue;
            String date = e.getString("time").substring(0, 10);
            double amount = e.getDoubleValue("orderAmount");
            if (search && ((notEmpty(r.s("pipelineId")) && !r.s("pipelineId").equals(e.getString("pipelineId")))
                    || (notEmpty(r.s("startDate")) && date.compareTo(r.s("startDate")) < 0)
                    || (notEmpty(r.s("endDate")) && date.compareTo(r.s("endDate")) > 0)
                    || (notEmpty(r.s("minAmount")) && amount < r.d("minAmount"))
                    || (notEmpty(r.s("maxAmount")) && amount > r.d("maxAmount")))) continue;
            receipts.add(e);
        }
        receipts.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        double today = 0;
        int todayCount = 0;
        Map<String, JSONObject> days = new LinkedHashMap<>();
        String todayDate = day(0);
        for (JSONObject e : receipts) {
            String date = e.getString("time").substring(0, 10);
            if (date.equals(todayDate)) {
                today += e.getDoubleValue("orderAmount");
                todayCount++;
            }
            JSONObject d = days.get(date);
            if (d == null) days.put(date, d = o("date", date, "totalCount", 0, "totalAmount", "0.00", "dailyList", new JSONArray()));
            d.put("totalCount", d.getIntValue("totalCount") + 1);
            d.put("totalAmount", money(d.getDoubleValue("totalAmount") + e.getDoubleValue("orderAmount")));
            d.getJSONArray("dailyList").add(o("pipelineName", names.get(e.getString("pipelineId")).get("pipelineName"),
                    "orderAmount", money(e.getDoubleValue("orderAmount")), "time", e.get("time")));
        }
        List<JSONObject> all = new ArrayList<>(days.values());
        int pageNo = r.i("pageNo", 1), size = search ? all.size() : r.i("pageSize", 5);
        return o("totay", o("todayAmount", money(today), "todayCount", todayCount), "accounts", page(all, pageNo, size));
    }

    static boolean notEmpty(String s) {
        return s != null && !s.isEmpty() && !"null".equals(s);
    }
}
