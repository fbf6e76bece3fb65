// Replacement of the market's legacy server (/SmarkServer/interface/*.aspx), which can't be had
// here: the legacy endpoints of the market server replacement, working on its in-memory data.
package marketserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;

import static marketserver.MarketServer.*;

/**
 * Replacement of the market's legacy SmarkServer (/SmarkServer/interface/*.aspx): a member's
 * balance, meters, cars, rent and cold-storage accounts, and the pay orders that settle them.
 * A pay order (payInter) is paid from the balance once checkPayPW accepted the pay password; the
 * payment services (Alipay, WeChat, ABC) are stand-ins that leave it unpaid.
 */
class Legacy {

    static void register() {
        legacy.put("logininter.aspx", r -> {
            JSONObject m = find("members", "mobile", r.body.getString("LoginTelName"));
            if (m == null || !m.getString("password").equals(r.body.getString("Pwd"))) throw new Fail("账号或密码错误");
            return Api.login(m);
        });
        legacy.put("getuserinfointerf.aspx", r -> o("Balance", money(me(r).getDoubleValue("balance")), "CMD", me(r).get("CMD"),
                "TEL", me(r).get("mobile"), "customerName", me(r).get("customerName")));
        // GUID holds the member's GUID, or the mobile when nobody is logged in (forgotten password).
        legacy.put("getsmsinter.aspx", r -> {
            JSONObject m = r.member != null ? r.member : find("members", "mobile", r.body.getString("GUID"));
            if (m == null) throw new Fail("用户不存在");
            sendSms(m.getString("mobile"));
            return null;
        });
        legacy.put("changepwdinter.aspx", r -> {
            checkSms(me(r).getString("mobile"), r.body.getString("code"));
            me(r).put("password", r.need("Pwd"));
            return null;
        });
        legacy.put("forgetpw.aspx", r -> {
            JSONObject m = find("members", "mobile", r.body.getString("LoginTelName"));
            if (m == null) throw new Fail("用户不存在");
            checkSms(m.getString("mobile"), r.body.getString("code"));
            m.put("password", r.need("Pwd"));
            return null;
        });
        legacy.put("changepaypwdinter.aspx", r -> {
            checkSms(me(r).getString("mobile"), r.body.getString("code"));
            me(r).put("payPassword", r.need("Pwd"));
            return null;
        });
        legacy.put("payinter.aspx", r -> {
            String id = "MO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + nextId();
            table("payOrders").add(o("OrderId", id, "GUID", me(r).get("GUID"), "paid", false));
            return o("OrderId", id, "Accounid", me(r).get("id"), "cmd", me(r).get("CMD"));
        });
        legacy.put("checkpaypwinter.aspx", r -> {
            JSONObject order = own(r, r.body.getString("OrderId"));
            if (me(r).getString("payPassword") == null) throw new Fail("请先设置支付密码");
            if (!me(r).getString("payPassword").equals(r.body.getString("PayPwd"))) throw new Fail("支付密码错误");
            order.put("pwOk", true);
            return null;
        });
        legacy.put("paysuccessinter.aspx", r -> {
            JSONObject order = order(r.body.getString("Orderid"));
            if (!order.getBooleanValue("paid")) throw new Fail("订单未支付");
            String[] ways = {"", "微信支付", "支付宝支付", "", "农行支付", "", "余额支付"};
            int way = "6".equals(order.getString("PayType")) ? 6 : Integer.parseInt(r.body.getString("PayType"));
            return o("OrderId", order.get("OrderId"), "PayXM", order.get("PayXM"), "PayMoney", order.get("PayMoney"),
                    "PayTypeName", way < ways.length ? ways[way] : "", "UpdateDate", order.get("UpdateDate"));
        });
        legacy.put("getnotice.aspx", r -> {
            me(r);
            return db.get("notices");
        });
        legacy.put("moneyinter.aspx", r -> {
            JSONObject m = me(r);
            if ("1".equals(r.body.getString("Type"))) {
                double amount = r.num("PayMon", "金额不正确");
                pay(r, "余额充值", amount, () -> m.put("balance", m.getDoubleValue("balance") + amount));
            }
            return o("LeftMon", money(m.getDoubleValue("balance")));
        });
        legacy.put("eminter.aspx", r -> meter(r, "electricMeters", "EMid", "电费充值"));
        legacy.put("wminter.aspx", r -> meter(r, "waterMeters", "WMid", "水费充值"));
        legacy.put("coldfeeinter.aspx", r -> {
            JSONArray users = me(r).getJSONArray("coldUsers");
            if ("0".equals(r.body.getString("Type"))) {
                JSONArray ids = new JSONArray();
                for (Object u : users) ids.add(((JSONObject) u).get("ColdUserId"));
                return o("ColdUserId", ids);
            }
            JSONObject user = item(users, "ColdUserId", r.body.getString("ColdUserId"));
            JSONArray table = new JSONArray(), due = new JSONArray();
            double sum = 0;
            for (Object o : user.getJSONArray("fees")) {
                JSONObject f = (JSONObject) o;
                if (f.getBooleanValue("paid") || !f.getString("FeeType").equals(r.body.getString("ColdFeeType"))) continue;
                due.add(f);
                table.add(o("BatchNo", f.get("BatchNo"), "FeeTypeName", f.get("FeeTypeName"), "ProduceFee", f.get("ProduceFee")));
                sum += f.getDoubleValue("ProduceFee");
            }
            if ("2".equals(r.body.getString("Type"))) {
                if (due.isEmpty()) throw new Fail("没有待缴费用");
                pay(r, "冷藏结算", sum, () -> {
                    for (Object f : due) ((JSONObject) f).put("paid", true);
                });
                return null;
            }
            return o("SumPay", money(sum), "ManId", user.get("ManId"), "table", table);
        });
        legacy.put("parkinter.aspx", r -> {
            JSONArray cars = me(r).getJSONArray("cars");
            if ("0".equals(r.body.getString("Type"))) {
                JSONArray car = new JSONArray(), types = new JSONArray();
                for (Object c : cars) car.add(o("PlateName", ((JSONObject) c).get("PlateName"), "PlateID", ((JSONObject) c).get("PlateID")));
                for (Object t : table("parkPayTypes")) types.add(o("TypeName", ((JSONObject) t).get("TypeName"), "Code", ((JSONObject) t).get("Code")));
                return o("car", car, "payType", types);
            }
            JSONObject car = item(cars, "PlateID", r.body.getString("PlateID"));
            JSONObject type = item(table("parkPayTypes"), "Code", r.body.getString("Code"));
            LocalDate valid = LocalDate.parse(car.getString("validTo"));
            LocalDate from = valid.isBefore(LocalDate.now()) ? LocalDate.now() : valid.plusDays(1);
            LocalDate to = from.plusMonths(type.getIntValue("months")).minusDays(1);
            double price = type.getDoubleValue("price");
            if ("2".equals(r.body.getString("Type"))) {
                pay(r, "停车年费", price, () -> car.put("validTo", to.toString()));
                return null;
            }
            return o("CarTypeName", car.get("CarTypeName"), "txtDate", car.get("validTo"), "txtMonth", type.getString("months"),
                    "txtDay", String.valueOf(ChronoUnit.DAYS.between(from, to) + 1), "txtMoney", money(price),
                    "Remark", "缴费后有效期至" + to);
        });
        legacy.put("rentpayinter.aspx", r -> {
            JSONArray accounts = me(r).getJSONArray("rentAccounts");
            if ("0".equals(r.body.getString("Type"))) {
                JSONArray a = new JSONArray();
                for (Object o : accounts) a.add(o("AFName", ((JSONObject) o).get("AFName"), "Id", ((JSONObject) o).get("Id")));
                return a;
            }
            if ("1".equals(r.body.getString("Type"))) return rentBill(item(accounts, "Id", r.body.getString("Id")));
            for (Object o : accounts) {
                JSONObject account = (JSONObject) o, bill = rentBill(account);
                if (bill.getString("HFID").equals(r.body.getString("HFID"))) {
                    pay(r, "租金缴纳", bill.getDoubleValue("txtSum"), () -> account.put("DateEnd", bill.get("payDateEnd")));
                    return null;
                }
            }
            throw new Fail("账单已变化，请重新查询");
        });
    }

