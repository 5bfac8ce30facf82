/*
 * Builds the driver picker directly with car_id 4 and a saved token, then waits for the server's
 * three drivers. It selects the first and third rows and presses the title bar's right text. The
 * picker must finish with result code 2, the chosen ids joined with trailing commas, and the
 * number chosen. The @After step logs out to drop the token this test saved.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DriverTypeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /** The driver picker (nothing opens it) lists the class-A drivers; "完成" returns the chosen ones with result code 2. */
    @Test
    public void returnsTheChosenDrivers() {
        Api.server();
        // The picker's request goes out with this saved token.
        CConfigure.saveToken(app, "demo-token");
        DriverTypeActivity a = Robolectric.buildActivity(DriverTypeActivity.class,
                new Intent(app, DriverTypeActivity.class).putExtra("car_id", "4")).setup().get();
        RecyclerView drivers = a.findViewById(R.id.car_list_recycler);
        Api.idleUntil("the drivers", () -> drivers.getAdapter().getItemCount() > 0);
        // The wait above only ensures rows exist; this pins the server's list at exactly three
        // drivers.
        assertEquals(3, drivers.getAdapter().getItemCount());
        assertEquals("张师傅", ((TextView) Api.row(drivers, 0).findViewById(R.id.car_type_tv)).getText().toString());
        // Prices are shown with a ¥ sign and two decimals.
        assertEquals("¥260.00", ((TextView) Api.row(drivers, 2).findViewById(R.id.car_price_tv)).getText().toString());
        // Each row's order button marks that driver as chosen; rows 0 and 2 are picked, leaving
        // row 1 out.
        Api.row(drivers, 0).findViewById(R.id.btn_driver_order).performClick();
        Api.row(drivers, 2).findViewById(R.id.btn_driver_order).performClick();
        Api.click(a.findViewById(R.id.rightBarText));
        assertTrue(a.isFinishing());
        assertEquals(2, shadowOf(a).getResultCode());
        // The ids of the two chosen rows, each followed by a comma, so the string ends with one.
        assertEquals("1,4,", shadowOf(a).getResultIntent().getStringExtra("idS"));
        // driversNum counts the choices; 0 is only the default for a missing extra.
        assertEquals(2, shadowOf(a).getResultIntent().getIntExtra("driversNum", 0));
    }
}
