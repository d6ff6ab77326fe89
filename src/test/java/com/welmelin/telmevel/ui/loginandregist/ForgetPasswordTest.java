/*
 * Walks the forgotten-password screens and the password reset screen under Robolectric with a
 * ServerStandIn. ForgetPasswordOneActivity takes phone, image code and SMS code and passes them on
 * by intent. ForgetPasswordTwoActivity takes the new password twice, then sends
 * account/findpassword with the phone, code and password and returns to LoginActivity.
 * ResetPasswordActivity is started with the account and old password as extras and returns the new
 * password to its caller as a result.
 */
package com.welmelin.telmevel.ui.loginandregist;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.field;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgotten password (phone, SMS code, new password) and the reset that an expired password asks
 * for.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    private ServerStandIn server;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
    }

    @Test
    public void phoneCodeAndNewPasswordThenLogin() {
        server.reply("account/findpassword", "\"ok\"");
        ForgetPasswordOneActivity one = Robolectric.buildActivity(ForgetPasswordOneActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) one.findViewById(R.id.et_imagecode)).setText((String) field(one, "code"));
        ((EditText) one.findViewById(R.id.et_messagecode)).setText("654321");
        // Phone and SMS code reach the second screen only through the started intent, as the
        // request fields checked below show.
        click(one.findViewById(R.id.btn_nextstep));

        ForgetPasswordTwoActivity two = next(one, ForgetPasswordTwoActivity.class);
        ((EditText) two.findViewById(R.id.et_newpassword)).setText("abc1234");
        ((EditText) two.findViewById(R.id.et_newpassword_again)).setText("abc1234");
        click(two.findViewById(R.id.btn_ok));
        // The second screen finishes once the findpassword reply arrives, so the request checks
        // run after it.
        waitUntil("login page", () -> two.isFinishing());

        ServerStandIn.Request sent = server.last("account/findpassword");
        // account holds the phone from the first screen and verifyCode its SMS code, so both
        // crossed to the second screen.
        assertEquals("13800000000", sent.field("account"));
        assertEquals("654321", sent.field("verifyCode"));
        assertEquals("abc1234", sent.field("password"));
        next(two, LoginActivity.class);
    }

    @Test
    public void differentNewPasswordsAreRefused() {
        // Started directly with the extras the first screen passes, so the mismatch rule is tested
        // on its own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgetPasswordTwoActivity.class)
                .putExtra("phone", "13800000000").putExtra("shortmessagecode", "654321");
        ForgetPasswordTwoActivity two = Robolectric.buildActivity(ForgetPasswordTwoActivity.class, intent).setup().get();
        ((EditText) two.findViewById(R.id.et_newpassword)).setText("abc1234");
        ((EditText) two.findViewById(R.id.et_newpassword_again)).setText("abc12345");
        click(two.findViewById(R.id.btn_ok));

        assertEquals(two.getString(R.string.two_times_the_new_password_is_not_the_same), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void expiredPasswordIsResetAndReturned() {
        server.reply("Account/ResetPasswords", "\"ok\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("ACCOUNT", "13800000000").putExtra("OLDPW", "old123");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        ((EditText) reset.findViewById(R.id.et_newpassword)).setText("new123");
        ((EditText) reset.findViewById(R.id.et_newpassword_again)).setText("new123");
        click(reset.findViewById(R.id.btn_ok));
        waitUntil("reset", () -> reset.isFinishing());

        assertEquals("old123", server.last("Account/ResetPasswords").field("PassWord"));
        // The screen ends with RESULT_OK and hands the new password back under NEWPW.
        assertEquals(Activity.RESULT_OK, shadowOf(reset).getResultCode());
        assertEquals("new123", shadowOf(reset).getResultIntent().getStringExtra("NEWPW"));
    }
}
