/*
 * A Robolectric test for DetailActivity's bill list against the stub server. It seeds twelve bills
 * and checks that the first page holds ten, newest first, with a sign that depends on the bill
 * type. It then scrolls to the end and drags upward to load the remaining two.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void billsComeTenAPageNewestFirstWithTheirSign() {
        User u = Api.login("0.00");
        // Even-numbered bills get type "1" and odd ones type "2"; bill i is dated January i, so
        // bill 12 is the newest.
        for (int i = 1; i <= 12; i++)
            Api.add("bills", "user_id", u.id, "type", i % 2 == 0 ? "1" : "2", "amount", i + ".00", "remark", "账单" + i,
                    "add_time", String.format("2026-01-%02d 10:00:00", i));
        DetailActivity a = Robolectric.buildActivity(DetailActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recycler);
        Api.idleUntil("the first page", () -> list.getAdapter().getItemCount() == 10);
        View first = list.getChildAt(0);
        assertEquals("账单12", ((TextView) first.findViewById(R.id.blance_pay_tv)).getText().toString());
        // Type "1" shows a plus sign, as bill 12 does.
        assertEquals("+12.00", ((TextView) first.findViewById(R.id.pay)).getText().toString());
        assertEquals("2026-01-12 10:00:00", ((TextView) first.findViewById(R.id.pay_date_tv)).getText().toString());
        // Bill 11 is type "2" and shows a minus sign.
        assertEquals("-11.00", ((TextView) list.getChildAt(1).findViewById(R.id.pay)).getText().toString());

        // scrolled to the end, a pull upwards loads the next page
        list.scrollToPosition(9);
        // Runs the main looper so the scroll is laid out before the touch.
        shadowOf(Looper.getMainLooper()).idle();
        View pull = a.findViewById(R.id.swipe_refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The drag goes from y=300 up to y=100 at a fixed x, which is the upward pull that asks
        // for more.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        // Advances the clock so delayed work started by the pull gets to run.
        Api.idleFor(1000);
        // The remaining two bills are appended to the ten, for 12 in all.
        Api.idleUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
    }
}
