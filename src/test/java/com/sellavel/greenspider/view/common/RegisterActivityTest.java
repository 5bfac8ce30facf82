/*
 * Robolectric tests for the registration screen, reached the way a user reaches it: through the
 * login screen's register button. A shared helper opens the screen and waits until the agreement
 * text has arrived. Further helpers fill the four fields and press submit, then return the toast
 * that the press produced. The first test registers a fresh phone with an SMS code that was really
 * requested and then logs in with it. The second test walks through each refusal in turn and
 * checks that nothing was stored.
 */
package com.sellavel.greenspider.view.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    /** Opens the screen from LoginActivity's register button and waits for the agreement. */
    private RegisterActivity open() {
        Api.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Api.click(login.findViewById(R.id.register_btn));
        // The intent the login screen fired is replayed into a newly built RegisterActivity, so
        // the screen gets exactly the extras the login screen gives it.
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        TextView agreement = a.findViewById(R.id.tv_register_agreement);
        // The agreement text arrives after the screen opens, so tests must not touch the form
        // until it contains this sentence.
        Api.idleUntil("the agreement", () -> agreement.getText().toString().contains("用户应提供真实的手机号码"));
        return a;
    }

    private void fill(RegisterActivity a, String phone, String code, String pwd, String again) {
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        ((EditText) a.findViewById(R.id.code_et)).setText(code);
        ((EditText) a.findViewById(R.id.pwd_et)).setText(pwd);
        ((EditText) a.findViewById(R.id.sure_code_et)).setText(again);
    }

    private String submit(RegisterActivity a) {
        // Clearing the toasts first means the wait below cannot be satisfied by a toast left over
        // from an earlier submit in the same test.
        ShadowToast.reset();
        Api.click(a.findViewById(R.id.btn_register));
        Api.idleUntil("the answer", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aNewUserRegistersWithAnSmsCodeAndLogsIn() {
        RegisterActivity a = open();
        String phone = Api.freePhone();
        ((EditText) a.findViewById(R.id.phone_et)).setText(phone);
        // Pressing the code button is what makes the stub server issue a registration code for
        // this phone. The code is read back from the server's state only after the confirmation
        // toast appears.
        Api.click(a.findViewById(R.id.btn_code));
        Api.idleUntil("the code's toast", () -> "验证码已发送,请注意查收!".equals(ShadowToast.getTextOfLatestToast()));
        // Purpose "1" is the registration code that was just requested, so the form is complete
        // and valid once the agreement box is ticked.
        fill(a, phone, Api.server().state.smsCode(phone, "1"), "abc123", "abc123");
        ((CheckBox) a.findViewById(R.id.cb_register_agree)).setChecked(true);
        assertEquals("注册成功", submit(a));
        assertTrue(a.isFinishing());
        // Besides the toast, the stored user must exist under the phone with the chosen password,
        // which proves the request actually reached the server.
        assertTrue(Api.server().state.users.get(phone).passwordIs("abc123"));

        // The new account must be usable straight away: logging in closes the login screen and
        // stores a token.
        LoginActivity login = Api.logIn(phone, "abc123");
        assertTrue(login.isFinishing());
        assertNotNull(CConfigure.obtainToken(login));
    }

    @Test
    public void refusesBadPasswordsNoAgreementAnotherPurposesCodeAndARegisteredPhone() {
        RegisterActivity a = open();
        State state = Api.server().state;
        String phone = Api.freePhone();
        // Each submit fixes one more problem, so each toast shows the next check in the screen's
        // order: a digits-only password, then a mismatch, then the unticked agreement, then the
        // code, then the phone.
        fill(a, phone, "123456", "123456", "123456");
        assertEquals("密码需要是字母和数字的混合", submit(a));
        fill(a, phone, "123456", "abc123", "abc124");
        assertEquals("两次密码不一致", submit(a));
        fill(a, phone, "123456", "abc123", "abc123");
        assertEquals("请阅读并同意用户注册协议", submit(a));
        ((CheckBox) a.findViewById(R.id.cb_register_agree)).setChecked(true);
        // a code sent for a password reset does not register
        fill(a, phone, state.sendSms(phone, "2"), "abc123", "abc123");
        // The code was really issued, but for purpose "2", and the server still answers with a
        // wrong-code error.
        assertEquals("验证码错误", submit(a));
        // This phone is already registered in the server's state, so even a correctly issued
        // registration code is refused.
        fill(a, "13800000000", state.sendSms("13800000000", "1"), "abc123", "abc123");
        assertEquals("该手机号已注册", submit(a));
        // After five refusals the screen stays open and the free phone never became a user.
        assertFalse(a.isFinishing());
        assertFalse(state.users.containsKey(phone));
    }
}
