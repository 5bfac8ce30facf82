/*
 * Checks that a stale saved token sends the user back to login. The token is saved before the
 * wallet screen is built, so the screen's first request carries it. The server's refusal brings up
 * a confirm popup with the token-invalid message. Pressing its button clears the stored token,
 * finishes the screen and starts LoginActivity.
 */
package com.sellavel.greenspider.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.LoginActivity;
import com.sellavel.greenspider.view.my.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExpiredTokenTest {

    @Test
    public void aStaleTokenLeadsBackToLogin() {
        Api.server();
        Application app = RuntimeEnvironment.getApplication();
        // No user is created with this token here, so the server has no account that holds it.
        CConfigure.saveToken(app, "stale-token");
        // MyFragment opens the wallet with a plain Intent; its -1 branch passes a null anchor to toLogin
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The popup appears only after the request's answer arrives, so the test runs the looper
        // until it shows instead of checking straight after setup.
        Api.idleUntil("the login popup", () -> a.confirmPop.isShowing());
        TextView msg = a.confirmPop.getContentView().findViewById(R.id.messagetext);
        assertEquals(app.getString(R.string.token_invalid), msg.getText().toString());

        a.confirmPop.getContentView().findViewById(R.id.sureBtnL).performClick();
        // The token is checked right after the click, so clearing it happens in the click handler
        // itself, before the next screen starts.
        assertNull(CConfigure.obtainToken(app));
        assertTrue(a.isFinishing());
        // getNextStartedActivity removes and returns the intent the screen started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
