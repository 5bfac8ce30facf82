// Stands in for the API's Order controller (quote, placing an order, the pay screen's amounts) and for the order
// records and small helpers that the MyOrder, Pay, Wallet, Coupon and User modules share.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Data.s;

/**
 * Orders live in seed.json "orders" (all fields strings): order_id, order_no, user_id, status (1 待付款, 2 待处理,
 * 3 预订成功, 4 租赁中, 5 已完成, 6 待评价, 7 退款, 8 退款完成, 100 已取消), car_id, get_shop_id, return_shop_id,
 * start_time, end_time, car_nums, driver_nums, coupon_id, coupon_money, create_time; the car's prices are copied
 * onto the order when it is made (for seed orders, when first read).
 */
public class OrderApi implements Routes.Module {
    static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    public void routes() {
        // car_id, get_shop_id, return_shop_id, start_time, end_time: the quote the confirm screen computes from
        Routes.add("Order/rent_car", r -> {
            r.user();
            JsonObject car = r.state.find("cars", "car_id", r.get("car_id"));
            JsonObject gs = r.state.find("shops", "shop_id", r.get("get_shop_id")), rs = r.state.find("shops", "shop_id", r.get("return_shop_id"));
            Date start = time(r.get("start_time")), end = time(r.get("end_time"));
            String bad = check(car, gs, rs, start, end);
            if (bad != null) return r.fail(bad);
            return r.ok(map(
                    "car_info", map("car_id", s(car, "car_id"), "pic", r.url(s(car, "pic")), "classname", s(car, "classname"),
                            "car_type", s(car, "car_type"), "price", s(car, "price"), "driver_price", s(car, "driver_price"),
                            "deposit", s(car, "deposit"), "default_deposit", s(car, "default_deposit"), "rent_days", days(start, end)),
                    "get_shop_info", map("shop_id", s(gs, "shop_id"), "start_date", fmt("MM-dd", start), "start_time", r.get("start_time"),
                            "start_week", week(start), "start_days", fmt(" HH:mm", start), "city", s(gs, "city"),
                            "district", s(gs, "district"), "shop_name", s(gs, "shop_name")),
                    "return_shop_info", map("shop_id", s(rs, "shop_id"), "end_date", fmt("MM-dd", end), "end_time", r.get("end_time"),
                            "end_week", week(end), "end_days", fmt(" HH:mm", end), "city", s(rs, "city"),
                            "district", s(rs, "district"), "shop_name", s(rs, "shop_name"))));
        });
        // the same fields plus car_nums, driver_nums, couponid_str ("0" or none: no coupon), driver_id_str (unused):
        // stores an unpaid order; the coupon becomes used
        Routes.add("Order/make_rent_order", r -> {
            User u = r.user();
            JsonObject car = r.state.find("cars", "car_id", r.get("car_id"));
            JsonObject gs = r.state.find("shops", "shop_id", r.get("get_shop_id")), rs = r.state.find("shops", "shop_id", r.get("return_shop_id"));
            Date start = time(r.get("start_time")), end = time(r.get("end_time"));
            String bad = check(car, gs, rs, start, end);
            if (bad != null) return r.fail(bad);
            int cars = num(r.get("car_nums"), 1), drivers = num(r.get("driver_nums"), 0);
            if (cars < 1 || drivers < 0) return r.fail("车辆或驾驶员数量不正确");
            String cid = r.get("couponid_str");
            JsonObject coupon = cid.isEmpty() || cid.equals("0") ? null : CouponApi.unused(r.state, u, cid);
            if (coupon == null && !cid.isEmpty() && !cid.equals("0")) return r.fail("优惠券不可用");
            JsonArray all = orders(r.state);
            String id = nextId(all, "order_id");
            JsonObject o = obj("order_id", id, "order_no", "GS" + fmt("yyyyMMddHHmmss", new Date()) + id, "user_id", u.id, "status", "1",
                    "car_id", s(car, "car_id"), "get_shop_id", s(gs, "shop_id"), "return_shop_id", s(rs, "shop_id"),
                    "start_time", fmt("yyyy-MM-dd HH:mm:ss", start), "end_time", fmt("yyyy-MM-dd HH:mm:ss", end),
                    "car_nums", "" + cars, "driver_nums", "" + drivers, "coupon_id", coupon == null ? "" : s(coupon, "coupon_id"),
                    "coupon_money", coupon == null ? "0.00" : s(coupon, "money"), "create_time", now());
            prices(r.state, o);
            if (coupon != null) coupon.addProperty("status", "1");
            all.add(o);
            return r.ok("下单成功").with("order_no", s(o, "order_no")).with("order_id", id);
        });
        // orderno (sic): the amounts of the pay screen and the user's balance
        Routes.add("Order/payOrder", r -> {
            User u = r.user();
            JsonObject o = order(r.state, u, "order_no", r.get("orderno"));
            if (o == null) return r.fail("订单不存在");
            return r.ok(map("order_no", s(o, "order_no"), "zujin", money(rent(o)), "driver_fee", money(driverFee(o)),
                    "car_deposit", money(carDeposit(o)), "default_deposit", money(defaultDeposit(o)), "deposit", money(deposits(o)),
                    "coupon_money", money(d(o, "coupon_money")), "wallet", money(u.balance),
                    "zu_label", "租金按天计费，不足24小时按一天计", "car_label", "车辆押金：还车验车后原路退还", "default_label", "违章押金：还车30天后无违章退还"));
        });
    }

