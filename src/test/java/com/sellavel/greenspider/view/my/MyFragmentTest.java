package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    private MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_me).performClick();
        Api.idleUntil("the profile", () -> main.findViewById(R.id.user_name) != null
                && ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        return main;
    }

    @Test
    public void showsTheProfileOpensTheWalletAndDialsTheServicePhone() {
        User u = Api.login("0.00");
        u.is_special = "1";
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMyTab();
        assertEquals(u.nickname, ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("普通会员", ((TextView) main.findViewById(R.id.user_level)).getText().toString());
        assertEquals("400-800-1234", ((TextView) main.findViewById(R.id.server_phone)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.tv_update_note).getVisibility());

        main.findViewById(R.id.tv_wallet).performClick();
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.return_money_recode_rl).performClick();
        assertEquals(CashBackDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.rl_server).performClick();
        View pop = main.confirmPop.getContentView();
        assertEquals("是否拨打400-800-1234客服电话?", ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        pop.findViewById(R.id.sureBtnL).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());
    }
}
