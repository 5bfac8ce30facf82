/*
 * Tests the review screen for a finished rental, reached by "评价" on a row of AllOrderActivity's
 * type 4 tab. The order JsonObject is the server's own record: status changes made to it here are
 * what the server acts on, and its status is read back after commit. The first test attaches a
 * photo through the image picker and walks the commit checks in order. It then submits an
 * anonymous review and follows the success screen to the car's review list, where the new review
 * comes first. The second test changes the status after opening so the server refuses the commit.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.my.AllOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OrdersCenterEvaluteActivityTest {

    /** Touches the bar at x px from its left edge: 1 px gives one star, far right five. */
    static void rate(OrdersCenterEvaluteActivity a, int bar, float x) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, at y = 5; the bar takes the rating from x, so 1 gives one star
        // and 10000, past its width, gives five.
        a.findViewById(bar).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
    }

    /** Clicks the commit button; answers the latest toast. */
    static String commit(OrdersCenterEvaluteActivity a) {
        Api.click(a.findViewById(R.id.btn_commit));
        // If this click shows no toast, the answer is whatever toast came last.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The evaluation screen of the user's one order, opened by "评价" in the 待评价 tab of the order centre. */
    static OrdersCenterEvaluteActivity open(JsonObject order) {
        AllOrderActivity list = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("type", 4)).setup().get();
        RecyclerView rows = list.findViewById(R.id.car_list_recycler);
        Api.idleUntil("the 待评价 row", () -> rows.findViewHolderForAdapterPosition(0) != null);
        // The row's conform button is its "评价" action.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conform).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The review screen gets the order's id in the "id" extra.
        assertEquals(order.get("order_id").getAsString(), next.getStringExtra("id"));
        OrdersCenterEvaluteActivity a = Robolectric.buildActivity(OrdersCenterEvaluteActivity.class, next).setup().get();
        // The car name is filled from the server's answer, so the test waits for it before reading
        // the screen.
        Api.idleUntil("the order", () -> ((TextView) a.findViewById(R.id.driver_name_tv)).getText().length() > 0);
        return a;
    }

    @Test
    public void evaluatingAReturnedOrderStoresTheReviewAndShowsItFirstAmongTheCarsReviews() throws Exception {
        JsonObject order = Api.placeOrder(Api.newToken(), 5, 3, 1, 0);
        order.addProperty("status", "6"); // returned: the rental company asks for a review
        String content = "车很干净 " + order.get("order_no").getAsString();
        // Car 1's comment count before the review, compared after commit.
        int reviews = Api.post("Car/car_info", "car_id", "1").getAsJsonObject("info").get("comment_counts").getAsInt();
        OrdersCenterEvaluteActivity a = open(order);
        assertEquals("大众朗逸", ((TextView) a.findViewById(R.id.driver_name_tv)).getText().toString());
        assertEquals("门店：杭州西湖店", ((TextView) a.findViewById(R.id.mendian_tv)).getText().toString());

        // a photo from the picker, compressed and uploaded at once
        File png = new File(Environment.getExternalStorageDirectory(), "DCIM/car.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        a.findViewById(R.id.img1).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        ImageGridActivity grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup().get();
        // The test takes child 1 of the picker's root as the image grid and the second child of
        // child 0 as the button that returns the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(1)).performItemClick(null, 0, 0);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick();
        // Uploads are counted before the result is delivered so the wait below sees the new one.
        int uploads = Api.server().state.uploads.size();
        // receiveResult hands the picker's result code and intent back to the review screen.
        shadowOf(a).receiveResult(pick, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        // The first slot's hint hides as soon as a photo is set, before the upload answers.
        assertEquals(View.GONE, a.findViewById(R.id.img1_tv).getVisibility());
        Api.idleUntil("the upload", () -> Api.server().state.uploads.size() > uploads);
        Api.settle(); // its answer (the address) comes back; nothing shows it

        // the checks, in the code's order
        assertEquals("请输入评价内容", commit(a));
        ((EditText) a.findViewById(R.id.fell)).setText(content);
        // Each check names the next missing rating: content first, then the shop (fuwu bar), the
        // car (jishu bar) and the driver.
        assertEquals("请给门店评分", commit(a));
        rate(a, R.id.starBar_fuwu, 1);
        assertEquals("请给车辆评分", commit(a));
        rate(a, R.id.starBar_jishu, 10000);
        assertEquals("请给驾驶员评分", commit(a));
        rate(a, R.id.starBar_driver, 1);
        // niming marks the review anonymous; it is stored with is_real "1", while the seeded
        // reviews use "0" and show the nickname.
        Api.click(a.findViewById(R.id.niming));
        // Success is detected below by the started screen, not by a toast.
        commit(a);
        Api.idleUntil("the success screen", () -> shadowOf(a).peekNextStartedActivity() != null);

        // The server moved the order from 6 (returned) to 5 (evaluated).
        assertEquals("5", order.get("status").getAsString());
        List<Map<String, Object>> bag = Api.server().state.bag("comments", ArrayList::new);
        // The newest entry in the shared bag is this review.
        Map<String, Object> review = bag.get(bag.size() - 1);
        assertEquals(content, review.get("content"));
        // Shop 1 star, car 5 stars, driver 1 star, anonymous: "1.0 5.0 1.0 1".
        assertEquals("1.0 5.0 1.0 1", review.get("score") + " " + review.get("car_score") + " " + review.get("server_score") + " " + review.get("is_real"));
        // The one uploaded photo is stored as a single image entry.
        assertEquals(1, ((List<?>) review.get("img_str")).size());
        assertEquals(reviews + 1, Api.post("Car/car_info", "car_id", "1").getAsJsonObject("info").get("comment_counts").getAsInt());

        // the success screen's button shows the car's reviews, the new one first
        Intent success = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluteSuccessActivity.class.getName(), success.getComponent().getClassName());
        EvaluteSuccessActivity s = Robolectric.buildActivity(EvaluteSuccessActivity.class, success).setup().get();
        // The success screen's button opens AllDSEvaluatActivity for car "1".
        s.findViewById(R.id.btn_finished).performClick();
        Intent all = shadowOf(s).getNextStartedActivity();
        assertEquals("1", all.getStringExtra("id"));
        AllDSEvaluatActivity list = Robolectric.buildActivity(AllDSEvaluatActivity.class, all).setup().get();
        RecyclerView rows = list.findViewById(R.id.shop_comment_recycler);
        Api.idleUntil("the reviews", () -> rows.findViewHolderForAdapterPosition(0) != null);
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(content, ((TextView) first.findViewById(R.id.dot_evaluate_tv)).getText().toString());
        assertEquals("匿名用户", ((TextView) first.findViewById(R.id.user_name_phone)).getText().toString());
        // The picture strip shows because the review has an image.
        assertEquals(View.VISIBLE, first.findViewById(R.id.all_evaluate_ll).getVisibility());
    }

    @Test
    public void anOrderNoLongerAwaitingReviewIsRefused() {
        JsonObject order = Api.placeOrder(Api.newToken(), 5, 3, 1, 0);
        order.addProperty("status", "6");
        OrdersCenterEvaluteActivity a = open(order);
        order.addProperty("status", "5"); // meanwhile evaluated on another device
        ((EditText) a.findViewById(R.id.fell)).setText("好");
        rate(a, R.id.starBar_fuwu, 1);
        rate(a, R.id.starBar_jishu, 1);
        rate(a, R.id.starBar_driver, 1);
        // Content and all three ratings are set, so every local check passes and the request is
        // sent.
        commit(a);
        Api.idleUntil("the refusal", () -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal starts no success screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
