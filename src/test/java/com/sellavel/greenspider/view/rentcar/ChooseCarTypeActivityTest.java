/*
 * Follows the rent screen's car-category list on a 320×640 dp screen. It checks the two cars
 * listed and shows that every price on a row fits one line. It then opens the second car's details
 * through startActivityForResult and presses confirm there. The details screen finishes with
 * result code 2 and the car id, and that result is fed back to the list. The list then finishes
 * with the same code, the car id and isBus "0", which is what the rent screen gets. Logging out
 * after the test keeps the saved token from reaching other tests.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarTypeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /** The rent screen's "经济型" chip: its cars; the chosen one's confirm hands car_id and isBus back to the rent screen. */
    @Test
    @Config(qualifiers = "w320dp-h640dp")
    public void aPickedCarGoesBackToTheRentScreen() {
        // The "isHome" value "1" and carcate_id "1" select this category's cars and this screen's
        // layout.
        Api.server();
        CConfigure.saveToken(app, "demo-token");
        Intent open = new Intent(app, ChooseCarTypeActivity.class)
                .putExtra("carcate_id", "1").putExtra("title", "短租自驾").putExtra("isHome", "1");
        ChooseCarTypeActivity list = Robolectric.buildActivity(ChooseCarTypeActivity.class, open).setup().get();
        RecyclerView cars = list.findViewById(R.id.car_list_recycler);
        Api.idleUntil("the economy cars", () -> cars.getAdapter() != null);
        assertEquals(2, cars.getAdapter().getItemCount());
        // Position 1 is the second car, the one picked below.
        View row = Api.row(cars, 1);
        assertEquals("丰田卡罗拉", ((TextView) row.findViewById(R.id.car_type_tv)).getText().toString());
        // on a 320 dp screen each price, the original one too, reads on one line
        assertEquals("原¥198.00", ((TextView) row.findViewById(R.id.original_price)).getText().toString());
        // getLineCount of 1 on each price field is what proves they fit the narrow screen set by
        // the qualifiers.
        for (int id : new int[]{R.id.car_price_tv, R.id.type_price_tv, R.id.sheng_price, R.id.original_price})
            assertEquals(1, ((TextView) row.findViewById(id)).getLineCount());
        // Opened this way, the list hides its category tabs.
        assertEquals(View.GONE, list.findViewById(R.id.pt_tabs).getVisibility());
        row.performClick();
        // The row starts the details screen for a result, so the list later receives the pick in
        // onActivityResult.
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(ChooseCarDetailActivity.class.getName(), pick.intent.getComponent().getClassName());

        // Built from the very intent the list started, so the details screen has the extras the
        // list chose.
        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, pick.intent).setup().get();
        TextView price = detail.findViewById(R.id.car_price_tv);
        Api.idleUntil("the car's details", () -> price.getText().toString().equals("¥168.00"));
        detail.findViewById(R.id.btn_sure_car_num).performClick();
        // Confirm finishes at once with result code 2 and car_id "2". No wait is needed, because
        // nothing here goes to the server.
        assertTrue(detail.isFinishing());
        assertEquals(2, shadowOf(detail).getResultCode());
        Intent chosen = shadowOf(detail).getResultIntent();
        assertEquals("2", chosen.getStringExtra("car_id"));

        // Hands the list its request intent, code 2 and the details' data. The list passes car_id
        // on, adds isBus "0" and finishes with the same code.
        shadowOf(list).receiveResult(pick.intent, 2, chosen);
        assertTrue(list.isFinishing());
        assertEquals(2, shadowOf(list).getResultCode());
        assertEquals("2", shadowOf(list).getResultIntent().getStringExtra("car_id"));
        assertEquals("0", shadowOf(list).getResultIntent().getStringExtra("isBus"));
    }
}
