/*
 * Checks the order list on the main screen's order tab against orders placed for a fresh token.
 * The test creates twelve orders, opens the tab and checks a first page of ten, newest first, with
 * its status, buttons, rental days and store. It then pulls up past the end to load the last two.
 * Finally it changes one order's status to "6" and selects the fifth tab, where that order is
 * listed alone with only its review button. row reads one field of a laid-out row, and pullUp
 * fakes the drag that triggers loading.
 */
package com.sellavel.greenspider.view.my.swipemenulistview;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AllOrderFragmentTest {

    /**
     * findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
     * scroll a row into view before reading it.
     */
    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Drags the list up past its end and lets go. */
    static void pullUp(XRefreshView v) {
        // One gesture: down at y 400, a move to y 100 after 50 ms and the release after 100 ms,
        // all sharing downTime t. This gives a 300 px upward drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void tabTwoListsTheUsersOrdersByStatusNewestFirstTenAPage() {
        String token = Api.newToken();
        JsonObject first = null, last = null;
        // first keeps the earliest order placed and last the most recent one.
        for (int day = 1; day <= 12; day++) {
            last = Api.placeOrder(token, day, 2, 1, 0);
            if (first == null) first = last;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_dot).performClick();
        RecyclerView list = main.findViewById(R.id.car_list_recycler);
        // A page holds ten orders, so twelve fill the first page and leave two.
        Api.idleUntil("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        // Newest first means row 0 shows the order placed last.
        assertEquals("订单号：" + last.get("order_no").getAsString(), row(list, 0, R.id.tv_order));
        assertEquals("待付款", row(list, 0, R.id.status));
        assertEquals("取消", row(list, 0, R.id.cancal));
        assertEquals("付款", row(list, 0, R.id.conform));
        assertEquals("2天", row(list, 0, R.id.get_car_days_tv));
        assertEquals("杭州市:杭州西湖店", row(list, 0, R.id.qu));

        // reaching the end loads the next, last page
        list.scrollToPosition(9);
        // Lets the scroll lay out the rows before the drag reaches the refresh view.
        Api.idleFor(10);
        pullUp(main.findViewById(R.id.swipe_refresh_layout));
        Api.idleFor(1000);
        // Ten rows plus the last page's two make twelve.
        Api.idleUntil("the second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        Api.idleFor(10);
        // The earliest order ends up at the bottom, position 11.
        assertEquals("订单号：" + first.get("order_no").getAsString(), row(list, 11, R.id.tv_order));

        // the rental company moves one order on: 待评价 shows it alone, with its button
        last.addProperty("status", "6");
        ((TabLayout) main.findViewById(R.id.pt_tabs)).getTabAt(4).select();
        // Gives the tab switch time to start its request before waiting for the filtered list.
        Api.idleFor(500);
        Api.idleUntil("the 待评价 tab", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("待评价", row(list, 0, R.id.status));
        assertEquals("评价", row(list, 0, R.id.conform));
        // The cancel button is INVISIBLE, so it is hidden but still takes its space in the row.
        assertEquals(View.INVISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cancal).getVisibility());
    }
}