    /** The next rent period of an account and what it costs. */
    static JSONObject rentBill(JSONObject account) {
        LocalDate end = LocalDate.parse(account.getString("DateEnd"));
        LocalDate payDateEnd = end.plusMonths(account.getIntValue("months"));
        double sum = 0;
        for (String k : new String[]{"RentFee", "TranManaFee", "FixManaFee", "AirConditFee"}) sum += account.getDoubleValue(k);
        return o("HFID", account.get("Id") + "-" + end.plusDays(1), "DateEnd", end.toString(), "payDate", end.plusDays(1).toString(),
                "payDateEnd", payDateEnd.toString(), "RentFee", account.get("RentFee"), "TranManaFee", account.get("TranManaFee"),
                "FixManaFee", account.get("FixManaFee"), "AirConditFee", account.get("AirConditFee"), "txtSum", money(sum));
    }

    /** Type 0 lists the member's meters; type 1 pays Paymoney onto one of them. */
    static Object meter(Req r, String list, String idKey, String subject) {
        JSONArray meters = me(r).getJSONArray(list);
        if (!"1".equals(r.body.getString("Type"))) return meters;
        JSONObject meter = item(meters, idKey, r.body.getString(idKey));
        double amount = r.num("Paymoney", "金额不正确");
        pay(r, subject, amount, () -> {
            meter.put("Sumpay", money(meter.getDoubleValue("Sumpay") + amount));
            meter.put("Remain", money(meter.getDoubleValue("Remain") + amount));
        });
        return null;
    }

    /** Settles the request's pay order from the balance after checkPayPW. */
    static void pay(Req r, String subject, double amount, Runnable effect) {
        JSONObject m = me(r), order = own(r, r.body.getString("Orderid"));
        if (order.getBooleanValue("paid")) throw new Fail("订单已支付");
        if (amount <= 0) throw new Fail("金额不正确");
        if (!order.getBooleanValue("pwOk")) throw new Fail("订单未支付");
        if (m.getDoubleValue("balance") < amount) throw new Fail("余额不足");
        m.put("balance", m.getDoubleValue("balance") - amount);
        order.put("PayType", "6");
        effect.run();
        order.put("paid", true);
        order.put("PayXM", subject);
        order.put("PayMoney", money(amount));
        order.put("UpdateDate", now());
    }

    static JSONObject order(String orderId) {
        JSONObject order = find("payOrders", "OrderId", orderId);
        if (order == null) throw new Fail("订单不存在");
        return order;
    }

    static JSONObject own(Req r, String orderId) {
        JSONObject order = order(orderId);
        if (!order.getString("GUID").equals(me(r).getString("GUID"))) throw new Fail("订单不存在");
        return order;
    }

    static JSONObject me(Req r) {
        if (r.member == null) throw new Fail("用户不存在");
        return r.member;
    }

    static JSONObject item(JSONArray a, String key, String value) {
        for (Object o : a) if (((JSONObject) o).getString(key).equals(value)) return (JSONObject) o;
        throw new Fail("记录不存在");
    }
}
