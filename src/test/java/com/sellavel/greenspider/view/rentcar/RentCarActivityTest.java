/*
 * Drives RentCarActivity and LonRentCarActivity from the home screen, the offer cards or direct
 * intents, then checks the extras of the RentCarSureOrdersActivity intent that booking starts.
 * setUp logs in and stores a fixed location fix before any activity is built, and tearDown logs
 * out and empties the "centerLocation" preferences. Robolectric does not start activities by
 * itself, so each screen change is done by hand. The helpers click, pop the recorded intent, build
 * the next activity from it, then pass its result back with receiveResult. Results go back
 * innermost first, as a real back stack would unwind.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.bottomWindow.WheelView;
import com.sellavel.greenspider.view.dot.DotListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RentCarActivityTest {

    @Before
    public void setUp() {
        // A token is needed before MainActivity or RentCarActivity is built, because setup() runs
        // their start-up code at once.
        Api.newToken();
        // MainActivity's location fix, next to 杭州西湖店
        CConfigure.saveLocation(RuntimeEnvironment.getApplication(), "30.2770,120.1290");
    }

    @After
    public void tearDown() {
        // The "centerLocation" preferences file is also emptied, so no state from one test carries
        // into the next beyond what setUp writes.
        CConfigure.logout(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("centerLocation", 0).edit().clear().commit();
    }

    @Test
    public void shortRentFromHomeGetsTheQuoteAndOpensTheConfirmation() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners exist when the test uses them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_shortrent).performClick();
        // The tap only recorded an intent. RentCarActivity is built from that intent, so it gets
        // the same extras the home screen sent.
        RentCarActivity rent = Robolectric.buildActivity(RentCarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(main).clearNextStartedActivities(); // MainActivity's location permission
        assertEquals("短租", text(rent, R.id.barTitle));

        // Shop list positions 0 and 1 are the two nearest shops. These positions later become
        // get_shop_id "1" and return_shop_id "2".
        pickShop(rent, R.id.get_car_location_ll, 0);
        assertEquals("杭州西湖店", text(rent, R.id.get_car_detail_location));
        pickShop(rent, R.id.huan_car_location_ll, 1);
        assertEquals("杭州武林店", text(rent, R.id.huan_car_detail_location));

        // the chips of the pickup shop's categories: 经济型 → ChooseCarTypeActivity → the first car's details → this car
        RecyclerView chips = rent.findViewById(R.id.recycler_car_type);
        // The wait also requires the first view holder to be laid out, because the next line
        // clicks a view inside it, not the row itself.
        Api.idleUntil("the categories", () -> chips.getAdapter().getItemCount() == 6 && chips.findViewHolderForAdapterPosition(0) != null);
        // The built ChooseCarTypeActivity gets the for-result intent, so its finish later hands a
        // result back to rent.
        ShadowActivity.IntentForResult types = clickForResult(rent, chips.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expressAskL));
        ChooseCarTypeActivity type = Robolectric.buildActivity(ChooseCarTypeActivity.class, types.intent).setup().get();
        View car = Api.row(type.findViewById(R.id.car_list_recycler), 0);
        ShadowActivity.IntentForResult details = clickForResult(type, car);
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, details.intent).setup().get();
        Api.idleUntil("the car's details", () -> !text(detail, R.id.car_attribute).isEmpty());
        Api.click(detail.findViewById(R.id.btn_sure_car_num));
        // The detail's result goes to the type list first, and then the type list's result goes to
        // rent. The reverse order would give rent no car.
        shadowOf(type).receiveResult(details.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        shadowOf(rent).receiveResult(types.intent, shadowOf(type).getResultCode(), shadowOf(type).getResultIntent());

        // day 1 00:00 to three days later
        pickDate(rent, R.id.get_car_date_tv, 1);
        pickDate(rent, R.id.huan_car_date_tv, 2);
        // day(1) gives the "MM-dd" form the date row shows after the day wheel is turned to index
        // 1.
        assertEquals(day(1), text(rent, R.id.get_car_date_tv));

        Api.click(rent.findViewById(R.id.btn_appointment));
        Intent sure = next(rent);
        // car_id "1" comes from the first car of the 经济型 list chosen through the detail screen.
        assertEquals("1", sure.getStringExtra("car_id"));
        assertEquals("1", sure.getStringExtra("get_shop_id"));
        assertEquals("2", sure.getStringExtra("return_shop_id"));
        assertEquals("3", sure.getStringExtra("rent_days"));
        assertEquals("150.00", sure.getStringExtra("price"));
        assertEquals("0", sure.getStringExtra("isBus"));
        assertEquals("0", sure.getStringExtra("rentTime"));
    }

    @Test
    public void bookingAsksForThePlacesAndTheCarInTurn() {
        RentCarActivity rent = open(RentCarActivity.class, "title", "短租", "isShowCarType", "1");
        assertEquals("注: 短租时间为1-29天以内", text(rent, R.id.short_rent_date));
        // the prompts are the hints of the shop names, gone once a shop is chosen
        assertEquals("请选择取车门店", ((TextView) rent.findViewById(R.id.get_car_detail_location)).getHint().toString());
        assertEquals("请选择还车门店", ((TextView) rent.findViewById(R.id.huan_car_detail_location)).getHint().toString());
        // Each press names only the first missing piece, in the order pickup shop, return shop,
        // car. So the toast changes after each pick.
        Api.click(rent.findViewById(R.id.btn_appointment));
        assertEquals("请选择取车位置!", ShadowToast.getTextOfLatestToast());
        pickShop(rent, R.id.get_car_location_ll, 0);
        Api.click(rent.findViewById(R.id.btn_appointment));
        assertEquals("请选择还车位置!", ShadowToast.getTextOfLatestToast());
        pickShop(rent, R.id.huan_car_location_ll, 0);
        assertEquals("杭州西湖店", text(rent, R.id.huan_car_detail_location));
        // After both shops are chosen, the area fields are left empty, so their joined text is "".
        assertEquals("", text(rent, R.id.get_car_location_area) + text(rent, R.id.huan_car_area));
        Api.click(rent.findViewById(R.id.btn_appointment));
        assertEquals("请选择车型!", ShadowToast.getTextOfLatestToast());
        // settle lets queued work run. Only then does the null check prove that no later start
        // happened either.
        Api.settle();
        assertNull(shadowOf(rent).getNextStartedActivity());
    }

    @Test
    public void theCentredCarFillsBothShopsAndAPickedPickupTakesTheReturnToTheNextDay() {
        // HomeFragment's 去租车 with the car in the middle of the carousel
        RentCarActivity rent = open(RentCarActivity.class, "title", "租车", "isHome", "1", "car_id", "5");
        // The shops arrive by a request, so the test waits until the return shop is filled. The
        // pickup shop is then checked to be the same shop.
        Api.idleUntil("the nearest shop with the car", () -> "杭州西湖店".equals(text(rent, R.id.huan_car_detail_location)));
        assertEquals("杭州西湖店", text(rent, R.id.get_car_detail_location));
        assertEquals("杭州市西湖", text(rent, R.id.get_car_location_city));
        assertEquals("注: 租车时间为1天以上", text(rent, R.id.short_rent_date));

        // Moving the pickup to day 3 pushes the return to day 4, one day later. This is why
        // rent_days becomes "1" below.
        pickDate(rent, R.id.get_car_date_tv, 3);
        assertEquals(day(4), text(rent, R.id.huan_car_date_tv));
        Api.click(rent.findViewById(R.id.btn_appointment));
        Intent sure = next(rent);
        assertEquals("5", sure.getStringExtra("car_id"));
        assertEquals("1", sure.getStringExtra("get_shop_id"));
        assertEquals("1", sure.getStringExtra("return_shop_id"));
        assertEquals("1", sure.getStringExtra("rent_days"));
    }

    @Test
    public void longRentFromAnOfferCardNeedsThirtyDays() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the second offer card: 本田CR-V, rent_type 1
        Api.click(Api.row(main.findViewById(R.id.rl_preferential), 1).findViewById(R.id.bg_special));
        Intent open = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities(); // MainActivity's location permission
        assertEquals(LonRentCarActivity.class.getName(), open.getComponent().getClassName());
        LonRentCarActivity rent = Robolectric.buildActivity(LonRentCarActivity.class, open).setup().get();
        assertEquals("注: 长租时间为30-365天起租", text(rent, R.id.short_rent_date));
        Api.idleUntil("the nearest shop with the car", () -> "杭州西湖店".equals(text(rent, R.id.huan_car_detail_location)));

        // The pickup is still the default, so a return on day 10 is well under the 30-day minimum
        // and booking only raises a toast.
        pickDate(rent, R.id.huan_car_date_tv, 10);
        Api.click(rent.findViewById(R.id.btn_appointment));
        assertEquals("长租起租时间最短30天!", ShadowToast.getTextOfLatestToast());

        // day 1 00:00 to 45 days later
        pickDate(rent, R.id.get_car_date_tv, 1);
        // Pickup on day 1 and return on day 46 give 46 − 1 = 45, the rent_days value checked
        // below.
        pickDate(rent, R.id.huan_car_date_tv, 46);
        Api.click(rent.findViewById(R.id.btn_appointment));
        Intent sure = next(rent);
        assertEquals("3", sure.getStringExtra("car_id"));
        assertEquals("45", sure.getStringExtra("rent_days"));
        assertEquals("268.00", sure.getStringExtra("price"));
        assertEquals("1", sure.getStringExtra("rentTime"));
    }

    @Test
    public void theThirdOfferCardOpensItsOwnCar() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the third offer card: car 1, rent_type 0
        RecyclerView offers = main.findViewById(R.id.rl_preferential);
        // The offers come from a request, so the test waits until all three are in the adapter.
        Api.idleUntil("the offers", () -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3);
        // Scrolling first lets row 2 be laid out before Api.row fetches it.
        offers.scrollToPosition(2);
        Api.click(Api.row(offers, 2).findViewById(R.id.bg_special));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RentCarActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("短租", open.getStringExtra("title"));
        assertEquals("1", open.getStringExtra("car_id"));
    }

    // ---- helpers ----

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key/value pairs. An odd count makes extras[k + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** The confirmation the quote opens. */
    static Intent next(Activity rent) {
        // The confirmation is started after a quote request, so the test waits by peeking. The
        // start is popped only once it exists.
        Api.idleUntil("the confirmation", () -> shadowOf(rent).peekNextStartedActivity() != null);
        Intent sure = shadowOf(rent).getNextStartedActivity();
        assertEquals(RentCarSureOrdersActivity.class.getName(), sure.getComponent().getClassName());
        return sure;
    }

    /** "MM-dd" of the pickers' day n: day 0 is the default pickup's, two hours from now. */
    static String day(int n) {
        Calendar c = Calendar.getInstance();
        // A lenient Calendar rolls an hour past 23 into the next day. For example, 23:00 + 2 gives
        // 01:00 tomorrow, so day 0 is then tomorrow.
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) + 2);
        c.add(Calendar.DAY_OF_MONTH, n);
        // Calendar months count from 0, hence the + 1. For example, n = 1 at 23:00 on Jan 31 gives
        // "02-02".
        return String.format("%02d-%02d", c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    static String text(Activity a, int id) {
        // A view that is not a TextView makes this cast throw ClassCastException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static ShadowActivity.IntentForResult clickForResult(Activity a, View v) {
        Api.click(v);
        // The same start is also dropped from the plain started-activity queue, so later checks
        // such as next see only newer starts.
        shadowOf(a).getNextStartedActivity();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /** Opens the shop list from the place row, taps its shop at position and hands the answer back. */
    static void pickShop(Activity rent, int place, int position) {
        Api.click(rent.findViewById(place));
        ShadowActivity.IntentForResult open = shadowOf(rent).getNextStartedActivityForResult();
        // The plain queue's copy of this start is dropped, for the same reason as in
        // clickForResult.
        shadowOf(rent).getNextStartedActivity();
        DotListActivity dots = Robolectric.buildActivity(DotListActivity.class, open.intent).setup().get();
        // Tapping a row is what sets DotListActivity's result. The next line passes that result
        // back.
        Api.row(dots.findViewById(R.id.recycler_right), position).performClick();
        shadowOf(rent).receiveResult(open.intent, shadowOf(dots).getResultCode(), shadowOf(dots).getResultIntent());
    }

    /** Opens the date picker from the date row, turns the day wheel to day (time wheel at its first entry) and confirms. */
    static void pickDate(Activity rent, int date, int day) {
        Api.click(rent.findViewById(date));
        ViewGroup content = rent.findViewById(android.R.id.content);
        // The picker is taken as the last child of the content view, which relies on the click
        // having just added it on top.
        View picker = content.getChildAt(content.getChildCount() - 1);
        ArrayList<View> found = new ArrayList<>();
        // The confirm button is found by its text "确定" before the wheel moves.
        picker.findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        // Wheel 0 in tree order is the day wheel. The other wheels stay on their first entry.
        wheels(picker).get(0).setCurrentItem(day);
        found.get(0).performClick();
        // The wait lets the work posted after confirming run before the date rows are read.
        Api.idleFor(1000);
    }

    static List<WheelView> wheels(View v) {
        List<WheelView> out = new ArrayList<>();
        // The search is depth-first and in child order, so index 0 is the first WheelView in the
        // layout tree.
        if (v instanceof WheelView) out.add((WheelView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        return out;
    }
}
