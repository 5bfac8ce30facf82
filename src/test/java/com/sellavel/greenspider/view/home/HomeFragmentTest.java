/*
 * Tests the home tab inside MainActivity against the stub server. They cover the popular-car
 * carousel, banner, category, offer and tip lists the server fills; the city picker reached from
 * the address label; the screens opened by tips, banners and the sign button; and the daily
 * sign-in popup with its record screen. Each test starts from home(), which waits for the lists
 * and clears the activity's permission request, so later getNextStartedActivity calls see only
 * what a click opened. The texts helper reads one view per attached row.
 */
package com.sellavel.greenspider.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.common.WebActivity;
import com.sellavel.greenspider.view.home.SelectCity.SelectCityActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.User;
import stubserver.UserApi;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /** MainActivity on the home tab, once its lists have come from the server. */
    private static MainActivity home() {
        // The stub server is obtained before the activity is built, so it exists when the screen's
        // first requests go out.
        Api.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView tips = main.findViewById(R.id.rl_tiyan), cats = main.findViewById(R.id.home_car_type_recycler),
                offers = main.findViewById(R.id.rl_preferential);
        TextView car = main.findViewById(R.id.car_name);
        // Content in the three lists plus a non-empty car name is taken as the sign that the home
        // requests have answered; the banner is not part of the condition.
        Api.idleUntil("the home lists", () -> tips.getChildCount() > 0 && cats.getChildCount() > 0 && offers.getChildCount() > 0 && car.length() > 0);
        // Without this, the first getNextStartedActivity in a test would return the permission
        // request instead of the screen a click opened.
        shadowOf(main).clearNextStartedActivities(); // MainActivity's location permission request
        return main;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of view `id` in the rows a list shows. */
    private static List<String> texts(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without the view, such as header rows, are skipped. Only children currently
            // laid out are read, not every adapter item.
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    @Test
    public void homeShowsTheServersBannerCarsOffersCategoriesAndTips() {
        MainActivity main = home();
        // the centred popular car is the most rented one
        assertEquals("比亚迪秦EV", text(main, R.id.car_name));
        assertEquals("¥ 128.00/日均", text(main, R.id.car_pay));
        assertEquals("市场价 ¥150.00", text(main, R.id.car_pay_market));
        assertEquals("已租143次", text(main, R.id.cishu));
        // moving the carousel on by one car shows the next most rented
        RecyclerView picker = main.findViewById(R.id.item_picker);
        // The middle laid-out child is taken as the centred car, and scrolling to the adapter
        // position after it moves the carousel by one. The two idle seconds let the smooth scroll
        // end before the labels are read again.
        View centred = picker.getChildAt(picker.getChildCount() / 2);
        picker.smoothScrollToPosition(picker.getChildAdapterPosition(centred) + 1);
        Api.idleFor(2000);
        assertEquals("大众朗逸", text(main, R.id.car_name));
        assertEquals("¥ 150.00/日均", text(main, R.id.car_pay));
        assertEquals("已租126次", text(main, R.id.cishu));
        // The Banner's first child is taken as its ViewPager, and the check is on the page count
        // its adapter reports.
        assertEquals(4, ((ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0)).getAdapter().getCount());
        assertEquals(Arrays.asList("经济型", "SUV", "商务车", "新能源"), texts(main.findViewById(R.id.home_car_type_recycler), R.id.tv_bus));
        assertEquals(Arrays.asList("新能源短租特惠", "SUV长租月付"), texts(main.findViewById(R.id.rl_preferential), R.id.special_activity));
        assertEquals(Arrays.asList("128.00", "228.00"), texts(main.findViewById(R.id.rl_preferential), R.id.home_yh_car_price));
        assertEquals(Arrays.asList("租车流程", "押金说明", "实名认证"), texts(main.findViewById(R.id.rl_tiyan), R.id.rent_car_title));
        assertEquals(Arrays.asList("选车、下单、取车、还车", "押金何时退还", "上传身份证即可完成认证"),
                texts(main.findViewById(R.id.rl_tiyan), R.id.rent_car_content));
    }

    /**
     * A 3000dp tall screen lets the city list lay out every row at once, so texts() sees all
     * cities and child 3 + 9 exists.
     */
    @Test
    @Config(qualifiers = "h3000dp")
    public void aChosenCityFromTheLetterIndexReplacesTheAddressLabel() {
        MainActivity main = home();
        main.findViewById(R.id.home_address_ll).performClick();
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), req.intent.getComponent().getClassName());
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, req.intent).setup().get();
        RecyclerView rv = city.findViewById(R.id.rv);
        Api.idleUntil("the city list", () -> rv.getAdapter() != null);
        Api.idleFor(2000); // the screen fills its list after 1 s and 2 s
        // A–Z by the cities' pinyin (长沙 CHANG, 重庆 CHONG), the hot cities above in the server's order
        assertEquals(Arrays.asList("北京市", "长沙市", "成都市", "重庆市", "广州市", "杭州市", "合肥市", "南京市", "宁波市", "上海市",
                "深圳市", "苏州市", "武汉市", "西安市"), texts(rv, R.id.tvCity));
        // Child 2 holds the nested hot-city list, so the first three children come before the A–Z
        // rows. The tenth city in the list checked above sits at index 9, hence child 3 + 9.
        RecyclerView hot = rv.getChildAt(2).findViewById(R.id.rvCity);
        assertEquals("杭州市", texts(hot, R.id.tvName).get(0));
        View shanghai = rv.getChildAt(3 + 9);
        shanghai.performClick();
        assertTrue(city.isFinishing());
        // The city screen's result is handed back by hand, with the request intent as key; the
        // label then shows the name without its final character.
        shadowOf(main).receiveResult(req.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("上海", text(main, R.id.home_address_tv));
    }

    @Test
    public void tipsBannersAndSignInOpenTheirScreens() {
        MainActivity main = home();
        RecyclerView tips = main.findViewById(R.id.rl_tiyan);
        // The second tip row carries help id "2", which the help screen receives in "_id".
        tips.getChildAt(1).findViewById(R.id.rent_car_more).performClick();
        Intent help = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpDetailsActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("2", help.getStringExtra("_id"));
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick(); // the first banner opens nothing
        assertNull(shadowOf(main).getNextStartedActivity());
        // The second banner page opens WebActivity with the title, subtitle and page address the
        // server gave that banner.
        pager.getChildAt(1).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("司机招募", web.getStringExtra("title"));
        assertEquals("1", web.getStringExtra("subtitle"));
        assertEquals(Api.server().baseUrl() + "banner/2.html", web.getStringExtra("url"));
        main.findViewById(R.id.sign_tv).performClick(); // not logged in
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInCountsTodayOnceAndShowsTheRecord() {
        // A logged-in user comes from the new token, so the sign button opens the popup instead of
        // LoginActivity as in the test above.
        User u = Api.server().state.tokens.get(Api.newToken());
        MainActivity main = home();
        main.findViewById(R.id.sign_tv).performClick();
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(pop.isShowing());
        pop.findViewById(R.id.iv_sign).performClick();
        // After the success toast the popup closes itself, and the server holds exactly one sign
        // for the user.
        Api.idleUntil("the sign-in answer", () -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pop.isShowing());
        assertEquals(1, UserApi.signs(Api.server().state, u).size());
        // opened again, the popup learns today is signed; a tap before that answer is refused by the server
        main.findViewById(R.id.sign_tv).performClick();
        pop.findViewById(R.id.iv_sign).performClick();
        // Waiting on a toast count of two tells this answer apart from the first success toast,
        // which has the same latest-toast slot.
        Api.idleUntil("the second answer", () -> ShadowToast.shownToastCount() == 2);
        assertEquals("签到失败，今天已签到", ShadowToast.getTextOfLatestToast());
        // The button becomes unclickable only once the popup's own status request has answered,
        // which may come after the refusal.
        Api.idleUntil("the popup to learn today is signed", () -> !pop.findViewById(R.id.iv_sign).isClickable());
        // The refused second tap adds nothing, so the count stays at one.
        assertEquals(1, UserApi.signs(Api.server().state, u).size());
        pop.findViewById(R.id.tv_sign_detail).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SignDetailActivity record = Robolectric.buildActivity(SignDetailActivity.class, next).setup().get();
        RecyclerView rows = record.findViewById(R.id.rv_sign_detail);
        Api.idleUntil("the sign-in record", () -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("签到成功"), texts(rows, R.id.tv_sign_name));
        // The record row shows the server's add_time string as stored.
        assertEquals(UserApi.signs(Api.server().state, u).get(0).get("add_time"), texts(rows, R.id.tv_sign_data).get(0));
    }
}
