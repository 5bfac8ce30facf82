/*
 * Robolectric tests of the main screen. They cover tab switching and the login it needs, the
 * update dialog driven by the stub server's version, saving the first location fix, the
 * denied-permission toast, and exiting with two back presses. Each test builds a fresh
 * MainActivity. The tests that change shared state, the saved token or the server's version, put
 * it back in a finally block.
 */
package com.sellavel.greenspider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.utils.UpgradeDialog;
import com.sellavel.greenspider.view.common.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        // Starting the server first sets the base URL property before the app's URL configuration
        // reads it.
        Api.server();
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity open() {
        // setup() takes the screen through create, start, resume and visible, so it is live when
        // returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsNeedALoginForOrdersAndMe() {
        MainActivity main = open();
        TextView orders = main.findViewById(R.id.tv_dot);
        orders.performClick();
        // With no saved token, the orders tab starts LoginActivity and the pager stays on page 0.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, main.tabPager.getCurrentItem());

        // The message tab opens without a login.
        main.findViewById(R.id.tv_message).performClick();
        assertEquals(1, main.tabPager.getCurrentItem());

        CConfigure.saveToken(app, "demo-token");
        try {
            orders.performClick();
            assertEquals(2, main.tabPager.getCurrentItem());
            // The selected tab's label takes the primary colour.
            assertEquals(app.getResources().getColor(R.color.colorPrimary), orders.getCurrentTextColor());
            // pages that leave the pager take only their own view with them
            main.findViewById(R.id.tv_me).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNotNull(main.findViewById(R.id.tv_my_renzheng));
            main.findViewById(R.id.tv_main).performClick();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertNotNull(main.findViewById(R.id.car_name));
        } finally {
            // Clears the token so later tests start logged out.
            CConfigure.logout(app);
        }
    }

    @Test
    public void anOldVersionGetsTheUpdateDialogThatOpensTheStore() {
        Api.server().state.appVersion = "9.0";
        try {
            MainActivity main = open();
            // The dialog appears only after the server's answer reaches the main looper, so the
            // test polls instead of checking once.
            Api.idleUntil("the update dialog", () -> upgradeDialog(main) != null);
            Dialog dialog = upgradeDialog(main);
            assertTrue(dialog.isShowing());
            // Back cannot dismiss the dialog; its upgrade button opens a VIEW intent.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.tv_upgrade).performClick();
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
        } finally {
            // Reset to 1.0, the version theCurrentVersionGetsNoDialog expects to show no dialog.
            Api.server().state.appVersion = "1.0";
        }
    }

    @Test
    public void theCurrentVersionGetsNoDialog() {
        MainActivity main = open();
        // Waits a full second, because the absence of a dialog cannot be polled for.
        Api.settle();
        assertNull(upgradeDialog(main));
    }

    /** This screen's update dialog (a late answer to an earlier test's screen may show that screen's). */
    private static Dialog upgradeDialog(MainActivity main) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog built on an activity wraps that activity's context, so the base context
            // identifies the screen that owns it.
            if (d instanceof UpgradeDialog && ((ContextWrapper) d.getContext()).getBaseContext() == main) {
                return d;
            }
        }
        return null;
    }

    @Test
    public void theFirstFixIsSavedAsLatitudeAndLongitude() {
        // Permissions are granted and the fix simulated before the screen opens, so a location is
        // already there when the screen asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(114.3);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        open();
        Api.idleUntil("the saved location", () -> CConfigure.obtainLocation(app) != null);
        // Saved as latitude, comma, longitude, with no space.
        assertEquals("30.5,114.3", CConfigure.obtainLocation(app));
    }

    @Test
    public void aDeniedLocationPermissionShowsItsToast() {
        MainActivity main = open();
        // Idling lets the screen send its permission request.
        ShadowLooper.idleMainLooper();
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // Both results are denied, with request code 100.
        main.onRequestPermissionsResult(100, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(app.getString(R.string.permission_location), ShadowToast.getTextOfLatestToast());
        // Nothing is saved when the permission is refused.
        assertNull(CConfigure.obtainLocation(app));
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit hint; the second comes with no clock advance,
        // well inside two seconds, and finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(app.getString(R.string.exit_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
