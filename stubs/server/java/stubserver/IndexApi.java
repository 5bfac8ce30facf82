// Stands in for the API's Index controller.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndexApi implements Routes.Module {
    public void routes() {
        // type=1 (Android), version = the app's versionName. info "1": an update is needed, "0": up to date.
        Routes.add("Index/force_update", r -> {
            String version = r.get("version");
            if (version.isEmpty()) return r.fail("缺少版本号");
            return r.ok(older(version, r.state.appVersion) ? "1" : "0");
        });
        // popular cars, most rented first (the app reads this one as cars, whatever its name says)
        Routes.add("Index/carcate_list", r -> {
            List<JsonObject> cars = Data.all(r.state, "cars");
            cars.sort((a, b) -> Long.compare(Long.parseLong(Data.s(b, "nums")), Long.parseLong(Data.s(a, "nums"))));
            List<Object> list = new ArrayList<>();
            for (JsonObject c : cars) {
                Map<String, Object> m = Data.pick(c, "car_id", "classname", "price", "oprice", "nums");
                m.put("index_pic", Data.url(r, Data.s(c, "pic")));
                m.put("evaluate", Data.average(CarApi.comments(r.state, "car_id", Data.s(c, "car_id")), "car_score", Data.s(c, "score")));
                list.add(m);
            }
            return r.ok("").with("list", list);
        });
        // banner: pic, title, subtitle ("1" = the driver recruitment page), url = its page on this server
        Routes.add("index/index_slide_imgs", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject b : Data.all(r.state, "banners")) {
                Map<String, Object> m = Data.pick(b, "title", "subtitle");
                m.put("pic", Data.url(r, Data.s(b, "pic")));
                m.put("url", r.url("banner/" + Data.s(b, "banner_id") + ".html"));
                list.add(m);
            }
            return r.ok("").with("list", list);
        });
        Routes.page("banner", r -> {
            JsonObject b = r.state.find("banners", "banner_id", r.path.replaceAll("\\.html$", ""));
            return b == null ? null : Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Data.s(b, "title")
                    + "</title></head><body><h3>" + Data.s(b, "title") + "</h3>" + Data.s(b, "content") + "</body></html>");
        });
        // car categories of the home row (read as categories; same order as Car/car_list's)
        Routes.add("Index/car_list", r -> r.ok("").with("carcate_list", CarApi.categories(r)));
        // offer cards: rent_type "0" short rent, other long rent
        Routes.add("Index/prefer_list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject p : Data.all(r.state, "prefer")) {
                Map<String, Object> m = Data.pick(p, "title", "price", "car_id", "rent_type");
                m.put("img_pic", Data.url(r, Data.s(p, "img_pic")));
                list.add(m);
            }
            return r.ok("").with("list", list);
        });
        // rent tips = the help pages
        Routes.add("Index/help_list", r -> {
            List<Object> list = new ArrayList<>();
            for (JsonObject h : Data.all(r.state, "help")) {
                Map<String, Object> m = Data.pick(h, "help_id", "title", "subtitle");
                m.put("pic", Data.url(r, Data.s(h, "pic")));
                list.add(m);
            }
            return r.ok("").with("list", list);
        });
    }

    /** Compares the numbers of two versions ("1.0.2" < "1.1"); other characters are ignored. */
    static boolean older(String a, String b) {
        String[] x = a.replaceAll("^\\D+", "").split("\\D+"), y = b.replaceAll("^\\D+", "").split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0;
            long q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }
}
