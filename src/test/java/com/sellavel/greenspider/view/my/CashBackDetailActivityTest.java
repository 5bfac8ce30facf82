/*
 * Robolectric tests for the cash-back screens against the stub server. The first test seeds three
 * commission records and checks that CashBackDetailActivity shows the paid ones with their total,
 * then switches to the expected ones when the other toggle is tapped. The second test opens
 * CashBackActivity, follows its right bar button to the detail screen, and attaches an
 * AdvanceCashBackFragment there to check its title bar.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.my.fragment.AdvanceCashBackFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class CashBackDetailActivityTest {

    /**
     * Reads the text of the TextView with the given id under the given view.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void theTogglesShowPaidAndExpectedCashBack() {
        User u = Api.login("0.00");
        u.is_special = "1";
        // The two type "1" records (30.00 and 20.50) are the paid cash-back and the type "0"
        // record (15.00) is the expected one, as the totals below show.
        Api.add("commissions", "user_id", u.id, "type", "1", "title", "好友A首单返现", "money", "30.00", "add_time", "2026-02-01 10:00:00");
        Api.add("commissions", "user_id", u.id, "type", "1", "title", "好友B首单返现", "money", "20.50", "add_time", "2026-02-03 10:00:00");
        Api.add("commissions", "user_id", u.id, "type", "0", "title", "好友C订单待完成", "money", "15.00", "add_time", "2026-02-05 10:00:00");
        // MyFragment opens it with an empty bundle
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CashBackDetailActivity.class).putExtras(new Bundle());
        CashBackDetailActivity a = Robolectric.buildActivity(CashBackDetailActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        TextView total = a.findViewById(R.id.back_money);
        // 30.00 + 20.50 gives the paid total 50.50.
        Api.idleUntil("the paid cash-back", () -> total.getText().toString().equals("已返现(50.50)"));
        assertEquals(2, list.getAdapter().getItemCount());
        // The record dated 02-03 comes before 02-01, so the newest is first and amounts show with
        // a plus sign.
        assertEquals("好友B首单返现", text(list.getChildAt(0), R.id.blance_pay_tv));
        assertEquals("+20.50", text(list.getChildAt(0), R.id.pay));

        Api.click(a.findViewById(R.id.ll_yu_money));
        // Tapping the other toggle reloads the list with only the type "0" record, whose 15.00
        // becomes the new total.
        Api.idleUntil("the expected cash-back", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("预计返现(15.00)", total.getText().toString());
        assertEquals("好友C订单待完成", text(list.getChildAt(0), R.id.blance_pay_tv));
        // The underline moves with the selected toggle: visible under the expected tab, invisible
        // (not gone) under the paid one.
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_yu_money).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.line_yi_money).getVisibility());
    }

    @Test
    public void theOlderCashBackScreensOpen() {
        Api.login("0.00");
        CashBackActivity back = Robolectric.buildActivity(CashBackActivity.class).setup().get();
        assertEquals("我的返现", text(back.getWindow().getDecorView(), R.id.barTitle));
        // The right bar text of the older screen starts the detail screen, and its intent is used
        // to build that screen.
        Api.click(back.findViewById(R.id.rightBarText));
        CashBackDetailActivity host = Robolectric.buildActivity(CashBackDetailActivity.class, shadowOf(back).getNextStartedActivity()).setup().get();
        AdvanceCashBackFragment f = new AdvanceCashBackFragment();
        // commitNow runs the transaction at once, so the fragment's view exists for the assertions
        // that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertEquals("预计返现明细", text(f.getView(), R.id.barTitle));
        // The fragment hides its own back icon.
        assertEquals(View.GONE, f.getView().findViewById(R.id.leftBarIcon).getVisibility());
    }
}
