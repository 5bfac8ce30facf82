/*
 * Robolectric tests for the shop detail screen, opened for 杭州西湖店 with the extras the map popup
 * supplies, for a newly logged-in user of the stub server. The first test checks the shop's
 * figures against the server's comments. It also finds car rows by name, toggles a favourite twice
 * and follows the links to reviews and to car details. The second test grants the call permission,
 * confirms a call, then uses the navigation dialog with and without the Gaode map package
 * installed.
 */
package com.sellavel.greenspider.view.dot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.rentcar.ChooseCarDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;

import stubserver.CarApi;
import stubserver.CollectionApi;
import stubserver.Data;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class StoreDetailsActivityTest {

    /**
     * Closes the screens the tests opened, so nothing carries over between tests.
     */
    @After
    public void close() {
        Api.closeAll();
    }

    /** StoreDetailsActivity for 杭州西湖店 with the extras DotFragment's popup puts, for a new logged-in user. */
    static StoreDetailsActivity open() {
        // A new token is made and stored before the screen opens, so the screen runs as that
        // logged-in user.
        Api.newToken();
        Context app = RuntimeEnvironment.getApplication();
        // Shop coordinates travel as strings and the device position as doubles, matching what the
        // popup puts in the intent.
        Intent intent = new Intent(app, StoreDetailsActivity.class).putExtra("shop_id", "1").putExtra("shopAddress", "杭州市西湖区文三路100号")
                .putExtra("shopName", "杭州西湖店").putExtra("latitude", "30.2770").putExtra("longitude", "120.1290")
                .putExtra("currentLatitude", 30.2769).putExtra("currentLongitude", 120.1290);
        StoreDetailsActivity a = Api.open(StoreDetailsActivity.class, intent);
        // The shop name appears once the details load, which marks the screen as ready.
        Api.idleUntil("the shop's details", () -> "杭州西湖店".contentEquals(text(a, R.id.car_shop_name)));
        return a;
    }

    static CharSequence text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText();
    }

    static CharSequence text(StoreDetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    static int heart(View row) {
        // Reads which drawable resource the heart button's background was made from, so a full and
        // an empty heart can be told apart.
        return shadowOf(row.findViewById(R.id.btn_collection).getBackground()).getCreatedFromResId();
    }

    /** The row of the car list showing car `name`, once listed. */
    static View carRow(StoreDetailsActivity a, String name) {
        RecyclerView list = a.findViewById(R.id.recycler);
        // A one-element array lets the lambda hand the matching row out, since it cannot assign a
        // local variable.
        View[] found = new View[1];
        Api.idleUntil("the car " + name, () -> {
            // Only attached child views are scanned, and the scan repeats on every idle step. A
            // row reused for another car after a reload is found again by name.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (name.contentEquals(text(list.getChildAt(i), R.id.car_type_tv))) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void showsTheShopAndItsCarsAndTheHeartTogglesTheFavourite() {
        StoreDetailsActivity a = open();
        User user = Api.server().state.tokens.get(CConfigure.obtainToken(a));
        List<Object> reviews = CarApi.comments(Api.server().state, "shop_id", "1");
        // The review count and the average score shown are derived from the same server comments
        // for shop 1.
        assertEquals(reviews.size() + "条评论", text(a, R.id.evaluate_number).toString());
        assertEquals(Data.average(reviews, "score", "") + "分", text(a, R.id.server_evaluate_code).toString());
        assertEquals("充电桩：8个", text(a, R.id.tv_chargePileNums).toString());
        assertEquals("0571-88880001", text(a, R.id.kefu_phone).toString());
        assertEquals("杭州市西湖区文三路100号", text(a, R.id.get_car_location_city).toString());
        // the cars that shop 1 holds; 别克GL8 is not one of them
        assertEquals("¥150.00", text(carRow(a, "大众朗逸"), R.id.car_price_tv).toString());
        RecyclerView list = a.findViewById(R.id.recycler);
        // Shop 1 holds exactly four cars.
        assertEquals(4, list.getAdapter().getItemCount());

        // The favourites set is read once and checked again after each click; the assertions
        // expect it to reflect the server's changes.
        Set<String> favourites = CollectionApi.favourites(Api.server().state, user);
        carRow(a, "大众朗逸").findViewById(R.id.btn_collection).performClick();
        Api.idleUntil("the favourite toast", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(favourites.contains("1"));
        // the list reloads with the new state: a full heart, and the next tap removes it
        Api.idleUntil("the full heart", () -> heart(carRow(a, "大众朗逸")) == R.mipmap.ic_cart_love);
        carRow(a, "大众朗逸").findViewById(R.id.btn_collection).performClick();
        Api.idleUntil("the removal toast", () -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourites.contains("1"));

        Api.click(a.findViewById(R.id.evaluate_number));
        Intent reviewsScreen = shadowOf(a).getNextStartedActivity();
        assertEquals("1", reviewsScreen.getStringExtra("shop_id"));
        // The reviews link opens the reviews screen with type 2 and the shop id.
        assertEquals(2, reviewsScreen.getIntExtra("type", 0));

        carRow(a, "大众朗逸").performClick();
        Intent car = shadowOf(a).getNextStartedActivity();
        assertEquals(ChooseCarDetailActivity.class.getName(), car.getComponent().getClassName());
        assertEquals("1", car.getStringExtra("car_id"));
        assertEquals("1", car.getStringExtra("shopId"));
        // The car screen is started as a plain screen; isSetResult is false, so the test's default
        // of true is not what it reads.
        assertFalse(car.getBooleanExtra("isSetResult", true));
    }

    @Test
    public void callsTheShopAndHandsItsCoordinatesToAMapApp() {
        // CALL_PHONE is granted before the screen opens, so confirming the dialog starts
        // ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        StoreDetailsActivity a = open();

        Api.click(a.findViewById(R.id.kefu_phone));
        assertTrue(a.confirmPop.isShowing());
        assertEquals(a.getString(R.string.call_phone), text(a.confirmPop.getContentView(), R.id.messagetext).toString());
        // The call needs the confirmation popup first; its confirm button dials the shop's service
        // number.
        a.confirmPop.getContentView().findViewById(R.id.sureBtnL).performClick();
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-88880001", call.getDataString());

        // no navigation app installed
        Api.click(a.findViewById(R.id.cl_daohang));
        // Without the Gaode package installed, choosing it in the navigation dialog only shows a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_map_gaode).performClick();
        assertEquals("您尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo gaode = new PackageInfo();
        gaode.packageName = "com.autonavi.minimap";
        // Installing a package with that name in the shadow PackageManager is enough for the
        // screen to target it.
        shadowOf(a.getPackageManager()).installPackage(gaode);
        Api.click(a.findViewById(R.id.cl_daohang));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_map_gaode).performClick();
        Intent nav = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The shop's latitude and longitude extras appear in the URI exactly as passed, keeping
        // their four decimals.
        assertTrue(nav.getDataString(), nav.getDataString().contains("&dlat=30.2770&dlon=120.1290&"));
    }
}
