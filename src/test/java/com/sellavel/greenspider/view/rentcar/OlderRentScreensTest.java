/*
 * Checks two older rent screens. On LongRentCarActivity, the first test waits for six category
 * chips. Tapping a chip must start ChooseCarTypeActivity for a result, with the chip's position as
 * the request code. Booking with no pickup shop must only raise a toast. The enterprise tab must
 * swap the underlines, and its own car picker must pass type 1. The second test only requires
 * HuanCarActivity and RentDetailActivity to open without finishing on a null intent.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OlderRentScreensTest {

    @After
    public void close() {
        // Runs after every test, pass or fail, as the counterpart of the Api.open calls below.
        Api.closeAll();
    }

    @Test
    public void theEarlierLongRentScreenOpensBothTabsAndTheirCarPickers() {
        // The token is taken before Api.open, so it is already in place while the activity's setup
        // runs.
        Api.newToken();
        LongRentCarActivity a = Api.open(LongRentCarActivity.class, null);
        RecyclerView chips = a.findViewById(R.id.recycler_car_type);
        // the server's five categories and "不限"
        Api.idleUntil("the car types", () -> chips.getAdapter() != null && chips.getAdapter().getItemCount() == 6);
        // a car chip opens the car list, whose choice comes back under the chip's position
        Api.click(Api.row(chips, 1));
        // This pops the newest for-result start, so each later call sees only starts made after
        // it.
        ShadowActivity.IntentForResult cars = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseCarTypeActivity.class.getName(), cars.intent.getComponent().getClassName());
        // The chip tapped was at position 1, so the request code must be 1 as well.
        assertEquals(1, cars.requestCode);
        // No pickup shop has been chosen, so the booking button must stop at a toast instead of
        // starting anything.
        Api.click(a.findViewById(R.id.btn_appointment));
        assertEquals("请选择取车地点", ShadowToast.getTextOfLatestToast());

        Api.click(a.findViewById(R.id.long_rent_enterprise));
        assertEquals(View.VISIBLE, a.findViewById(R.id.long_rent_enterprise_line).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.long_rent_personal_line).getVisibility());
        Api.click(a.findViewById(R.id.enterprise_set_car_type));
        cars = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChooseCarTypeActivity.class.getName(), cars.intent.getComponent().getClassName());
        // The default of 0 makes a missing "type" extra fail this check, not pass it.
        assertEquals(1, cars.intent.getIntExtra("type", 0));
    }

    @Test
    public void theReturnPlaceAndRentDetailPlaceholdersOpen() {
        // isFinishing is false only if setup() did not call finish() when given no intent extras.
        assertFalse(Api.open(HuanCarActivity.class, null).isFinishing());
        assertFalse(Api.open(RentDetailActivity.class, null).isFinishing());
    }
}
