// Stands in for the API's MyOrder controller: the user's orders (list, detail, cancel) and their reviews.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static stubserver.Data.s;
import static stubserver.OrderApi.*;

public class MyOrderApi implements Routes.Module {
    public void routes() {
        // status: "0" all, or one status ("7" 退款 also lists 8 退款完成); paging. Newest first.
        Routes.add("MyOrder/order_list", r -> {
            User u = r.user();
            String st = r.get("status");
            List<Object> rows = new ArrayList<>();
            for (JsonObject o : mine(r.state, "orders", u)) {
                String os = s(o, "status");
                if (st.isEmpty() || st.equals("0") || os.equals(st) || st.equals("7") && os.equals("8"))
                    rows.add(map("order_id", s(o, "order_id"), "order_no", s(o, "order_no"), "status", os, "create_time", s(o, "create_time"),
                            "total_price", money(total(o)), "car_deposit", money(deposits(o)), "car_list", cars(r, o)));
            }
            return Data.paged(r, rows, 10);
        });
        // order_id: only the user's own unpaid order; its coupon becomes unused again
        Routes.add("MyOrder/cancle_order", r -> {
            JsonObject o = order(r.state, r.user(), "order_id", r.get("order_id"));
            if (o == null) return r.fail("订单不存在");
            if (!s(o, "status").equals("1")) return r.fail("该订单不能取消");
            o.addProperty("status", "100");
            JsonObject c = r.state.find("coupons", "coupon_id", s(o, "coupon_id"));
            if (c != null) c.addProperty("status", "0");
            return r.ok("取消订单成功");
        });
        Routes.add("MyOrder/order_detail", r -> {
            JsonObject o = order(r.state, r.user(), "order_id", r.get("order_id"));
            if (o == null) return r.fail("订单不存在");
            return r.ok(map("order_id", s(o, "order_id"), "order_no", s(o, "order_no"), "status", s(o, "status"),
                    "create_time", s(o, "create_time"), "total_price", money(total(o)), "coupon_money", money(d(o, "coupon_money")),
                    "car_list", cars(r, o)));
        });
        // the order a review is written for
        Routes.add("MyOrder/order_pinjia", r -> {
            JsonObject o = order(r.state, r.user(), "order_id", r.get("order_id"));
            if (o == null) return r.fail("订单不存在");
            return r.ok(map("create_time", s(o, "create_time"), "total_price", money(total(o)), "car_list", cars(r, o)));
        });
        // folder "Pingjia", type 0, Files: a review photo; info = its address
        Routes.add("MyOrder/upload_pinjia_imgs", r -> {
            r.user();
            Req.Upload f = r.file("Files");
            return f == null ? r.fail("请选择图片") : r.ok(r.url(r.state.keep(f)));
        });
        // order_id, shop_score, car_score, server_score (0.0-5.0), is_real ("1" anonymous), content, img_str "u1,null,null":
        // the review joins the car's and the shop's (CarApi.comments) and the order is finished
        Routes.add("MyOrder/order_tj_pinjia", r -> {
            User u = r.user();
            JsonObject o = order(r.state, u, "order_id", r.get("order_id"));
            if (o == null) return r.fail("订单不存在");
            if (!s(o, "status").equals("6")) return r.fail("该订单不能评价");
            List<String> imgs = new ArrayList<>(Arrays.asList(r.get("img_str").split(",")));
            imgs.removeIf(x -> x.trim().isEmpty() || x.trim().equals("null"));
            r.state.bag("comments", ArrayList<Object>::new).add(map("comment_id", "o" + s(o, "order_id"), "order_id", s(o, "order_id"),
                    "car_id", s(o, "car_id"), "shop_id", s(o, "get_shop_id"), "user_id", u.id, "score", score(r.get("shop_score")),
                    "car_score", score(r.get("car_score")), "server_score", score(r.get("server_score")), "is_real", r.get("is_real"),
                    "content", r.get("content").trim(), "add_time", now(), "img_str", imgs));
            o.addProperty("status", "5");
            return r.ok("评价成功");
        });
    }

    /** "4.5" for 0..5, else "5.0". */
    static String score(String v) {
        java.math.BigDecimal b = dec(v);
        return b == null || b.signum() < 0 || b.doubleValue() > 5 ? "5.0" : b.setScale(1, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** The order's car_list (one row: the car, its shops, dates and costs; OrderDetailsBean/OrederBean/OrdersEvaluteBean). */
    static List<Object> cars(Req r, JsonObject o) {
        JsonObject car = r.state.find("cars", "car_id", s(o, "car_id"));
        JsonObject gs = r.state.find("shops", "shop_id", s(o, "get_shop_id")), rs = r.state.find("shops", "shop_id", s(o, "return_shop_id"));
        Date a = time(s(o, "start_time")), b = time(s(o, "end_time"));
        Map<String, Object> m = map("order_car_id", s(o, "order_id"), "car_id", s(o, "car_id"), "car_name", s(car, "classname"),
                "car_img", Data.url(r, s(car, "pic")), "car_type", s(car, "car_type"), "car_weight", s(car, "weight"),
                "car_max_nums", s(car, "seats"), "rent_day", s(o, "rent_day"),
                "rent_start_day", fmt("MM月dd日", a), "rent_start_week", a == null ? "" : week(a), "rent_start_date", fmt("HH:mm", a),
                "rent_end_day", fmt("MM月dd日", b), "rent_end_week", b == null ? "" : week(b), "rent_end_date", fmt("HH:mm", b),
                "car_nums", s(o, "car_nums"), "driver_nums", s(o, "driver_nums"),
                "rent_start_city", s(gs, "city"), "rent_start_address", s(gs, "shop_name"),
                "rent_end_city", s(rs, "city"), "rent_end_address", s(rs, "shop_name"), "get_shop_id", s(o, "get_shop_id"),
                "get_shop_name", s(gs, "shop_name"), "car_price", s(o, "price"), "driver_price", s(o, "driver_price"),
                "deposit", money(deposits(o)), "get_time", fmt("yyyy-MM-dd HH:mm", a), "return_time", fmt("yyyy-MM-dd HH:mm", b));
        List<Object> l = new ArrayList<>();
        l.add(m);
        return l;
    }
}
