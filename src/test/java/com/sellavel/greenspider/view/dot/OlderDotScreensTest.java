package com.sellavel.greenspider.view.dot;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.CarApi;
import stubserver.Data;

/** The screens of view.dot that nothing opens, started with the extras their code reads. */
@RunWith(RobolectricTestRunner.class)
public class OlderDotScreensTest {

    @After
    public void close() {
        Api.closeAll();
    }

    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        return Api.open(screen, extras.setClass(RuntimeEnvironment.getApplication(), screen));
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.barTitle)).getText().toString();
    }

    /** The text of the first review shown once the list has `count` rows. */
    static String firstReview(AllEvaluateActivity a, int count) {
        RecyclerView list = a.findViewById(R.id.shop_comment_recycler);
        Api.idleUntil("the reviews", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(0) != null);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.dot_evaluate_tv)).getText().toString();
    }

    @Test
    public void theOlderReviewsScreenShowsAShopsOrACarsReviews() {
        List<Object> shop = CarApi.comments(Api.server().state, "shop_id", "2");
        AllEvaluateActivity a = open(AllEvaluateActivity.class, new Intent().putExtra("shop_id", "2"));
        assertEquals("全部评价", title(a));
        assertEquals(Data.field(shop.get(0), "content"), firstReview(a, Math.min(10, shop.size())));

        List<Object> car = CarApi.comments(Api.server().state, "car_id", "3");
        a = open(AllEvaluateActivity.class, new Intent().putExtra("type", 1).putExtra("id", "3"));
        assertEquals(Data.field(car.get(0), "content"), firstReview(a, Math.min(10, car.size())));
    }

    @Test
    public void theCityAndJoinScreensShowTheirTitles() {
        assertEquals("选择城市", title(open(DotListChooseCityActivity.class, new Intent())));
        assertEquals("申请入驻网点", title(open(ApplyInDotActivity.class, new Intent())));
    }
}
