/*
 * Robolectric tests for changing the phone number in ChangePhoneActivity against the stub server.
 * The flow needs an SMS code for the old number and one for a new number, which the tests read
 * back from the server state. The first test goes from SettingActivity through the change and then
 * logs out and back in with the new number, keeping the same token. The second test checks the
 * order of empty-field checks and that the server refuses a wrong code for the old number.
 */
package com.sellavel.greenspider.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.sellavel.greenspider.Api;
import com.sellavel.greenspider.MainActivity;
import com.sellavel.greenspider.R;
import com.sellavel.greenspider.utils.CConfigure;
import com.sellavel.greenspider.view.common.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.State;
import stubserver.User;

@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void codesToTheOldAndNewNumberChangeThePhoneAndTheUserLogsInWithIt() {
        User u = Api.server().state.tokens.get(Api.newToken());
        // Api.freePhone supplies the second number that is used as the new phone.
        String old = u.telephone, phone = Api.freePhone();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView shown = setting.findViewById(R.id.tele_tv);
        // The settings screen passes the shown number on, so it must have loaded before the row is
        // tapped.
        Api.idleUntil("the profile", () -> shown.length() > 0);
        Api.click(setting.findViewById(R.id.phone));
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        // The change screen shows the old number it received from the settings screen.
        assertEquals(old, ((TextView) change.findViewById(R.id.et_chika)).getText().toString());

        State st = Api.server().state;
        Api.click(change.findViewById(R.id.tv_code_phone));
        // Both the server holding a code for the old number and the success toast are awaited, so
        // the app has handled the send before the next step.
        Api.idleUntil("the old number's code", () -> st.smsCode(old, "555") != null && "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_shenfenhao)).setText(st.smsCode(old, "555"));
        ((TextView) change.findViewById(R.id.et_chikaphone)).setText(phone);
        Api.click(change.findViewById(R.id.tv_new_code_phone));
        // The new number has to be typed before its code is requested, because that request uses
        // the number field.
        Api.idleUntil("the new number's code", () -> st.smsCode(phone, "666") != null);
        Api.settle(); // let the app's answer to the second code land before submitting
        ((EditText) change.findViewById(R.id.et_newcode)).setText(st.smsCode(phone, "666"));
        Api.click(change.findViewById(R.id.tv_sure_submit));
        Api.idleUntil("the change", change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The server record now holds the new number.
        assertEquals(phone, u.telephone);
        // The settings screen, still open, reloads and shows the new number.
        Api.idleUntil("the new number in the profile", () -> shown.getText().toString().equals(phone));

        CConfigure.logout(RuntimeEnvironment.getApplication());
        // The password is unchanged, so the new number logs in with the old password.
        LoginActivity login = Api.logIn(phone, "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Logging in with the new number returns the same token as before, so this is the same
        // account.
        assertEquals(u.token, CConfigure.obtainToken(login));
        // The server's user map is no longer keyed by the old number.
        assertFalse(Api.server().state.users.containsKey(old));
    }

    @Test
    public void emptyFieldsAreRefusedInOrderAndAWrongOldCodeByTheServer() {
        User u = Api.server().state.tokens.get(Api.newToken());
        String old = u.telephone, phone = Api.freePhone();
        // The "phone" extra stands in for what the settings screen passes.
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChangePhoneActivity.class).putExtra("phone", old)).setup().get();
        // Empty fields are reported in this order: old code, new code, then new number, even
        // though the number field comes before its code on screen.
        Api.click(change.findViewById(R.id.tv_sure_submit));
        assertEquals("请输入原手机验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_shenfenhao)).setText("000000");
        Api.click(change.findViewById(R.id.tv_sure_submit));
        assertEquals("请输新手机号验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.et_newcode)).setText("000000");
        Api.click(change.findViewById(R.id.tv_sure_submit));
        assertEquals("请输入新手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) change.findViewById(R.id.et_chikaphone)).setText(phone);
        // A real code for the new number leaves 000000 for the old number as the only wrong value,
        // so the refusal must come from the server.
        Api.click(change.findViewById(R.id.tv_new_code_phone));
        Api.idleUntil("the new number's code", () -> Api.server().state.smsCode(phone, "666") != null);
        ((EditText) change.findViewById(R.id.et_newcode)).setText(Api.server().state.smsCode(phone, "666"));
        Api.click(change.findViewById(R.id.tv_sure_submit));
        Api.idleUntil("the refusal", () -> "原手机验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        // A refused change leaves the server record on the old number.
        assertEquals(old, u.telephone);
    }
}
