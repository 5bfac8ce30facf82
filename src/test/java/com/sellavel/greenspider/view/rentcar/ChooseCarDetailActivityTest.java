/*
 * Exercises the car details screen against the stub server's seeded data. Each test starts the
 * server with Api.server() and builds the screen from an intent. Some tests also save the
 * "demo-token" login, which the @After method clears so no test inherits it. The tests cover a
 * passenger car with reviews and the review list it opens, a lorry without reviews, and the
 * special-price confirm. That confirm either opens the order form with a server quote or toasts
 * the server's refusal when the return time comes before pickup. The text helper reads a
 * TextView's current text by id.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.AllDSEvaluatActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CarApi;
import stubserver.Data;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        // Removes the token saved by tests that log in, so the next test starts logged out.
        CConfigure.logout(app);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A store's car: photos, specs, price and the newest review; "查看全部" lists every review of the car. */
    @Test
    public void showsTheCarAndAllItsReviews() {
        Api.server();
        CConfigure.saveToken(app, "demo-token");
        Intent open = new Intent(app, ChooseCarDetailActivity.class).putExtra("className", "大众朗逸").putExtra("car_id", "1")
                .putExtra("title", "租车").putExtra("isSetResult", false).putExtra("shopId", "1");
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, open).setup().get();
        // The details arrive asynchronously, so the test waits for the price before reading any
        // field.
        Api.idleUntil("the car's details", () -> text(detail, R.id.car_price_tv).equals("¥150.00"));
        assertEquals("大众朗逸", text(detail, R.id.barTitle));
        assertEquals("大众朗逸", text(detail, R.id.car_type_tv));
        // The banner's first child is its ViewPager, and its two pages are the car's photos.
        assertEquals(2, ((ViewPager) ((ViewGroup) detail.findViewById(R.id.car_banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals("自动挡 | 乘坐5人 | 已租126次", text(detail, R.id.car_attribute));
        assertEquals("2年", text(detail, R.id.car_old_tv));
        // A passenger car labels this field "载客" with its seat count. The lorry test expects "载重"
        // with a load instead.
        assertEquals("载客", text(detail, R.id.car_engine));
        assertEquals("5人", text(detail, R.id.car_engine_tv));
        assertEquals("15000公里", text(detail, R.id.car_navigator_tv));
        // The reviews are read straight from the stub server's state, so the expected text and
        // count follow the seeded data. Entry 0 is the one the screen shows.
        List<Object> reviews = CarApi.comments(Api.server().state, "car_id", "1");
        assertEquals(Data.field(reviews.get(0), "content"), text(detail, R.id.dot_evaluate_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.user_evaluate_rl).getVisibility());
        // The button counts every review of the car, not only the ones shown.
        assertEquals("查看全部" + reviews.size() + "条评价", text(detail, R.id.btn_look_more_evaluate));

        detail.findViewById(R.id.btn_look_more_evaluate).performClick();
        // getNextStartedActivity removes the intent it returns, so the later call sees only
        // activities started after this one.
        Intent all = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllDSEvaluatActivity.class.getName(), all.getComponent().getClassName());
        AllDSEvaluatActivity list = Robolectric.buildActivity(AllDSEvaluatActivity.class, all).setup().get();
        RecyclerView rows = list.findViewById(R.id.shop_comment_recycler);
        // The review list shows at most ten rows on its first page, hence Math.min(10, size).
        Api.idleUntil("the car's reviews", () -> rows.getAdapter().getItemCount() == Math.min(10, reviews.size()));
        assertEquals(Data.field(reviews.get(0), "content"), ((TextView) Api.row(rows, 0).findViewById(R.id.dot_evaluate_tv)).getText().toString());

        // Because isSetResult is false, confirm starts the rent screen instead of returning a
        // result. The shopId given to the details screen is passed on.
        detail.findViewById(R.id.btn_sure_car_num).performClick();
        Intent rent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RentCarActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("1", rent.getStringExtra("shopId"));
    }

    /** A lorry shows its load instead of seats, and "暂无评价" when nobody reviewed it. */
    @Test
    public void aLorryWithoutReviewsShowsItsLoad() {
        Api.server();
        // No title, className or token is given: the bar reads "车辆详情", and the details still load
        // without a login.
        Intent open = new Intent(app, ChooseCarDetailActivity.class).putExtra("car_id", "6");
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, open).setup().get();
        // There is no price to wait on here, so the wait keys on the lorry's type name.
        Api.idleUntil("the lorry's details", () -> text(detail, R.id.car_type_tv).equals("福田小卡"));
        assertEquals("车辆详情", text(detail, R.id.barTitle));
        assertEquals("载重", text(detail, R.id.car_engine));
        assertEquals("1.5吨", text(detail, R.id.car_engine_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.no_evaluate_tv).getVisibility());
        // With no reviews, the empty-review text shows and the review block is GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.user_evaluate_rl).getVisibility());
    }

    /** A special-price package's confirm asks Order/rent_car for a quote and opens the order form, or toasts the refusal. */
    @Test
    public void aSpecialPackageConfirmQuotesTheOrder() {
        Api.server();
        CConfigure.saveToken(app, "demo-token");
        // 10:00 on the 1st to 10:00 on the 4th is exactly three days. The form receives rent_days
        // "3", rentTime "0", the server's quoted price "128.00" and the return shop given to the
        // screen.
        ChooseCarDetailActivity detail = special("2030-05-01 10:00:00", "2030-05-04 10:00:00");
        detail.findViewById(R.id.btn_sure_car_num).performClick();
        // The quote is requested asynchronously, so the test waits with peek, which leaves the
        // intent in place, then takes it with get.
        Api.idleUntil("the order form", () -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent form = shadowOf(detail).getNextStartedActivity();
        assertEquals(RentCarSureOrdersActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("3", form.getStringExtra("rent_days"));
        assertEquals("0", form.getStringExtra("rentTime"));
        assertEquals("128.00", form.getStringExtra("price"));
        assertEquals("2", form.getStringExtra("return_shop_id"));

        // The same dates swapped put the return before pickup. The server refuses with the toast
        // below, and no screen is started.
        ChooseCarDetailActivity backwards = special("2030-05-04 10:00:00", "2030-05-01 10:00:00");
        backwards.findViewById(R.id.btn_sure_car_num).performClick();
        Api.idleUntil("the refusal", () -> "还车时间必须晚于取车时间".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(backwards).getNextStartedActivity());
    }

    /** As ChooseCarTypeActivity opens it in the special-price flow (SpecicalMealActivity's fragments). */
    private ChooseCarDetailActivity special(String get, String back) {
        // car_id 5 with isSpecialMeal set, pickup shop 1, return shop 2 and the two dates.
        Intent open = new Intent(app, ChooseCarDetailActivity.class).putExtra("car_id", "5").putExtra("isSpecialMeal", true)
                .putExtra("get_shop_id", "1").putExtra("return_shop_id", "2").putExtra("dateGet", get).putExtra("dateHuan", back);
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, open).setup().get();
        Api.idleUntil("the car's details", () -> text(detail, R.id.car_type_tv).equals("比亚迪秦EV"));
        return detail;
    }
}
