/*
 * A Robolectric test for CouponActivity against the stub server. Three coupons are seeded for the
 * user, with status 0 for unused and 1 for used. The test checks the unused and used tabs, books
 * an order with one coupon through the API, then opens a new screen and checks that the coupon has
 * moved tabs. The helpers switch to the used tab and find a tab's RecyclerView among the
 * activity's fragments.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    @Test
    public void theTabsListTheUsersUnusedAndUsedCouponsAndOneUsedOnAnOrderMoves() {
        // The token is kept because the order request below needs it.
        String token = Api.newToken();
        User u = Api.server().state.tokens.get(token);
        // New coupons are appended to the server's seed coupon array.
        JsonArray coupons = Api.server().state.seed.getAsJsonArray("coupons");
        // The id of the first seeded coupon, the one the order will use.
        String first = "c" + u.id + "-1";
        // Holds the state's monitor while appending, so code that also synchronizes on the state
        // never sees the array half-filled.
        synchronized (Api.server().state) {
            // Each row gives the id suffix, name, money and status; statuses 0 put coupons 1 and 3
            // in the unused tab and status 1 puts coupon 2 in the used tab.
            for (String[] c : new String[][]{{"1", "新用户租车券", "50.00", "0"}, {"2", "周末租车券", "20", "1"}, {"3", "签到礼品券", "10.5", "0"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("coupon_id", "c" + u.id + "-" + c[0]);
                o.addProperty("user_id", u.id);
                o.addProperty("coupon_name", c[1]);
                o.addProperty("money", c[2]);
                o.addProperty("status", c[3]);
                coupons.add(o);
            }
        }
        CouponActivity activity = open();
        RecyclerView unused = list(activity, NoUsedFragment.class);
        Api.idleUntil("the unused coupons", () -> unused.getChildCount() == 2);
        // newest first; the amount formatted to two decimals
        assertEquals(Arrays.asList("签到礼品券", "新用户租车券"), Api.texts(unused, R.id.tv_listvoucher_item_percent));
        // 10.5 is shown as 10.50 and 50.00 stays as it is.
        assertEquals(Arrays.asList("10.50", "50.00"), Api.texts(unused, R.id.textView8));
        usedTab(activity, 1);
        // The used tab's row describes the 20 coupon's value in a sentence.
        assertEquals(Arrays.asList("可用于交钱时抵押现金20元"), Api.texts(list(activity, UsedFragment.class), R.id.tv_listvoucher_item_use));

        // an order (booked elsewhere in the app) uses the first coupon
        assertEquals("1", Api.post("Order/make_rent_order", "token", token, "car_id", "1", "get_shop_id", "1", "return_shop_id", "2",
                "start_time", "2027-04-01 10:00:00", "end_time", "2027-04-03 10:00:00", "car_nums", "1", "driver_nums", "0",
                "couponid_str", first).get("result").getAsString());
        // A new activity is opened so the lists are loaded fresh after the order.
        CouponActivity again = open();
        RecyclerView left = list(again, NoUsedFragment.class);
        Api.idleUntil("the unused coupons", () -> left.getChildCount() == 1);
        assertEquals(Arrays.asList("签到礼品券"), Api.texts(left, R.id.tv_listvoucher_item_percent));
        usedTab(again, 2);
        // Both used coupons are listed, with the already-used 周末租车券 before the one the order just
        // used.
        assertEquals(Arrays.asList("周末租车券", "新用户租车券"), Api.texts(list(again, UsedFragment.class), R.id.tv_listvoucher_item_percent));
    }

    /** MyFragment opens it without extras. */
    private static CouponActivity open() {
        return Robolectric.buildActivity(CouponActivity.class).setup().get();
    }

    /**
     * The tab layout's first child holds the tabs, and child 1 is the used tab. The wait ends when
     * that tab's list has the expected number of rows.
     */
    private static void usedTab(CouponActivity activity, int rows) {
        ((ViewGroup) activity.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        // The used fragment's view may not exist right after the tap, so null from list() is
        // checked before counting rows.
        Api.idleUntil("the used coupons", () -> list(activity, UsedFragment.class) != null && list(activity, UsedFragment.class).getChildCount() == rows);
    }

    /**
     * Returns the recycler of the first fragment of the given type that has a view, or null when
     * there is none yet.
     */
    private static RecyclerView list(CouponActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycler);
        return null;
    }
}
