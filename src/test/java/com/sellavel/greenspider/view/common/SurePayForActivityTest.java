/*
 * Robolectric tests for the payment screen that follows order confirmation, run against the stub
 * server's live state. Each test creates a user with a set balance and places an order for that
 * user. It then opens the screen with the extras the confirmation screen passes and waits until
 * the amounts appear. Payment methods are chosen by clicking their rows and then the pay button.
 * The tests check the resulting toast, the order's status, the user's balance and which screen
 * opens next. A Robolectric shadow stands in for Alipay's PayTask in one test, and the stored
 * login is cleared after every test.
 */
package com.sellavel.greenspider.view.common;

import static com.sellavel.greenspider.Api.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class SurePayForActivityTest {
    /**
     * The server-side user and order created by open, read again by the assertions once the screen
     * has acted on them.
     */
    private User user;
    private JsonObject order;

    /** Alipay answering paid, as it would on a phone with the app. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        /**
         * Returns only resultStatus "9000", the answer that the successful-Alipay test expects the
         * screen to treat as paid.
         */
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> m = new HashMap<>();
            m.put("resultStatus", "9000");
            return m;
        }
    }

    @After
    public void logout() {
        // Clearing the stored login keeps the next test from starting with this test's token.
        CConfigure.logout(RuntimeEnvironment.getApplication());
    }

    /** A new order of a user holding balance (car 1, 3 days: 450 rent + 5000 deposits), on the pay screen as the confirmation opens it. */
    private SurePayForActivity open(String balance) {
        user = Api.server().state.tokens.get(Api.newToken());
        // Setting the balance directly on the server's user decides which wallet path the test
        // takes: enough, or too little.
        user.balance = new BigDecimal(balance);
        order = Api.placeOrder(user.token, 5, 3, 1, 0);
        // The extras carry the per-day rent and the deposit exactly as the confirmation screen
        // sends them. The displayed total is checked separately, because it does not come from
        // these values alone.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SurePayForActivity.class)
                .putExtra("order_no", order.get("order_no").getAsString()).putExtra("rentMoney", "150.0")
                .putExtra("deposit", "3000.00").putExtra("order_id", order.get("order_id").getAsString());
        SurePayForActivity pay = Robolectric.buildActivity(SurePayForActivity.class, i).setup().get();
        // The amounts are filled in asynchronously, so an empty total means the screen is not
        // ready yet.
        Api.idleUntil("the amounts", () -> !text(pay, R.id.all_money).isEmpty());
        return pay;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void payWith(SurePayForActivity pay, int way, String toast) {
        click(pay.findViewById(way));
        click(pay.findViewById(R.id.btn_right_pay));
        // Waiting for the exact expected toast also confirms that the chosen method ran, rather
        // than the screen refusing because no method was chosen.
        Api.idleUntil(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theWalletPaysAndTheSuccessScreenLeadsHome() {
        SurePayForActivity pay = open("20000.00");
        // 450 rent, 3000 deposit and 2000 default deposit add up to the 5450.0 total, even though
        // the rent extra passed in was 150.0.
        assertEquals("¥ 5450.0", text(pay, R.id.all_money));
        assertEquals("¥ 450.00", text(pay, R.id.all_rent_money_tv));
        assertEquals("¥ 3000.00", text(pay, R.id.deposit_money_tv));
        assertEquals("¥ 2000.00", text(pay, R.id.default_deposit_money_tv));
        assertEquals("¥ 20000.00", text(pay, R.id.blance_tv));
        // Pressing pay before any method is chosen only shows a toast.
        click(pay.findViewById(R.id.btn_right_pay));
        assertEquals("请选择支付方式!", ShadowToast.getTextOfLatestToast());

        payWith(pay, R.id.blanceL, "支付成功!");
        Intent done = shadowOf(pay).getNextStartedActivity();
        assertEquals(PayForSuccessActivity.class.getName(), done.getComponent().getClassName());
        // Status "2" follows a successful payment; the tests also see "1" for unpaid and "100" for
        // cancelled.
        assertEquals("2", order.get("status").getAsString());
        // The wallet is debited by the whole total: 20000.00 − 5450.00 = 14550.00.
        assertEquals(new BigDecimal("14550.00"), user.balance);
        // The newest entry in the seed's bills list is the one this payment added.
        JsonElement bill = Api.server().state.seed.getAsJsonArray("bills").get(Api.server().state.seed.getAsJsonArray("bills").size() - 1);
        assertEquals(user.id, bill.getAsJsonObject().get("user_id").getAsString());
        assertEquals("5450.00", bill.getAsJsonObject().get("amount").getAsString());

        PayForSuccessActivity success = Robolectric.buildActivity(PayForSuccessActivity.class, done).setup().get();
        assertEquals("支付完成", text(success, R.id.barTitle));
        click(success.findViewById(R.id.btn_finished));
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tooLittleBalanceWeChatAndAlipayLeaveTheOrderUnpaid() {
        SurePayForActivity pay = open("100.00");
        // A balance of 100.00 cannot cover 5450, so the wallet refuses. Without the app installed,
        // WeChat refuses too, and the "other" row only says it is being upgraded.
        payWith(pay, R.id.blanceL, "余额不足，请充值或选择其他支付方式");
        payWith(pay, R.id.payWxL, "未安装微信,请安装微信支付!");
        payWith(pay, R.id.payOtherL, "功能升级中...");
        // Without the PaidPayTask shadow, the real PayTask answer gets treated as a cancelled
        // payment.
        payWith(pay, R.id.alipayL, "取消支付！");
        // None of the four attempts may change the balance, the order or the displayed balance.
        assertEquals("¥ 100.00", text(pay, R.id.blance_tv));
        assertEquals("1", order.get("status").getAsString());
        assertEquals(new BigDecimal("100.00"), user.balance);

        // Setting use_alipay to "0" in the seed makes a newly opened screen hide the Alipay row.
        Api.server().state.seed.addProperty("use_alipay", "0");
        try {
            SurePayForActivity other = open("0");
            Api.idleUntil("Alipay hidden", () -> other.findViewById(R.id.alipayL).getVisibility() == View.GONE);
        } finally {
            // The flag is removed in finally so a failed wait cannot leave Alipay hidden for the
            // tests that follow.
            Api.server().state.seed.remove("use_alipay");
        }
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void alipayAnsweringPaidOpensTheSuccessScreen() {
        SurePayForActivity pay = open("0");
        // With the shadow, Alipay reports paid and the same success toast and success screen
        // follow as for the wallet.
        payWith(pay, R.id.alipayL, "支付成功!");
        assertEquals(PayForSuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backOffersToPayOrCancelsTheOrder() {
        SurePayForActivity pay = open("0");
        // Back does not close the screen. It opens a confirmation popup whose confirm button means
        // "pay now".
        click(pay.findViewById(R.id.leftBarL));
        View pop = pay.confirmPop.getContentView();
        assertEquals("是否取消订单?", ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        assertEquals("立即支付", ((TextView) pop.findViewById(R.id.sureTag)).getText().toString());
        // Choosing to pay from the popup goes through the ordinary pay path, so with no method
        // chosen it stops at the same toast.
        click(pop.findViewById(R.id.sureBtnL));
        assertEquals("请选择支付方式!", ShadowToast.getTextOfLatestToast());

        click(pay.findViewById(R.id.leftBarL));
        // Cancel in the same popup cancels the order on the server.
        click(pay.confirmPop.getContentView().findViewById(R.id.cancelBtnL));
        Api.idleUntil("the cancellation", () -> "取消订单成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", order.get("status").getAsString());
        // MainActivity is started only after a delay following the cancellation toast, so the
        // clock is advanced before checking.
        Api.idleFor(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
    }
}
