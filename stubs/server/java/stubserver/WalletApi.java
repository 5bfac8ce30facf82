// Stands in for the API's Wallet controller: balance, bills, bank cards, top-up orders, withdrawals, deposits, cash-back.
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static stubserver.Data.s;
import static stubserver.OrderApi.*;

/**
 * seed.json "bills" {user_id, type "1" in / "2" out, amount, remark, add_time}, "bank_cards" {bank_id, user_id, realname,
 * idcard, bankcard, mobile, bankname, banklogo}, "commissions" {user_id, type "1" paid / "0" expected, title, money,
 * add_time}; top-up orders go to "recharges" {order_no, user_id, money, type, status "0" unpaid, add_time}.
 */
public class WalletApi implements Routes.Module {
    /** Card number prefixes (BIN) and their banks. */
    static final String[][] BANKS = {{"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"621661", "中国银行"}, {"622588", "招商银行"}, {"621483", "招商银行"}, {"622262", "交通银行"}};

    public void routes() {
        // info = the balance
        Routes.add("Wallet/index", r -> r.ok(money(balance(r.user()))));
        // info = the deposits that the user's paid, unfinished orders hold
        Routes.add("Wallet/deposit", r -> {
            BigDecimal sum = BigDecimal.ZERO;
            for (JsonObject o : mine(r.state, "orders", r.user()))
                if (s(o, "status").matches("[234]")) sum = sum.add(deposits(o));
            return r.ok(money(sum));
        });
        Routes.add("Wallet/bill_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject b : mine(r.state, "bills", r.user())) rows.add(Data.pick(b, "remark", "type", "amount", "add_time"));
            rows.sort((a, b) -> Data.field(b, "add_time").compareTo(Data.field(a, "add_time")));
            return Data.paged(r, rows, 10);
        });
        // bankcard = the last four digits
        Routes.add("Wallet/bank_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (JsonObject c : mine(r.state, "bank_cards", r.user())) rows.add(card(r, c));
            return r.ok("").with("list", rows);
        });
        Routes.add("Wallet/del_bank", r -> {
            JsonObject c = mineBy(r.state, "bank_cards", r.user(), "bank_id", r.get("bank_id"));
            if (c == null) return r.fail("银行卡不存在");
            arr(r.state, "bank_cards").remove(c);
            return r.ok("删除成功");
        });
        // realname, idcard, bankcard, mobile
        Routes.add("Wallet/add_bank", r -> {
            User u = r.user();
            String no = r.get("bankcard").replaceAll("\\s", "");
            if (r.get("realname").trim().isEmpty()) return r.fail("请输入持卡人姓名");
            if (!no.matches("\\d{12,19}")) return r.fail("请输入正确的银行卡号");
            if (mineBy(r.state, "bank_cards", u, "bankcard", no) != null) return r.fail("该银行卡已添加");
            String bank = "银行卡";
            for (String[] b : BANKS) if (no.startsWith(b[0])) bank = b[1];
            arr(r.state, "bank_cards").add(obj("bank_id", nextId(arr(r.state, "bank_cards"), "bank_id"), "user_id", u.id,
                    "realname", r.get("realname").trim(), "idcard", r.get("idcard").trim(), "bankcard", no, "mobile", r.get("mobile").trim(),
                    "bankname", bank, "banklogo", "images/bank.png"));
            return r.ok("添加成功");
        });
        // money, type (4 card, 3 Alipay, 2 WeChat): a top-up order, paid through Pay/pay_index (type 2)
        Routes.add("Wallet/charge_wallet", r -> {
            User u = r.user();
            BigDecimal m = amount(r.get("money"));
            if (m == null) return r.fail("请输入正确的充值金额");
            String no = "CZ" + fmt("yyyyMMddHHmmss", new Date()) + (arr(r.state, "recharges").size() + 1);
            arr(r.state, "recharges").add(obj("order_no", no, "user_id", u.id, "money", money(m), "type", r.get("type"), "status", "0", "add_time", now()));
            return r.ok("").with("order_no", no);
        });
        // info.wallet = the balance, info.bank = the default (newest) card, an empty one when there is none
        Routes.add("Wallet/withdraw", r -> {
            User u = r.user();
            List<JsonObject> cards = mine(r.state, "bank_cards", u);
            return r.ok(map("wallet", money(balance(u)), "bank", cards.isEmpty() ? map("bank_id", "", "bankcard", "") : card(r, cards.get(0))));
        });
        // to a card: bank_id, money; to Alipay (type 1) or WeChat (type 2): money, realname, bankcard (= bank_id) the account
        Routes.add("Wallet/withdraw_apply", r -> {
            User u = r.user();
            BigDecimal m = amount(r.get("money"));
            if (m == null) return r.fail("请输入正确的提现金额");
            String type = r.get("type"), to;
            if (type.equals("1") || type.equals("2")) {
                if (r.get("bankcard").trim().isEmpty()) return r.fail("请输入提现账号");
                if (r.get("realname").trim().isEmpty()) return r.fail("请输入真实姓名");
                to = (type.equals("1") ? "支付宝" : "微信") + "(" + r.get("bankcard").trim() + ")";
            } else {
                JsonObject c = mineBy(r.state, "bank_cards", u, "bank_id", r.get("bank_id"));
                if (c == null) return r.fail("请选择银行卡");
                String no = s(c, "bankcard");
                to = s(c, "bankname") + "(尾号" + no.substring(Math.max(0, no.length() - 4)) + ")";
            }
            if (balance(u).compareTo(m) < 0) return r.fail("提现金额超过可用余额");
            u.balance = u.balance.subtract(m);
            bill(r.state, u, "2", m, "提现到" + to);
            return r.ok("提现申请已提交，预计1-3个工作日到账");
        });
        // type 1 paid / 0 expected; paging. has_amount and yuji_amount are the totals of each.
        Routes.add("Wallet/commision_list", r -> {
            BigDecimal has = BigDecimal.ZERO, yuji = BigDecimal.ZERO;
            List<Object> rows = new ArrayList<>();
            String type = r.get("type").equals("0") ? "0" : "1";
            for (JsonObject c : mine(r.state, "commissions", r.user())) {
                if (s(c, "type").equals("1")) has = has.add(d(c, "money"));
                else yuji = yuji.add(d(c, "money"));
                if (s(c, "type").equals(type)) rows.add(Data.pick(c, "title", "add_time", "money"));
            }
            return Data.paged(r, rows, 10).with("has_amount", money(has)).with("yuji_amount", money(yuji));
        });
    }

