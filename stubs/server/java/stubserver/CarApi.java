// Stands in for the API's Car controller: car categories and cars (seed.json "car_categories", "cars") and car reviews.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CarApi implements Routes.Module {
    public void routes() {
        // carcate_id: a category id filters ("0", "" or an unknown id = all); shop_id: cars that shop holds
        Routes.add("Car/car_list", r -> {
            User u = Data.optUser(r);
            String cate = r.get("carcate_id"), shop = r.get("shop_id");
            boolean byCate = r.state.find("car_categories", "carcate_id", cate) != null;
            List<Object> cars = new ArrayList<>();
            for (JsonObject c : Data.all(r.state, "cars")) {
                if ((!byCate || Data.s(c, "carcate_id").equals(cate)) && (shop.isEmpty() || holds(c, shop))) cars.add(item(r, c, u));
            }
            return r.ok("").with("car_list", cars).with("carcate_list", categories(r));
        });
        // the cars of shop_id (carcate_id 0 = all)
        Routes.add("Car/shop_car_list", r -> {
            User u = Data.optUser(r);
            String shop = r.get("shop_id"), cate = r.get("carcate_id");
            if (r.state.find("shops", "shop_id", shop) == null) return r.fail("门店不存在");
            List<Object> cars = new ArrayList<>();
            for (JsonObject c : Data.all(r.state, "cars")) {
                if (holds(c, shop) && (cate.isEmpty() || cate.equals("0") || Data.s(c, "carcate_id").equals(cate))) cars.add(item(r, c, u));
            }
            return r.ok("").with("car_list", cars);
        });
        Routes.add("Car/car_info", r -> {
            User u = Data.optUser(r);
            JsonObject c = r.state.find("cars", "car_id", r.get("car_id"));
            if (c == null) return r.fail("车辆不存在");
            List<Object> cs = comments(r.state, "car_id", Data.s(c, "car_id"));
            Map<String, Object> info = Data.pick(c, "car_id", "carcate_id", "classname", "price", "oprice", "car_type", "gearbox",
                    "car_age", "is_wuliu", "weight", "car_km", "is_bus", "driver_price", "deposit", "default_deposit");
            info.put("slide_imgs", Data.urls(r, c.get("slide_imgs")));
            info.put("max_nums", Data.s(c, "seats"));
            info.put("has_nums", Data.s(c, "nums"));
            info.put("score", Data.average(cs, "car_score", Data.s(c, "score")));
            List<Object> list = new ArrayList<>();
            for (Object o : cs.subList(0, Math.min(3, cs.size()))) list.add(comment(r, o));
            info.put("comment_list", list);
            info.put("comment_counts", cs.size());
            info.put("is_collection", collected(r.state, u, c));
            return r.ok(info);
        });
        Routes.add("Car/comment_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object c : comments(r.state, "car_id", r.get("car_id"))) list.add(comment(r, c));
            return Data.paged(r, list, 10);
        });
    }

    static List<Map<String, Object>> categories(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject k : Data.all(r.state, "car_categories")) {
            Map<String, Object> m = Data.pick(k, "carcate_id", "classname");
            m.put("pic", Data.url(r, Data.s(k, "pic")));
            out.add(m);
        }
        return out;
    }

    /** A car of the lists (CarTypeListBean / ShopCarListBean): `weight` is the caption of the driver slot. */
    static Map<String, Object> item(Req r, JsonObject c, User u) {
        Map<String, Object> m = Data.pick(c, "car_id", "carcate_id", "classname", "car_type", "price_label", "price", "oprice",
                "seats", "gearbox", "driver_price", "deposit", "default_deposit", "nums", "is_bus", "is_wuliu");
        m.put("pic", Data.url(r, Data.s(c, "pic")));
        m.put("weight", "1".equals(Data.s(c, "is_wuliu")) ? "载重" + Data.s(c, "weight") + "吨" : "1".equals(Data.s(c, "is_bus")) ? "配司机" : "可选司机");
        m.put("score", Data.average(comments(r.state, "car_id", Data.s(c, "car_id")), "car_score", Data.s(c, "score")));
        m.put("is_collection", collected(r.state, u, c));
        return m;
    }

    static String collected(State s, User u, JsonObject car) {
        return u != null && CollectionApi.favourites(s, u).contains(Data.s(car, "car_id")) ? "1" : "0";
    }

    /** Whether the car is held by shop_id (seed "shops": [ids]). */
    static boolean holds(JsonObject car, String shopId) {
        if (car.has("shops")) for (JsonElement e : car.getAsJsonArray("shops")) if (e.getAsString().equals(shopId)) return true;
        return false;
    }

    /**
     * The reviews whose `key` (car_id or shop_id) equals value, newest first: seed.json "comments" plus the rows that
     * order reviews add to state.bag("comments", ArrayList::new) (JsonObject or Map rows with car_id, shop_id, user_id,
     * nickname, headimg, score (shop), car_score, server_score, content, add_time "yyyy-MM-dd HH:mm:ss",
     * img_str (list or "u1,u2"), anonymous / is_real = "1" for an anonymous review).
     */
    public static List<Object> comments(State s, String key, String value) {
        List<Object> out = new ArrayList<>();
        for (JsonObject c : Data.all(s, "comments")) if (Data.s(c, key).equals(value)) out.add(c);
        for (Object c : s.bag("comments", ArrayList<Object>::new)) if (Data.field(c, key).equals(value)) out.add(c);
        out.sort(Comparator.comparing((Object c) -> Data.field(c, "add_time")).reversed());
        return out;
    }

    /** A review as the app shows it (PingjiaBean.ListBean and the detail screens' comment_list). */
    static Map<String, Object> comment(Req r, Object c) {
        Map<String, Object> m = new java.util.LinkedHashMap<>();
        boolean anonymous = "1".equals(Data.field(c, "anonymous")) || "1".equals(Data.field(c, "is_real"));
        User u = null;
        for (User x : r.state.users.values()) if (x.id != null && x.id.equals(Data.field(c, "user_id"))) u = x;
        String name = Data.field(c, "nickname"), head = Data.field(c, "headimg");
        if (name.isEmpty() && u != null) name = u.nickname;
        if (head.isEmpty() && u != null) head = u.headimg;
        m.put("score", Data.field(c, "score").isEmpty() ? "0.0" : Data.field(c, "score"));
        m.put("car_score", Data.field(c, "car_score").isEmpty() ? "0.0" : Data.field(c, "car_score"));
        m.put("server_score", Data.field(c, "server_score"));
        m.put("headimg", Data.url(r, anonymous || head == null ? "images/avatar.png" : head));
        m.put("nickname", anonymous ? "匿名用户" : name == null ? "" : name);
        m.put("content", Data.field(c, "content"));
        m.put("add_time", Data.field(c, "add_time"));
        Object imgs = c instanceof JsonObject ? ((JsonObject) c).get("img_str") : ((Map<?, ?>) c).get("img_str");
        m.put("img_str", Data.urls(r, imgs));
        return m;
    }
}
