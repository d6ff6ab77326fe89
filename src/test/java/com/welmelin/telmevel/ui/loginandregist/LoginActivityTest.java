/*
 * Tests LoginActivity under Robolectric. login fills account and password, ticks the agreement and
 * clicks btn_login, and a ServerStandIn answers account/loginV2. The server's paid mark decides
 * whether the screen shows a LoanDialog and stays, or finishes into MainActivity, whose five tabs
 * appear once GetLoginInfos answers. An empty password is stopped before any request. A login with
 * no registered reply gets the server's refusal message as a toast and starts no screen.
 */
package com.welmelin.telmevel.ui.loginandregist;

import static com.welmelin.telmevel.AppTestSupport.click;
import static com.welmelin.telmevel.AppTestSupport.forgetUser;
import static com.welmelin.telmevel.AppTestSupport.next;
import static com.welmelin.telmevel.AppTestSupport.server;
import static com.welmelin.telmevel.AppTestSupport.user;
import static com.welmelin.telmevel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;

import com.welmelin.telmevel.R;
import com.welmelin.telmevel.backend.ServerStandIn;
import com.welmelin.telmevel.ui.MainActivity;
import com.welmelin.telmevel.widget.LoanDialog;
import com.welmelin.telmevel.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logging in with account and password: the company's expiry check, the fields it needs and the
 * server's own refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private ServerStandIn server;
    private LoginActivity activity;

    @Before
    public void setUp() {
        forgetUser();
        server = server();
        // Built after forgetUser in each setUp, so every test starts on a login screen with no
        // remembered user.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(String account, String password) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(account);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) activity.findViewById(R.id.cb_agreeUserPry)).setChecked(true);
        click(activity.findViewById(R.id.btn_login));
    }

    @Test
    public void unpaidCompanyShowsTheExpiryDialogAndStaysOnLogin() {
        // This is the same reply the paid test uses; without markPaid the expiry dialog appears
        // instead of the main screen.
        server.reply("account/loginV2", user(true));
        login("13800000000", "abc123");
        waitUntil("expiry dialog", () -> ShadowDialog.getLatestDialog() instanceof LoanDialog);

        ServerStandIn.Request sent = server.last("account/loginV2");
        assertEquals("13800000000", sent.field("account"));
        assertEquals("abc123", sent.field("password"));
        // The dialog must still be showing, not only created, and no next screen may have started.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void paidCompanyReachesTheMainTabs() {
        server.reply("account/loginV2", user(true));
        server.markPaid();
        login("13800000000", "abc123");
        waitUntil("main screen", () -> activity.isFinishing());

        assertFalse(ShadowDialog.getLatestDialog() instanceof LoanDialog);
        // Registered just before MainActivity is built, since the main screen requests it; empty
        // apps, process and roles still give five tabs.
        server.reply("account/GetLoginInfos", "{\"apps\":[],\"process\":[],\"userRoles\":[],\"menuHides\":\"\"}");
        MainActivity main = next(activity, MainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // The tabs fill in asynchronously, so their count is polled rather than read once.
        waitUntil("main tabs", () -> tabs.getChildCount() == 5);
    }

    @Test
    public void backOpensTheStartPageWhoseLabelsOpenTheirScreens() {
        // The back icon starts StartPageActivity, which next builds so its labels can be clicked.
        click(activity.findViewById(R.id.iv_back));
        StartPageActivity start = next(activity, StartPageActivity.class);
        click(start.findViewById(R.id.tv_regist));
        // getNextStartedActivity takes each intent off the queue, so the second assert sees only
        // the intent from tv_experience.
        assertEquals(RegistActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        click(start.findViewById(R.id.tv_experience));
        assertEquals(ExperienceActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        login("13800000000", "");

        // An empty password is refused with please_enter_the_password, and the request list stays
        // empty.
        assertEquals(activity.getString(R.string.please_enter_the_password), ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // the stand-in has no user for this login: it refuses it with its own message
        login("13800000000", "wrong1");
        waitUntil("refusal", () -> server.last("account/loginV2") != null && ShadowToast.getTextOfLatestToast() != null);

        // The toast shows the server's refusal text exactly as it was sent.
        assertEquals("stand-in server: no data given for account/loginV2", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
