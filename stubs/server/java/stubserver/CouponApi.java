// Stands in for the API's Coupon controller: each user's coupons (seed.json "coupons").
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Data.s;
import static stubserver.OrderApi.*;

/** seed.json "coupons" {coupon_id, user_id, coupon_name, money, status "0" unused / "1" used}. */
public class CouponApi implements Routes.Module {
    public void routes() {
        // type "0" unused / "1" used; paging
        Routes.add("Coupon/coupon_list", r -> {
            String type = r.get("type").equals("1") ? "1" : "0";
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : mine(r.state, "coupons", r.user()))
                if (s(c, "status").equals(type)) rows.add(Data.pick(c, "coupon_id", "coupon_name", "money"));
            return Data.paged(r, rows, 10);
        });
    }

    /** The user's unused coupon of that id, or null. */
    static JsonObject unused(State st, User u, String id) {
        JsonObject c = WalletApi.mineBy(st, "coupons", u, "coupon_id", id);
        return c != null && s(c, "status").equals("0") ? c : null;
    }
}
