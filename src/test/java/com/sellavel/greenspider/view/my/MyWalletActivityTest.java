/*
 * Drives a withdrawal from end to end. The wallet shows the logged-in user's balance, and its
 * withdraw button hands that balance to the withdrawal form. Submitting the form lowers the
 * balance on the server. After a pause and resume the wallet shows the new figure, and the bill
 * screen lists the withdrawal as its single row. The wallet's ActivityController is kept so its
 * lifecycle can be driven again after the form has finished.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Test
    public void theBalanceFollowsAWithdrawalAndTheBillListsIt() {
        User u = Api.login("1234.50");
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class).setup();
        MyWalletActivity wallet = c.get();
        TextView balance = wallet.findViewById(R.id.textView6);
        // The balance is not read right after setup; the test waits until the text reads exactly
        // 1234.50.
        Api.idleUntil("the balance", () -> balance.getText().toString().equals("1234.50"));

        Api.click(wallet.findViewById(R.id.tv_withdraw_cash));
        Intent toWithdraw = shadowOf(wallet).getNextStartedActivity();
        // The extra key must match the spelling the wallet uses, "blance", or this read returns
        // null.
        assertEquals("1234.50", toWithdraw.getStringExtra("blance"));
        WithdrawCashActivity w = Robolectric.buildActivity(WithdrawCashActivity.class, toWithdraw).setup().get();
        ((EditText) w.findViewById(R.id.et_account)).setText("pay@example.com");
        ((EditText) w.findViewById(R.id.tv_money)).setText("234.50");
        ((EditText) w.findViewById(R.id.real_name_et)).setText("张三");
        Api.click(w.findViewById(R.id.tv_next));
        Api.idleUntil("the withdrawal", w::isFinishing);
        assertEquals("提现申请已提交，预计1-3个工作日到账", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        // 1234.50 minus the 234.50 entered leaves 1000.00 on the server's user record, and this is
        // checked before the wallet is asked to refresh.
        assertEquals("1000.00", u.balance.toPlainString());

        // The new balance is looked for only after this pause and resume, so the wallet's refresh
        // is tied to resuming and not to the form finishing.
        c.pause().resume();
        Api.idleUntil("the new balance", () -> balance.getText().toString().equals("1000.00"));

        Api.click(wallet.findViewById(R.id.rightBarText));
        DetailActivity bills = Robolectric.buildActivity(DetailActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = bills.findViewById(R.id.recycler);
        Api.idleUntil("the bill", () -> list.getChildCount() == 1);
        assertEquals("提现到支付宝(pay@example.com)", ((TextView) list.getChildAt(0).findViewById(R.id.blance_pay_tv)).getText().toString());
        // The amount is shown signed and with two decimals: the 234.50 withdrawn appears as
        // -234.50.
        assertEquals("-234.50", ((TextView) list.getChildAt(0).findViewById(R.id.pay)).getText().toString());
    }
}
