// Stands in for the API's User controller (account, daily sign-in) and the registration agreement of its Api controller.
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserApi implements Routes.Module {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public void routes() {
        // telephone, password -> top-level token (an account keeps its token until the password is reset)
        Routes.add("User/login", r -> {
            String phone = r.get("telephone").trim(), pwd = r.get("password");
            if (phone.isEmpty()) return r.fail("请输入手机号");
            if (pwd.isEmpty()) return r.fail("请输入密码");
            User u = r.state.users.get(phone);
            if (u == null) return r.fail("该手机号未注册");
            if (!u.passwordIs(pwd)) return r.fail("密码错误");
            return r.ok("登录成功").with("token", u.token != null ? u.token : r.state.issueToken(u));
        });
        // telephone, code (SMS, codetype 1), password -> a new account, logged in (top-level token)
        Routes.add("User/register", r -> {
            String phone = r.get("telephone").trim(), pwd = r.get("password"), code = r.get("code").trim();
            if (phone.isEmpty()) return r.fail("请输入手机号");
            if (r.state.users.containsKey(phone)) return r.fail("该手机号已注册");
            if (pwd.length() < 6) return r.fail("密码不能少于6位");
            if (!r.state.useSms(phone, "1", code)) return r.fail("验证码错误");
            User u = r.state.addUser(phone, pwd);
            MessageApi.send(r.state, u.id, "注册成功", "欢迎注册，完成实名认证后即可租车。");
            return r.ok("注册成功").with("token", r.state.issueToken(u));
        });
        // telephone, password (new), code (SMS, codetype 2); the old token stops working
        Routes.add("User/findPass", r -> {
            String phone = r.get("telephone").trim(), pwd = r.get("password"), code = r.get("code").trim();
            User u = r.state.users.get(phone);
            if (u == null) return r.fail("该手机号未注册");
            if (pwd.length() < 6) return r.fail("密码不能少于6位");
            if (!r.state.useSms(phone, "2", code)) return r.fail("验证码错误");
            u.setPassword(pwd);
            if (u.token != null) r.state.tokens.remove(u.token);
            u.token = null;
            return r.ok("密码修改成功");
        });
        // this month's sign-ins as a 5-day cycle (5 = gift earned) and whether today is signed
        Routes.add("User/signDetail", r -> {
            User u = r.user();
            String today = LocalDateTime.now().format(TIME).substring(0, 10);
            int month = 0;
            boolean signed = false;
            for (Map<String, Object> s : signs(r.state, u)) {
                String d = (String) s.get("date");
                if (d.startsWith(today.substring(0, 7))) month++;
                if (d.equals(today)) signed = true;
            }
            return r.ok("").with("signcount", month == 0 ? 0 : (month - 1) % 5 + 1).with("is_today", signed ? 1 : 0);
        });
        // signs today once; every 5th sign-in of the month earns the next gift of seed.json "gifts"
        Routes.add("User/signDone", r -> {
            User u = r.user();
            String now = LocalDateTime.now().format(TIME), today = now.substring(0, 10);
            List<Map<String, Object>> signs = signs(r.state, u);
            int month = 0;
            for (Map<String, Object> s : signs) {
                if (s.get("date").equals(today)) return r.fail("失败，今天已签到"); // the app shows "签到" + info
                if (((String) s.get("date")).startsWith(today.substring(0, 7))) month++;
            }
            month++;
            List<JsonObject> gifts = Data.all(r.state, "gifts");
            String msg = "签到成功";
            if (month % 5 == 0 && !gifts.isEmpty()) {
                String gift = Data.s(gifts.get((month / 5 - 1) % gifts.size()), "name");
                msg = "连续签到" + month + "天，获得" + gift;
                MessageApi.send(r.state, u.id, "签到礼品", "恭喜您" + msg + "。");
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("date", today);
            s.put("msg", msg);
            s.put("add_time", now);
            signs.add(0, s);
            return r.ok(msg);
        });
        // the sign-in record (newest first): msg, add_time
        Routes.add("User/signGiftList", r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> s : signs(r.state, r.user())) {
                Map<String, Object> m = new LinkedHashMap<>(s);
                m.remove("date");
                list.add(m);
            }
            return Data.paged(r, list, 20);
        });
        // Retrofit's POST Api/Api/Ucenter_get_register: the registration agreement (AgreResponseBean{tip, mark, obj: AgreementBean})
        Routes.add("Api/Ucenter_get_register", r -> {
            Map<String, Object> obj = new LinkedHashMap<>();
            obj.put("tip", "");
            obj.put("mark", 1);
            obj.put("info", "用户注册协议");
            obj.put("detail", "<p>1. 用户应提供真实的手机号码并妥善保管密码。</p><p>2. 租车须完成实名认证，并遵守租赁服务协议。</p>"
                    + "<p>3. 平台依法保护用户个人信息，不向第三方泄露。</p>");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("tip", "获取成功");
            out.put("mark", 1);
            out.put("obj", obj);
            return out;
        });
    }

    /** The user's sign-ins, newest first: {date yyyy-MM-dd, msg, add_time}. */
    public static List<Map<String, Object>> signs(State s, User u) {
        return s.<Map<String, List<Map<String, Object>>>>bag("signs", HashMap::new).computeIfAbsent(u.id, k -> new ArrayList<>());
    }
}
