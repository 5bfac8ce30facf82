/*
 * Tests the screen listing every review of a shop (type 2 with "shop_id") or of a car (type 1 with
 * "id"). It compares rows, dates and star counts with what the stub server's comments hold.
 * shop7Reviews seeds eleven reviews into the server's shared "comments" bag so that a second page
 * exists. drag feeds XRefreshView a pull gesture, and stars renders a row's RatingBar and counts
 * its gold stars. Pages hold ten rows: pulling up at the list end appends the next page, and
 * pulling down at the top reloads the first.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.widget.RatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.CarApi;
import stubserver.Data;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class AllDSEvaluatActivityTest {

    @After
    public void close() {
        Api.closeAll();
    }

    static AllDSEvaluatActivity open(Intent extras) {
        // setClass keeps the caller's extras and points the intent at this screen, so each test
        // supplies only the extras an opening screen would.
        Intent intent = extras.setClass(RuntimeEnvironment.getApplication(), AllDSEvaluatActivity.class);
        return Api.open(AllDSEvaluatActivity.class, intent);
    }

    static RecyclerView list(AllDSEvaluatActivity a) {
        return a.findViewById(R.id.shop_comment_recycler);
    }

    static View row(AllDSEvaluatActivity a, int p) {
        RecyclerView list = list(a);
        // A row has no view holder until the list binds it, so the list scrolls to it before the
        // row is read.
        list.scrollToPosition(p);
        return Api.row(list, p);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whole stars drawn in gold (RatingBar draws 20dp stars 4dp apart). */
    static int stars(View row) {
        RatingBar bar = row.findViewById(R.id.starBar);
        Bitmap b = Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(b));
        // 20dp in pixels, and the step between stars is 1.2 times it (20dp star plus 4dp gap); at
        // density 1 that is a 20 px star and a 24 px step.
        float size = 20 * bar.getResources().getDisplayMetrics().density;
        int n = 0;
        // Star i is sampled at its centre: x = i·1.2·size + 0.6·size, y = size/2. At density 1
        // star 0 is read at (12, 10) and star 2 at (60, 10). A star counts only if that pixel is
        // exactly opaque 0xFFFFB400.
        for (int i = 0; i < 5; i++) if (b.getPixel((int) (i * size * 1.2f + size * 0.6f), (int) (size * 0.5f)) == 0xFFFFB400) n++;
        return n;
    }

    /** A drag on the list from y0 to y1, then the delay the screen waits before it asks the server. */
    public static void drag(Activity a, float y0, float y1, long waitMs) {
        XRefreshView v = a.findViewById(R.id.xrefreshview);
        // Down, one move and up share one timestamp, making a single jump from y0 to y1. With y0 >
        // y1 it is a pull up (load more), and with y0 < y1 a pull down (refresh).
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, y1, 0));
        Api.idleFor(waitMs);
    }

    /** 11 reviews of 南京新街口店 (shop 7) by one user, as the order screen's review endpoint stores them; once per server. */
    static synchronized List<Object> shop7Reviews() {
        // The bag is created on first use and is the same list that CarApi.comments reads, so
        // entries added here become the server's reviews.
        List<Object> bag = Api.server().state.bag("comments", ArrayList<Object>::new);
        // Seeding happens only while shop 7 has fewer than eleven reviews, so repeated calls
        // against one server add nothing more; synchronized keeps two callers from both seeding.
        if (CarApi.comments(Api.server().state, "shop_id", "7").size() < 11) {
            // Api.newUser answers the new user's phone, which keys the users map.
            User u = Api.server().state.users.get(Api.newUser("123456"));
            u.nickname = "评价用户";
            for (int i = 0; i < 11; i++) {
                Map<String, Object> c = new HashMap<>();
                c.put("shop_id", "7");
                c.put("car_id", "");
                c.put("user_id", u.id);
                c.put("score", "3.0");
                c.put("car_score", "5.0");
                c.put("is_real", "0");
                c.put("content", "第" + (i + 1) + "条评价");
                c.put("add_time", String.format("2024-05-%02d 10:00:00", i + 1));
                // Only the eleventh review has pictures. Row 0 shows the picture strip and row 1
                // hides it, so this is the first review the server's list answers.
                c.put("img_str", i == 10 ? Arrays.asList("images/car1.png", "images/car2.png", "images/car3.png") : new ArrayList<>());
                bag.add(c);
            }
        }
        // The list is re-read from the server so callers see its order, not the insertion order.
        return CarApi.comments(Api.server().state, "shop_id", "7");
    }

    @Test
    public void aShopsReviewsArePagedAsTheUserPullsUp() {
        List<Object> reviews = shop7Reviews();
        // StoreDetailsActivity's evaluate_number opens it so
        AllDSEvaluatActivity a = open(new Intent().putExtra("shop_id", "7").putExtra("type", 2));
        assertEquals("全部评价", ((TextView) a.findViewById(R.id.barTitle)).getText().toString());
        View first = row(a, 0);
        assertEquals(Data.field(reviews.get(0), "content"), text(first, R.id.dot_evaluate_tv));
        assertEquals("评价用户", text(first, R.id.user_name_phone));
        assertEquals(Data.field(reviews.get(0), "add_time"), text(first, R.id.evaluate_date));
        // Shop rows draw "score", so "3.0" gives three gold stars.
        assertEquals(3, stars(first));
        assertEquals(View.VISIBLE, first.findViewById(R.id.all_evaluate_ll).getVisibility());
        assertEquals(View.GONE, row(a, 1).findViewById(R.id.all_evaluate_ll).getVisibility());
        // Eleven reviews exist but the first page holds ten.
        assertEquals(10, list(a).getAdapter().getItemCount());

        // at the end of the list, pulling up loads page 2
        row(a, 9);
        drag(a, 300, 100, 1000);
        // With the eleven seeded reviews page 2 brings the total to 11; if the bag already held
        // more for shop 7, the two pages stop at 20.
        Api.idleUntil("page 2", () -> list(a).getAdapter().getItemCount() == Math.min(20, reviews.size()));
        assertEquals(Data.field(reviews.get(10), "content"), text(row(a, 10), R.id.dot_evaluate_tv));

        // pulling down at the top reloads page 1 alone
        row(a, 0);
        // A downward pull at the top refreshes, which waits less than the load-more pull above.
        drag(a, 100, 300, 500);
        // The refresh replaces the list rather than appending to it, so the count falls back to
        // 10.
        Api.idleUntil("page 1 again", () -> list(a).getAdapter().getItemCount() == 10);
    }

    @Test
    public void aCarsReviewsShowTheCarScore() {
        // Car 1's reviews are whatever the server already holds for it; nothing is seeded here.
        List<Object> reviews = CarApi.comments(Api.server().state, "car_id", "1");
        // ChooseCarDetailActivity and EvaluteSuccessActivity open it with the car's id and type 1
        AllDSEvaluatActivity a = open(new Intent().putExtra("id", "1").putExtra("type", 1));
        View first = row(a, 0);
        assertEquals(Data.field(reviews.get(0), "content"), text(first, R.id.dot_evaluate_tv));
        // Car rows draw "car_score" instead of "score"; for example "5.0" parses to 5 stars.
        assertEquals((int) Double.parseDouble(Data.field(reviews.get(0), "car_score")), stars(first));
        // The first page is capped at ten even if car 1 has more reviews.
        assertEquals(Math.min(10, reviews.size()), list(a).getAdapter().getItemCount());
    }
}
