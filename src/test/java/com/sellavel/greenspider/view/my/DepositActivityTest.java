/*
 * A Robolectric test for DepositActivity against the stub server. It places four orders in
 * different statuses and checks that the screen totals the deposits of only the paid and
 * in-progress orders, split into whole and cent parts.
 */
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
        // car 1 holds 3000 + 2000 a car; paid (2), on the road (4): held; finished (5), unpaid (1): not
        String[] status = {"2", "4", "5", "1"};
        for (int i = 0; i < status.length; i++)
            Api.placeOrder(u.token, 1 + 3 * i, 2, i == 1 ? 2 : 1, 0).addProperty("status", status[i]);
        DepositActivity a = Robolectric.buildActivity(DepositActivity.class).setup().get();
        TextView whole = a.findViewById(R.id.textView6), cents = a.findViewById(R.id.point);
        // The whole part keeps the decimal point, "15000.", and the cents "00" sit in a separate
        // view.
        Api.idleUntil("the deposit", () -> whole.getText().toString().equals("15000."));
        assertEquals("00", cents.getText().toString());
    }
}
