/*
 * Tests of the checks UpdatePasswordActivity makes before a password change is sent, plus one
 * change made through SettingPassWord. refused fills all three fields, taps OK, and expects one
 * toast message and no changepassword request. The right old password is the one signedIn stores
 * with setLoginInfo. The last test instead seeds the preference SettingPassWord reads and passes
 * the length rules in as an intent extra.
 */
package com.welmelin.telmevel.ui.my.accountandsecurity;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static com.welmelin.telmevel.ui.my.MyTestSupport.signedIn;
import static com.welmelin.telmevel.ui.my.MyTestSupport.titleRight;
import static com.welmelin.telmevel.ui.my.MyTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.entity.UpdatePasswordEntity;
import com.welmelin.telmevel.ui.setting.SettingPassWord;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules a new password must meet before it is sent: the old one given and right, the new one
 * different, given and typed the same twice (the stored password is "abc123").
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {

    private ServerStandIn server;
    private UpdatePasswordActivity change;

    @Before
    public void setUp() {
        server = signedIn(user(false));
        // The screen is built directly, not through the "my" tab, because only its own checks are
        // under test.
        change = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
    }

    /**
     * All three fields are overwritten on every call, so no text carries over from the previous
     * case in the same test.
     */
    private void refused(String old, String fresh, String again, int message) {
        type(change, R.id.et_oldpassword, old);
        type(change, R.id.et_newpassword, fresh);
        type(change, R.id.et_newpassword_again, again);
        click(change.findViewById(R.id.btn_ok));
        // Only the latest toast is compared, so each case must raise its own message; a case that
        // showed none would see the previous case's toast.
        assertEquals(change.getString(message), ShadowToast.getTextOfLatestToast());
        assertNull(server.last("user/changepassword"));
    }

    @Test
    public void theOldPasswordMustBeGivenAndRight() {
        refused("", "xyz789", "xyz789", R.string.oldpassword_hint);
        // "abc124" differs from the stored "abc123" by one character and gets the wrong-password
        // message; the empty old password before it gets the hint text instead.
        refused("abc124", "xyz789", "xyz789", R.string.oldpassword_error);
    }

    @Test
    public void theNewPasswordMustDifferAndBeTypedTheSameTwice() {
        // A new password equal to the old one is refused even though both new entries match.
        refused("abc123", "abc123", "abc123", R.string.the_new_password_cannot_be_the_same_as_the_old_one);
        refused("abc123", "", "", R.string.please_enter_newpassword);
        refused("abc123", "xyz789", "", R.string.please_newpassword_again_hint);
        // Both new entries are given but differ in their last character, which is the only rule
        // left for this case to trip.
        refused("abc123", "xyz789", "xyz780", R.string.two_times_the_new_password_is_not_the_same);
    }

    @Test
    public void aPasswordIsChangedFromTheSettingsWhereNoComplexityIsAsked() {
        // what the older login keeps of the password, which the settings screen reads
        RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("password", "abc123").commit();
        // Complexity is off and lengths of 6 to 16 are allowed; "xyzxyz" is 6 characters, exactly
        // the minimum.
        UpdatePasswordEntity rules = new Gson().fromJson("{\"isPasswordComplexity\":0,\"passwordMinLength\":6,\"passwordMaxLength\":16}",
                UpdatePasswordEntity.class);
        server.reply("user/changepassword", "1");
        // The rules reach the screen as the "PWD" extra of its start intent.
        SettingPassWord setting = Robolectric.buildActivity(SettingPassWord.class, new Intent().putExtra("PWD", rules)).setup().get();
        type(setting, R.id.et_oldpassword, "abc123");
        type(setting, R.id.et_onepassword, "xyzxyz");
        type(setting, R.id.et_twopassword, "xyzxyz");
        // This screen saves from its title bar, not from a btn_ok button.
        click(titleRight(setting));
        waitUntil("the change", () -> server.last("user/changepassword") != null);
        assertEquals("xyzxyz", server.last("user/changepassword").field("NewPassword"));
    }
}
