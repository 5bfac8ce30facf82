/*
 * Covers LoginActivity's three paths. Local checks on the phone and the password length stop at a
 * toast before any request. The server refuses a wrong password and, for the right one, hands back
 * a token that is stored before MainActivity opens. A token saved beforehand makes the screen move
 * straight to MainActivity while it is being set up.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void aWrongPasswordIsRefusedAndTheRightOneLogsIn() {
        String phone = Api.newUser("abc123");
        // "abc124" differs from the real password in its last character only.
        LoginActivity wrong = Api.logIn(phone, "abc124");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login keeps the screen open and saves no token.
        assertFalse(wrong.isFinishing());
        assertNull(CConfigure.obtainToken(wrong));

        LoginActivity right = Api.logIn(phone, "abc123");
        assertTrue(right.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(right).getNextStartedActivity().getComponent().getClassName());
        // The saved token is exactly the one the server holds for this user.
        assertEquals(Api.server().state.users.get(phone).token, CConfigure.obtainToken(right));
    }

    @Test
    public void checksPhoneAndPasswordLengthBeforeAsking() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = a.findViewById(R.id.phone_et), pwd = a.findViewById(R.id.pwd_et);
        View login = a.findViewById(R.id.btn_login);
        // With both fields empty the phone is checked first.
        Api.click(login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000000");
        Api.click(login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Five and thirteen characters sit just outside the accepted 6 to 12 range, one on each
        // side.
        for (String p : new String[]{"12345", "1234567890123"}) {
            pwd.setText(p);
            Api.click(login);
            assertEquals("请输入6~12位格式密码", ShadowToast.getTextOfLatestToast());
        }
        // None of the local refusals closes the screen.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aStoredTokenGoesStraightToMain() {
        // The token is saved before the activity is built, and finishing is checked right after
        // setup without idling. So the redirect happens during setup, with no server call awaited.
        CConfigure.saveToken(RuntimeEnvironment.getApplication(), "demo-token");
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
