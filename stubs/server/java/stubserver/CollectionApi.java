// Stands in for the API's Collection controller: each user's favourite cars, in memory.
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CollectionApi implements Routes.Module {
    public void routes() {
        // is_collection = the current state: "1" removes the favourite, anything else adds it
        Routes.add("Collection/collection_do", r -> {
            User u = r.user();
            JsonObject car = r.state.find("cars", "car_id", r.get("car_id"));
            if (car == null) return r.fail("车辆不存在");
            Set<String> f = favourites(r.state, u);
            if ("1".equals(r.get("is_collection"))) {
                f.remove(Data.s(car, "car_id"));
                return r.ok("取消收藏成功");
            }
            f.add(Data.s(car, "car_id"));
            return r.ok("收藏成功");
        });
        Routes.add("Collection/collection_list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            for (String id : favourites(r.state, u)) {
                JsonObject c = r.state.find("cars", "car_id", id);
                Map<String, Object> m = Data.pick(c, "car_id", "classname", "nums", "price");
                m.put("cate_type", Data.s(c, "car_type") + " | 乘坐" + Data.s(c, "seats") + "人");
                m.put("pic", Data.url(r, Data.s(c, "pic")));
                m.put("is_collection", "1");
                list.add(0, m);
            }
            return r.ok("").with("list", list);
        });
    }

    /** The car ids the user has favourited, in the order added. */
    public static Set<String> favourites(State s, User u) {
        return s.<Map<String, Set<String>>>bag("favourites", HashMap::new).computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }
}