    static Object card(Req r, JsonObject c) {
        String no = s(c, "bankcard");
        return map("bank_id", s(c, "bank_id"), "bankname", s(c, "bankname"), "bankcard", no.substring(Math.max(0, no.length() - 4)),
                "banklogo", Data.url(r, s(c, "banklogo")));
    }

    /** The user's record of array `key` whose field is value, or null. */
    static JsonObject mineBy(State st, String key, User u, String field, String value) {
        for (JsonObject o : mine(st, key, u)) if (s(o, field).equals(value) && !value.isEmpty()) return o;
        return null;
    }

    /** A positive amount with at most two decimals, or null. */
    static BigDecimal amount(String v) {
        BigDecimal m = dec(v);
        return m == null || m.signum() <= 0 || m.scale() > 2 ? null : m;
    }

    static BigDecimal balance(User u) {
        if (u.balance == null) u.balance = BigDecimal.ZERO;
        return u.balance;
    }

    /** Writes a bill: type "1" money in, "2" money out. */
    static void bill(State st, User u, String type, BigDecimal amount, String remark) {
        arr(st, "bills").add(obj("user_id", u.id, "type", type, "amount", money(amount), "remark", remark, "add_time", now()));
    }

    /** The user's top-up order, or null. */
    static JsonObject recharge(State st, User u, String no) {
        return mineBy(st, "recharges", u, "order_no", no);
    }
}
