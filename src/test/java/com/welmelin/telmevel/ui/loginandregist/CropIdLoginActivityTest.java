/*
 * Runs CropIdLoginActivity under Robolectric; setUp fills company number, account and password and
 * ticks the agreement, and a ServerStandIn answers account/LoginByCorpCodeV2 with user(false).
 * Only markPaid differs between the tests. With it the three fields are sent and a next activity
 * starts. Without it a LoanDialog appears and nothing starts.
 */
package com.welmelin.telmevel.ui.loginandregist;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with the company number, account and password; an unpaid company stays outside.
 */
@RunWith(RobolectricTestRunner.class)
public class CropIdLoginActivityTest {

    private ServerStandIn server;
    private CropIdLoginActivity activity;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        // Both tests get the same login reply, so any difference in outcome comes from whether the
        // company was marked paid.
        server.reply("account/LoginByCorpCodeV2", user(false));
        // Built after forgetUser and the reply registration, so the screen starts with no
        // remembered user.
        activity = Robolectric.buildActivity(CropIdLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_cropId)).setText("C1001");
        ((EditText) activity.findViewById(R.id.et_account)).setText("zhangsan");
        ((EditText) activity.findViewById(R.id.et_pwd)).setText("abc123");
        ((CheckBox) activity.findViewById(R.id.cb_agreeUserPry)).setChecked(true);
    }

    @Test
    public void paidCompanyLogsInWithItsNumber() {
        server.markPaid();
        click(activity.findViewById(R.id.btn_next));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        waitUntil("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);

        ServerStandIn.Request sent = server.last("account/LoginByCorpCodeV2");
        // Each typed value must reach the request under its own key: corpCode, account and
        // password.
        assertEquals("C1001", sent.field("corpCode"));
        assertEquals("zhangsan", sent.field("account"));
        assertEquals("abc123", sent.field("password"));
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void unpaidCompanyShowsTheExpiryDialogAndStaysOnTheLoginPage() {
        // markPaid is never called in this test, which is what makes the company unpaid.
        click(activity.findViewById(R.id.btn_next));
        waitUntil("expiry dialog", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.welmelin.telmevel.widget.LoanDialog);

        // The dialog alone must not be followed by any started screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
