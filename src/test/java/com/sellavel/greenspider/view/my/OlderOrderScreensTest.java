/*
 * Opens order screens that nothing in the app starts and checks what each one shows. Helpers build
 * an activity through its whole lifecycle, read its bar title and count its adapter's items, and
 * attach a fragment to a host's content view. Each fragment is hosted in the activity type its own
 * code casts its host to.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.common.CommeDetailActivity;
import com.sellavel.greenspider.view.common.EvaluteActivity;
import com.sellavel.greenspider.view.my.fragment.WaitPayForFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order screens that the order centre superseded: nothing opens them, they open and do what their code does. */
@RunWith(RobolectricTestRunner.class)
public class OlderOrderScreensTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are inflated
     * before any is read.
     */
    static <T extends AppCompatActivity> T open(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.barTitle)).getText().toString();
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows outside the visible
     * area are counted too.
     */
    static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    static void host(AppCompatActivity a, Fragment f) {
        // commitNow attaches the fragment synchronously, so its view exists as soon as this
        // returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    @Test
    public void theyOpen() {
        // Places an order under a fresh token, so the order list has a first row whose order
        // number is known.
        JsonObject order = Api.placeOrder(Api.newToken(), 5, 3, 1, 0);
        // the older order centre fragment, in the MainActivity its code casts to: the user's orders
        AllOrderFragmentItem item = new AllOrderFragmentItem();
        host(open(MainActivity.class), item);
        RecyclerView list = item.getView().findViewById(R.id.car_list_recycler);
        // The rows fill in after the fragment is attached, so the test waits until position 0 has
        // a view holder before reading it.
        Api.idleUntil("the orders", () -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals("订单号：" + order.get("order_no").getAsString(),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_order)).getText().toString());

        // hosted by AllOrderActivity, as its code casts; its back closes the host
        AllOrderActivity centre = open(AllOrderActivity.class);
        WaitPayForFragment wait = new WaitPayForFragment();
        host(centre, wait);
        // The title is read from the fragment's own bar, not from the host's views.
        assertEquals("选择车型", ((TextView) wait.getView().findViewById(R.id.barTitle)).getText().toString());
        wait.getView().findViewById(R.id.leftBarL).performClick();
        // The fragment's back control finishes the host activity itself, not only the fragment.
        assertTrue(centre.isFinishing());

        MyfinishActivity finished = open(MyfinishActivity.class);
        // Title and row count are joined into one string, so a single assertion reports both when
        // either is wrong; for example "订单中心 5" needs the title and 5 rows.
        assertEquals("订单中心 5", title(finished) + " " + rows(finished));
        WitePayActivity unpaid = open(WitePayActivity.class);
        assertEquals("代付款 15", title(unpaid) + " " + rows(unpaid));
        WitePingjiaActivity unrated = open(WitePingjiaActivity.class);
        assertEquals("待评价 5", title(unrated) + " " + rows(unrated));
        // These three screens are only checked to open: after setup, each one's content view is
        // visible.
        for (Class<? extends AppCompatActivity> c : java.util.Arrays.asList(EvaluteActivity.class, CommeDetailActivity.class, RefundsActivity.class))
            assertEquals(View.VISIBLE, open(c).findViewById(android.R.id.content).getVisibility());
    }
}
