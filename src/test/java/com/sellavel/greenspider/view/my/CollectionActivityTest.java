/*
 * A Robolectric test for CollectionActivity against the stub server. The user's favourite set on
 * the server is filled with cars 1 and 2, and the test checks the grid's names, specs and counts.
 * It then checks that tapping a card opens the car detail, and that the heart control removes a
 * favourite on the server and reloads the grid.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity;

import java.util.Arrays;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.CollectionApi;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void listsTheFavouritesOpensACarAndTheHeartRemovesOne() {
        User u = Api.server().state.tokens.get(Api.newToken());
        // CollectionApi.favourites gives the server's live set for this user, so adding to it
        // makes those cars favourites, and the same set is checked at the end.
        Set<String> favourites = CollectionApi.favourites(Api.server().state, u);
        favourites.addAll(Arrays.asList("1", "2"));
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        Api.idleUntil("the favourite cars", () -> grid.getChildCount() == 2);
        // the last added first
        assertEquals(Arrays.asList("丰田卡罗拉", "大众朗逸"), Api.texts(grid, R.id.textView10));
        assertEquals(Arrays.asList("自动挡 | 乘坐5人", "自动挡 | 乘坐5人"), Api.texts(grid, R.id.textView9));
        assertEquals(Arrays.asList("98次", "126次"), Api.texts(grid, R.id.car_type_tv));

        // Row 1 is car "1", the first one added, because newer favourites are listed first.
        grid.getChildAt(1).findViewById(R.id.collection_rl).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChooseCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("car_id"));

        // textView11 on row 0 (car 2) is the heart control that removes the favourite.
        grid.getChildAt(0).findViewById(R.id.textView11).performClick();
        Api.idleUntil("the reloaded list", () -> grid.getChildCount() == 1);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("大众朗逸"), Api.texts(grid, R.id.textView10));
        // Only car "1" is left on the server.
        assertEquals(Arrays.asList("1"), Arrays.asList(favourites.toArray()));
    }
}
