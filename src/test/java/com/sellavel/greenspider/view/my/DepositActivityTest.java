package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class DepositActivityTest {

    @Test
    public void showsTheDepositsThatUnfinishedOrdersHold() {
        User u = Api.login("0.00");
        Api.add("orders", "user_id", u.id, "status", "2", "car_nums", "1", "deposit", "3000.00", "default_deposit", "2000.00");
        Api.add("orders", "user_id", u.id, "status", "4", "car_nums", "2", "deposit", "500.25", "default_deposit", "0.00");
        Api.add("orders", "user_id", u.id, "status", "5", "car_nums", "1", "deposit", "9000.00", "default_deposit", "0.00");
        Api.add("orders", "user_id", u.id, "status", "1", "car_nums", "1", "deposit", "7000.00", "default_deposit", "0.00");
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        TextView whole = a.findViewById(R.id.textView6), cents = a.findViewById(R.id.point);
        Api.idleUntil("the deposit", () -> whole.getText().toString().equals("6000."));
        assertEquals("50", cents.getText().toString());
    }
}
