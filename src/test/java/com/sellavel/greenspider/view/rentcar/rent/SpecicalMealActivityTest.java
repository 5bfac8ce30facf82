package com.sellavel.greenspider.view.rentcar.rent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.dot.DotListActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity;
import com.sellavel.greenspider.view.rentcar.ChooseCarTypeActivity;
import com.sellavel.greenspider.view.rentcar.RentCarSureOrdersActivity;
import com.sellavel.greenspider.view.common.SurePayForActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class SpecicalMealActivityTest {
    private User user;

    @Before
    public void logIn() {
        user = Api.server().state.tokens.get(Api.newToken());
        // MainActivity keeps the last location fix as "lat,lon"; the shop list starts from it
        CConfigure.saveLocation(RuntimeEnvironment.getApplication(), "30.2770,120.1290");
    }

    @After
    public void close() {
        Api.closeAll();
    }

    private List<JsonObject> orders() {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonElement e : Api.server().state.seed.getAsJsonArray("orders")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(user.id)) mine.add(e.getAsJsonObject());
        }
        return mine;
    }

    /** Selects the tab and answers its page. */
    private static View tab(SpecicalMealActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.pt_tabs)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        Class<?> page = new Class<?>[]{ShortRentFragment.class, MonthRentFragment.class, YearsRentFragment.class}[tab];
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (page.isInstance(f)) return f.getView();
        throw new AssertionError("no page for tab " + tab);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks the shop at position of the nearby list for the row (pickup or return) of the page. */
    private static void pickShop(SpecicalMealActivity a, View page, int row, int position) {
        Api.click(page.findViewById(row));
        DotListActivity dots = Api.open(DotListActivity.class, shadowOf(a).getNextStartedActivity());
        Api.click(Api.row(dots.findViewById(R.id.recycler_right), position));
    }

    @Test
    public void aPackageIsBookedFromEachTabToTheOrderConfirmation() {
        SpecicalMealActivity a = Api.open(SpecicalMealActivity.class, null);
        assertEquals("特价套餐", text(a.getWindow().getDecorView(), R.id.barTitle));
        String[] days = {"1", "30", "365"}, totals = {"¥ 5150.00", "¥ 9500.00", "¥ 59750.00"};
        for (int t = 0; t < 3; t++) {
            View page = tab(a, t);
            pickShop(a, page, R.id.get_car_location_ll, 0);
            pickShop(a, page, R.id.huan_car_location_ll, 1);
            assertEquals("杭州西湖店", text(page, R.id.get_car_detail_location));
            assertEquals("杭州武林店", text(page, R.id.huan_car_detail_location));
            assertEquals(days[t], text(page, R.id.get_car_days_tv));

            Api.click(page.findViewById(R.id.btn_choose_car));
            ChooseCarTypeActivity types = Api.open(ChooseCarTypeActivity.class, shadowOf(a).getNextStartedActivity());
            assertEquals(View.VISIBLE, types.findViewById(R.id.pt_tabs).getVisibility());
            Api.click(Api.row(types.findViewById(R.id.car_list_recycler), 0));
            ChooseCarDetailActivity detail = Api.open(ChooseCarDetailActivity.class, shadowOf(types).getNextStartedActivity());
            Api.idleUntil("the car's details", () -> text(detail.getWindow().getDecorView(), R.id.car_price_tv).equals("¥150.00"));
            Api.click(detail.findViewById(R.id.btn_sure_car_num));
            Api.idleUntil("the confirmation", () -> shadowOf(detail).peekNextStartedActivity() != null);

            RentCarSureOrdersActivity sure = Api.open(RentCarSureOrdersActivity.class, shadowOf(detail).getNextStartedActivity());
            View v = sure.getWindow().getDecorView();
            assertEquals("大众朗逸", text(v, R.id.car_type_tv));
            assertTrue(text(v, R.id.get_car_times).endsWith("杭州市 - 西湖区 - 杭州西湖店"));
            assertTrue(text(v, R.id.huan_car_times).endsWith("杭州市 - 拱墅区 - 杭州武林店"));
            // 150 a day for the days of the tab, and the deposits 3000 and 2000
            assertEquals(totals[t], text(v, R.id.total_money));

            // confirmed, the package is an unpaid order for those days, and the pay screen opens
            Api.click(sure.findViewById(R.id.btn_sure_order));
            Api.idleUntil("the pay screen", () -> shadowOf(sure).peekNextStartedActivity() != null);
            assertEquals(SurePayForActivity.class.getName(), shadowOf(sure).getNextStartedActivity().getComponent().getClassName());
            JsonObject order = orders().get(t);
            assertEquals(days[t], order.get("rent_day").getAsString());
            assertEquals("1", order.get("status").getAsString());
        }
    }

    /** Drags a wheel of the open time picker by items (up: later items; it shows seven), then lifts without flinging. */
    private static void drag(View wheel, int items) {
        float dy = items * wheel.getHeight() / 7f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2000, 0));
        for (int i = 1; i <= 10; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 10, 2000 - dy * i / 10, 0));
        }
        // held still before it lifts, so no fling moves it further
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, 2000 - dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 2000 - dy, 0));
    }

    /** On the tab, with both shops chosen, moves the date of dateView with the drags (wheel, items...) and asks for cars. */
    private static void askWithDate(SpecicalMealActivity a, int tab, int dateView, int... drags) {
        View page = tab(a, tab);
        pickShop(a, page, R.id.get_car_location_ll, 0);
        pickShop(a, page, R.id.huan_car_location_ll, 1);
        Api.click(page.findViewById(dateView));
        View root = a.getWindow().getDecorView();
        ViewGroup wheels = root.findViewById(R.id.timepicker);
        for (int k = 0; k < drags.length; k += 2) drag(wheels.getChildAt(drags[k]), drags[k + 1]);
        Api.click(root.findViewById(R.id.tv_finish));
        Api.idleFor(1000);
        Api.click(page.findViewById(R.id.btn_choose_car));
    }

    @Test
    public void shopsComeFirstAndEachTabRefusesASpanOutsideItsDays() {
        SpecicalMealActivity a = Api.open(SpecicalMealActivity.class, null);
        View page = tab(a, 0);
        Api.click(page.findViewById(R.id.btn_choose_car));
        assertEquals("请选择取车位置!", ShadowToast.getTextOfLatestToast());
        // the third shop nearby does not rent: the list says so and stays open
        Api.click(page.findViewById(R.id.get_car_location_ll));
        DotListActivity dots = Api.open(DotListActivity.class, shadowOf(a).getNextStartedActivity());
        Api.click(Api.row(dots.findViewById(R.id.recycler_right), 2));
        assertEquals(a.getString(R.string.shop_no_zhichi), ShadowToast.getTextOfLatestToast());
        assertFalse(dots.isFinishing());
        assertEquals("", text(page, R.id.get_car_detail_location));

        // the year wheel (0) one up moves the date a year on: a return a year after the default (a day, 30 days on)
        askWithDate(a, 0, R.id.huan_car_date_tv, 0, 1);
        assertEquals("短租起租1-29天以内!", ShadowToast.getTextOfLatestToast());
        askWithDate(a, 1, R.id.huan_car_date_tv, 0, 1);
        assertEquals("月租起租30天以上365天以内!", ShadowToast.getTextOfLatestToast());
        // and a pickup a year on, by the default return (365 days on)
        askWithDate(a, 2, R.id.get_car_date_tv, 0, 1);
        assertEquals("年租起租365天以上!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void aShortRentPickupAfterTheReturnIsRefused() {
        SpecicalMealActivity a = Api.open(SpecicalMealActivity.class, null);
        // the return on the month's last day a year on (year (0) and day (2) wheels up), then the pickup too
        askWithDate(a, 0, R.id.huan_car_date_tv, 0, 1, 2, 31);
        ShadowToast.reset();
        askWithDate(a, 0, R.id.get_car_date_tv, 0, 1, 2, 31);
        assertEquals("短租起租1-29天以内!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aYearRentReturnMovesOnToTheNextYear() {
        SpecicalMealActivity a = Api.open(SpecicalMealActivity.class, null);
        // the return opens a year from today; its year wheel (0) one up makes the rent two years
        askWithDate(a, 2, R.id.huan_car_date_tv, 0, 1);
        int days = Integer.parseInt(text(tab(a, 2), R.id.get_car_days_tv));
        assertTrue(days + " days", days > 700);
        assertEquals(ChooseCarTypeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
