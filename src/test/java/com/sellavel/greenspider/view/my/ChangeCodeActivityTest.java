/*
 * Robolectric tests for ChangeCodeActivity against the stub server, where a fresh user's password
 * is 123456. The first test shows that a wrong old password is refused by the server and that the
 * same open form then succeeds with the right one. The second test checks the on-device order of
 * empty-field and mismatch checks and that none of those attempts changes the password. Every
 * attempt goes through the type helper at the end.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ChangeCodeActivityTest {

    @Test
    public void theServerChecksTheOldPasswordAndSetsTheNewOne() {
        User u = Api.server().state.tokens.get(Api.newToken());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Api.click(setting.findViewById(R.id.rl_change_mima));
        ChangeCodeActivity change = Robolectric.buildActivity(ChangeCodeActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // 654321 is not the user's password, which the later check confirms is 123456.
        type(change, "654321", "abcdef", "abcdef");
        Api.idleUntil("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal leaves the screen open, so the same form is reused for the next attempt.
        assertFalse(change.isFinishing());
        assertTrue(u.passwordIs("123456"));

        type(change, "123456", "abcdef", "abcdef");
        // Finishing the screen is the sign of success, and it is awaited before the toast and the
        // server record are checked.
        Api.idleUntil("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(u.passwordIs("abcdef"));
    }

    @Test
    public void fieldsAreCheckedInOrderAndAMismatchedConfirmationIsNotSent() {
        User u = Api.server().state.tokens.get(Api.newToken());
        ChangeCodeActivity change = Robolectric.buildActivity(ChangeCodeActivity.class).setup().get();
        // The fields are checked in the order old, new, confirmation, then the match between new
        // and confirmation; each call below leaves exactly one of them failing.
        type(change, "", "abcdef", "abcdef");
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(change, "123456", "", "");
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        type(change, "123456", "abcdef", "");
        assertEquals("请确认密码", ShadowToast.getTextOfLatestToast());
        type(change, "123456", "abcdef", "abcdeg");
        assertEquals("确认密码不一样", ShadowToast.getTextOfLatestToast());
        // Lets any stray request finish, so an unchanged password proves that nothing was sent.
        Api.settle();
        assertTrue(u.passwordIs("123456"));
    }

    /**
     * Overwrites all three password fields and presses submit; it does not wait, so callers wait
     * for server answers themselves.
     */
    private static void type(ChangeCodeActivity a, String old, String pwd, String sure) {
        ((EditText) a.findViewById(R.id.passwade_old_et)).setText(old);
        ((EditText) a.findViewById(R.id.passwade_new_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.passwade_sure_et)).setText(sure);
        Api.click(a.findViewById(R.id.tv_sure_submit));
    }
}
