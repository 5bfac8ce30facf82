// Stands in for the API's User controller, the My tab's part: profile, avatar, nickname, phone, password, invitation code.
// (Login, registration and sign-in are in UserApi.)
package stubserver;

import static stubserver.OrderApi.map;

public class UserMyApi implements Routes.Module {
    public void routes() {
        // info: the profile of the My tab and of Settings; service_tel from seed.json
        Routes.add("User/userInfo", r -> {
            User u = r.user();
            return r.ok(map("is_real", u.is_real == null ? "0" : u.is_real, "is_special", u.is_special == null ? "0" : u.is_special,
                    "headimg", Data.url(r, u.headimg), "nickname", u.nickname, "level", u.level, "telephone", u.telephone,
                    "service_tel", Data.s(r.state.seed, "service_tel")));
        });
        // folder "headimg", type 1, Files: the new avatar; info = its address
        Routes.add("User/uploadheadimg", r -> {
            User u = r.user();
            Req.Upload f = r.file("Files");
            if (f == null) return r.fail("请选择图片");
            u.headimg = r.state.keep(f);
            return r.ok(r.url(u.headimg));
        });
        Routes.add("User/saveName", r -> {
            User u = r.user();
            String name = r.get("nickname").trim();
            if (name.length() < 2) return r.fail("昵称不能少于2个字");
            u.nickname = name;
            return r.ok("修改成功");
        });
        // oldpwd, newpwd
        Routes.add("User/modifyPass", r -> {
            User u = r.user();
            if (!u.passwordIs(r.get("oldpwd"))) return r.fail("原密码错误");
            if (r.get("newpwd").length() < 6) return r.fail("新密码不能少于6位");
            u.setPassword(r.get("newpwd"));
            return r.ok("修改成功");
        });
        // oldcode (SMS to the current phone, codetype 555), newcode (to the new one, 666), telephone (the new one)
        Routes.add("User/modifyTel", r -> {
            User u = r.user();
            String phone = r.get("telephone").trim();
            if (!phone.matches("1\\d{10}")) return r.fail("请输入正确的手机号");
            if (r.state.users.containsKey(phone)) return r.fail("该手机号已注册");
            String oldcode = r.get("oldcode").trim(), newcode = r.get("newcode").trim();
            if (oldcode.isEmpty() || !oldcode.equals(r.state.smsCode(u.telephone, "555"))) return r.fail("原手机验证码错误");
            if (newcode.isEmpty() || !newcode.equals(r.state.smsCode(phone, "666"))) return r.fail("新手机验证码错误");
            r.state.useSms(u.telephone, "555", oldcode);
            r.state.useSms(phone, "666", newcode);
            r.state.users.remove(u.telephone);
            u.telephone = phone;
            r.state.users.put(phone, u);
            return r.ok("手机号修改成功");
        });
        // top-level qrcode_url (an image: Glide loads it as the QR code's logo, and the QR code encodes the address),
        // regcode, tips
        Routes.add("User/my_invite_qrcode", r -> {
            User u = r.user();
            String code = regcode(u);
            return r.ok("").with("qrcode_url", r.url("invite/" + code + ".png")).with("regcode", code)
                    .with("tips", "好友扫码注册并完成首单，您可获得租金返现");
        });
        // /invite/<regcode>.png: the invitation's image (the app's logo placeholder)
        Routes.page("invite", r -> r.state.raw("images/logo.png"));
    }

    /** The user's invitation code, from the user id. */
    static String regcode(User u) {
        return String.format("GS%06d", Integer.parseInt(u.id));
    }
}
