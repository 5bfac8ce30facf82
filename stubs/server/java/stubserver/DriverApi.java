// Stands in for the API's Driver controller: driver applications (kept in memory) and the hired drivers (seed.json "drivers").
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DriverApi implements Routes.Module {
    public void routes() {
        // the recruitment form; code = the SMS code sent to telephone (codetype 12). The ID photos come as files or as text.
        Routes.add("Driver/driver_apply", r -> {
            User u = r.user();
            String phone = r.get("telephone").trim();
            if (r.get("realname").trim().isEmpty()) return r.fail("请输入姓名");
            if (phone.isEmpty()) return r.fail("请输入手机号");
            if (!r.state.checkSms(phone, r.get("code").trim())) return r.fail("验证码错误");
            r.state.smsCodes.remove(phone);
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("apply_id", String.valueOf(applications(r.state).size() + 1));
            a.put("user_id", u.id);
            for (String k : new String[]{"realname", "telephone", "cardid", "driver_license_nums", "province", "city", "district", "address"}) {
                a.put(k, r.get(k));
            }
            for (String k : new String[]{"img_positive", "img_reverse"}) {
                a.put(k, r.file(k) != null ? r.url(r.state.keep(r.file(k))) : r.get(k));
            }
            a.put("status", "0");
            a.put("add_time", LocalDateTime.now().format(UserApi.TIME));
            applications(r.state).add(a);
            MessageApi.send(r.state, u.id, "司机申请已提交", "您的司机申请已提交，我们将在3个工作日内与您联系。");
            return r.ok("申请已提交，请等待审核");
        });
        // paged; type = driving licence class ("" = all)
        Routes.add("Driver/driver_list", r -> {
            Data.optUser(r);
            String type = r.get("type");
            List<Object> list = new ArrayList<>();
            for (JsonObject d : Data.all(r.state, "drivers")) {
                if (!type.isEmpty() && !Data.s(d, "type").equals(type)) continue;
                Map<String, Object> m = Data.pick(d, "driver_id", "real_name", "price", "driver_age", "detail", "type");
                m.put("head_img", Data.url(r, Data.s(d, "head_img")));
                list.add(m);
            }
            return Data.paged(r, list, 10);
        });
    }

    /** The driver applications received, oldest first. */
    public static List<Map<String, Object>> applications(State s) {
        return s.bag("driver_applications", ArrayList::new);
    }
}
