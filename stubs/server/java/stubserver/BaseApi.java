// Stands in for the API's Base controller (SMS codes; the SMS gateway is State.sendSms).
package stubserver;

public class BaseApi implements Routes.Module {
    public void routes() {
        // telephone, codetype (1 register, 2 reset password, 12 driver, 555 old phone, 666 new phone...), other (anti-abuse text, not checked)
        Routes.add("Base/getMessageCode", r -> {
            String phone = r.get("telephone").trim();
            if (phone.isEmpty()) return r.fail("请输入手机号");
            r.state.sendSms(phone, r.get("codetype"));
            return r.ok("验证码已发送");
        });
    }
}
