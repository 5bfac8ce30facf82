/*
 * Checks the path from the home screen's car categories to the rent screen. Logged in, the third
 * category only toasts and the second opens the category car list with its tab selected. The test
 * checks the tabs and the car row, then switches to all cars and back. A car's details then start
 * the rent screen with the car id, isBus "0" and the title "租车". Without a login, a category opens
 * the login screen instead. The @After logout clears the saved token, so whichever test runs
 * second still starts logged out.
 */
package com.sellavel.greenspider.view.rentcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChooseCarTypeFHomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void logout() {
        CConfigure.logout(app);
    }

    /** Home category SUV → its cars under the SUV tab → a car's details → the rent screen. */
    @Test
    public void aHomeCategoryListsItsCarsAndLeadsToTheRentScreen() {
        Api.server();
        CConfigure.saveToken(app, "demo-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView cates = main.findViewById(R.id.home_car_type_recycler);
        // Category 2 only shows "功能升级中..." and starts nothing. The toast is set right away, so it
        // is read without waiting.
        Api.row(cates, 2).performClick();
        assertEquals("功能升级中...", ShadowToast.getTextOfLatestToast());
        // Category 1 is the SUV category and opens the category car list.
        Api.row(cates, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ChooseCarTypeFHomeActivity.class.getName(), open.getComponent().getClassName());

        ChooseCarTypeFHomeActivity list = Robolectric.buildActivity(ChooseCarTypeFHomeActivity.class, open).setup().get();
        RecyclerView cars = list.findViewById(R.id.car_list_recycler);
        TabLayout tabs = list.findViewById(R.id.pt_tabs);
        // The SUV category holds one car. The adapter is null until the first answer arrives,
        // hence the null check.
        Api.idleUntil("the SUV cars", () -> cars.getAdapter() != null && cars.getAdapter().getItemCount() == 1);
        Api.settle(); // the screen asks twice for the selected category: let both answers land first
        // Six tabs: "全部" first, and the category chosen on the home screen is the one selected.
        assertEquals(6, tabs.getTabCount());
        assertEquals("全部", tabs.getTabAt(0).getText());
        assertEquals("SUV", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        View row = Api.row(cars, 0);
        assertEquals("本田CR-V", ((TextView) row.findViewById(R.id.car_type_tv)).getText().toString());
        assertEquals("¥268.00", ((TextView) row.findViewById(R.id.car_price_tv)).getText().toString());
        // The row shows the price and the saving as "省¥52.00".
        assertEquals("省¥52.00", ((TextView) row.findViewById(R.id.sheng_price)).getText().toString());

        // Tab 0 lists all six cars. Tab 2 is SUV again, which brings the list back to its one car.
        tabs.getTabAt(0).select();
        Api.idleUntil("all cars", () -> cars.getAdapter().getItemCount() == 6);
        tabs.getTabAt(2).select();
        Api.idleUntil("the SUV cars again", () -> cars.getAdapter().getItemCount() == 1);
        Api.row(cars, 0).performClick();
        // The list passes car_id "3" with isSetResult false, so the details confirm starts a new
        // screen instead of returning a result.
        Intent detailIntent = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("3", detailIntent.getStringExtra("car_id"));
        assertFalse(detailIntent.getBooleanExtra("isSetResult", true));

        ChooseCarDetailActivity detail = Robolectric.buildActivity(ChooseCarDetailActivity.class, detailIntent).setup().get();
        TextView name = detail.findViewById(R.id.car_type_tv);
        // Any name means the details have loaded, which the confirm below depends on.
        Api.idleUntil("the car's details", () -> name.getText().length() > 0);
        detail.findViewById(R.id.btn_sure_car_num).performClick();
        // getNextStartedActivity pops the rent-screen intent the confirm started.
        Intent rent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RentCarActivity.class.getName(), rent.getComponent().getClassName());
        assertEquals("3", rent.getStringExtra("car_id"));
        assertEquals("0", rent.getStringExtra("isBus"));
        assertEquals("租车", rent.getStringExtra("title"));
    }

    /** Without a login a home category opens the login screen instead. */
    @Test
    public void aHomeCategoryNeedsALogin() {
        // No token is saved, so tapping the first category leads to the login screen rather than
        // the list.
        Api.server();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.row(main.findViewById(R.id.home_car_type_recycler), 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
