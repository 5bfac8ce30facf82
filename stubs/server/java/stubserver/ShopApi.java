// Stands in for the API's Shop controller: rental points (seed.json "shops", "districts", "cities") and their reviews.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class ShopApi implements Routes.Module {
    static final String[] ITEM = {"shop_id", "shop_name", "address", "latitude", "longitude", "city", "district", "is_can_rent",
            "is_charging", "is_modify", "parking_price", "charging_price", "charge_pile_nums"};

    public void routes() {
        // all cities of the rental points, for the city index
        Routes.add("Shop/city_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (com.google.gson.JsonElement c : r.state.seed.getAsJsonArray("cities")) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("city", c.getAsString());
                list.add(m);
            }
            return r.ok("").with("list", list);
        });
        // shops near longitude/latitude, nearest first
        Routes.add("Shop/index", r -> r.ok("").with("list", near(r, s -> true)));
        // districts near longitude/latitude; center = "lon,lat"
        Routes.add("Shop/near_district_list", r -> {
            double[] at = at(r);
            List<JsonObject> ds = Data.all(r.state, "districts");
            if (at != null) ds.sort(Comparator.comparingDouble(d -> {
                String[] c = Data.s(d, "center").split(",");
                return Data.km(at[0], at[1], Data.num(c[1]), Data.num(c[0]));
            }));
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject d : ds) list.add(Data.pick(d, "name", "city", "center"));
            return r.ok("").with("list", list);
        });
        // shops of a city and district, distances from longitude/latitude (the district's center)
        Routes.add("Shop/getShopListByCity", r -> {
            Data.optUser(r);
            String city = r.get("city"), district = r.get("district");
            return r.ok("").with("list", near(r, s -> (city.isEmpty() || Data.s(s, "city").equals(city))
                    && (district.isEmpty() || Data.s(s, "district").equals(district))));
        });
        // keyword (name, address, city, district; "" = all) around longitude/latitude
        Routes.add("Shop/getKeywordsShopList", r -> {
            Data.optUser(r);
            String k = r.get("keywords").trim().toLowerCase();
            return r.ok("").with("list", near(r, s -> k.isEmpty() || (Data.s(s, "shop_name") + " " + Data.s(s, "address") + " "
                    + Data.s(s, "city") + Data.s(s, "district")).toLowerCase().contains(k)));
        });
        Routes.add("Shop/shop_detail", r -> {
            Data.optUser(r);
            JsonObject s = r.state.find("shops", "shop_id", r.get("shop_id"));
            if (s == null) return r.fail("门店不存在");
            List<Object> cs = CarApi.comments(r.state, "shop_id", Data.s(s, "shop_id"));
            Map<String, Object> info = Data.pick(s, ITEM);
            info.put("score", Data.average(cs, "score", Data.s(s, "score")));
            info.put("comment_counts", cs.size());
            info.put("img_slide", Data.urls(r, s.get("img_slide")));
            info.put("kefu_tel", Data.s(s, "kefu_tel"));
            List<Object> list = new ArrayList<>();
            for (Object c : cs.subList(0, Math.min(3, cs.size()))) {
                Map<String, Object> m = CarApi.comment(r, c);
                m.put("heading", m.get("headimg")); // the app's ShopDetailBean names the avatar "heading"
                list.add(m);
            }
            info.put("comment_list", list);
            return r.ok(info);
        });
        // the nearest rentable shop holding car_id (the first one when no location is sent); shop_info absent when none
        Routes.add("shop/car_shop_list", r -> {
            Data.optUser(r);
            JsonObject car = r.state.find("cars", "car_id", r.get("car_id"));
            if (car == null) return r.fail("车辆不存在");
            List<Map<String, Object>> l = near(r, s -> "1".equals(Data.s(s, "is_can_rent")) && CarApi.holds(car, Data.s(s, "shop_id")));
            Reply out = r.ok("");
            return l.isEmpty() ? out : out.with("shop_info", l.get(0));
        });
        Routes.add("Shop/comment_list", r -> {
            List<Object> list = new ArrayList<>();
            for (Object c : CarApi.comments(r.state, "shop_id", r.get("shop_id"))) list.add(CarApi.comment(r, c));
            return Data.paged(r, list, 10);
        });
    }

    /** longitude/latitude of the request as {lat, lon}, or null. */
    static double[] at(Req r) {
        double lon = Data.num(r.get("longitude")), lat = Data.num(r.get("latitude"));
        return Double.isNaN(lon) || Double.isNaN(lat) ? null : new double[]{lat, lon};
    }

    /** Shop items matching `which`, with `distance` from the request's location, nearest first. */
    static List<Map<String, Object>> near(Req r, Predicate<JsonObject> which) {
        double[] at = at(r);
        List<Map.Entry<Double, Map<String, Object>>> found = new ArrayList<>();
        for (JsonObject s : Data.all(r.state, "shops")) {
            if (!which.test(s)) continue;
            double d = at == null ? 0 : Data.km(at[0], at[1], Data.num(Data.s(s, "latitude")), Data.num(Data.s(s, "longitude")));
            Map<String, Object> m = Data.pick(s, ITEM);
            m.put("distance", at == null ? "" : Data.distanceText(d));
            found.add(new java.util.AbstractMap.SimpleEntry<>(d, m));
        }
        found.sort(Map.Entry.comparingByKey());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<Double, Map<String, Object>> o : found) out.add(o.getValue());
        return out;
    }
}
