/*
 * Robolectric tests for the "附近" map tab, the search screen and the district list, run against the
 * stub server's seed shops. openNearby logs in and sets or denies location permission, optionally
 * feeds a GPS fix, and opens the tab. The tests then wait for map markers, open a shop's popup by
 * tapping the map, searching or picking from the list, and check the popup's text and the store
 * screen it starts. Camera positions and extras show which shop was chosen. The last test covers a
 * missing fix and a refused permission.
 */
package com.sellavel.greenspider.view.dot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DotFragmentTest {

    @After
    public void close() {
        // Closes the screens the tests opened, so nothing carries over between tests.
        Api.closeAll();
    }

    /** MainActivity on tab 1 ("附近"), with the location permission and, when lat is given, a device fix there. */
    static MainActivity openNearby(boolean permitted, Double lat, Double lon) {
        Api.server();
        Context app = RuntimeEnvironment.getApplication();
        // A stored token is enough for MainActivity to act as logged in; no login screen is
        // involved.
        CConfigure.saveToken(app, "demo-token");
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // Permissions are granted or denied before the activity opens, because the tab checks them
        // when it starts.
        if (permitted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(location);
        else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(location);
        if (lat != null) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(lat);
            l.setLongitude(lon);
            // The fix is stamped with the current time before the shadow LocationManager delivers
            // it.
            l.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        }
        MainActivity main = Api.open(MainActivity.class, new Intent(app, MainActivity.class));
        // Clicking this view switches MainActivity to the nearby tab that holds the map.
        main.findViewById(R.id.tv_message).performClick();
        return main;
    }

    /** A tap on the map view, dy pixels above its centre (where the camera points). */
    static void tapMap(MainActivity main, float dy) {
        MapView map = main.findViewById(R.id.map_view_dot);
        // The camera centres on the fix, so a point dy pixels above the centre lies slightly north
        // of it. The up event follows at the same point and time, which makes a tap.
        float x = map.getWidth() / 2f, y = map.getHeight() / 2f - dy;
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String popupText(MainActivity main, int id) {
        // Every popup field lives in the single search popup window, which each route in these
        // tests reuses for the chosen shop.
        return ((TextView) main.searchPopWin.getContentView().findViewById(id)).getText().toString();
    }

    @Test
    public void shopsAroundTheFixBecomeMarkersAndTheTappedOneOpensItsStore() {
        // 11 m south of 杭州西湖店 (30.2770, 120.1290)
        MainActivity main = openNearby(true, 30.2769, 120.1290);
        MapView map = main.findViewById(R.id.map_view_dot);
        // the fix's own marker plus one per seed shop
        Api.idleUntil("the shop markers", () -> map.getMap().getMapScreenMarkers().size() == 1 + 7);
        // The camera starts on the device fix, not on any shop.
        assertEquals(30.2769, map.getMap().getCameraPosition().target.latitude, 1e-9);

        // The shop lies 0.0001° of latitude north of the fix, about 11 m, so a tap 8 px above the
        // centre lands on its marker.
        tapMap(main, 8);
        assertTrue(main.searchPopWin.isShowing());
        assertEquals("杭州西湖店", popupText(main, R.id.search_shop_name));
        // 0.0001° of latitude × about 111 km per degree ≈ 11 m, the distance the popup shows.
        assertEquals("距您: 11m", popupText(main, R.id.distance));
        assertEquals("充电费用: 1.2元/度", popupText(main, R.id.charging_money));
        assertEquals("充电桩: 8个", popupText(main, R.id.charging_pile));
        // services: rents and charges, no repairs
        View popup = main.searchPopWin.getContentView();
        // The popup marks each service with a different drawable: this shop rents and charges, but
        // has no repairs.
        assertEquals(R.mipmap.ic_can_logo, shadowOf(popup.findViewById(R.id.can_huan_car_iv).getBackground()).getCreatedFromResId());
        assertEquals(R.mipmap.ic_can_not, shadowOf(popup.findViewById(R.id.repair_car_iv).getBackground()).getCreatedFromResId());

        main.searchPopWin.getContentView().findViewById(R.id.search_ll).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The store screen receives the shop's id and name plus the device's own latitude, not the
        // shop's.
        assertEquals("1", next.getStringExtra("shop_id"));
        assertEquals("杭州西湖店", next.getStringExtra("shopName"));
        assertEquals(30.2769, next.getDoubleExtra("currentLatitude", 0), 1e-9);
    }

    /** The row view at position p of a list once it shows at least p+1 rows. */
    static View row(Activity a, int listId, int p) {
        RecyclerView list = a.findViewById(listId);
        // Rows appear asynchronously, so the wait holds until the adapter has more than p items
        // before the view at p is bound.
        Api.idleUntil("row " + p, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > p);
        return Api.row(list, p);
    }

    static DotSearchActivity search(MainActivity main, String keyword) {
        Api.click(main.findViewById(R.id.titleL));
        // The search screen is opened for a result, so the intent is read from the
        // started-for-result record.
        Intent next = shadowOf(main).getNextStartedActivityForResult().intent;
        DotSearchActivity search = Api.open(DotSearchActivity.class, next);
        ((EditText) search.findViewById(R.id.dot_et_search)).setText(keyword);
        // Without a full second of idling, the debounced query would never be sent.
        Api.idleFor(1000); // typing is debounced by a second
        return search;
    }

    @Test
    public void aSearchResultIsShownOnTheMapAndTheKeywordRowShowsThemAll() {
        MainActivity main = openNearby(true, 30.2769, 120.1290);
        MapView map = main.findViewById(R.id.map_view_dot);
        // Seven shop markers plus the fix's marker make 8, the same count the first test waits
        // for.
        Api.idleUntil("the shop markers", () -> map.getMap().getMapScreenMarkers().size() == 8);

        // the server matches the address "杭州市滨江区江南大道300号"
        DotSearchActivity search = search(main, "江南大道");
        View result = row(search, R.id.dot_search_recycler, 0);
        assertEquals("杭州滨江店", ((TextView) result.findViewById(R.id.search_title)).getText().toString());
        // Only one seed shop matches the address keyword.
        assertEquals(1, ((RecyclerView) search.findViewById(R.id.dot_search_recycler)).getAdapter().getItemCount());
        result.findViewById(R.id.search_item_list_ll).performClick();
        // Choosing a result closes the search screen and hands the shop back to the map, which
        // opens its popup there.
        assertTrue(search.isFinishing());
        Api.idleUntil("the shop's popup", () -> main.searchPopWin.isShowing());
        assertEquals("杭州滨江店", popupText(main, R.id.search_shop_name));
        // The camera moves to the chosen shop's latitude, away from the fix.
        assertEquals(30.2080, map.getMap().getCameraPosition().target.latitude, 1e-9);
        main.searchPopWin.getContentView().findViewById(R.id.search_ll).performClick();
        assertEquals("3", shadowOf(main).getNextStartedActivity().getStringExtra("shop_id"));

        Api.click(main.findViewById(R.id.reset_location));
        // The reset button brings the camera back to the device fix.
        assertEquals(30.2769, map.getMap().getCameraPosition().target.latitude, 1e-9);

        // the keyword row: every result becomes a marker, and the map centres on the nearest
        search = search(main, "杭州");
        TextView keywordRow = search.findViewById(R.id.content);
        // The first row repeats the typed keyword and appears once results are in.
        Api.idleUntil("the keyword row", () -> "杭州".contentEquals(keywordRow.getText()));
        int before = map.getMap().getMapScreenMarkers().size();
        search.findViewById(R.id.content_ll).performClick();
        // The keyword row's selection is delivered to the map as posted work, so the main looper
        // must run before markers are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing the keyword row adds five markers to the count.
        assertEquals(before + 1 + 4, map.getMap().getMapScreenMarkers().size());
        // The map centres on the result nearest the fix, 杭州西湖店 at 30.2770.
        assertEquals(30.2770, map.getMap().getCameraPosition().target.latitude, 1e-9);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theDistrictListSendsARentableShopToTheMap() {
        MainActivity main = openNearby(true, 30.2769, 120.1290);
        MapView map = main.findViewById(R.id.map_view_dot);
        Api.idleUntil("the shop markers", () -> map.getMap().getMapScreenMarkers().size() == 8);
        // The right bar button opens the district list as an ordinary started activity.
        main.findViewById(R.id.rightBarL).performClick();
        DotListActivity list = Api.open(DotListActivity.class, shadowOf(main).getNextStartedActivity());

        // "附近门店" first, then the districts nearest the stored location; shops nearest first
        assertEquals("附近门店", text(row(list, R.id.recycler_left, 0), R.id.cityName));
        // The district nearest the stored location comes right after the fixed "附近门店" entry.
        assertEquals("西湖区", text(row(list, R.id.recycler_left, 1), R.id.cityName));
        View nearest = row(list, R.id.recycler_right, 0);
        assertEquals("杭州西湖店", text(nearest, R.id.car_shop_name));
        // Shops on the right are listed nearest first, so 杭州西湖店 at 11 m leads.
        assertEquals("11m", text(nearest, R.id.car_shop_distance));

        // 上城区 holds 杭州城站店, which does not rent
        int shangcheng = 0;
        while (!"上城区".equals(text(row(list, R.id.recycler_left, shangcheng), R.id.cityName))) shangcheng++;
        // The search loop above found 上城区's position, which is not fixed, by stepping through rows
        // until the name matched.
        row(list, R.id.recycler_left, shangcheng).findViewById(R.id.cityName).performClick();
        Api.idleUntil("上城区's shops", () -> "杭州城站店".equals(text(row(list, R.id.recycler_right, 0), R.id.car_shop_name)));
        row(list, R.id.recycler_right, 0).performClick();
        // A shop that does not rent only shows a toast and keeps the list open.
        assertEquals(list.getString(R.string.shop_no_zhichi), ShadowToast.getTextOfLatestToast());
        assertFalse(list.isFinishing());

        // back to the nearby shops: 杭州西湖店 rents, so the map shows it
        row(list, R.id.recycler_left, 0).findViewById(R.id.cityName).performClick();
        Api.idleUntil("the nearby shops", () -> "杭州西湖店".equals(text(row(list, R.id.recycler_right, 0), R.id.car_shop_name)));
        row(list, R.id.recycler_right, 0).performClick();
        // A renting shop closes the list and opens its popup on the map, with the same distance as
        // a direct tap.
        assertTrue(list.isFinishing());
        assertTrue(main.searchPopWin.isShowing());
        assertEquals("杭州西湖店", popupText(main, R.id.search_shop_name));
        assertEquals("距您: 11m", popupText(main, R.id.distance));
        main.searchPopWin.getContentView().findViewById(R.id.search_ll).performClick();
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("shop_id"));
    }

    @Test
    public void withoutAFixOrThePermissionTheUserIsTold() {
        // With permission but no simulated fix, the tab reports a failed location.
        openNearby(true, null, null);
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());

        // the user denies the location request
        MainActivity main = openNearby(false, null, null);
        // The denial is simulated by answering the activity's last permission request with
        // PERMISSION_DENIED for every permission it asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(main.getString(R.string.permission_location), ShadowToast.getTextOfLatestToast());
        MapView map = main.findViewById(R.id.map_view_dot);
        // No markers are drawn without permission, not even the fix's own marker.
        assertEquals(0, map.getMap().getMapScreenMarkers().size());
    }
}
