/*
 * Tests the favourite heart against the stub server, reading the stored favourites straight from
 * its state. A fresh user is logged in with a server-issued token, and the heart on car 1's
 * details adds it with "收藏成功". My favourites then lists that one car. The car list's heart, shown
 * filled on that car, removes it with "取消收藏成功" and empties the server's set. Without a login, the
 * heart gets the "请先登录" refusal and stays empty. The heart helper tells filled from empty by the
 * drawable resource behind a view's background, and the @After logout clears the token between
 * tests.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.my.CollectionActivity;

import java.util.Collections;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.CollectionApi;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class FavouriteCarTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /**
     * Returns the resource id the background drawable was inflated from, so tests compare it with
     * the two heart mipmap ids.
     */
    private static int heart(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** The heart on a car's details favourites it on the server; My favourites lists it; the list's heart takes it off again. */
    @Test
    public void theHeartTogglesTheUsersFavouriteOnTheServer() {
        // Api.freePhone gives a phone for the new user, and the token the server issues for that
        // user makes the app's requests act as u.
        User u = Api.server().state.addUser(Api.freePhone(), "123456");
        CConfigure.saveToken(app, Api.server().state.issueToken(u));
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class,
                new Intent(app, ChooseCarDetailActivity.class).putExtra("car_id", "1")).setup().get();
        View heart = detail.findViewById(R.id.collection_tv);
        TextView attribute = detail.findViewById(R.id.car_attribute);
        // A non-empty attribute line means the details, including the heart's start state, have
        // loaded.
        Api.idleUntil("the car's details", () -> attribute.length() > 0);
        assertEquals(R.mipmap.ic_cart_love_normal, heart(heart));
        Api.click(heart);
        Api.idleUntil("the answer", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server now holds exactly car "1" for this user.
        assertEquals(Collections.singleton("1"), CollectionApi.favourites(Api.server().state, u));
        // The icon changes after the answer, so it gets its own wait.
        Api.idleUntil("the filled heart", () -> heart(heart) == R.mipmap.ic_cart_love);

        // Opened after the favourite was stored, this screen's one card is that car.
        CollectionActivity mine = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView cards = mine.findViewById(R.id.recycler);
        assertEquals("大众朗逸", ((TextView) Api.row(cards, 0).findViewById(R.id.textView10)).getText().toString());
        assertEquals(1, cards.getAdapter().getItemCount());

        // carcate_id "0" lists car 1 in row 0 with a filled heart and the next car in row 1 with
        // an empty one.
        ChooseCarTypeActivity list = Robolectric.buildActivity(ChooseCarTypeActivity.class,
                new Intent(app, ChooseCarTypeActivity.class).putExtra("carcate_id", "0")).setup().get();
        RecyclerView cars = list.findViewById(R.id.car_list_recycler);
        View listHeart = Api.row(cars, 0).findViewById(R.id.btn_collection);
        assertEquals(R.mipmap.ic_cart_love, heart(listHeart));
        assertEquals(R.mipmap.ic_cart_love_normal, heart(Api.row(cars, 1).findViewById(R.id.btn_collection)));
        Api.click(listHeart);
        Api.idleUntil("the answer", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(new HashSet<>(), CollectionApi.favourites(Api.server().state, u));
        // Row 0 is looked up afresh on each check, not through the listHeart captured earlier.
        Api.idleUntil("the empty heart", () -> heart(Api.row(cars, 0).findViewById(R.id.btn_collection)) == R.mipmap.ic_cart_love_normal);
    }

    /** Without a login the heart toasts the server's refusal and nothing is stored. */
    @Test
    public void theHeartNeedsALogin() {
        // No token is saved, so the server refuses the favourite request.
        Api.server();
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class,
                new Intent(app, ChooseCarDetailActivity.class).putExtra("car_id", "2")).setup().get();
        View heart = detail.findViewById(R.id.collection_tv);
        TextView attribute = detail.findViewById(R.id.car_attribute);
        Api.idleUntil("the car's details", () -> attribute.length() > 0);
        Api.click(heart);
        Api.idleUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the heart keeps its empty drawable.
        assertEquals(R.mipmap.ic_cart_love_normal, heart(heart));
    }
}
