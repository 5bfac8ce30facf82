/*
 * Adds RentCarFragment by hand to a logged-in MainActivity, then waits for the full car list and
 * its six category tabs. It then selects the last tab and expects a single lorry row. Tapping that
 * row must start ChooseCarDetailActivity with car_id "6" and isSetResult false. The test logs out
 * afterwards, so the saved token does not reach other tests.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RentCarFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /** The older car list (nothing opens it; its host must be MainActivity): category tabs, cars, a row opens the details to rent. */
    @Test
    public void listsTheCarsOfTheChosenTabAndOpensOne() {
        // The server starts and the token is saved before MainActivity is built, so every request
        // made during setup already carries the token.
        Api.server();
        CConfigure.saveToken(app, "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RentCarFragment fragment = new RentCarFragment();
        // commitNow attaches the fragment at once, so getView() on the next line is not null.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView cars = fragment.getView().findViewById(R.id.car_list_recycler);
        TabLayout tabs = fragment.getView().findViewById(R.id.pt_tabs);
        // The test waits until all six cars are listed, because the list arrives from the server
        // after the fragment is attached.
        Api.idleUntil("all cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 6);
        assertEquals(6, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        Api.settle(); // onResume asked for all cars a second time

        // Index 5 is the last of the six tabs. Selecting it asks the server for only that
        // category's cars.
        tabs.getTabAt(5).select();
        Api.idleUntil("the lorries", () -> cars.getAdapter().getItemCount() == 1);
        assertEquals("载重1.5吨", ((TextView) Api.row(cars, 0).findViewById(R.id.can_choose_driver)).getText().toString());
        Api.row(cars, 0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseCarDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("6", detail.getStringExtra("car_id"));
        // The default of true makes a missing extra fail this check.
        assertFalse(detail.getBooleanExtra("isSetResult", true));
    }
}
