// Stands in for the API's Pay controller (wallet payment; the order info handed to the Alipay and WeChat SDKs) and
// index/is_use_alipay.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Date;

import static stubserver.Data.s;
import static stubserver.OrderApi.*;

public class PayApi implements Routes.Module {
    public void routes() {
        // info "1": the pay screens offer Alipay; seed.json "use_alipay" "0" turns it off
        Routes.add("index/is_use_alipay", r -> r.ok(s(r.state.seed, "use_alipay").equals("0") ? "0" : "1"));
        // order_no, pay_way (1 wallet, 2 WeChat, 3 Alipay), type (1 rental order, 2 wallet top-up from Wallet/charge_wallet).
        // The wallet pays at once; WeChat and Alipay get the order info for their SDK, and the order stays unpaid
        // (no payment notice ever reaches this server).
        Routes.add("Pay/pay_index", r -> {
            User u = r.user();
            String way = r.get("pay_way"), no = r.get("order_no");
            BigDecimal amount;
            String subject;
            if (r.get("type").equals("2")) {
                JsonObject c = WalletApi.recharge(r.state, u, no);
                if (c == null) return r.fail("充值订单不存在");
                if (way.equals("1")) return r.fail("余额不能用于充值");
                amount = d(c, "money");
                subject = "钱包充值";
            } else {
                JsonObject o = order(r.state, u, "order_no", no);
                if (o == null) return r.fail("订单不存在");
                if (!s(o, "status").equals("1")) return r.fail("订单已支付或已取消");
                amount = payable(o);
                subject = "租车订单" + no;
                if (way.equals("1")) {
                    if (WalletApi.balance(u).compareTo(amount) < 0) return r.fail("余额不足，请充值或选择其他支付方式");
                    u.balance = u.balance.subtract(amount);
                    o.addProperty("status", "2");
                    o.addProperty("pay_way", "1");
                    o.addProperty("pay_time", now());
                    WalletApi.bill(r.state, u, "2", amount, "租车订单支付");
                    return r.ok("支付成功");
                }
            }
            String nonce = Long.toHexString(Double.doubleToLongBits(Math.random())), ts = "" + new Date().getTime() / 1000;
            if (way.equals("2")) return r.ok("请在微信中完成支付").with("appid", "YOUR_WX_APP_ID").with("partnerid", "1900000109")
                    .with("prepayid", "wx" + fmt("yyyyMMddHHmmss", new Date()) + no).with("package", "Sign=WXPay")
                    .with("noncestr", nonce).with("timestamp", ts).with("sign", Integer.toHexString((no + nonce + ts).hashCode()).toUpperCase());
            if (way.equals("3")) {
                String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + money(amount) + "\",\"subject\":\"" + subject
                        + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
                return r.ok("app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, "UTF-8") + "&charset=utf-8"
                        + "&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + URLEncoder.encode(now(), "UTF-8")
                        + "&version=1.0&sign=" + nonce);
            }
            return r.fail("不支持的支付方式");
        });
    }
}
