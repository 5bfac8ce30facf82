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
    public void theTabsListTheUsersUnusedAndThenUsedCoupons() {
        User u = Api.server().state.tokens.get(Api.newToken());
        JsonArray coupons = Api.server().state.seed.getAsJsonArray("coupons");
        synchronized (Api.server().state) {
            for (String[] c : new String[][]{{"新用户租车券", "50.00", "0"}, {"周末租车券", "20", "1"}, {"签到礼品券", "10.5", "0"}}) {
                JsonObject o = new JsonObject();
                o.addProperty("coupon_id", "c" + u.id + "-" + coupons.size());
                o.addProperty("user_id", u.id);
                o.addProperty("coupon_name", c[0]);
                o.addProperty("money", c[1]);
                o.addProperty("status", c[2]);
                coupons.add(o);
            }
        }
        // MyFragment opens it without extras
        CouponActivity activity = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView unused = list(activity, NoUsedFragment.class);
        Api.idleUntil("the unused coupons", () -> unused.getChildCount() == 2);
        // newest first; the amount formatted to two decimals
        assertEquals(Arrays.asList("签到礼品券", "新用户租车券"), Api.texts(unused, R.id.tv_listvoucher_item_percent));
        assertEquals(Arrays.asList("10.50", "50.00"), Api.texts(unused, R.id.textView8));

        ((ViewGroup) activity.mTabLayout.getChildAt(0)).getChildAt(1).performClick();
        Api.idleUntil("the used coupons", () -> list(activity, UsedFragment.class) != null && list(activity, UsedFragment.class).getChildCount() == 1);
        RecyclerView used = list(activity, UsedFragment.class);
        assertEquals(Arrays.asList("周末租车券"), Api.texts(used, R.id.tv_listvoucher_item_percent));
        assertEquals(Arrays.asList("可用于交钱时抵押现金20元"), Api.texts(used, R.id.tv_listvoucher_item_use));
    }

    private static RecyclerView list(CouponActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recycler);
        return null;
    }
}
