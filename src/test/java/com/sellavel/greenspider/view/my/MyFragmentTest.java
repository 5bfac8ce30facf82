/*
 * Robolectric tests for the "me" tab of MainActivity against the stub server. openMyTab opens the
 * tab and waits for the profile, so every test starts from a loaded page with no recorded starts.
 * The first test checks the profile fields, order shortcuts, wallet and cash-back rows,
 * verification entry, and the service-phone dial. The second test shows that a verified user on an
 * old version sees the update badge, has no cash-back row and is sent to a different verification
 * screen. The third test shows that an unknown token raises the login popup.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.ocr.IdCardRecognitionActivity;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * Opens the main screen, taps the "me" tab and waits until the name view exists and is filled,
     * since the tab's view is created after the tap. Earlier starts are then cleared, so each
     * later getNextStartedActivity sees only what the test triggered.
     */
    private MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.click(main.findViewById(R.id.tv_me));
        Api.idleUntil("the profile", () -> main.findViewById(R.id.user_name) != null
                && ((TextView) main.findViewById(R.id.user_name)).getText().length() > 0);
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    @Test
    public void showsTheProfileOpensTheWalletAndDialsTheServicePhone() {
        User u = Api.login("0.00");
        // With is_special set to "1" the cash-back row is shown; the second test leaves it unset
        // and the row is gone.
        u.is_special = "1";
        // The call permission is granted before the tab opens, ahead of the service-phone flow
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = openMyTab();
        assertEquals(u.nickname, ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        assertEquals("普通会员", ((TextView) main.findViewById(R.id.user_level)).getText().toString());
        assertEquals("400-800-1234", ((TextView) main.findViewById(R.id.server_phone)).getText().toString());
        // The update badge stays hidden while the server's app version is left unchanged.
        assertEquals(View.GONE, main.findViewById(R.id.tv_update_note).getVisibility());
        // the order shortcuts show their icons; a row and its icon open the same list
        for (int id : new int[]{R.id.ic_all_orders_iv, R.id.wait_pay_iv, R.id.mallIcon, R.id.refund_iv, R.id.finished_iv})
            assertNotNull(((ImageView) main.findViewById(id)).getDrawable());
        Api.click(main.findViewById(R.id.finished_iv));
        // The finished icon and the finished row start the same list with type 2, and the
        // wait-to-pay icon starts it with type 1.
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        Api.click(main.findViewById(R.id.finished_rl));
        assertEquals(2, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));
        Api.click(main.findViewById(R.id.wait_pay_iv));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", 0));

        Api.click(main.findViewById(R.id.tv_wallet));
        assertEquals(MyWalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Api.click(main.findViewById(R.id.return_money_recode_rl));
        assertEquals(CashBackDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Api.click(main.findViewById(R.id.tv_my_renzheng));
        // A user who isn't verified is sent to ID card recognition.
        assertEquals(IdCardRecognitionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        Api.click(main.findViewById(R.id.rl_server));
        // The service-phone row shows a confirmation popup, and the dial happens only after its
        // confirm button.
        View pop = main.confirmPop.getContentView();
        assertEquals("是否拨打400-800-1234客服电话?", ((TextView) pop.findViewById(R.id.messagetext)).getText().toString());
        Api.click(pop.findViewById(R.id.sureBtnL));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the displayed number as a tel: URI.
        assertEquals("tel:400-800-1234", dial.getDataString());
    }

    @Test
    public void aVerifiedPlainUserOnAnOldVersionSeesTheBadgeButNoCashBackRow() {
        User u = Api.login("0.00");
        u.is_real = "1";
        String current = Api.server().state.appVersion;
        // Changing the server's app version to 9.0 makes the badge appear; the finally block
        // restores the old value so other tests see the original.
        Api.server().state.appVersion = "9.0";
        try {
            MainActivity main = openMyTab();
            Api.idleUntil("the update badge", () -> main.findViewById(R.id.tv_update_note).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, main.findViewById(R.id.return_money_recode_rl).getVisibility());
            Api.click(main.findViewById(R.id.tv_my_renzheng));
            // With is_real set to "1" the verification entry opens RenZhengActivity instead.
            assertEquals(RenZhengActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Api.server().state.appVersion = current;
        }
    }

    @Test
    public void anUnknownTokenAsksToLogInAgain() {
        // Starts the stub server without logging anyone in.
        Api.server();
        // A stored token the server does not know makes the profile request fail.
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), "no-such-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Api.click(main.findViewById(R.id.tv_me));
        Api.idleUntil("the login popup", () -> main.confirmPop != null && main.confirmPop.isShowing());
        // The popup shows the app's token_invalid string.
        assertEquals(main.getString(R.string.token_invalid),
                ((TextView) main.confirmPop.getContentView().findViewById(R.id.messagetext)).getText().toString());
    }
}
