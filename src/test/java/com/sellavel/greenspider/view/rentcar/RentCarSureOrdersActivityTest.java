/*
 * Builds RentCarSureOrdersActivity with the extras a rent screen would send, then checks its
 * counters, totals, agreement tick, coupon pick and the unpaid order it writes to the stub server.
 * setUp logs in a new user and adds an unused coupon for that user to the server's seed. The
 * coupon is kept in a field, so a change the server makes to it can be read directly. Ordering
 * goes through the confirm dialog only when the agreement is ticked. A placed order ends with
 * SurePayForActivity starting, and order() finds that order in the seed by its id.
 */
package com.sellavel.greenspider.view.rentcar;

import static com.sellavel.greenspider.Api.click;
import static com.sellavel.greenspider.Api.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.SurePayForActivity;
import com.sellavel.greenspider.view.common.WebActivity;
import com.sellavel.greenspider.view.my.CouponActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class RentCarSureOrdersActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private User user;
    private JsonObject coupon;

    @Before
    public void setUp() {
        // newToken returns a token, and the server's token map resolves it to the User whose id
        // and token the tests compare against.
        user = Api.server().state.tokens.get(Api.newToken());
        coupon = new JsonObject();
        // The coupon id is "90" followed by the user's id; for a user id "7" it would be "907".
        // Status "0" turns to "1" once an order uses the coupon.
        for (String[] kv : new String[][]{{"coupon_id", "90" + user.id}, {"user_id", user.id}, {"coupon_name", "新用户租车券"}, {"money", "50.00"}, {"status", "0"}})
            coupon.addProperty(kv[0], kv[1]);
        // Gson's JsonArray keeps the added object itself, so the coupon field sees the server's
        // later status change.
        Api.server().state.seed.getAsJsonArray("coupons").add(coupon);
    }

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /** The confirmation as the rent screens open it with Order/rent_car's quote: 3 days from shop 1 to shop 2. */
    static RentCarSureOrdersActivity open(String car, String price, String driverPrice, String deposit, String isBus) {
        // Only car, price, driver price, deposit and isBus vary. The shops, a 3-day span and the
        // 2000.00 default deposit stay the same for every test.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RentCarSureOrdersActivity.class)
                .putExtra("car_id", car).putExtra("get_shop_id", "1").putExtra("return_shop_id", "2")
                .putExtra("pic", Api.server().baseUrl() + "images/car1.png").putExtra("classname", "大众朗逸").putExtra("car_type", "自动挡")
                .putExtra("start_date", "01-05").putExtra("start_time", "2027-01-05 10:00:00")
                .putExtra("sTcityD", "周二 10:00                   杭州市 - 西湖区 - 杭州西湖店")
                .putExtra("end_date", "01-08").putExtra("end_time", "2027-01-08 10:00:00")
                .putExtra("end_weekT", "周五 10:00                    杭州市 - 拱墅区 - 杭州武林店")
                .putExtra("price", price).putExtra("driver_price", driverPrice).putExtra("deposit", deposit)
                .putExtra("default_deposit", "2000.00").putExtra("isBus", isBus).putExtra("rentTime", "0").putExtra("rent_days", "3");
        return Robolectric.buildActivity(RentCarSureOrdersActivity.class, i).setup().get();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static JsonObject order(String id) {
        // This is a linear search that returns null when no order matches. An order without
        // order_id would throw here.
        for (JsonElement e : Api.server().state.seed.getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("order_id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    static Intent payScreen(RentCarSureOrdersActivity sure) {
        // The pay screen starts only after the order request answers, so the test waits by peeking
        // before it pops.
        Api.idleUntil("the pay screen", () -> shadowOf(sure).peekNextStartedActivity() != null);
        Intent pay = shadowOf(sure).getNextStartedActivity();
        assertEquals(SurePayForActivity.class.getName(), pay.getComponent().getClassName());
        return pay;
    }

    @Test
    public void twoCarsADriverAndACouponMakeAnUnpaidOrder() {
        RentCarSureOrdersActivity sure = open("1", "150.00", "200.00", "3000.00", "0");
        // it opens on one car, no driver and the agreement ticked, as the screen's state starts
        assertEquals("1", text(sure, R.id.car_num_tv));
        assertEquals("0", text(sure, R.id.driver_num_tv));
        assertEquals(R.mipmap.ic_choice, shadowOf(sure.findViewById(R.id.choice_tv).getBackground()).getCreatedFromResId());
        // 150 × 3 days + (3000 + 2000) deposits
        assertEquals("¥ 5450.00", text(sure, R.id.total_money));
        click(sure.findViewById(R.id.car_num_add_iv));
        // A second car doubles everything, deposits included: 5450 × 2 = 10900.
        assertEquals("¥ 10900.00", text(sure, R.id.total_money));
        click(sure.findViewById(R.id.driver_num_add_iv));
        assertEquals("1", text(sure, R.id.driver_num_tv));
        // One driver adds 200 × 3 days = 600, so 10900 + 600 = 11500.
        assertEquals("¥ 11500.00", text(sure, R.id.total_money));

        // the link opens once Help/order_agreement has answered its address
        Api.idleUntil("the agreement", () -> sure.findViewById(R.id.user_agreement_tv).performClick()
                && shadowOf(sure).peekNextStartedActivity() != null);
        Intent web = shadowOf(sure).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.order_agressment), web.getStringExtra("title"));
        assertEquals(Api.server().baseUrl() + "help/order_agreement.html", web.getStringExtra("url"));

        click(sure.findViewById(R.id.use_coupon_rl));
        // The plain queue's copy of the coupon list start is dropped before the for-result start
        // is read.
        shadowOf(sure).getNextStartedActivity();
        ShadowActivity.IntentForResult pick = shadowOf(sure).getNextStartedActivityForResult();
        assertEquals("true", pick.intent.getStringExtra("isVisiable"));
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, pick.intent).setup().get();
        // Tapping the first coupon's use button sets CouponActivity's result, which the next line
        // passes back.
        click(row(coupons.findViewById(R.id.recycler), 0).findViewById(R.id.use_coupon_rl));
        shadowOf(sure).receiveResult(pick.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("已选择一张优惠券", text(sure, R.id.choose_coupon));
        assertEquals("- ¥ 50.00", text(sure, R.id.youhui_money));
        // The coupon takes 50 off: 11500 − 50 = 11450.
        assertEquals("¥ 11450.00", text(sure, R.id.total_money));

        click(sure.findViewById(R.id.btn_sure_order));
        Intent pay = payScreen(sure);
        JsonObject o = order(pay.getStringExtra("order_id"));
        assertEquals(pay.getStringExtra("order_no"), o.get("order_no").getAsString());
        assertEquals("3000.00", pay.getStringExtra("deposit"));
        assertEquals(user.id, o.get("user_id").getAsString());
        assertEquals("1", o.get("status").getAsString());
        assertEquals("2", o.get("car_nums").getAsString());
        assertEquals("1", o.get("driver_nums").getAsString());
        // This reads the seeded object itself, so the placed order must have marked the coupon as
        // used.
        assertEquals("1", coupon.get("status").getAsString());
        // 150 × 3 × 2 + 200 × 3 × 1 − 50
        assertEquals("1450.00", Api.post("MyOrder/order_detail", "token", user.token, "order_id", o.get("order_id").getAsString())
                .getAsJsonObject("info").get("total_price").getAsString());
    }

    @Test
    public void noOrderWithoutTheAgreementAndABusTakesOneDriverPerCar() {
        // 别克GL8, a bus rented for under 30 days
        RentCarSureOrdersActivity sure = open("4", "398.00", "250.00", "8000.00", "1");
        // A bus opens with one driver already counted, not zero.
        assertEquals("1", text(sure, R.id.driver_num_tv));
        // 398 × 3 + 250 × 3 + 8000 + 2000 = 1194 + 750 + 10000 = 11944.
        assertEquals("¥ 11944.00", text(sure, R.id.total_money));
        click(sure.findViewById(R.id.car_num_add_iv));
        click(sure.findViewById(R.id.driver_num_add_iv));
        assertEquals("2", text(sure, R.id.driver_num_tv));
        // With two cars and two drivers, the total is exactly double: 11944 × 2 = 23888.
        assertEquals("¥ 23888.00", text(sure, R.id.total_money));

        // The tick starts on, so this tap clears it and ordering must stop at a toast.
        click(sure.findViewById(R.id.choice_tv));
        click(sure.findViewById(R.id.btn_sure_order));
        assertEquals(app.getString(R.string.choose_aggress), ShadowToast.getTextOfLatestToast());
        // settle lets queued work run. Only then does the null check prove that no order screen
        // started later.
        Api.settle();
        assertNull(shadowOf(sure).getNextStartedActivity());

        // Ticking again lets the order button open confirmPop instead of raising the toast.
        click(sure.findViewById(R.id.choice_tv));
        click(sure.findViewById(R.id.btn_sure_order));
        View pop = sure.confirmPop.getContentView();
        assertEquals(app.getString(R.string.right_order), ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        // the left button reads 立即预约 and places the order
        click(pop.findViewById(R.id.cancelBtnL));
        JsonObject o = order(payScreen(sure).getStringExtra("order_id"));
        assertEquals("2", o.get("car_nums").getAsString());
        assertEquals("2", o.get("driver_nums").getAsString());
        // No coupon was picked, so the order records a coupon_money of "0.00".
        assertEquals("0.00", o.get("coupon_money").getAsString());
    }

    @Test
    public void aBusOrderedAsItOpensCountsItsDriverInTheRent() {
        RentCarSureOrdersActivity sure = open("4", "398.00", "250.00", "8000.00", "1");
        click(sure.findViewById(R.id.btn_sure_order));
        // The left button of confirmPop places the order, even when the screen is left as it
        // opened.
        click(sure.confirmPop.getContentView().findViewById(R.id.cancelBtnL));
        // one car at 398 and its driver at 250 a day
        assertEquals(648.0, Double.parseDouble(payScreen(sure).getStringExtra("rentMoney")), 0);
    }
}
