/*
 * Drives the two cash-withdrawal screens against the stub server through Robolectric. Each test
 * logs in a user with a given balance and one bank card, then opens a screen with that balance in
 * the "blance" extra. It waits until the card's last digits show, then presses next and waits for
 * each expected toast. The first test walks the form checks in the order the screen makes them and
 * shows that an over-balance request leaves the stored balance alone. The second withdraws a fixed
 * amount, then everything left, through the older screen.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class WithdrawCashActivityTest {

    /**
     * The card's bank_id is "90" followed by the user id, so user 7 gets "907". The card number
     * ends in 8877, which is the tail open() waits for.
     */
    private static User userWithACard(String balance) {
        User u = Api.login(balance);
        Api.add("bank_cards", "bank_id", "90" + u.id, "user_id", u.id, "realname", u.nickname, "bankcard", "6222021202009998877",
                "bankname", "中国工商银行", "banklogo", "images/bank.png");
        return u;
    }

    /**
     * setup() runs the activity through create, start and resume. The wait on weihao reading
     * "尾号8877" needs a card added by userWithACard first, and it keeps callers from acting before
     * the default card has loaded.
     */
    private static <T extends android.app.Activity> T open(Class<T> c, String blance) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c).putExtra("blance", blance);
        T a = Robolectric.buildActivity(c, i).setup().get();
        Api.idleUntil("the default card", () -> ((TextView) a.findViewById(R.id.weihao)).getText().toString().equals("尾号8877"));
        return a;
    }

    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Only the latest toast is compared, so a step whose expected text equals the previous toast
     * passes at once.
     */
    private static void next(android.app.Activity a, String toast) {
        Api.click(a.findViewById(R.id.tv_next));
        Api.idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theChecksComeInOrderAndTheServerRefusesMoreThanTheBalance() {
        User u = userWithACard("80.00");
        WithdrawCashActivity a = open(WithdrawCashActivity.class, "80.00");
        assertEquals("可用余额  80.00元", ((TextView) a.findViewById(R.id.use_yue)).getText().toString());
        // With every field empty, the first check made is the account field.
        next(a, "请输入支付宝账号");
        // ll_weixin switches the account type, so the same empty-field check now asks for the
        // other account.
        Api.click(a.findViewById(R.id.ll_weixin));
        next(a, "请输入微信账号");
        type(a, R.id.et_weixin, "wx_zhang");
        next(a, "请输入提现金额");
        // 80.01 is one cent over the 80.00 balance. It passes the amount-present check, and only
        // the over-balance refusal after the name check catches it.
        type(a, R.id.tv_money, "80.01");
        next(a, "请输入真实姓名");
        type(a, R.id.real_name_et, "张三");
        next(a, "提现金额超过可用余额");
        // The refusal keeps the screen open and leaves the server-side balance at 80.00.
        assertFalse(a.isFinishing());
        assertEquals("80.00", u.balance.toPlainString());
    }

    @Test
    public void theOlderScreenWithdrawsToTheDefaultCardThenEverythingLeft() {
        User u = userWithACard("500.00");
        WithdrawCash2Activity a = open(WithdrawCash2Activity.class, "500.00");
        type(a, R.id.tv_money, "120");
        next(a, "提现成功");
        // After success the amount field reads 500.00, the balance the screen was opened with, not
        // the 120 typed.
        assertEquals("500.00", ((EditText) a.findViewById(R.id.tv_money)).getText().toString());
        // The screen finishes only after a delay, so the clock is advanced before isFinishing is
        // checked; 500.00 − 120 leaves 380.00.
        Api.idleFor(1000);
        assertTrue(a.isFinishing());
        assertEquals("380.00", u.balance.toPlainString());

        WithdrawCash2Activity all = open(WithdrawCash2Activity.class, "380.00");
        // The latest toast already reads "提现成功" from the first withdrawal, so this waits for a new
        // toast by count rather than by text.
        int shown = ShadowToast.shownToastCount();
        Api.click(all.findViewById(R.id.tv_all_with));
        Api.idleUntil("the withdrawal", () -> ShadowToast.shownToastCount() > shown);
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        // tv_all_with withdraws the whole 380.00, leaving 0.00. The newest bill's remark names the
        // bank and the card's last four digits.
        assertEquals("0.00", u.balance.toPlainString());
        assertEquals("提现到中国工商银行(尾号8877)", Api.last("bills", u).get("remark").getAsString());
    }
}
