/*
 * Robolectric tests for view.dot screens that are opened directly with the extras their code
 * reads. The reviews screen is opened both by shop_id and by type 1 with a car id, and its first
 * page is compared with the stub server's comments. A second test adds 21 comments for an id of
 * its own and pulls up twice, checking that the list grows to 20 and then 21 rows. The city and
 * join screens are checked only for their titles.
 */
package com.sellavel.greenspider.view.dot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.common.AllDSEvaluatActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.CarApi;
import stubserver.Data;

/** The screens of view.dot that nothing opens, started with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class OlderDotScreensTest {

    @After
    public void close() {
        // Closes the screens the test opened, so nothing leaks into the next test.
        Api.closeAll();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        // The caller's intent carries only extras; setClass aims it at the requested screen before
        // it opens.
        return Api.open(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.barTitle)).getText().toString();
    }

    /** The text of the first review shown once the list has `count` rows. */
    static String firstReview(AllEvaluateActivity a, int count) {
        RecyclerView list = a.findViewById(R.id.shop_comment_recycler);
        // The wait needs both the expected row count and a bound holder at position 0. A count
        // alone could be met before any row view exists.
        Api.idleUntil("the reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dot_evaluate_tv)).getText().toString();
    }

    @Test
    public void theOlderReviewsScreenShowsAShopsOrACarsReviews() {
        List<Object> shop = CarApi.comments(Api.server().state, "shop_id", "2");
        AllEvaluateActivity a = open(AllEvaluateActivity.class, new Intent().putExtra("shop_id", "2"));
        assertEquals("全部评价", title(a));
        // The first page holds at most 10 reviews, so the expected count is the smaller of 10 and
        // the shop's total.
        assertEquals(Data.field(shop.get(0), "content"), firstReview(a, Math.min(10, shop.size())));

        List<Object> car = CarApi.comments(Api.server().state, "car_id", "3");
        // With type 1 the screen takes the car id from the "id" extra instead of shop_id.
        a = open(AllEvaluateActivity.class, new Intent().putExtra("type", 1).putExtra("id", "3"));
        assertEquals(Data.field(car.get(0), "content"), firstReview(a, Math.min(10, car.size())));
    }

    @Test
    public void theOlderReviewsScreenPagesACarsReviews() {
        // Comments added to this list join the server's comments that the reviews screen pages
        // through.
        List<Object> bag = Api.server().state.bag("comments", ArrayList<Object>::new);
        for (int i = 0; i < 21; i++) {
            Map<String, Object> c = new HashMap<>();
            c.put("car_id", "paged");
            c.put("content", "第" + (i + 1) + "条");
            // i + 1 gives each comment its own day, so the 21 entries differ in time as well as
            // text.
            c.put("add_time", String.format("2024-06-%02d 10:00:00", i + 1));
            c.put("img_str", new ArrayList<>());
            bag.add(c);
        }
        AllEvaluateActivity a = open(AllEvaluateActivity.class, new Intent().putExtra("type", 1).putExtra("id", "paged"));
        RecyclerView list = a.findViewById(R.id.shop_comment_recycler);
        // The first page loads 10 of the 21 comments.
        firstReview(a, 10);
        // each pull-up at the end of the list loads the next page
        for (int rows : new int[]{20, 21}) {
            // The last row is scrolled into view and bound, so the drag happens at the end of the
            // list where a pull-up loads more.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Api.row(list, list.getAdapter().getItemCount() - 1);
            AllDSEvaluatActivityTest.drag(a, 300, 100, 1000);
            // Paging in tens takes the list to 20 rows, then to the remaining 21.
            Api.idleUntil(rows + " reviews", () -> list.getAdapter().getItemCount() == rows);
        }
    }

    @Test
    public void theCityAndJoinScreensShowTheirTitles() {
        // Both screens open with an empty intent, since they need no extras.
        assertEquals("选择城市", title(open(DotListChooseCityActivity.class, new Intent())));
        assertEquals("申请入驻网点", title(open(ApplyInDotActivity.class, new Intent())));
    }
}
