/*
 * Tests the top-up screen's payment paths against the test server. It covers an Alipay top-up with
 * the SDK's default answer, one with PayTask shadowed to report success, and then the amount
 * checks, card top-ups and WeChat. topUp opens the screen, waits for the Alipay row, enters an
 * amount, picks a payment row and taps next. Each test then reads the recharge order the server
 * recorded for the user, and the user's balance, which stays at 100.00 in every case here.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.BroadCastReceiverUtil;
import com.sellavel.greenspider.view.common.PayForSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class TopupActivityTest {

    /** Billing set to paid: Alipay answers 9000. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> m = new HashMap<>();
            m.put("resultStatus", "9000");
            return m;
        }
    }

    /** Opens the screen as the wallet does, types the amount, picks the row and taps "下一步". */
    private TopupActivity topUp(String money, int row) {
        TopupActivity a = Robolectric.buildActivity(TopupActivity.class).setup().get();
        // The payment rows are waited for before any is clicked, because the Alipay row is not
        // visible right after setup.
        Api.idleUntil("the Alipay row", () -> a.findViewById(R.id.alipayL).getVisibility() == View.VISIBLE);
        ((EditText) a.findViewById(R.id.tv_money)).setText(money);
        Api.click(a.findViewById(row));
        Api.click(a.findViewById(R.id.tv_next));
        return a;
    }

    @Test
    public void anAlipayTopUpEndsUnpaidAndTheBalanceStays() {
        User u = Api.login("100.00");
        TopupActivity a = topUp("50", R.id.alipayL);
        // Without the shadow, the screen shows the SDK's result status as a toast; the test waits
        // for the text 6001 and checks that no screen was started.
        Api.idleUntil("Alipay's answer", () -> "6001".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("100.00", u.balance.toPlainString());
        // The order is recorded all the same: the 50 typed is stored as 50.00, with type 3 for the
        // Alipay row and status 0.
        JsonObject order = Api.last("recharges", u);
        assertEquals("50.00", order.get("money").getAsString());
        assertEquals("3", order.get("type").getAsString());
        assertEquals("0", order.get("status").getAsString());
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void aPaidAlipayTopUpTellsTheWalletAndShowsTheSuccessScreen() {
        User u = Api.login("100.00");
        List<String> told = new ArrayList<>();
        // A receiver on the action named "MyWalletActivity" collects every broadcast's action, so
        // the size check below shows the wallet was told exactly once.
        BroadCastReceiverUtil.registerBroadcastReceiver(RuntimeEnvironment.getApplication(), new String[]{"MyWalletActivity"},
                (c, i) -> told.add(i.getAction()));
        TopupActivity a = topUp("50", R.id.alipayL);
        Api.idleUntil("the success screen", a::isFinishing);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, told.size());
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PayForSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
        // no payment notice reaches the server: the order stays unpaid
        assertEquals("0", Api.last("recharges", u).get("status").getAsString());
        assertEquals("100.00", u.balance.toPlainString());
        // its finish button leads to the wallet
        PayForSuccessActivity done = Robolectric.buildActivity(PayForSuccessActivity.class, next).setup().get();
        Api.click(done.findViewById(R.id.btn_finished));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        // The finish button starts exactly one screen, so a second read of the started queue must
        // be empty.
        assertNull(shadowOf(done).getNextStartedActivity());
    }

    @Test
    public void theAmountIsCheckedCardTopUpsAreNotOfferedAndWeChatIsNotInstalled() {
        User u = Api.login("100.00");
        TopupActivity a = Robolectric.buildActivity(TopupActivity.class).setup().get();
        // An empty amount is refused at once: the toast is asserted without any waiting.
        Api.click(a.findViewById(R.id.tv_next));
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.tv_money)).setText("1.234");
        Api.click(a.findViewById(R.id.tv_next));
        // The amount 1.234 passes the screen's own check but is refused by the server's check, so
        // this toast has to be waited for.
        Api.idleUntil("the server's check", () -> "请输入正确的充值金额".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) a.findViewById(R.id.tv_money)).setText("20");
        Api.click(a.findViewById(R.id.tv_next));
        // No payment row has been picked on this screen, so tapping next with 20 is recorded as
        // type 4 and is answered with a toast.
        Api.idleUntil("the card answer", () -> "功能升级中...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", Api.last("recharges", u).get("type").getAsString());

        // The WeChat path shows two toasts in a row; counting them tells when both have appeared,
        // which the latest text alone cannot.
        int shown = ShadowToast.shownToastCount();
        Api.click(a.findViewById(R.id.payWxL));
        Api.click(a.findViewById(R.id.tv_next));
        // "未安装微信,请安装微信支付!", then the server's info on the same toast
        Api.idleUntil("the WeChat answer", () -> ShadowToast.shownToastCount() == shown + 2);
        assertEquals("请在微信中完成支付", ShadowToast.getTextOfLatestToast());
        // The WeChat attempt is still recorded, as type 2, and the balance and the screen stay as
        // they were.
        assertEquals("2", Api.last("recharges", u).get("type").getAsString());
        assertEquals("100.00", u.balance.toPlainString());
        assertFalse(a.isFinishing());
    }
}
