/*
 * Tests the password-reset screen reached from LoginActivity's forgot-password button. Both the
 * code button and the reset button check the phone and the password locally before any request.
 * The code button starts a countdown once the server sends an SMS code. A code of the reset type
 * changes the password, while a registration code is refused and leaves it as it was. open()
 * prepares the server, follows the login screen's button and fills the three fields.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

    /** Opens the screen from LoginActivity's forgot-password button and fills phone and the new password twice. */
    private ForgetPwdActivity open(String phone, String pwd, String again) {
        Api.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Api.click(login.findViewById(R.id.forget_pwd_btn));
        // The screen is built from the intent LoginActivity actually started, so it gets the
        // extras the login screen gives it.
        ForgetPwdActivity a = Robolectric.buildActivity(ForgetPwdActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.pwd_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.sure_code_et)).setText(again);
        return a;
    }

    @Test
    public void resetsThePasswordWithAnSmsCode() {
        String phone = Api.newUser("old111");
        ForgetPwdActivity a = open(phone, "new222", "new222");
        TextView btnCode = a.findViewById(R.id.btn_code);
        // without the phone each button stops at its toast: no countdown, no code request, no reset
        EditText phoneEt = a.findViewById(R.id.phone_et);
        phoneEt.setText("");
        // Reset so the count below covers only the two clicks that follow.
        ShadowToast.reset();
        Api.click(btnCode);
        Api.click(a.findViewById(R.id.btn_go_login));
        // Pending main-looper work runs so every toast the two clicks queued is counted.
        Api.settle();
        // One toast per button, and the latest asks for the phone, so both stopped at the phone
        // check.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // An unchanged label that is still clickable shows no countdown began.
        assertEquals("获取验证码", btnCode.getText().toString());
        assertTrue(btnCode.isClickable());
        phoneEt.setText(phone);
        Api.click(btnCode);
        // The code request is answered asynchronously, so the test waits for the sent toast before
        // checking the countdown.
        Api.idleUntil("the code's toast", () -> "验证码已发送,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(btnCode.getText().toString().startsWith("重新获取("));
        // While the countdown runs the button is not clickable, which blocks repeat code requests.
        assertFalse(btnCode.isClickable());
        ((EditText) a.findViewById(R.id.code_et)).setText(Api.server().state.smsCode(phone, "2"));
        Api.click(a.findViewById(R.id.btn_go_login));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // finds it.
        Api.idleUntil("LoginActivity", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Api.logIn(phone, "old111");
        // Logging in with the old password now gets the wrong-password toast.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // logIn answers the login screen; finishing means the new password was accepted.
        assertTrue(Api.logIn(phone, "new222").isFinishing());
    }

    @Test
    public void refusesWeakOrUnequalPasswordsAndAWrongCode() {
        String phone = Api.newUser("old111");
        // "123456" is long enough but holds digits only.
        ForgetPwdActivity a = open(phone, "123456", "123456");
        // the code is asked only for a password that passes the rules
        Api.click(a.findViewById(R.id.btn_code));
        // The letters-and-digits rule stops the code request before it is sent.
        assertEquals("密码需要是字母和数字的混合", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.pwd_et)).setText("ab1");
        Api.click(a.findViewById(R.id.btn_code));
        // "ab1" mixes letters and digits but is under six characters, so the length rule catches
        // it.
        assertEquals("密码最小为6位", ShadowToast.getTextOfLatestToast());
        // The label is unchanged, so no code was requested and no countdown began.
        assertEquals("获取验证码", ((TextView) a.findViewById(R.id.btn_code)).getText().toString());
        ((EditText) a.findViewById(R.id.pwd_et)).setText("new222");
        Api.click(a.findViewById(R.id.btn_go_login));
        // The confirm field still holds "123456", so the reset button refuses the mismatch.
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.sure_code_et)).setText("new222");
        // a registration code does not reset the password
        ((EditText) a.findViewById(R.id.code_et)).setText(Api.server().state.sendSms(phone, "1"));
        // Reset so the wait below ends on the server's answer, not on an earlier toast.
        ShadowToast.reset();
        Api.click(a.findViewById(R.id.btn_go_login));
        Api.idleUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The server still holds the old password, so the refused code changed nothing.
        assertTrue(Api.server().state.users.get(phone).passwordIs("old111"));
    }
}