    static String check(JsonObject car, JsonObject gs, JsonObject rs, Date start, Date end) {
        if (car == null) return "请选择车辆";
        if (gs == null || rs == null) return "请选择取还车门店";
        if (start == null || end == null) return "请选择取还车时间";
        return end.after(start) ? null : "还车时间必须晚于取车时间";
    }

    // ---- the order records ----

    /** All orders (seed.json "orders", completed with the car's prices on first use). */
    static JsonArray orders(State st) {
        return st.bag("orders", () -> {
            JsonArray a = arr(st, "orders");
            for (JsonElement e : a) prices(st, e.getAsJsonObject());
            return a;
        });
    }

    /** Copies the car's prices and the number of days onto the order, where it has none yet. */
    static void prices(State st, JsonObject o) {
        JsonObject car = st.find("cars", "car_id", s(o, "car_id"));
        for (String k : new String[]{"price", "driver_price", "deposit", "default_deposit"})
            if (!o.has(k) && car != null) o.addProperty(k, s(car, k));
        if (!o.has("rent_day")) o.addProperty("rent_day", "" + days(time(s(o, "start_time")), time(s(o, "end_time"))));
        if (!o.has("coupon_money")) o.addProperty("coupon_money", "0.00");
    }

    /** The user's order whose field key is value, or null. */
    static JsonObject order(State st, User u, String key, String value) {
        for (JsonElement e : orders(st)) {
            JsonObject o = e.getAsJsonObject();
            if (s(o, "user_id").equals(u.id) && s(o, key).equals(value) && !value.isEmpty()) return o;
        }
        return null;
    }

    static BigDecimal rent(JsonObject o) {
        return d(o, "price").multiply(d(o, "rent_day")).multiply(d(o, "car_nums"));
    }

    static BigDecimal driverFee(JsonObject o) {
        return d(o, "driver_price").multiply(d(o, "rent_day")).multiply(d(o, "driver_nums"));
    }

    static BigDecimal carDeposit(JsonObject o) {
        return d(o, "deposit").multiply(d(o, "car_nums"));
    }

    static BigDecimal defaultDeposit(JsonObject o) {
        return d(o, "default_deposit").multiply(d(o, "car_nums"));
    }

    static BigDecimal deposits(JsonObject o) {
        return carDeposit(o).add(defaultDeposit(o));
    }

    /** The order's price: rent and drivers less the coupon. */
    static BigDecimal total(JsonObject o) {
        return rent(o).add(driverFee(o)).subtract(d(o, "coupon_money")).max(BigDecimal.ZERO);
    }

    /** What paying the order takes: its price and its deposits. */
    static BigDecimal payable(JsonObject o) {
        return total(o).add(deposits(o));
    }

    // ---- helpers ----

    /** The seed array key, the live store of the records it holds (created empty when the seed has none). */
    static JsonArray arr(State st, String key) {
        if (!st.seed.has(key)) st.seed.add(key, new JsonArray());
        return st.seed.getAsJsonArray(key);
    }

    /** The records of array key that belong to the user (user_id), newest (last) first. */
    static List<JsonObject> mine(State st, String key, User u) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : key.equals("orders") ? orders(st) : arr(st, key))
            if (s(e.getAsJsonObject(), "user_id").equals(u.id)) l.add(0, e.getAsJsonObject());
        return l;
    }

    static String nextId(JsonArray a, String key) {
        long max = 0;
        for (JsonElement e : a) max = Math.max(max, num(s(e.getAsJsonObject(), key), 0));
        return "" + (max + 1);
    }

    static BigDecimal d(JsonObject o, String k) {
        BigDecimal v = dec(s(o, k));
        return v == null ? BigDecimal.ZERO : v;
    }

    static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int num(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd HH:mm"; null if neither. */
    static Date time(String s) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Days charged: every started 24 hours, at least one. */
    static int days(Date start, Date end) {
        if (start == null || end == null) return 1;
        return (int) Math.max(1, (end.getTime() - start.getTime() + 86399999L) / 86400000L);
    }

    static String fmt(String pattern, Date d) {
        return d == null ? "" : new SimpleDateFormat(pattern).format(d);
    }

    static String week(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }
}
